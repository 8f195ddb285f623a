/*
 * Holds the player's shared state and builds its settings dialog and start menu. Most of the state
 * is static. The volatile flags sampling, sampleRunning, midiPlaying, midiPaused and stopping are
 * written and polled across threads, and checkBusy, isMidiActive and isSampleActive read them. The
 * constructor must run first: it keeps the activity and renderer, sets playingLabel and the
 * spinner adapters, and works out micAllowed. showGaugeDialog edits tempo, sample length and note
 * settings, and commits each field through its own focus listener. showPopupMenu builds the start
 * menu, whose toggles ToggleMenuListener handles. Parcelling saves and restores only sampleSize.
 */
package app.listeners;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.UiHelper;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import java.io.File;
import java.text.SimpleDateFormat;

public class PlayerController
    implements Parcelable
{
    /**
     * volatile, so a value written on one thread is seen by other threads that poll it without
     * locking.
     */
    public static volatile boolean sampling = false;
    public MyApp app;

    /**
     * playSelectedFile does nothing while this is null or empty, but getSelectionLabel reads its
     * length directly and needs it set.
     */
    public static String[] fileNames;

    /**
     * Set from a string resource in the constructor and passed to playMidi by the kind-2
     * PlaybackTask.
     */
    public static String playingLabel;

    public TextView dataInfo;
    public final SimpleDateFormat timeFormat =
        new SimpleDateFormat("mm:ss", UiHelper.LOCALE_US);

    public static volatile boolean sampleRunning = false;
    public static volatile boolean saveFinished = false;
    public static volatile boolean stopping = false;
    public static volatile boolean midiPlaying = false;
    public static volatile boolean midiPaused = false;
    public static ArrayAdapter<CharSequence>
        typeAdapter, keysAdapter;

    public static int speed = 1;

    public static int reverbMode = 1;
    public static int chorusMode = 2;
    /**
     * Sample length in milliseconds. The gauge dialog shows and edits it in whole seconds from 2
     * to 300, so 150000 appears as 150.
     */
    public static int sampleSize = 150000;
    public static int samplingDelayUs = 25000;
    public MyRender renderer;
    public static boolean lyricsShown = false;
    public static volatile boolean midiFinished = false;
    public static boolean micAllowed = false;
    /**
     * Index into fileNames, wrapped by modulo in playSelectedFile and shown one-based by
     * getSelectionLabel.
     */
    public static int selectedFileIndex = 16;
    public static long midiDuration = 1;

    public static AlertDialog dialog;

    ////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("InflateParams")
    public void showGaugeDialog(SettingsFragment midiControl) {
        if (MyMusic.busy) return;
        // True only when nothing is busy. The edit fields below are enabled only then. show is
        // false, so no wait toast appears here.
        final boolean paused = !checkBusy(app, false);
        final AlertDialog.Builder gaugeBuilder =
            new AlertDialog.Builder(app, R.style.DialogTheme);

        View gaugeBox = app.
            getLayoutInflater().
            inflate(R.layout.dialog_gauge, null);
        gaugeBuilder.a.s = gaugeBox;
        gaugeBuilder.a.n = new SettingsDismissListener(this);

        AlertDialog gaugeDialog = gaugeBuilder.create();
        // The dialog is shown before its views are looked up, so that findViewById can find the
        // inflated content.
        gaugeDialog.show();

        ConstraintLayout gaugeOptions =
            gaugeDialog.findViewById(R.id.gauge_options);

        // Each TextView child that has a content description also gets it as a tooltip.
        for (int iChild = 0; iChild < gaugeOptions.getChildCount(); iChild++) {
            final View child = gaugeOptions.getChildAt(iChild);

            if (child instanceof TextView) {
                CharSequence view2 = child.getContentDescription();

                if (view2 != null) {
                    androidx.appcompat.widget.TooltipCompat.setTooltipText(child, view2);
                }
            }
        }

        EditText sampleSeconds = gaugeDialog.
            findViewById(R.id.sample_size);
        // Converts milliseconds to seconds, so 150000 shows as 150. The same number is the
        // fallback when the typed text can't be parsed.
        final int defaultSeconds = PlayerController.sampleSize / 1000;
        sampleSeconds.setText(String.valueOf(defaultSeconds));
        // Puts the cursor after the prefilled text. The same step follows each field below.
        sampleSeconds.setSelection(sampleSeconds.getText().length());
        sampleSeconds.setOnFocusChangeListener(new SampleSizeFocusListener(this,
                sampleSeconds, defaultSeconds));
        sampleSeconds.setEnabled(paused);

        EditText bpm = gaugeDialog.
            findViewById(R.id.delta_time);
        bpm.setText(String.valueOf(MidiSong.blankSong.tempo));
        bpm.setSelection(bpm.getText().length());
        bpm.setOnFocusChangeListener(new TicksPerQuarterFocusListener(this, bpm));
        bpm.setEnabled(paused);

        final EditText framesPerBeat = gaugeDialog.findViewById(R.id.note_scaling);
        framesPerBeat.setText(String.valueOf(MyRender.tempoSetting));
        framesPerBeat.setSelection(framesPerBeat.getText().length());
        framesPerBeat.setOnFocusChangeListener(new TempoFocusListener(this, framesPerBeat));
        framesPerBeat.setEnabled(paused);

        final EditText rowSpeed = gaugeDialog.findViewById(R.id.note_thresh);
        rowSpeed.setText(String.valueOf(MyRender.velocityRange));
        rowSpeed.setSelection(rowSpeed.getText().length());
        rowSpeed.setOnFocusChangeListener(new VelocityThresholdFocusListener(this, rowSpeed));
        rowSpeed.setEnabled(paused);

        final EditText baseKey = gaugeDialog.findViewById(R.id.note_min);
        baseKey.setText(String.valueOf(MyRender.noteMin));
        baseKey.setSelection(baseKey.getText().length());
        baseKey.setOnFocusChangeListener(new NoteMinFocusListener(this, baseKey));
        // Besides the focus listener, each keystroke re-parses noteMin clamped to 33..85.
        // Non-numeric text keeps the previous value, and either case shows a toast. Typing a first
        // digit 9 clamps to 33 straight away.
        baseKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                MyRender.noteMin = PlayerController.
                        parseInRange(app, baseKey.getText(),
                            MyRender.noteMin, 33, 85);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int iStart, int iCount, int iAfter) { }

            @Override
            public void onTextChanged(CharSequence s, int iStart, int iBefore, int iCount) { }
        });

        // baseKey is the one field not disabled while busy, and it takes focus in that case.
        if (!paused) {
            baseKey.requestFocus();
        }

        final Spinner keySignature = gaugeDialog.findViewById(R.id.spinner_keys);

        // The null check lets the dialog work with a layout that has no key spinner.
        if (keySignature != null) {
            keySignature.setAdapter(PlayerController.keysAdapter);
            // The spinner position is the key signature value itself, in both directions.
            keySignature.setSelection(MidiSong.blankSong.keySignature);
            keySignature.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
                { MidiSong.blankSong.keySignature = position; }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });
        }

        midiControl.setupOctaveDialog(gaugeDialog, 0);
    }

    public void showPopupMenu(SettingsFragment controller, View presentation) {
        PopupMenu popupMenu = new PopupMenu(app, presentation);
        popupMenu.inflate(R.menu.menu_start);
        MenuBuilder builder = popupMenu.b;
        // The item at position 3 is enabled only when microphone access was found in the
        // constructor.
        builder.getItem(3).setEnabled(micAllowed);
        final int[] optionIdArray = {R.id.menu_player, R.id.menu_sampler, R.id.menu_recorder};
        MenuItem[] menuItemArray = new MenuItem[optionIdArray.length];

        // The loop bound comes from startOptionFlags, so that array must not be longer than the
        // three ids in optionIdArray. Disabled items keep their own check state.
        for (int iOptionId = 0; iOptionId < MidiSong.startOptionFlags.length; iOptionId++) {
            menuItemArray[iOptionId] = builder.findItem(optionIdArray[iOptionId]);

            if (menuItemArray[iOptionId].isEnabled())
                menuItemArray[iOptionId].setChecked(MidiSong.startOptionFlags[iOptionId]);
        }

        popupMenu.d = new ToggleMenuListener(this,
                controller, menuItemArray);
        UiHelper.forceMenuIcons(app, popupMenu);
    }

    ////////////////////////////////////////////////////////////////////////////////

    public static final Creator<PlayerController> CREATOR =
        new Creator<PlayerController>() {

            @Override
            public PlayerController createFromParcel(Parcel in)
            { return new PlayerController(in); }

            @Override
            public PlayerController[] newArray(int iSize)
            { return new PlayerController[iSize]; }
        };

    /**
     * Restores only the static sampleSize. app, renderer and dataInfo stay null in an instance
     * built this way.
     */
    private PlayerController(Parcel in)
    { sampleSize = in.readInt(); }

    public PlayerController(MyApp ctx, MyRender render) {
        app = ctx; renderer = render;
        // Must happen before any kind-2 PlaybackTask runs, because that task passes playingLabel
        // to playMidi.
        playingLabel = ctx.getString(R.string.button_playing);
        // Check whether the app has access to the microphone
        final int shown = UiHelper.shownCount;
        // Computed once here. showPopupMenu reads it to enable the fourth menu item.
        micAllowed =
            shown != -1 && shown != -2 &&
            (androidx.core.content.ContextCompat.
                checkSelfPermission(ctx,
                    Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED);
        final ArrayAdapter<CharSequence> freqAdapter =
            ArrayAdapter.createFromResource(ctx, R.array.array_freq, R.layout.spinner_item);
        freqAdapter.setDropDownViewResource(R.layout.spinner_item);

        // Stored in statics so that dialogs opened later can reuse them. The gauge dialog's key
        // spinner uses keysAdapter.
        keysAdapter = ArrayAdapter.createFromResource(ctx, R.array.array_keys, R.layout.spinner_item);
        keysAdapter.setDropDownViewResource(R.layout.spinner_item);

        typeAdapter = ArrayAdapter.createFromResource(ctx, R.array.array_type, R.layout.spinner_item);
        typeAdapter.setDropDownViewResource(R.layout.spinner_item);

        // The activity's current layout must contain data_info, or setVisibility fails on a null
        // view.
        dataInfo = ctx.findViewById(R.id.data_info);
        final int analyzerVisibility = MidiSong.gameStage ?
            View.INVISIBLE : View.VISIBLE;
        dataInfo.setVisibility(analyzerVisibility);
    }

    /**
     * Parses the text as an int and clamps it to min..max, with a toast naming the range whenever
     * it clamps. Text that won't parse gives a toast and returns defaultValue. With min 2 and max
     * 300, "500" returns 300, "abc" returns defaultValue, and "0" returns 2.
     */
    public static int parseInRange(MyApp activity, CharSequence input,
                                   int defaultValue, int min, int max) {
        int sampleSeconds = defaultValue;
        boolean fixValue = false;

        try {
            sampleSeconds = Integer.parseInt(input.toString());

            int boundedValue = sampleSeconds;

            if (boundedValue < min) {
                boundedValue = min;
                fixValue = true;
            }

            if (boundedValue > max) {
                boundedValue = max;
                fixValue = true;
            }

            sampleSeconds = boundedValue;

            if (fixValue) {
                final String range = activity.getString(R.string.error_range);
                UiHelper.showToastTop(activity, range + " " + min +
                        " and " + max, Toast.LENGTH_SHORT, 50);
            }
        }
        catch (final NumberFormatException e) {
            UiHelper.showToastTop(activity,
                activity.getString(R.string.error_size), Toast.LENGTH_SHORT, 50);
        }
        return sampleSeconds;
    }

    /**
     * True while a stop, MIDI play or pause, sampling or MyMusic work is in progress. When show is
     * true, a busy result also shows a centred wait toast.
     */
    public static boolean checkBusy(MyApp ctx, boolean show) {
        final boolean central = stopping || isMidiActive() ||
            isSampleActive() || MyMusic.busy || MyMusic.isMidiPlaying();

        if (central && show) {
            String inactive = UiHelper.resources.getString(R.string.error_wait);
            UiHelper.showToastCentered(ctx, inactive, Toast.LENGTH_SHORT, 150);
        }

        return central;
    }

    public static boolean isMidiActive()
    { return midiPlaying || midiPaused; }

    public static boolean isSampleActive()
    { return sampling || sampleRunning; }

    @Override
    public int describeContents()
    { return 0; }

    /**
     * Shows the selection one-based over the file count, so index 16 of 20 files reads "17/20"
     * after the menu_select text.
     */
    public final String getSelectionLabel() {
        return UiHelper.resources.getString(R.string.menu_select) + " " +
            (selectedFileIndex + 1) + "/" + PlayerController.fileNames.length;
    }

    /**
     * Opens the selected file from the music directory into currentSong, and does nothing when no
     * file names are loaded.
     */
    public void playSelectedFile() {

        if (PlayerController.fileNames != null &&
            PlayerController.fileNames.length > 0
        ) {
            // gameStage forces index 7, and the modulo wraps either choice into range; 7 with 5 files
            // gives index 2.
            final int fileIndex = MidiSong.gameStage ? 7 : selectedFileIndex;
            MyApp.lastMidiName = PlayerController.fileNames[
                fileIndex % PlayerController.fileNames.length
            ];
            ChannelMapping.openInputFile(app, renderer,
                Uri.fromFile(new File(MyMusic.musicDir +
                    MyApp.lastMidiName)), MidiSong.currentSong);

            if (PlayerController.lyricsShown)
                UiHelper.showToastCentered(app,
                    UiHelper.resources.getString(R.string.text_lyrics), Toast.LENGTH_SHORT, -50);
        }
    }

    /**
     * Shows the song that is still loaded when the activity was created anew while the synth kept
     * running.
     */
    public void resume() {
        renderer.setTitle(MyApp.lastMidiName);
        renderer.redraw(app, false);
    }

    /**
     * Writes the same single int that the Parcel constructor reads, so the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel p, int flags)
    { p.writeInt(sampleSize); }
}
