/*
 * Picks one ViewOperations implementation when the class loads, ViewApi29Impl on API 29 (Q) and
 * later and ViewPreApi29Impl before, and forwards the static helpers to it.
 * transitionAlphaProperty exposes the same transition alpha as a Property, so animators can read
 * and write it through that implementation.
 */
package app.view;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import app.support.ViewOperations;

public class ViewPropertiesCompat
{
  /**
   * Final and set once in the static block, so the choice holds for the life of the process.
   */
  public static final ViewOperations impl;
  
  public static final Property<View, Float> transitionAlphaProperty;
  
  public static float getTransitionAlpha(View paramView)
  {
    return impl.getTransitionAlpha(paramView);
  }
  
  public static void setLeftTopRightBottom(View paramView, int left, int top, int right, int bottom)
  {
    impl.setLeftTopRightBottom(paramView, left, top, right, bottom);
  }
  
  static
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      impl = new ViewApi29Impl();
    } else {
      impl = new ViewPreApi29Impl();
    }
    // get boxes the value read through getTransitionAlpha; set unboxes its Float, so a null value
    // throws NullPointerException.
    transitionAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha")
    {
      @Override
      public Float get(View paramAnonymousView)
      {
        return Float.valueOf(ViewPropertiesCompat.getTransitionAlpha(paramAnonymousView));
      }
      
      @Override
      public void set(View paramAnonymousView, Float paramAnonymousFloat)
      {
        ViewPropertiesCompat.impl.setTransitionAlpha(paramAnonymousView, paramAnonymousFloat.floatValue());
      }
    };
    new Property<View, Rect>(Rect.class, "clipBounds")
    {
      @Override
      public Rect get(View paramAnonymousView)
      {
        return paramAnonymousView.getClipBounds();
      }
      
      @Override
      public void set(View paramAnonymousView, Rect paramAnonymousRect)
      {
        paramAnonymousView.setClipBounds(paramAnonymousRect);
      }
    };
  }
}
