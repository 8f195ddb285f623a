// Stand-in for androidx.preference.Preference: one row of a preference screen with a key, a title and a
// summary, enabled while `q` is set, and the change listener `f` that is asked
// before a new value is stored. Its row is a LinearLayout of an icon, a RelativeLayout with the title and
// summary, and a widget frame.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Preference {
    final Context context;
    String key;
    CharSequence title, summary;
    Object defaultValue;
    public boolean q = true;
    public OnPreferenceChangeListener f;
    PreferenceManager manager;
    LinearLayout row;

    public Preference(Context context) {
        this.context = context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        m();
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        m();
    }

    public void setSummary(int summaryRes) {
        setSummary(context.getText(summaryRes));
    }

    /** Whether the preferences that depend on this one are to be disabled. */
    public boolean shouldDisableDependents() {
        return !q;
    }

    /** Tells the preferences that depend on this one; no preference here has dependants. */
    public void notifyDependencyChange(boolean disableDependents) {
    }

    /** The row shows the preference's current state again. */
    public void m() {
        // Rebinds the row at once, where androidx's notifyChanged asks the list adapter to rebind
        // it.
        if (row != null) {
            bind(row);
        }
    }

    /** Attached to the manager: takes its stored value. */
    public void p(PreferenceManager manager) {
        this.manager = manager;
        onSetInitialValue();
    }

    /** Detached from its screen. */
    public void s() {
        manager = null;
        row = null;
    }

    void onSetInitialValue() {
    }

    boolean callChangeListener(Object newValue) {
        return f == null || f.onPreferenceChange(this, newValue);
    }

    void onClick() {
    }

    View createWidget() {
        return null;
    }

    LinearLayout createRow() {
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(16, 16, 16, 16);
        layout.addView(new ImageView(context));
        RelativeLayout texts = new RelativeLayout(context);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        TextView summaryView = new TextView(context);
        summaryView.setId(android.R.id.summary);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        below.addRule(RelativeLayout.BELOW, android.R.id.title);
        texts.addView(titleView);
        texts.addView(summaryView, below);
        layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout widgetFrame = new LinearLayout(context);
        widgetFrame.setId(android.R.id.widget_frame);
        View widget = createWidget();
        if (widget != null) {
            widgetFrame.addView(widget);
        }
        layout.addView(widgetFrame);
        // Only onClick runs here; androidx's performClick also calls a click listener and starts
        // an intent.
        layout.setOnClickListener(v -> {
            if (q) {
                onClick();
            }
        });
        row = layout;
        bind(layout);
        return layout;
    }

    void bind(LinearLayout layout) {
        RelativeLayout texts = (RelativeLayout) layout.getChildAt(1);
        TextView titleView = (TextView) texts.getChildAt(0);
        TextView summaryView = (TextView) texts.getChildAt(1);
        titleView.setText(title);
        summaryView.setText(summary);
        // Only a null summary is hidden here; androidx also hides an empty summary or title.
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        setEnabledState(layout, q);
    }

    /** Like androidx, a row's views all follow the preference's enabled state. */
    private static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledState(group.getChildAt(i), enabled);
            }
        }
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
