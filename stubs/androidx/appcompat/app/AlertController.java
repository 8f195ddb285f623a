// Stand-in for androidx.appcompat.app.AlertController: the parts of an AlertDialog that are set before it
// shows. `h` is the custom view with its spacing (`j`..`m`, used when `n` is set), and `e` sets a button.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

public class AlertController {
    final AlertDialog dialog;
    public View h;
    public int i, j, k, l, m;
    public boolean n;

    AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * msg and icon are ignored here; the library's controller also uses them for the button.
     */
    public void e(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
        dialog.setButton(whichButton, text, listener);
    }

    /** What an AlertDialog.Builder collects: context `a`, icon `c`, title `e`, negative button `l`/`m`,
     * dismiss listener `n`, list items `p` with their listener `r`, custom view `s`, and for a
     * single-choice list `v` with the checked item `w`. */
    public static class AlertParams {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence l;
        public DialogInterface.OnClickListener m;
        public DialogInterface.OnDismissListener n;
        public CharSequence[] p;
        public DialogInterface.OnClickListener r;
        public View s;
        public boolean v;
        public int w = -1;

        public AlertParams(Context context) {
            a = context;
        }
    }
}
