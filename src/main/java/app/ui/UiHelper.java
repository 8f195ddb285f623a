/*
 * Keeps app-wide UI state in static fields and offers helpers for toasts, speech, dialogs,
 * keyboard focus, asset-pack readiness, banner visibility and teardown. The toast helpers follow
 * one path: each returns at once when toastEnabled is false, then buildSpannable enlarges the text
 * and, in the speaking variants, queues it on tts. The release method undoes what these fields
 * hold: pack registry entries, speech, pending handler work and ad objects.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;

import brabelio.midimuse.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Static state and helpers shared across the UI. Fields such as resources, prefs and
 * assetPackManager must be assigned before the methods that read them are called.
 */
public class UiHelper {

    //Date formats
    static final public Locale LOCALE_US = Locale.US;

    static {
        new SimpleDateFormat("yyyy-MM-dd", LOCALE_US);
    }

    /**
     * SimpleDateFormat is mutable and not synchronized, so this shared instance must not be used
     * from several threads at once.
     */
    static final public SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", LOCALE_US);

    static public void postOnUiThread(final Activity activity, final int value)
    {
        // Queues a TickRunnable built from value on the activity's UI thread; if the caller is
        // already on that thread, it runs immediately.
        activity.runOnUiThread(new TickRunnable(value));
    }

