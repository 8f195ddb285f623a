/*
 * Answers AudioManager.getProperty in tests with fixed values for the output sample rate and
 * frames per buffer, as strings.
 */
package brabelio.midimuse;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * The device's audio output properties, which Robolectric's AudioManager does not report: a 48 kHz
 * output with 256 frames per buffer.
 */
@Implements(AudioManager.class)
public class AudioPropertiesShadow extends ShadowAudioManager {
    @Implementation
    protected String getProperty(String key) {
        switch (key) {
            case AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE:
                return "48000";
            case AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER:
                return "256";
            default:
                // Any other key gets null, as for a property the device does not report.
                return null;
        }
    }
}
