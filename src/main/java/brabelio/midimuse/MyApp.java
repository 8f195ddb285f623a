/*
 * Main activity of a MIDI playback and editing app. onCreate fills shared static state in
 * UiHelper, builds the settings, render, player-panel, channel-mapping and music helpers, and
 * wires the toolbar; button handlers and toolbar menu items then send each action to those
 * helpers. Most handlers first check MyMusic.shutDown and PlayerController.checkBusy, and either
 * do nothing or show a message instead of acting. Opening, saving and deleting files go through
 * the system document picker: openPicker and createDocument start it with request codes 65, 67 and
 * 66, onRequestPermissionsResult restarts the same step after a permission grant, and
 * onActivityResult passes the chosen URI to ChannelMapping. Player and mapping settings live in
 * static fields of MidiSong, PlayerController and MyRender, and onBackPressed writes them to
 * shared preferences.
 */
package brabelio.midimuse;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import text.TextBuilder;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.AdInitListener;
import app.ui.AdManager;
import app.ui.CanvasPainter;
import app.ui.ConfirmListener;
import app.ui.ExitClickListener;
import app.ui.MenuChoiceListener;
import app.ui.ActionListener;
import app.ui.TtsInitListener;
import app.ui.VersionCheckListener;
import app.ui.UiHelper;

import app.listeners.ActionClickListener;
import app.listeners.TripletsToggleListener;
import app.listeners.PreferenceActionListener;
import app.listeners.ClickActionListener;
import app.listeners.ClickHandler;
import app.listeners.ConfirmUriDialogListener;
import app.listeners.SettingsMenuListener;
import app.listeners.DeleteDocumentsListener;
import app.listeners.DialogClickListener;
import app.listeners.SwitchListener;
import app.listeners.ToggleListener;
import app.listeners.EditCursorToggleListener;
import app.listeners.MidiEvent;
import app.listeners.GridToggleListener;
import app.listeners.MidiStopOnSelectListener;
import app.listeners.ResolutionMenuClickListener;
import app.listeners.PlayerController;
import app.listeners.ActionClickListener2;
import app.listeners.PlaybackTask;
import app.listeners.ReverbMenuListener;
import app.listeners.ScreenLayoutTask;
import app.listeners.ScrollTouchListener;
import app.listeners.SliderChangeListener;
import app.listeners.SortOnDismissListener;
import app.listeners.NoOpRunnable;
import app.listeners.SynthDialogDismissListener;
import app.listeners.VelocityButtonClickListener;

/**
 * The public fields hold the helpers built in onCreate, and the helpers reach back to this
 * activity through them. The static fields belong to the class, so they keep their values when the
 * activity is recreated in the same process.
 */
public class MyApp extends AppCompatActivity {
    /**
     * Each row pairs an uppercase file extension with a MIME type; onCreate looks up the MIME type
     * in the second column of each row in the platform MimeTypeMap.
     */
    public static String[][] mimeTypeTable = {{"MID", "audio/midi"}, {"MIDI", "audio/midi"}, {"XMF", "audio/midi"},
            {"RTTTL", "audio/midi"}, {"SMF", "audio/sp-midi"}, {"IMY", "audio/imelody"}, {"RTX", "audio/midi"},
            {"OTA", "audio/midi"}, {"MXMF", "audio/midi"}};
    public MyMusic midiMusic;
    public MyRender render;
    public PlayerController panelController;
    /**
     * Elapsed-realtime timestamp taken each time onMixerButtonClick shows the volume slider.
     */
    public static long mixerStartTime;
    /**
     * Incremented on every onStart, so it counts starts across all activity instances in the
     * process, including restarts after a stop.
     */
    public static int startCount;
    /**
     * Display name of the file last chosen for loading. It is set before the load runs, so it
     * holds the name even when the load fails.
     */
    public static String lastMidiName;
    public SettingsFragment settings;
    public static String tempSoundName;
    /**
     * Preference keys, one per output format and indexed by outputIndex; saveFile reads the URI of
     * an earlier save of that format under the key.
     */
    public static String[] audioFiles;
    /**
     * Built in onCreate as "." plus the MimeTypeMap extension for each entry of audioMimes, at the
     * same index.
     */
    public static String[] audioExtensions;
    /**
     * MIME type of each output format; onCreate swaps in the spare_mimes entry at the same index
     * when the platform knows no extension for a type.
     */
    public static String[] audioMimes;
    /**
     * Labels for the save-format list. onCreate appends the extension to each, so all four format
     * arrays must have the same length.
     */
    public static String[] audioFormats;
    /**
     * Output format chosen last. saveFile sets it, and createDocument reads it later when it
     * starts the picker, so saveFile has to run before createDocument.
     */
    public static int outputIndex;
    public Snackbar snackbar;
    public ChannelMapping channelMapping;
    public ConstraintLayout constraintLayout;
    /**
     * showMessage returns early while this is null.
     */
    public TextView messageView;

    public ActionBar actionBar;
    public ImageButton playButton;

    /**
     * Builds the popup in two groups: a disabled header item in group 0 at order 0, then one entry
     * per view_resolution string in group 1 at orders 1 to n. Each entry takes its icon from
     * SettingsFragment.familyIcons at the same index, so that array needs at least as many entries
     * as the string array.
     */
    public void onButtonViewResolution(View view) {
        PopupMenu popupMenuBuilder = new PopupMenu(this, view);
        MenuBuilder iconMenuBuilder = popupMenuBuilder.b;
        iconMenuBuilder.add(0, 0, 0, R.string.view_resolution).setIcon(R.drawable.ic_start_sampler).setEnabled(false);
        String[] stringArray = UiHelper.resources.getStringArray(R.array.view_resolution);
        for (int i = 0; i < stringArray.length; i++) {
            iconMenuBuilder.add(1, 0, i + 1, stringArray[i]).setIcon(SettingsFragment.familyIcons[i]);
        }
        // The checkable, exclusive group 1 behaves like radio buttons, so only one resolution
        // shows as checked; the header in group 0 stays uncheckable.
        iconMenuBuilder.setGroupCheckable(1, true, true);
        // The + 1 skips the header item; for example quantizeMode 2 checks the item at index 3,
        // which is the third resolution entry.
        iconMenuBuilder.getItem(MidiSong.quantizeMode + 1).setChecked(true);
        popupMenuBuilder.d = MenuChoiceListener.ONE;
        UiHelper.setAdVisible(false);
        popupMenuBuilder.e = ConfirmListener.ONE;
        UiHelper.forceMenuIcons(this, popupMenuBuilder);
    }

