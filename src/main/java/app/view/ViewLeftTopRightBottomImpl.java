/*
 * Sets all four edges of a view in one call through View.setLeftTopRightBottom. The first
 * NoSuchMethodError switches the static flag off for every instance, and from then on calls do
 * nothing.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLeftTopRightBottomImpl
  extends ViewSetBoundsBase
{
  public static boolean leftTopRightBottomSupported = true;
  
  @Override
  @SuppressLint({"NewApi"})
  public void setLeftTopRightBottom(View paramView, int left, int top, int right, int bottom)
  {
    if (leftTopRightBottomSupported) {
      try
      {
        paramView.setLeftTopRightBottom(left, top, right, bottom);
      }
      catch (NoSuchMethodError localNoSuchMethodError)
      {
        leftTopRightBottomSupported = false;
      }
    }
  }
}
