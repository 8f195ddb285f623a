package app.view;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLeftTopRightBottomImpl
  extends ViewSetBoundsBase
{
  /**
   * Cleared on the first NoSuchMethodError. After that, calls do nothing, because there is no
   * fallback.
   */
  public static boolean leftTopRightBottomSupported = true;
  
  @Override
  @SuppressLint({"NewApi"})
  public void setLeftTopRightBottom(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    if (leftTopRightBottomSupported) {
      try
      {
        paramView.setLeftTopRightBottom(paramInt1, paramInt2, paramInt3, paramInt4);
      }
      catch (NoSuchMethodError localNoSuchMethodError)
      {
        leftTopRightBottomSupported = false;
      }
    }
  }
}
