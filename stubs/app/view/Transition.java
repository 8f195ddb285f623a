// Stand-in for androidx.transition Transition: the running animators and the listeners of a transition.
package app.view;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Only holds the listener and animator lists; unlike androidx Transition, nothing here runs
 * animators or calls listeners.
 */
public class Transition {
    public ArrayList<Animator> currentAnimators = new ArrayList<>();
    public ArrayList<Transition.Listener> listeners;

    public Transition addListener(Transition.Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(Transition.Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
        return this;
    }

    public interface Listener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }
}