    /**
     * Handles results from the pickers started by openPicker and createDocument. A cancel or any
     * result code other than RESULT_OK (-1), or a result without data, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1 || data == null) {
            return;
        }
        // Playback stops before any of the three actions, including delete.
        MyMusic.stopMidiPlay();
        ClipData selectedItems = data.getClipData();
        // With a multiple selection the first item's URI is used; a single pick comes back through
        // getData instead.
        Uri uri = selectedItems != null ? selectedItems.getItemAt(0).getUri() : data.getData();
        // Code 67 is the delete picker. It asks for confirmation, naming the first file and, when
        // several files were picked, adding the text_other string with the count of the rest. For
        // example 3 files give a suffix formatted with 2; a single file ends the question with
        // "?".
        if (requestCode == 67) {
            ChannelMapping fm = channelMapping;
            int itemCount = selectedItems != null ? selectedItems.getItemCount() : 1;
            Objects.requireNonNull(fm);
            String fileName = ChannelMapping.displayName(uri);
            String stringBuilder = itemCount > 1 ? TextBuilder.newBuilder(" ") + String.format(fm.app.getString(R.string.text_other), itemCount - 1) : "?";
            AlertDialog.Builder builder = UiHelper.createAlertDialog(fm.app, fm.app.getString(R.string.text_delete) + " " + fileName + stringBuilder, true);
            // The listener receives the count, the first URI and the whole clip data, so it can
            // delete every picked document.
            builder.setPositiveButton(R.string.button_yes, new DeleteDocumentsListener(itemCount, uri, selectedItems));
            UiHelper.showDialogWithButtonColors(builder);
            return;
        }
        if (requestCode != 65) {
            // Codes other than 65 and 66 return here. Code 66 is the create-document picker: it
            // returns when writeFile succeeds, and otherwise falls through to the spoken error.
            if (requestCode != 66 || channelMapping.writeFile(uri)) {
                return;
            }
            UiHelper.showToastAndSpeak(this, getString(R.string.error_create), 0);
            return;
        }
        // Code 65 is the open picker. Only MIDI types are loaded; anything else, or a failed load,
        // ends in the invalid-file toast.
        ChannelMapping fm2 = channelMapping;
        Objects.requireNonNull(fm2);
        ContentResolver contentResolver2 = ChannelMapping.contentResolver;
        boolean loaded = false;
        String type = contentResolver2.getType(uri);
        // A provider may report no type; the null check sends that case to the invalid-file toast.
        if (type != null && type.contains("audio/")) {
            // Drops the six characters "audio/", so "audio/x-midi" leaves "x-midi" for the
            // comparison below.
            String substring = type.substring(6);
            if (substring.equals("midi") || substring.equals("x-mid") || substring.equals("x-midi") || substring.equals("sp-midi")) {
                lastMidiName = ChannelMapping.displayName(uri);
                // The file is read into MidiSong.currentSong, and openInputFile's result decides
                // whether the error toast is shown.
                loaded = ChannelMapping.openInputFile(fm2.app, fm2.render, uri, MidiSong.currentSong);
            }
        }
        if (loaded) {
            return;
        }
        UiHelper.showToast(this, getString(R.string.error_invalid), 0);
    }

    /**
     * Writes the player and mapping settings to preferences on every back press, then either
     * closes one fragment or asks whether to quit. The default back handling is never called, so
     * the activity does not finish here.
     */
    @Override
    public void onBackPressed() {
        int i;
        ContentResolver resolver = ChannelMapping.contentResolver;

        SharedPreferences.Editor editor = UiHelper.prefs.edit();
        editor.putInt("REVERB_TYPE", PlayerController.reverbMode);
        editor.putInt("CHORUS_TYPE", PlayerController.chorusMode);
        editor.putInt("MIXER_TYPE", MyRender.mixerType);

        i = 0;
        // Start options are stored under the name at the same index, so startOptionNames must be
        // at least as long as startOptionFlags.
        while (i < MidiSong.startOptionFlags.length) {
            editor.putBoolean(MidiSong.startOptionNames[i], MidiSong.startOptionFlags[i]);
            i++;
        }

        editor.putBoolean("MAPPING_ENABLED", ChannelMapping.titleMapping);
        i = 0;
        // Stores the mapped instrument for each of the 128 MIDI program numbers, 0 to 127.
        while (i < 128) {
            // The US locale keeps the digits ASCII in the key; for example i = 5 gives
            // "MAPPING_INSTR005".
            editor.putInt(String.format(UiHelper.LOCALE_US, "MAPPING_INSTR%03d", i), MyMusic.getMappedInstr(i));
            i++;
        }
        // apply() writes the editor's changes to disk in the background, so the back press does
        // not wait on storage.
        editor.apply();

        // Leave an open fragment before offering to exit
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<BackStackRecord> backStackEntries = fragmentManager.d;
        // A null list counts as an empty back stack, which leads to the exit dialog.
        i = (backStackEntries != null) ? backStackEntries.size() : 0;
        if (i != 0) {
            FragmentManager fm = getSupportFragmentManager();
            fm.A(fm.new PopBackStackState(null, -1, 0), false);
            // Track counts are refreshed from the current song once the fragment has been left.
            ChannelMapping.refreshCounts(MidiSong.currentSong.tracks);
            return;
        }

        // The two strings are joined with a blank line between them into one dialog message.
        String displayMsg = UiHelper.resources.getString(R.string.like_this) + "\n\n" + UiHelper.resources.getString(R.string.want_exit);
        AlertDialog.Builder builder = UiHelper.createAlertDialog(this, displayMsg, true);
        builder.setPositiveButton(R.string.button_yes, ExitClickListener.INSTANCE);
        UiHelper.showDialogWithButtonColors(builder);
    }

    /**
     * Ignores clicks on a view that is not VISIBLE (0), so a hidden button cannot open the menu.
     */
    public void onReverbButtonClick(View view) {
        if (view.getVisibility() != 0) {
            return;
        }
        PlayerController pc = this.panelController;
        PopupMenu popupMenuBuilder = new PopupMenu(pc.app, view);
        popupMenuBuilder.d = ReverbMenuListener.modeNone;
        popupMenuBuilder.inflate(R.menu.menu_reverb);
        // The checked item is at reverbMode + 1, so reverbMode 0 checks the second item of
        // menu_reverb.
        popupMenuBuilder.b.getItem(PlayerController.reverbMode + 1).setChecked(true);
        UiHelper.forceMenuIcons(pc.app, popupMenuBuilder);
    }

