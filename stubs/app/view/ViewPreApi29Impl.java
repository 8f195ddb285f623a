// Stand-in for androidx.transition ViewUtilsApi23 (used below API 29).
package app.view;

public class ViewPreApi29Impl extends ViewLeftTopRightBottomImpl {
}
