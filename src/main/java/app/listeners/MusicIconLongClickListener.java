package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.compat.CompatUtil;

import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

public final class MusicIconLongClickListener implements View.OnLongClickListener {

    public final MyRender render;
    public final TextView leftLabel;
    public final TextView rightLabel;

    public MusicIconLongClickListener(final MyRender pRender, final TextView eDraw, final TextView swtStaff) {
        render = pRender;
        leftLabel = eDraw;
        rightLabel = swtStaff;
    }

    /**
     * Marks both labels with the same violet background and glyph, and always consumes the long
     * click.
     */
    @Override
    public final boolean onLongClick(final View view) {
        final Context context = render.app;
        final Object lock = CompatUtil.lock;
        leftLabel.setBackgroundColor(context.getColor(R.color.colorViolet));
        leftLabel.setText("\uD83C\uDFB5");
        rightLabel.setBackgroundColor(render.app.getColor(R.color.colorViolet));
        rightLabel.setText("\uD83C\uDFB5");
        return true;
    }
}