    /**
     * Ignores clicks on a view that is not VISIBLE (0).
     */
    public void onChorusButtonClick(View view) {
        if (view.getVisibility() != 0) {
            return;
        }
        PlayerController pc = this.panelController;
        PopupMenu popupMenuBuilder = new PopupMenu(pc.app, view);
        popupMenuBuilder.d = MenuChoiceListener.TWO;
        popupMenuBuilder.inflate(R.menu.menu_chorus);
        // Checks the item at chorusMode + 1, the same offset the reverb menu uses.
        popupMenuBuilder.b.getItem(PlayerController.chorusMode + 1).setChecked(true);
        UiHelper.forceMenuIcons(pc.app, popupMenuBuilder);
    }

    /**
     * With MyRender.plotChannel set, the click goes to onPlotChanClick, which opens the render
     * fragment when the player is not busy.
     */
    public void onChanButtonClick(View view) {
        PlayerController pc = this.panelController;
        Objects.requireNonNull(pc);
        if (MyRender.plotChannel) {
            pc.app.onPlotChanClick(view);
        } else {
            PopupMenu popupMenuBuilder = new PopupMenu(pc.app, view);
            popupMenuBuilder.d = new PreferenceActionListener(pc);
            popupMenuBuilder.inflate(R.menu.menu_chan);
            // Unlike the reverb and chorus menus, the checked item index is PlayerController.speed
            // itself, with no offset.
            popupMenuBuilder.b.getItem(PlayerController.speed).setChecked(true);
            UiHelper.forceMenuIcons(pc.app, popupMenuBuilder);
        }
    }

    /**
     * The second item of menu_range is always shown checked, whatever the current state.
     */
    public void onRangeButtonClick(View view) {
        PlayerController pc = this.panelController;
        PopupMenu popupMenuBuilder = new PopupMenu(pc.app, view);
        popupMenuBuilder.inflate(R.menu.menu_range);
        popupMenuBuilder.b.getItem(1).setChecked(true);
        UiHelper.forceMenuIcons(pc.app, popupMenuBuilder);
    }

    /**
     * Does nothing once the MIDI driver has been shut down. When checkBusy reports true it shows a
     * spoken hint and the type menu anchored on the button; otherwise it opens the channel mapping
     * fragment.
     */
    public void onWorkInfoClick(View view) {
        if (MyMusic.shutDown) {
            return;
        }
        if (PlayerController.checkBusy(this, false)) {
            showMessage(7, 25, getString(R.string.sum_device), 0.125F, true);
            settings.showTypeMenu(null, 0, view, view);
        } else {
            showFragment(channelMapping);
        }
    }

    /**
     * Shows a bottom-docked dialog with a key grid. The options menu calls this with a null view,
     * and the view is never read.
     */
    public void onDataInfoClick(View view) {
        if (MyMusic.shutDown) {
            return;
        }
        if (!PlayerController.checkBusy(this, false)) {
            // The render is prepared for touch input only when checkBusy reports false; the dialog
            // opens in both cases.
            render.prepareTouch();
        }

        SettingsFragment sf = this.settings;
        sf.app.showMessage(6, 25, UiHelper.resources.getString(R.string.prompt_touch), 0.25F, false);
        // Records when the dialog was launched, in the same elapsed-realtime clock as
        // mixerStartTime.
        SettingsFragment.lastLaunch = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(sf.app, R.style.DialogTheme);
        builder.setView(sf.app.getLayoutInflater().inflate(R.layout.dialog_touch, null));
        SynthDialogDismissListener dismissListener = new SynthDialogDismissListener(sf);
        builder.a.n = dismissListener;
        AlertDialog dialog = builder.create();

        // Non-dimmed dialog docked at the bottom
        dialog.getWindow().clearFlags(2);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Gravity.BOTTOM (80) is set before show(), so the dialog first appears at the bottom of
        // the screen.
        layoutParams.gravity = 80;
        dialog.show();

        // The views are looked up after show(), once the dialog has built its content from the
        // inflated layout.
        sf.secondLayout = (LinearLayout) dialog.findViewById(R.id.linear_layout);
        sf.keyGrid = (GridLayout) dialog.findViewById(R.id.grid_layout);

        // The flag is set before updateKeyGrid and setupOctaveDialog run, so they see the dialog
        // as open.
        SettingsFragment.dialogShown = true;
        sf.updateKeyGrid(true);
        sf.setupOctaveDialog(dialog, 1);
    }

    /**
     * After shutdown it does nothing. When checkBusy reports true it shows the sensor menu;
     * otherwise the player panel shows its popup for the settings fragment.
     */
    public void onStartOptionClick(View view) {
        if (MyMusic.shutDown) {
            return;
        }
        if (PlayerController.checkBusy(this, false)) {
            SettingsFragment.createSensorMenu(this, view, null);
            return;
        }
        PlayerController pc = this.panelController;
        pc.showPopupMenu(settings, view);
    }

    /**
     * Has two modes. When checkBusy reports true, the button toggles a 0 to 100 master volume
     * slider in place of the plot view; otherwise it opens the mixer type menu.
     */
    public void onMixerButtonClick(View view) {
        if (MyMusic.shutDown) {
            return;
        }

        if (PlayerController.checkBusy(this, false)) {
            // A second click while the slider is visible hides it and returns without a message.
            boolean sliderVisible = render.slider.getVisibility() == View.VISIBLE;
            if (sliderVisible) {
                render.hideSlider();
                return;
            }

            showMessage(5, 25, getString(R.string.sum_volume), 1.0F, true);
            MyRender render = this.render;
            // The slider starts at the current MidiSong.volume, so the value must already lie in 0
            // to 100.
            int masterVolume = MidiSong.volume;
            SliderChangeListener mixListener = SliderChangeListener.instance;
            Objects.requireNonNull(render);
            mixerStartTime = SystemClock.elapsedRealtime();
            // The plot view becomes INVISIBLE rather than GONE, so the slider takes its place
            // without the layout shifting.
            render.plotView.setVisibility(View.INVISIBLE);
            render.slider.setVisibility(View.VISIBLE);
            render.sliderListener = mixListener;
            render.slider.m.add(mixListener);
            render.slider.setValueFrom((float) 0);
            render.slider.setValueTo((float) 100);
            render.slider.setValue((float) masterVolume);
            return;
        }

        PlayerController pc = this.panelController;
        PopupMenu popupMenuBuilder = new PopupMenu(pc.app, view);
        popupMenuBuilder.inflate(R.menu.menu_mixer);
        // The checked mixer item is at mixerType + 1, so mixerType 0 checks the second item.
        popupMenuBuilder.b.getItem(MyRender.mixerType + 1).setChecked(true);
        popupMenuBuilder.d = new ActionListener(pc);
        UiHelper.forceMenuIcons(pc.app, popupMenuBuilder);
    }

    /**
     * Opens the channel mapping fragment unless checkBusy(this, true) reports true.
     */
    public void onButtonMapClick(View view) {
        if (PlayerController.checkBusy(this, true)) {
            return;
        }
        showFragment(channelMapping);
    }

