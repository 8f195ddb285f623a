/*
 * A long press that gives both the pen and the eraser labels a violet background and the same
 * music-note text, then consumes the press.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

public final class MusicIconLongClickListener implements View.OnLongClickListener {

    public final MyRender render;
    public final TextView penLabel;
    public final TextView eraserLabel;

    public MusicIconLongClickListener(final MyRender render, final TextView penLabel, final TextView eraserLabel) {
        this.render = render;
        this.penLabel = penLabel;
        this.eraserLabel = eraserLabel;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // render.app serves as the Context for looking up colour resources. Context.getColor(int)
        // needs API level 23 or later.
        final Context context = render.app;
        penLabel.setBackgroundColor(context.getColor(R.color.colorViolet));
        // The escape is one character written as a UTF-16 surrogate pair. Both labels get the
        // identical string.
        penLabel.setText("\uD83C\uDFB5");
        eraserLabel.setBackgroundColor(render.app.getColor(R.color.colorViolet));
        eraserLabel.setText("\uD83C\uDFB5");
        return true;
    }
}
