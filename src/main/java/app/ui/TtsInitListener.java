/*
 * Text-to-speech init callback that picks the speech language. It uses the device default unless
 * the engine does not support it, or the app's probe string for that language matches the US
 * English one, in which case it switches to US English. After a successful init it queues a single
 * space.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Activity activity;

    public TtsInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int i) {
        Activity activity = this.activity;
        // A copy of the configuration set to US English reads the probe string in English without
        // changing the app's own resources.
        final Configuration configuration = new Configuration(UiHelper.resources.getConfiguration());
        final Locale locale = Locale.US;
        configuration.setLocale(locale);
        final Resources resources = activity.createConfigurationContext(configuration).getResources();
        if (i != TextToSpeech.ERROR) {
            Locale defaultLocale = Locale.getDefault();
            final boolean languageNA = UiHelper.tts.setLanguage(defaultLocale) == TextToSpeech.LANG_NOT_SUPPORTED;
            final boolean languageEN = defaultLocale.getLanguage().equals("en");
            final String noteLevelEnglish = resources.getString(UiHelper.ttsProbeStringId);
            // Fall back to English when the default language is missing or untranslated
            if (languageNA || !languageEN && noteLevelEnglish.equals(UiHelper.resources.getString(UiHelper.ttsProbeStringId))) {
                UiHelper.tts.setLanguage(locale);
            }
            UiHelper.speak(" ", TextToSpeech.QUEUE_ADD);
        }
    }
}