    public void onButtonNoneClick(View view) {
        render.selectAll(false);
    }

    public void onButtonAllClick(View view) {
        render.selectAll(true);
    }

    public void onButtonClickSkip(View view) {
    }

    /**
     * Shows the fragment in the activity's root content container (android.R.id.content) as a
     * back-stack entry. onBackPressed pops these entries one per press before it offers to exit.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
        backStackRecord.d(android.R.id.content, fragment);
        if (!backStackRecord.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.g = true;
        backStackRecord.i = null;
        backStackRecord.f();
    }

    /**
     * Starts a save in format idx. If this format was saved before and output is enabled, it asks
     * to overwrite the stored document; otherwise it opens the create-document picker.
     */
    public final void saveFile(int idx) {
        // Stored first, because createDocument and the dialog listeners read the format from
        // outputIndex rather than from a parameter.
        outputIndex = idx;
        // Format 0 refuses to save an empty song. The song checked is the one writeFile saves: the
        // game song in game stage, otherwise the merged song.
        if (idx == 0 && render.checkEmpty((MidiSong.gameStage ? MidiSong.currentSong : MidiSong.mergedSong).tracks)) {
            return;
        }
        String audioFileKey = audioFiles[outputIndex];
        String[] strArr = SettingsFragment.resolutionNames;
        // The key is the format's audioFiles entry; a missing value reads as empty, which goes
        // straight to createDocument.
        String savedUriString = UiHelper.prefs.getString(audioFileKey, "");
        if (!savedUriString.isEmpty() && SettingsFragment.outputEnabled) {
            try {
                Uri parse = Uri.parse(savedUriString);
                String fileName = ChannelMapping.displayName(parse);
                AlertDialog.Builder builder = UiHelper.createAlertDialog(this, getString(R.string.menu_overwrite) + " " + fileName + "?", false);
                DialogClickListener instance = new DialogClickListener(this, 1);
                AlertController.AlertParams params = builder.a;
                params.l = params.a.getText(R.string.button_nope);
                builder.a.m = instance;
                // Yes overwrites the parsed URI through ConfirmUriDialogListener; the other button
                // is handled by DialogClickListener with mode 1.
                builder.setPositiveButton(R.string.button_yes, new ConfirmUriDialogListener(this, parse));
                UiHelper.showDialogWithButtonColors(builder);
                return;
            } catch (Exception unused) {
                createDocument();
                return;
            }
        }
        createDocument();
    }

