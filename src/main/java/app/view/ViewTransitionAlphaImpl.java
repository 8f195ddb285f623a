/*
 * Reads and writes a view's transition alpha, falling back to plain alpha. Getter and setter share
 * one static flag, so the first NoSuchMethodError from either sends every later call on any
 * instance straight to getAlpha or setAlpha.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.View;

import app.support.ViewOperations;

public class ViewTransitionAlphaImpl
  extends ViewOperations
{
  public static boolean transitionAlphaSupported = true;
  
  public ViewTransitionAlphaImpl()
  {
    super(1);
  }
  
  @Override
  public void saveState(View paramView) {}
  
  @Override
  @SuppressLint({"NewApi"})
  public float getTransitionAlpha(View paramView)
  {
    if (transitionAlphaSupported) {
      try
      {
        float f = paramView.getTransitionAlpha();
        return f;
      }
      catch (NoSuchMethodError localNoSuchMethodError)
      {
        transitionAlphaSupported = false;
      }
    }
    // Also reached on the call that first caught the error, so that call still returns a value.
    return paramView.getAlpha();
  }
  
  @Override
  public void clearState(View paramView) {}
  
  @Override
  @SuppressLint({"NewApi"})
  public void setTransitionAlpha(View paramView, float paramFloat)
  {
    if (transitionAlphaSupported) {
      try
      {
        paramView.setTransitionAlpha(paramFloat);
        // Returning here keeps setAlpha from also changing the view's plain alpha.
        return;
      }
      catch (NoSuchMethodError localNoSuchMethodError)
      {
        transitionAlphaSupported = false;
      }
    }
    paramView.setAlpha(paramFloat);
  }
}
