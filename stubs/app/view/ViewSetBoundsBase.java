// Stand-in for androidx.transition ViewUtilsApi21 (the level between ViewUtilsApi19 and ViewUtilsApi22).
package app.view;

public class ViewSetBoundsBase extends ViewTransitionAlphaImpl {
}