    static public void showToast(Activity activity, CharSequence msg, int duration)
    {
        if (!toastEnabled) {
            return;
        }

        // Passing false keeps this variant silent even when speechEnabled is true; the other three
        // show methods also speak.
        SpannableStringBuilder ssb = buildSpannable(msg, false);
        final Toast toast = Toast.makeText(activity, ssb, duration);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    static public void showToastAndSpeak(Activity activity, CharSequence msg, int duration)
    {
        if (!toastEnabled) {
            return;
        }

        SpannableStringBuilder ssb = buildSpannable(msg, true);
        final Toast toast = Toast.makeText(activity, ssb, duration);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    static public void showToastCentered(Activity activity, CharSequence msg, int duration, int offset)
    {
        if (!toastEnabled) {
            return;
        }

        SpannableStringBuilder ssb = buildSpannable(msg, true);
        final Toast toast = Toast.makeText(activity, ssb, duration);
        toast.getView();
        // The offset shifts the toast vertically away from the screen center, in pixels.
        toast.setGravity(Gravity.CENTER, 0, offset);
        toast.show();
    }

    static public void showToastTop(Activity activity, CharSequence msg, int duration, int offset)
    {
        if (!toastEnabled) {
            return;
        }

        SpannableStringBuilder ssb = buildSpannable(msg, true);
        final Toast toast = Toast.makeText(activity, ssb, duration);
        // Here the offset is the distance in pixels down from the top edge.
        toast.setGravity(Gravity.TOP, 0, offset);
        toast.show();
    }

    static public SpannableStringBuilder buildSpannable(CharSequence msg, boolean speak)
    {
        if (speak) {
            // QUEUE_ADD appends the text after any speech already playing instead of cutting it
            // off.
            speak(msg, TextToSpeech.QUEUE_ADD);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        // Enlarges the whole message to 1.15 times the toast's normal text size.
        ssb.setSpan(new RelativeSizeSpan(1.15f), 0, msg.length(), 0);
        return ssb;
    }

    static public void speak(CharSequence text, int queueMode)
    {
        if (!speechEnabled) {
            return;
        }

        if (tts != null) {
            // No params bundle and no utterance id are passed, so progress callbacks cannot single
            // out this utterance.
            tts.speak(text, queueMode, null, null);
        }
    }

    /**
     * Returns true when there is nothing to check, meaning no registry or no pending keys.
     * Otherwise every key needs a folder and a set flag, so packCompleted must be at least as long as
     * requestedPacks.
     */
    static public boolean arePacksReady()
    {
        if (assetPackManager != null && requestedPacks != null && requestedPacks.size() > 0) {
            for (int i = 0; i < requestedPacks.size(); i++) {
                // A missing folder fails first, so packCompleted[i] is read only for keys that
                // have a location; both checks pair entries by index.
                if (isPackMissing(requestedPacks.get(i))) {
                    return false;
                }
                if (!packCompleted[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requires assetPackManager to be non-null. A key counts as missing when it has no entry or
     * its entry has no folder.
     */
    static public boolean isPackMissing(String key)
    {
        AssetPackLocation folderEntry = assetPackManager.getPackLocation(key);
        return folderEntry == null || folderEntry.getFolder() == null;
    }

    /**
     * Focus is requested now, and 500 ms later the soft keyboard is hidden for the view.
     * A null view is ignored.
     */
    static public void focusAndHideKeyboard(final View view)
    {
        if (view == null) {
            return;
        }

        view.requestFocus();
        view.postDelayed(new UiRunnable(view), 500L);
    }

    static public void setAdVisible(boolean visible)
    {
        // A null banner means none was created or release() has already destroyed it, so there is
        // nothing to toggle.
        if (AdManager.bannerView != null) {
            // Any exception from the ad view is printed and ignored, so visibility and the paused
            // state stay as far as they got.
            try {
                if (visible) {
                    AdManager.bannerView.setVisibility(View.VISIBLE);
                    AdManager.bannerView.resume();
                } else {
                    AdManager.bannerView.pause();
                    AdManager.bannerView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static AlertDialog.Builder createAlertDialog(Activity activity, String message, boolean has_cancel)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The icon is resolved against the dialog's themed context
        TypedValue typedValue = new TypedValue();
        builder.getContext().getTheme().resolveAttribute(android.R.attr.alertDialogIcon, typedValue, true);
        // A theme without the attribute leaves resourceId at 0, and the dialog then shows no icon.
        builder.setIcon(typedValue.resourceId);
        builder.setTitle(R.string.dialog_alert);
        builder.setMessage(message);
        if (has_cancel) {
            // Only the negative button is added here, handled by the shared CancelClickListener;
            // callers add any other buttons to the returned builder.
            builder.setNegativeButton(R.string.button_nope, CancelClickListener.INSTANCE);
        }
        return builder;
    }

    public static void forceMenuIcons(Activity activity, PopupMenu menu)
    {
        try {
            // The private mPopup field and setForceShowIcon are reached by reflection, so if
            // either member is absent the exception lands in the catch below.
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);

            Object menuPopupHelper = field.get(menu);
            Method method = MenuPopupHelper.class.getDeclaredMethod("setForceShowIcon", boolean.class);
            method.setAccessible(true);
            method.invoke(menuPopupHelper, Boolean.TRUE);
            // tryShow returns false when the popup has no anchor view; the throw routes that case
            // to the same fallback toast.
            if (!((MenuPopupHelper) menuPopupHelper).tryShow()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        } catch (Exception e) {
            // Reads resources, which must be set; the centered toast also speaks when speech is
            // enabled.
            showToastCentered(activity, resources.getString(R.string.popup_menu), Toast.LENGTH_SHORT, 0);
            e.printStackTrace();
        }
    }

    static public void showDialogWithButtonColors(AlertDialog.Builder builder)
    {
        AlertDialog dialog = builder.create();
        dialog.show();
        // Dialog buttons are only available after show(), so the colors are applied after the
        // dialog is displayed.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        nbutton.setBackgroundColor(Color.CYAN);
        nbutton.setTextColor(Color.BLUE);
        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setBackgroundColor(Color.YELLOW);
        pbutton.setTextColor(Color.BLUE);
    }

    static public void saveLaunchInfo()
    {
        // apply() writes in the background and reports no failure; both counters are stored as
        // longs under fixed keys.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("FIRST_LAUNCH", firstLaunchTime);
        editor.putLong("LAUNCH_COUNT", launchCount);
        editor.apply();
    }

    public static AssetPackManager assetPackManager;
    public static SharedPreferences prefs;
    public static int padding;
    public static int fontSize;
    public static int ttsProbeStringId;
    public static int margin;
    public static int spacing;
    public static int maxLines;
    public static int touchSplitY;
    public static float touchRefX;
    public static float touchRefY;
    static public Handler mainHandler = null;
    static public TextToSpeech tts;
    static public List<String> requestedPacks;
    static public int pendingCount = 0;
    public static boolean cellularConfirmationRequested;
    static public int retryCount = 0;
    static public int shownCount = 0;
    /**
     * Indexed in step with requestedPacks; arePacksReady reads one flag per requested key.
     */
    static public boolean[] packCompleted;
    static public Point screenSize = new Point();
    static public Resources resources;
    static public String packStatusMessage;
    static public long lastRewardTime = -1;
    static public long lastShowTime = 0;
    static public boolean adsEnabled;

    static public boolean premiumUser = false;
    static public long firstLaunchTime = 0;
    static public long launchCount = 0;

    /**
     * speak checks speechEnabled and every toast helper checks toastEnabled on each call, so
     * changing either flag takes effect at once.
     */
    static public boolean speechEnabled = true;
    static public boolean toastEnabled = true;

    static public String currentTitle;
    static public String currentMessage;
    static public String currentUrl;
    static public Runnable pendingTask;
    static public long[] packBytesDownloaded;
    static public final Random random = new Random();
    public static long totalBytesToDownload = 0;
    static public String packageName;
    static public String versionName;
    static public int versionCode;
    static public int sampleRate;
    static public int framesPerBuffer;
    static public int minBufferSize;
    static public long startTime;
    static public int topOffset;
    static public int width;

    static public void release()
    {
        // Registry entries for requestedPacks and "ogg" are removed only when requestedPacks is
        // non-empty. Failures are logged.
        if (assetPackManager != null && requestedPacks != null && requestedPacks.size() > 0) {
            try {
                // The requested packs are removed first, then the fixed "ogg" pack; if the first
                // removal throws, the second is skipped.
                assetPackManager.removePack(requestedPacks);
                assetPackManager.removePack(Collections.singletonList("ogg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Current speech is stopped before shutdown; tts itself is not nulled, so it must be
        // reassigned before speaking again.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        if (tts != null) {
            tts.shutdown();
        }

        if (mainHandler != null) {
            // A null token removes every pending callback and message on the handler, not just one
            // kind.
            mainHandler.removeCallbacksAndMessages(null);
        }

        currentTitle = null;

        //Banner Ad
        if (AdManager.bannerView != null) {
            AdManager.bannerView.destroy();
            AdManager.bannerView = null;
        }

        //Interstitial Ad
        if (AdManager.interstitialAds != null) {
            // Each interstitial has its callback detached before its slot is cleared, and then the
            // whole array is dropped; the rewarded array below is handled the same way.
            for (int i = 0; i < AdManager.interstitialAds.length; i++) {
                if (AdManager.interstitialAds[i] != null) {
                    AdManager.interstitialAds[i].setFullScreenContentCallback(null);
                    AdManager.interstitialAds[i] = null;
                }
            }
            AdManager.interstitialAds = null;
        }

        //Rewarded Interstitial Ad
        if (AdManager.rewardedInterstitialAds != null) {
            for (int i = 0; i < AdManager.rewardedInterstitialAds.length; i++) {
                if (AdManager.rewardedInterstitialAds[i] != null) {
                    AdManager.rewardedInterstitialAds[i].setFullScreenContentCallback(null);
                    AdManager.rewardedInterstitialAds[i] = null;
                }
            }
            AdManager.rewardedInterstitialAds = null;
        }

        //Rewarded Ad
        if (AdManager.rewardedAd != null) {
            AdManager.rewardedAd = null;
        }
    }

    static public void placeholder()
    {
    }
}