    /**
     * Starts the system open-document picker with idx as the request code, so onActivityResult can
     * tell delete (67) from open (65). Does nothing when checkBusy(this, true) reports true.
     */
    public final void openPicker(int idx, String permission) {
        if (PlayerController.checkBusy(this, true)) {
            return;
        }
        boolean needsPermission = false;
        // Storage permission is checked only below API 29. A missing grant starts a permission
        // request with the same code, and onRequestPermissionsResult calls openPicker again on
        // approval.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, permission) != 0) {
            needsPermission = true;
        }
        if (needsPermission) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, idx);
            return;
        }
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        if (idx == 67) {
            UiHelper.showToast(this, getString(R.string.prompt_delete), 0);
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            intent.putExtra("android.intent.extra.TITLE", getString(R.string.menu_delete));
        } else {
            UiHelper.showToast(this, getString(R.string.prompt_input), 0);
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"audio/*", "video/*"});
        }
        startActivityForResult(intent, idx, null);
    }

    @Override
    public void onDestroy() {
        UiHelper.placeholder();
        super.onDestroy();
    }

    /**
     * The teardown runs only when the activity is finishing, so a plain pause, for example to the
     * background, keeps the driver and sound font loaded. Afterwards MyMusic.shutDown makes most
     * click and menu handlers return early or show the font error.
     */
    @Override
    public void onPause() {
        if (isFinishing()) {
            String logTag = MyMusic.logTag;
            Log.e("app_log", "unloadSoundfonts: shutting down midi driver and unloading soundfonts");
            UiHelper.release();
            MyMusic.stopMidiPlay();
            MyMusic.shutdownMidiDriver();
            MyMusic.UnloadSoundFont();
            MyMusic.shutDown = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * In game stage the title names the selected tracks; otherwise it is the app label stored in
     * onCreate. Without an action bar it returns early and skips showKeys as well.
     */
    public void updateTitle() {
        ActionBar bar = actionBar;
        if (bar == null) {
            return;
        }
        String title;
        if (MidiSong.gameStage) {
            boolean plural;
            // trackMode 1 means a single track; any other mode uses the plural label and adds the
            // second selection. For example trackMode 2 with channels 3 and 5 gives the
            // menu_tracks text, " 3", then " and  " and 5 appended through TextBuilder.
            if (MidiSong.trackMode != 1) {
                Locale locale = UiHelper.LOCALE_US;
                plural = true;
            } else {
                plural = false;
            }
            title = new StringBuilder().append(getString(plural ? R.string.menu_tracks : R.string.menu_track)).append(" ")
                    .append(MyRender.activeChannel).toString();
            if (plural) {
                title = TextBuilder.newBuilderWith(title, " and  ").append(MyRender.secondarySelection).toString();
            }
            bar = actionBar;
        } else {
            title = UiHelper.currentTitle;
        }
        bar.setTitle(title);
        // The keyboard is requested only in single-track mode; showKeys also requires game stage.
        showKeys(MidiSong.trackMode == 1);
    }

    /**
     * The options menu calls this with a null view, which is never read.
     */
    public void onPlotChanClick(View view) {
        if (PlayerController.checkBusy(this, true)) {
            return;
        }
        showFragment(render);
    }

    /**
     * Shows or hides the on-screen keyboard. When checkBusy reports true it changes nothing.
     * Hidden views use INVISIBLE (4), not GONE, so the layout keeps their space.
     */
    public void showKeys(boolean flag) {
        if (PlayerController.checkBusy(this, false)) {
            return;
        }
        boolean incVisible = false;
        // Keys show only in game stage with flag set. For example game stage, flag true and
        // bassMode true show the white keys, both octave buttons and black_bass, while black_keys
        // stays invisible.
        boolean keysVisible = MidiSong.gameStage && flag;
        findViewById(R.id.white_keys).setVisibility(keysVisible ? 0 : 4);
        findViewById(R.id.octave_dec).setVisibility(keysVisible ? 0 : 4);
        // bassMode picks which black-key row can appear; the other row is always hidden.
        findViewById(R.id.black_keys).setVisibility(MidiSong.bassMode ? 4 : (keysVisible ? 0 : 4));
        findViewById(R.id.black_bass).setVisibility(MidiSong.bassMode ? (keysVisible ? 0 : 4) : 4);
        View findViewById = findViewById(R.id.octave_inc);
        if (keysVisible) {
            incVisible = true;
        }
        findViewById.setVisibility(incVisible ? 0 : 4);
    }

    /**
     * True shows the play icon on violet, false the cancel icon on gold, so the button offers the
     * action opposite to the current state.
     */
    public void updatePlayButton(boolean stopped) {
        if (stopped) {
            playButton.setImageResource(R.drawable.ic_action_play);
            playButton.setBackgroundColor(getColor(R.color.colorViolet));
            return;
        }
        playButton.setImageResource(R.drawable.ic_action_cancel);
        playButton.setBackgroundColor(getColor(R.color.colorGold));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows a message with an emoji prefix in messageView, and can also speak it. Nothing happens
     * while toasts are disabled or the view is missing.
     */
    public void showMessage(int emojiIndex, int height, String message, float bias, boolean speak) {
        if (!UiHelper.toastEnabled) {
            return;
        }
        TextView textView = this.messageView;
        if (textView == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.A = bias;
        this.messageView.setLayoutParams(layoutParams);
        String[] strArr = {"\uD83D\uDC68", "\uD83D\uDE46", "\uD83D\uDC72", "\uD83D\uDE4B", "\uD83D\uDC6E", "\uD83D\uDE4D", "\uD83D\uDC73", "\uD83D\uDE4E"};
        StringBuilder htmlBuilder = new StringBuilder("<big><big><big><big><big>");
        // The prefix is chosen with emojiIndex % 8; for example the options menu passes
        // Math.abs(itemId), and an id of 13 picks entry 5. A negative index would keep its sign
        // under % and fail the array access.
        htmlBuilder.append(strArr[emojiIndex % 8]);
        htmlBuilder.append("</big></big></big></big></big><br>");
        htmlBuilder.append(message);
        String htmlMessage = htmlBuilder.toString();
        // The message is placed inside HTML and rendered with Html.fromHtml, so the five nested
        // big tags enlarge only the prefix.
        this.messageView.setText(Html.fromHtml(htmlMessage));
        this.messageView.setVisibility(View.VISIBLE);
        if (speak) {
            // Only the plain message is spoken, without the emoji prefix.
            UiHelper.speak(message, 0);
        }
        // The height argument is not used for layout; it is stored in
        // CanvasPainter.messageTicksLeft.
        CanvasPainter.messageTicksLeft = height;
    }

    /**
     * Sets up the whole activity in a fixed order: shared UiHelper state, ads, the toolbar, then
     * the helper objects that later handlers depend on.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] resolutions = SettingsFragment.resolutionNames;
        // Game stage is read before the layout is set, because it decides the orientation and
        // which play buttons show.
        MidiSong.gameStage = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("GAME_STAGE", MidiSong.gameStage);
        // Game stage uses SCREEN_ORIENTATION_SENSOR_LANDSCAPE (6); otherwise the activity is
        // locked to portrait (1).
        setRequestedOrientation(MidiSong.gameStage ? 6 : 1);
        setContentView(R.layout.activity_main);
        boolean isNotFirstLaunch = savedInstanceState != null;
        // Interstitial, prize and reward ads are enabled only on a fresh start (no saved state)
        // and above API 23; the banner layout id is always passed.
        int adFlag = (Build.VERSION.SDK_INT > 23 && !isNotFirstLaunch) ? 1 : 0;
        int[] adTypes = {R.id.ad_layout, adFlag, adFlag, adFlag};
        NoOpRunnable startupAction = NoOpRunnable.instance;
        Locale locale = UiHelper.LOCALE_US;
        try {
            // Asks Play for update information. Any exception is printed and startup goes on, and
            // success is handled on the main thread by VersionCheckListener.
            Task task = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
            VersionCheckListener completeListener = new VersionCheckListener(this, 1);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, completeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FLAG_KEEP_SCREEN_ON (128) keeps the display awake while the activity is shown.
        getWindow().addFlags(128);
        WindowManager windowManager = (WindowManager) getSystemService("window");
        Objects.requireNonNull(windowManager);
        windowManager.getDefaultDisplay().getSize(UiHelper.screenSize);
        UiHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        UiHelper.firstLaunchTime = UiHelper.prefs.getLong("FIRST_LAUNCH", 0L);
        UiHelper.launchCount = UiHelper.prefs.getLong("LAUNCH_COUNT", 0L);
        // A stored 0 means no first launch was recorded, so the current time is saved once.
        if (UiHelper.firstLaunchTime == 0L) {
            UiHelper.firstLaunchTime = System.currentTimeMillis();
            UiHelper.saveLaunchInfo();
        }
        // The launch count grows only on a fresh start, not on recreation after a configuration
        // change; for example a stored 4 becomes 5 and is saved.
        if (!isNotFirstLaunch) {
            UiHelper.launchCount++;
            UiHelper.saveLaunchInfo();
        }
        UiHelper.resources = getResources();
        getAssets();
        UiHelper.packageName = getPackageName();
        ApplicationInfo applicationInfo = getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // A labelRes of 0 means the app label is not a resource, so the non-localized label is
        // used instead.
        UiHelper.currentTitle = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : UiHelper.resources.getString(labelRes);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(UiHelper.packageName, 0);
            UiHelper.versionName = packageInfo.versionName;
            UiHelper.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On lookup failure the version name is empty and versionCode keeps its earlier value.
            UiHelper.versionName = "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
        String countryIso = null;
        if (telephonyManager != null) {
            String simCountryIso = telephonyManager.getSimCountryIso();
            // The country comes from the SIM if that gives two letters, then from the network,
            // then from the locale, and "US" is the last resort; each is uppercased.
            if (simCountryIso != null && simCountryIso.length() == 2) {
                countryIso = simCountryIso.toUpperCase();
            } else {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null && networkCountryIso.length() == 2) {
                    countryIso = networkCountryIso.toUpperCase();
                }
            }
        }
        if (countryIso == null) {
            String localeCountry = (Build.VERSION.SDK_INT >= 24 ? UiHelper.resources.getConfiguration().getLocales().get(0)
                    : UiHelper.resources.getConfiguration().locale).getCountry();
            if (localeCountry.length() != 2) {
                countryIso = "US";
            } else {
                countryIso = localeCountry.toUpperCase();
            }
        }
        // Regional indicator symbols of the country code
        int codePointAt = (Character.codePointAt(countryIso, 0) - 65) + 127462;
        // For example "US" gives 85 - 65 + 127462 = 127482 for the "U" symbol, and the same sum
        // with 83 for "S".
        int codePointAt2 = (Character.codePointAt(countryIso, 1) - 65) + 127462;
        new String(Character.toChars(codePointAt));
        new String(Character.toChars(codePointAt2));
        UiHelper.resources.getString(R.string.dollars_period);
        UiHelper.ttsProbeStringId = R.string.menu_star;
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        if (audioManager != null) {
            UiHelper.sampleRate = Integer.parseInt(audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE"));
            UiHelper.framesPerBuffer = Integer.parseInt(audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER"));
            // Minimum recording buffer for the output sample rate with CHANNEL_IN_MONO (16) and
            // ENCODING_PCM_16BIT (2).
            UiHelper.minBufferSize = AudioRecord.getMinBufferSize(UiHelper.sampleRate, 16, 2);
            // A non-positive frames-per-buffer value falls back to 512.
            if (UiHelper.framesPerBuffer <= 0) {
                UiHelper.framesPerBuffer = 512;
            }
        }
        // Text-to-speech starts up asynchronously, and TtsInitListener receives the activity when
        // it is ready.
        UiHelper.tts = new TextToSpeech(this, new TtsInitListener(this));
        UiHelper.startTime = SystemClock.elapsedRealtime();
        // Created on the main thread during onCreate, so this Handler posts to the main looper.
        UiHelper.mainHandler = new Handler();
        UiHelper.pendingTask = startupAction;
        UiHelper.resources.getBoolean(R.bool.small_screen);
        Resources resources = UiHelper.resources;
        AdView bannerView = AdManager.bannerView;

        View bannerLayout = adTypes[0] != 0 ? findViewById(adTypes[0]) : null;
        String[] adInters = adTypes[1] > 0 ? resources.getStringArray(R.array.ad_inters) : null;
        String[] adPrizes = adTypes[2] > 0 ? resources.getStringArray(R.array.ad_prizes) : null;
        String adReward = adTypes[3] > 0 ? resources.getString(R.string.ad_reward) : null;

        // The ads SDK is initialized only when at least one ad source is present; AdInitListener
        // gets every source, and a null source is left out.
        if (bannerLayout != null || adInters != null || adPrizes != null || adReward != null) {
            MobileAds.initialize(
                    this,
                    new AdInitListener(bannerLayout, this, adInters, adPrizes, adReward)
            );
        }
        UiHelper.adsEnabled = true;

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        getDelegate().setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        this.actionBar = supportActionBar;
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setIcon(android.R.drawable.ic_menu_compass);
        boolean imageClicked = false;
        boolean textClicked = false;

        // Attach listeners to the first icon and the first title view of the toolbar
        for (int i7 = 0; i7 < toolbar.getChildCount(); i7++) {
            View child = toolbar.getChildAt(i7);

            if (child instanceof ImageView && !imageClicked) {
                ClickHandler imageListener = new ClickHandler(this);
                child.setOnClickListener(imageListener);
                imageClicked = true;
            } else if (child instanceof TextView && !textClicked) {
                // The tooltip shows the app label and version code.
                TooltipCompat.setTooltipText(child, UiHelper.currentTitle + " " + UiHelper.versionCode);
                child.setOnClickListener(new ActionClickListener(this, 0));
                textClicked = true;
            }

            if (imageClicked && textClicked) {
                break;
            }
        }

        int[] attrs = new int[]{android.R.attr.actionBarSize};
        TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
        // The theme's action bar height is stored in pixels; the TypedArray must be recycled after
        // use.
        CanvasPainter.actionBarSize = (int) typedArray.getDimension(0, 0.0F);
        typedArray.recycle();
        this.constraintLayout = (ConstraintLayout) findViewById(R.id.constraint_layout);
        ImageButton playMidiButton = (ImageButton) findViewById(R.id.button_play);
        this.playButton = playMidiButton;
        // The main play button and option_play are both visible only outside game stage.
        playMidiButton.setVisibility(MidiSong.gameStage ? 4 : 0);
        ActionClickListener2 playClickListener = new ActionClickListener2(this, 0);
        this.playButton.setOnClickListener(playClickListener);
        ImageButton optionPlayButton = (ImageButton) findViewById(R.id.option_play);
        optionPlayButton.setVisibility(!MidiSong.gameStage ? 0 : 4);
        // Construction order matters: the render takes the settings fragment, and the panel
        // controller and channel mapping both take the render.
        this.settings = new SettingsFragment(this);
        this.render = new MyRender(this, this.settings);
        this.panelController = new PlayerController(this, this.render);
        this.channelMapping = new ChannelMapping(this, this.render);
        this.midiMusic = new MyMusic(this);
        tempSoundName = "temp_sound.wav";
        String logTag = MyMusic.logTag;
        audioMimes = resources.getStringArray(R.array.audio_mimes);
        audioExtensions = new String[audioMimes.length];
        audioFormats = resources.getStringArray(R.array.audio_formats);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        for (String[] strArr : mimeTypeTable) {
            mimeTypeMap.getExtensionFromMimeType(strArr[1]);
        }
        String[] spareMimes = resources.getStringArray(R.array.spare_mimes);
        // For example, a MIME type whose extension is "ogg" gets ".ogg" in audioExtensions and a
        // label ending in "  (*.ogg)". spare_mimes must be as long as audio_mimes.
        for (int i8 = 0; i8 < audioMimes.length; i8++) {
            String extensionFromMimeType = mimeTypeMap.getExtensionFromMimeType(audioMimes[i8]);
            if (extensionFromMimeType == null) {
                audioMimes[i8] = spareMimes[i8];
                extensionFromMimeType = mimeTypeMap.getExtensionFromMimeType(audioMimes[i8]);
            }
            audioExtensions[i8] = TextBuilder.concat(".", extensionFromMimeType);
            audioFormats[i8] = audioFormats[i8] + "  (*" + audioExtensions[i8] + ")";
        }
        audioFiles = resources.getStringArray(R.array.audio_files);
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        // Posting runs the layout task after the image view has been measured, so it can use the
        // view's real size.
        imageView.post(new ScreenLayoutTask(this, imageView));
        imageView.setOnTouchListener(new ScrollTouchListener(this));
    }

    /**
     * Inflates menu_main and returns true so the menu is shown.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        Locale locale = UiHelper.LOCALE_US;
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).s = true;
        }
        return true;
    }

    /**
     * After shutdown, every item shows the font error message with the item id as the emoji index
     * and is passed to the default handling. Otherwise all items are consumed, and unknown ids
     * also return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (MyMusic.shutDown) {
            showMessage(Math.abs(menuItem.getItemId()), 30, getString(R.string.error_font), 0.4375F, true);
            return super.onOptionsItemSelected(menuItem);
        }
        int itemId = menuItem.getItemId();
        // port_select is handled in the final else branch; tool_open falls through the chain to
        // openPicker with code 65.
        if (itemId != R.id.port_select) {
            if (itemId == R.id.tool_save) {
                if (PlayerController.checkBusy(this, true)) {
                    return true;
                }
                // Game stage saves straight to format 0; otherwise a list of audioFormats lets the
                // user pick, and DialogClickListener with mode 0 receives the choice.
                if (MidiSong.gameStage) {
                    saveFile(0);
                    return true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertController.AlertParams params = builder.a;
                params.c = R.mipmap.ic_launcher;
                params.e = params.a.getText(R.string.menu_output);
                String[] strArr = audioFormats;
                DialogClickListener instance = new DialogClickListener(this, 0);
                AlertController.AlertParams params2 = builder.a;
                params2.p = strArr;
                params2.r = instance;
                builder.create().show();
                return true;
            } else if (itemId != R.id.tool_open) {
                if (itemId == R.id.tool_delete) {
                    // Code 67 sends the picked documents to the delete confirmation in
                    // onActivityResult.
                    openPicker(67, "android.permission.WRITE_EXTERNAL_STORAGE");
                    return true;
                } else if (itemId == R.id.tool_presets) {
                    if (PlayerController.checkBusy(this, true)) {
                        return true;
                    }
                    showFragment(this.channelMapping);
                    return true;
                } else if (itemId == R.id.port_favors) {
                    SettingsFragment sf = this.settings;
                    // The hint shows at the top, half a beat's width down.
                    UiHelper.showToastTop(sf.app, UiHelper.resources.getString(R.string.prompt_favors), 1, MyRender.pixelsPerUnit / 2);
                    AlertDialog.Builder builder = new AlertDialog.Builder(sf.app, R.style.DialogTheme);
                    View dialogView = sf.app.getLayoutInflater().inflate(R.layout.dialog_notes, null);
                    builder.a.s = dialogView;
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    GridLayout gridLayout = (GridLayout) dialog.findViewById(R.id.grid_layout);
                    Objects.requireNonNull(gridLayout);
                    // The grid is filled after show(), when its view can be found in the dialog.
                    sf.fillNoteGrid(gridLayout, true, -1);
                    TextView titleView = (TextView) dialog.findViewById(R.id.title_text);
                    Objects.requireNonNull(titleView);
                    TooltipCompat.setTooltipText(titleView, titleView.getContentDescription());
                    CheckBox sortedBox = (CheckBox) dialog.findViewById(R.id.note_sorted);
                    Objects.requireNonNull(sortedBox);
                    sortedBox.setChecked(MyRender.notesSorted);
                    sortedBox.setOnCheckedChangeListener(new GridToggleListener(sf, gridLayout));
                    TextView resetView = (TextView) dialog.findViewById(R.id.note_reset);
                    Objects.requireNonNull(resetView);
                    resetView.setOnClickListener(new ClickActionListener(sf, gridLayout));
                    dialog.setOnDismissListener(SortOnDismissListener.instance);
                    return true;
                } else if (itemId == R.id.port_touch) {
                    // Passes null, which onDataInfoClick never reads.
                    onDataInfoClick(null);
                    return true;
                } else if (itemId == R.id.port_plots) {
                    this.channelMapping.showGraphOptions();
                    return true;
                } else if (itemId == R.id.tool_settings) {
                    if (MyMusic.shutDown) {
                        showMessage(1, 30, UiHelper.resources.getString(R.string.error_font), 0.4375F, true);
                        return true;
                    }
                    showFragment(this.settings);
                    return true;
                } else if (itemId == R.id.tool_tutorial) {
                    this.settings.showTutorial();
                    return true;
                } else if (itemId == R.id.land_begin) {
                    this.render.jumpTo(this, false);
                    return true;
                } else if (itemId == R.id.land_play) {
                    // The first press starts playback on a new thread; a press while a sample is
                    // running or a thread exists only clears the running flag.
                    MyRender myRender = this.render;
                    Objects.requireNonNull(myRender);
                    if (MyMusic.shutDown) {
                        return true;
                    }
                    if (!PlayerController.sampleRunning && myRender.playThread == null) {
                        // An empty current song stops the start before any flags or icons change.
                        if (myRender.checkEmpty(MidiSong.currentSong.tracks)) {
                            return true;
                        }
                        myRender.app.showKeys(false);
                        PlayerController.sampleRunning = true;
                        menuItem.setIcon(R.drawable.ic_action_stop);
                        // The banner shows at least 1. For example, a duration of 500 with speedPercent
                        // 40 gives 500 * 40 / 100 = 200.
                        MyRender.showBanner(255, 81, MidiEvent.formatTime(Math.max(1,
                                MidiSong.currentSong.getDuration(0) * MidiSong.speedPercent / 100)));
                        // Events are rebuilt before the thread starts, so playback reads the
                        // current edits.
                        MidiSong.currentSong.rebuildEvents();
                        Thread thread = new Thread(new PlaybackTask(myRender, menuItem, 0), "playMidiTracks");
                        myRender.playThread = thread;
                        thread.start();
                        return true;
                    }
                    // A second press stops the running playback
                    PlayerController.sampleRunning = false;
                    return true;
                } else if (itemId == R.id.land_end) {
                    this.render.jumpTo(this, true);
                    return true;
                } else if (itemId == R.id.land_info) {
                    MyRender myRender = this.render;
                    String[] strArr = SettingsFragment.resolutionNames;
                    if (MyMusic.shutDown) {
                        return true;
                    }
                    // The dialog is docked at the bottom without dimming, and its height reaches
                    // up to the canvas origin. For example an origin y of 900, a topOffset of 60
                    // and an actionBarSize of 168 give 1008 pixels.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
                    View dialogView = getLayoutInflater().inflate(R.layout.editor_option, null);
                    builder.a.s = dialogView;
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.clearFlags(2);
                        window.getAttributes().gravity = 80;
                        window.setLayout(window.getAttributes().width,
                                CanvasPainter.origin.y - UiHelper.topOffset + CanvasPainter.actionBarSize);
                    }
                    CheckBox altoTenorBox = (CheckBox) dialog.findViewById(R.id.alto_tenor);
                    Objects.requireNonNull(altoTenorBox);
                    altoTenorBox.setChecked(MidiSong.useTriplets);
                    altoTenorBox.setOnCheckedChangeListener(TripletsToggleListener.instance);
                    CheckBox editCursorBox = (CheckBox) dialog.findViewById(R.id.edit_cursor);
                    Objects.requireNonNull(editCursorBox);
                    editCursorBox.setChecked(MidiSong.editCursor);
                    editCursorBox.setOnCheckedChangeListener(EditCursorToggleListener.instance);
                    CheckBox drawNumberBox = (CheckBox) dialog.findViewById(R.id.draw_number);
                    Objects.requireNonNull(drawNumberBox);
                    drawNumberBox.setChecked(MidiSong.drawNumber);
                    drawNumberBox.setOnCheckedChangeListener(ToggleListener.drawNumberInstance);
                    CheckBox drawNameBox = (CheckBox) dialog.findViewById(R.id.draw_name);
                    Objects.requireNonNull(drawNameBox);
                    drawNameBox.setChecked(MidiSong.drawName);
                    drawNameBox.setOnCheckedChangeListener(SwitchListener.drawNameInstance);
                    RadioButton noteLevelButton = (RadioButton) dialog.findViewById(R.id.note_level);
                    // The note level, velocity and key shift buttons are disabled while a sample
                    // is playing.
                    noteLevelButton.setEnabled(!PlayerController.sampleRunning);
                    SettingsFragment.showNoteLevel(noteLevelButton);
                    noteLevelButton.setOnClickListener(new ResolutionMenuClickListener(this, noteLevelButton));
                    RadioButton velocityButton = (RadioButton) dialog.findViewById(R.id.input_vel);
                    velocityButton.setEnabled(!PlayerController.sampleRunning);
                    SettingsFragment.showInputVelocity(velocityButton);
                    velocityButton.setOnClickListener(new VelocityButtonClickListener(myRender));
                    RadioButton keyShiftButton = (RadioButton) dialog.findViewById(R.id.key_shift);
                    keyShiftButton.setEnabled(!PlayerController.sampleRunning);
                    SettingsFragment.showKeyShift(keyShiftButton);
                    keyShiftButton.setOnClickListener(new ClickActionListener(this, keyShiftButton));
                    return true;
                } else if (itemId == R.id.land_recent) {
                    showMessage(3, 30, UiHelper.resources.getString(R.string.error_todo), 0.375F, true);
                    return true;
                } else if (itemId == R.id.land_channel) {
                    onPlotChanClick(null);
                    return true;
                } else if (itemId == R.id.land_new) {
                    View anchor = findViewById(R.id.land_new);
                    if (PlayerController.checkBusy(this, true)) {
                        return true;
                    }
                    // The quick menu's second and third items are always disabled;
                    // SettingsMenuListener handles the others.
                    PopupMenu popupMenuBuilder = new PopupMenu(new ContextThemeWrapper(this, R.style.myQuickMenu), anchor);
                    popupMenuBuilder.inflate(R.menu.menu_create);
                    MenuBuilder menuBuilder = popupMenuBuilder.b;
                    menuBuilder.getItem(1).setEnabled(false);
                    menuBuilder.getItem(2).setEnabled(false);
                    popupMenuBuilder.d = new SettingsMenuListener(this);
                    UiHelper.forceMenuIcons(this, popupMenuBuilder);
                    return true;
                } else {
                    return true;
                }
            }
            openPicker(65, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            // Port selection: in game stage it shows nothing when checkBusy reports true. The
            // single-choice list of fileNames opens with selectedFileIndex chosen, and the dialog
            // is kept in the static PlayerController.dialog.
            PlayerController pc = this.panelController;
            ChannelMapping fm = this.channelMapping;
            Objects.requireNonNull(pc);
            if (!MidiSong.gameStage || !PlayerController.checkBusy(pc.app, true)) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(pc.app, R.style.myDialogAlert);
                builder2.a.c = R.mipmap.ic_launcher;
                String title = pc.getSelectionLabel();
                AlertController.AlertParams params3 = builder2.a;
                params3.e = title;
                String[] strArr2 = PlayerController.fileNames;
                int indexOf = PlayerController.selectedFileIndex;
                MidiStopOnSelectListener instance2 = new MidiStopOnSelectListener(pc, fm);
                params3.p = strArr2;
                params3.r = instance2;
                params3.w = indexOf;
                params3.v = true;
                AlertDialog portDialog = builder2.create();
                PlayerController.dialog = portDialog;
                portDialog.show();
            }
        }
        return true;
    }

    /**
     * INVISIBLE keeps the view's layout space.
     */
    public void hideTextView(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public void onFeatureNotImplemented(View view) {
        UiHelper.showToast(this, getString(R.string.error_todo), 0);
    }

    public void onRequestFocusClick(View view) {
        UiHelper.focusAndHideKeyboard(view);
    }

    public void onTextInfoClick(View view) {
        this.channelMapping.showGraphOptions();
    }

    public void onPlayButtonClick(View view) {
        Objects.requireNonNull(this.render);
    }

    public void onRadioButtonClick(View view) {
        MyRender myRender = this.render;
        view.getId();
        Objects.requireNonNull(myRender);
    }

    /**
     * Runs before the options menu is shown. When checkBusy reports true the restricted items are
     * disabled, and land_recent is always disabled in game stage. For example, a busy check in
     * portrait disables delete, land_channel and presets and leaves the rest enabled.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Integer presetsId = R.id.tool_presets;
        Integer channelId = R.id.land_channel;
        Integer deleteId = R.id.tool_delete;
        // Items that stay disabled while the panel is restricted
        List<Integer> restrictedItems = MidiSong.gameStage
                ? Arrays.asList(deleteId, Integer.valueOf(R.id.land_recent), channelId, presetsId)
                : Arrays.asList(deleteId, channelId, presetsId);
        boolean unrestricted = !PlayerController.checkBusy(this, false);
        for (int i2 = 0; i2 < menu.size(); i2++) {
            MenuItem item = menu.getItem(i2);
            int itemId = item.getItemId();
            // contains boxes the int id, and Integer equality compares values, so the ids match
            // the list entries.
            item.setEnabled(unrestricted || !restrictedItems.contains(itemId));
            if (MidiSong.gameStage && itemId == R.id.land_recent) {
                item.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, counts as a denial and shows the
        // permission toast.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            UiHelper.showToast(this, getString(R.string.text_permission), 1);
        } else if (requestCode == 65 || requestCode == 67) {
            // The permission request used the picker's code, so the same picker opens again with
            // the permission that was granted.
            openPicker(requestCode, permissions[0]);
        } else if (requestCode == 66) {
            createDocument();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        startCount++;
    }

    /**
     * Opens the create-document picker for the format in outputIndex, with result code 66, which
     * onActivityResult passes to writeFile. Below API 29 without write permission it asks for the
     * permission under code 66 first, and onRequestPermissionsResult calls this method again on
     * approval.
     */
    public final void createDocument() {
        boolean noPermission = Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0;
        if (!noPermission) {
            UiHelper.showToast(this, getString(R.string.prompt_output), 0);
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType(audioMimes[outputIndex]);
            intent.putExtra("android.intent.extra.TITLE", "abc");
            startActivityForResult(intent, 66, null);
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 66);
    }
}
