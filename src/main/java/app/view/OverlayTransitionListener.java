/*
 * Keeps ghostView in the parent's overlay for the life of a transition. It is removed on pause,
 * put back on resume, and removed for good on end. At the end, savedView's save_overlay_view tag
 * is also cleared and the listener unregisters itself. A resume that finds ghostView already
 * attached cancels the whole transitionSet instead.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import brabelio.midimuse.R;

import java.util.ArrayList;

public class OverlayTransitionListener
  extends TransitionListener
{
  
  public final View ghostView;
  public final ViewGroup parent;
  public final View savedView;
  public final TransitionSet transitionSet;
  
  public OverlayTransitionListener(TransitionSet paramTransitionSet, ViewGroup paramViewGroup, View paramView1, View paramView2)
  {
    transitionSet = paramTransitionSet;
    parent = paramViewGroup;
    ghostView = paramView1;
    savedView = paramView2;
  }
  
  @Override
  public void onTransitionEnd(Transition paramTransition)
  {
    savedView.setTag(R.id.save_overlay_view, null);
    parent.getOverlay().remove(ghostView);
    paramTransition.removeListener(this);
  }
  
  @Override
  public void onTransitionResume(Transition paramTransition)
  {
    // No parent means a pause took the view out, so it is added back.
    if (ghostView.getParent() == null) {
      parent.getOverlay().add(ghostView);
    } else {
      // Cancel running animators, then notify a copy of the listeners.
      Transition transition = transitionSet;
      int size = transition.currentAnimators.size();
      // Counting down keeps the remaining indices valid if cancelling removes entries from the
      // list.
      while (--size >= 0) {
        transition.currentAnimators.get(size).cancel();
      }
      ArrayList<Transition.Listener> listeners = transition.listeners;
      if (listeners != null && listeners.size() > 0) {
        // The copy lets listeners remove themselves inside onTransitionCancel without disturbing
        // the loop.
        ArrayList localArrayList = (ArrayList)transition.listeners.clone();
        int count = localArrayList.size();
        for (int i = 0; i < count; i++) {
          ((Transition.Listener)localArrayList.get(i)).onTransitionCancel(transition);
        }
      }
    }
  }
  
  @Override
  public void onTransitionPause(Transition paramTransition)
  {
    parent.getOverlay().remove(ghostView);
  }
}
