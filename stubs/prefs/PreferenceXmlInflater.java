// Stand-in for androidx.preference's PreferenceInflater (under this project's name): builds a preference tree from a preference XML
// resource. Tags name the preference classes; key, title, summary, defaultValue and max are read from
// the android: attributes.
package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceXmlInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context;
    private final PreferenceManager manager;

    public PreferenceXmlInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public Preference inflate(XmlResourceParser parser, PreferenceGroup root) {
        try {
            int event = parser.next();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            Preference top = create(parser);
            addChildren(parser, top);
            // With no root, androidx attaches the XML root to the PreferenceManager, which this
            // stub never does.
            if (root == null) {
                return top;
            }
            // The XML root is added under root, while androidx returns root with the XML root's
            // children added to it.
            root.addPreference(top);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot inflate preferences", e);
        }
    }

    private void addChildren(XmlResourceParser parser, Preference parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT && (event != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (event == XmlPullParser.START_TAG) {
                Preference child = create(parser);
                ((PreferenceGroup) parent).addPreference(child);
                addChildren(parser, child);
            }
            event = parser.next();
        }
    }

    private Preference create(XmlResourceParser parser) {
        String tag = parser.getName();
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        Preference preference;
        // Only these six names are known, matched after the last dot, while androidx creates any
        // Preference class by reflection.
        switch (tag) {
            case "PreferenceScreen":
                preference = new PreferenceScreen(context);
                break;
            case "PreferenceCategory":
                preference = new PreferenceCategory(context);
                break;
            case "CheckBoxPreference":
                preference = new CheckBoxPreference(context);
                break;
            case "SwitchPreference":
                preference = new SwitchPreference(context);
                break;
            case "SeekBarPreference":
                preference = new SeekBarPreference(context);
                break;
            case "Preference":
                preference = new Preference(context);
                break;
            default:
                throw new IllegalArgumentException("Unknown preference " + tag);
        }
        // Only these attributes and max are read, while androidx applies all styled attributes.
        CharSequence key = text(parser, "key");
        preference.setKey(key != null ? key.toString() : null);
        preference.setTitle(text(parser, "title"));
        preference.setSummary(text(parser, "summary"));
        preference.setDefaultValue(text(parser, "defaultValue"));
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).setMax(parser.getAttributeIntValue(ANDROID, "max", 100));
        }
        return preference;
    }

    private CharSequence text(XmlResourceParser parser, String name) {
        int res = parser.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? context.getText(res) : parser.getAttributeValue(ANDROID, name);
    }
}
