/*
 * Dialog button handler that releases UiHelper's resources and then ends the process with status
 * 0; release must come first because nothing after System.exit runs.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public static final ExitClickListener INSTANCE = new ExitClickListener();

    public ExitClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UiHelper.release();
        System.exit(0);
    }
}
