// Stand-in for androidx.appcompat.app.AlertDialog, built on the framework's AlertDialog. Its Builder keeps
// what it is given in `a` (AlertController.AlertParams) until create() makes the dialog.
// On the dialog, `d` is its AlertController and `c(int)` returns a button.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController d;

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        d = new AlertController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (d.h != null) {
            if (d.n) {
                setView(d.h, d.j, d.k, d.l, d.m);
            } else {
                setView(d.h);
            }
        }
        super.onCreate(savedInstanceState);
    }

    public Button c(int whichButton) {
        return getButton(whichButton);
    }

    public static class Builder {
        public final AlertController.AlertParams a;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            a = new AlertController.AlertParams(context);
            theme = themeResId;
        }

        public Context getContext() {
            return a.a;
        }

        public Builder setIcon(int iconId) {
            a.c = iconId;
            return this;
        }

        public Builder setTitle(int titleId) {
            a.e = a.a.getText(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.mPositiveButtonText = a.a.getText(textId);
            a.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            a.l = a.a.getText(textId);
            a.m = listener;
            return this;
        }

        public Builder setView(View view) {
            a.s = view;
            return this;
        }

        public AlertDialog create() {
            AlertController.AlertParams p = a;
            AlertDialog dialog = new AlertDialog(p.a, theme);
            if (p.c != 0) {
                dialog.setIcon(p.c);
            }
            if (p.e != null) {
                dialog.setTitle(p.e);
            }
            if (p.mMessage != null) {
                dialog.setMessage(p.mMessage);
            }
            if (p.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            }
            if (p.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, p.l, p.m);
            }
            // A custom view replaces the list here, while androidx shows the list and a custom
            // view together.
            if (p.s != null) {
                dialog.d.h = p.s;
            } else if (p.p != null) {
                dialog.d.h = itemList(dialog, p);
            }
            dialog.setOnDismissListener(p.n);
            return dialog;
        }

        /** The items as a list; a tap reports its position, and a plain list then closes the dialog. */
        private static ListView itemList(AlertDialog dialog, AlertController.AlertParams p) {
            // Uses the framework's plain list item layouts, where androidx uses its own dialog
            // item layouts.
            ListView list = new ListView(p.a);
            list.setAdapter(new ArrayAdapter<>(p.a, p.v ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, p.p));
            if (p.v) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.w >= 0) {
                    list.setItemChecked(p.w, true);
                }
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (p.r != null) {
                    p.r.onClick(dialog, position);
                }
                if (!p.v) {
                    dialog.dismiss();
                }
            });
            return list;
        }
    }
}
