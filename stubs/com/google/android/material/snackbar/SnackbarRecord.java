// Stand-in for Material's SnackbarManager record: the bar that a timeout hides.
package com.google.android.material.snackbar;

public class SnackbarRecord {
    public final BaseTransientBottomBar bar;

    SnackbarRecord(BaseTransientBottomBar bar) {
        this.bar = bar;
    }
}
