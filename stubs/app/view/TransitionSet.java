// Stand-in for androidx.transition TransitionSet: a transition made of child transitions.
package app.view;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public final ArrayList<Transition> transitions = new ArrayList<>();

    public TransitionSet addTransition(Transition transition) {
        // androidx also sets the child's parent and duration here.
        transitions.add(transition);
        return this;
    }
}
