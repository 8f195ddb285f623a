// Stand-in for Material's SnackbarManager record (shortened name): the bar `a` that a timeout hides.
package com.google.android.material.snackbar;

public class f_2 {
    public final BaseTransientBottomBar a;

    f_2(BaseTransientBottomBar bar) {
        a = bar;
    }
}
