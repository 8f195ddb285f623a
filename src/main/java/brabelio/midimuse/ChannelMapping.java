package brabelio.midimuse;

import text.TextBuilder;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import app.listeners.ActionClickListener;
import app.listeners.PlotRotateListener;
import app.listeners.ClickHandler;
import app.listeners.MidiEvent;
import app.listeners.MidiTrackSaver;
import app.listeners.PlayerController;
import app.listeners.RadioExclusiveClickListener;
import app.listeners.RefreshCheckBoxRunnable;
import app.listeners.RowLongClickListener;
import app.listeners.RowLongPressListener;
import app.listeners.SwitchListener;
import app.listeners.TableToggleListener;
import app.listeners.ToggleListener;
import app.listeners.TypeMenuClickListener;

import app.ui.ActionListener;
import app.ui.AdManager;
import app.ui.UiHelper;
import app.ui.CanvasPainter;
import app.ui.RewardedAdLoader;
import app.ui.VersionCheckListener;

/**
 * Holds the instrument mapping screen and static helpers for opening, playing and writing MIDI
 * files. The static fields are shared by every instance, and the constructor must run before any
 * helper that uses contentResolver.
 */
public class ChannelMapping extends Fragment {

    public final MyApp app;                                     // activity context
    public final MyRender render;                               // renderer
    public static ContentResolver contentResolver;              // content resolver

    public static boolean titleMapping = true;                  // mapping title box checked
    public static boolean showAllChecked;                       // show all instruments
    public  static int     mappedCount;                         // mapped instruments in use
    public  static int     unusedCount;                         // reset together with mappedCount

    public static final int[] colors = new int[19];             // radio button colors

    /**
     * Opens MIDI input file, loads its data, and updates track counters.
     */
    public static boolean openInputFile(MyApp app, MyRender render, Uri uri, MidiSong song) {
        // close previous descriptor and open the file for reading
        MidiSong.inputPipe = reopen(MidiSong.inputPipe, uri, "r");
        if(MidiSong.inputPipe == null)
            return false;
        // After detaching, the native side owns the raw descriptor, and closing the
        // ParcelFileDescriptor wrapper no longer closes it.
        int fd = MidiSong.inputPipe.detachFd();

        // track count in high word, time division in low word
        int result = MyMusic.openMidiFile(fd);
        // The track count sits in the high 16 bits, so a result of 0x000301E0 gives 3 tracks and a
        // division of 0x01E0 = 480.
        MidiSong.trackCount = result >> 16;
        // Returns before any song data is cleared or loaded when the file reports no tracks.
        if(MidiSong.trackCount < 1)
            return false;
        MidiSong.loading = true;
        for(MidiSong.Track track: MidiSong.currentSong.tracks)
            track.resetAll();

        // clear previous song data
        MidiSong.fileTrackSong.reset(false, false);
        MidiSong.currentSong.reset(false, false);
        MidiSong.mergedSong.reset(true, false);
        Arrays.fill(MidiSong.usedPrograms, false);
        PlayerController.midiFinished = false;

        // The cast to short sign-extends the low 16 bits, and a negative value means SMPTE timing.
        // For example, 0xE728 becomes -6360, and -6360 >> 8 gives -25, so frames is 25, format is
        // 2 and the ticks per frame are 0x28 = 40.
        int division = (short) (result & 0xffff);
        int format;
        if(division >= 0)
            format = 0;
        else {
            // negative division holds SMPTE frames per second
            int frames = -(division >> 8);
            // Only 24, 25 and 29 have their own format; 30 and any other frame rate fall into
            // format 4.
            format = frames == 24? 1: frames == 25? 2: frames == 29? 3: 4;
        }
        song.mode = format;
        // Keeps only the low byte, the ticks per frame, so division is never negative after this.
        if(division < 0)
            division &= 0xff;
        song.tempo = division;
        // Only a zero division reaches this point, and it falls back to 120 ticks.
        if(division <= 0)
            song.tempo = 120;
        song.setTimeBase(song.tempo);
        Log.d("app_log",
                "openInputFile: mNameMusic = " + MyApp.lastMidiName + " iRead = " + fd + " iMidiTracks = " + MidiSong.trackCount);
        // load MIDI data and refresh display
        boolean loaded = MyMusic.loadMidiData();
        if(loaded) {
            song.title = MyApp.lastMidiName;
            song.rebuildEvents();
            PlayerController.midiDuration = MyMusic.getMidiDuration();
            render.setTitle(MyApp.lastMidiName);
            Canvas canvas = CanvasPainter.canvas;
            if(canvas != null)
                canvas.drawColor(0xff000000);
            render.redraw(app, false);
        }
        // Dropped so that the next reopen does not close a wrapper whose descriptor has already
        // been handed off.
        MidiSong.inputPipe = null;
        refreshCounts(MidiSong.currentSong.tracks);
        MidiSong.loading = false;
        return loaded;
    }

    /**
     * Returns mapped count when the mapping title box is checked, else 0.
     */
    public static int activeMappedCount() {
        return titleMapping ? mappedCount : 0;
    }

    /** Returns arrow label for a mapped instrument.
     */
    public static String mappingLabel(int idx) {
        return TextBuilder.newBuilder("-> ").append(MidiSong.presetNames[idx]).toString();
    }

    /**
     * Formats a track label.
     */
    public static String formatRowLabel(int trackIndex, String label) {
        return String.format("%2s:   %s", trackIndex, label);
    }

    /**
     * Updates  playback settings and returns the number of active notes.
     */
    public static int applyPlaybackSettings(MyApp app, int mMidiType, List<MidiSong.Track> tracks, boolean autoPlotTrack) {
        // update MIDI data and count tracks and notes
        refreshCounts(tracks);
        // Type 0 counts whole tracks and any other type counts channels.
        int nTracks = mMidiType == 0? MidiSong.activeTrackCount: MidiSong.activeChannelCount;

        // make sure there are tracks to play
        if(autoPlotTrack && nTracks < 1) {
            UiHelper.showToastCentered(app, UiHelper.resources.getString(mMidiType == 0? R.string.error_track: R.string.error_channel), 0, -50);
            app.onPlotChanClick(null);
            return 0;
        }

        // update playback type for sorting tracks
        MyMusic.SetActiveType(mMidiType);

        // count notes of active tracks
        int nActiveNotes = 0;
        // Type 0 always walks fileTrackSong.tracks, whatever list was passed in, and the inactive
        // slot equals the track position.
        if(mMidiType == 0) {
            List<MidiSong.Track> originTracks = MidiSong.fileTrackSong.tracks;
            for(int i = 0; i < originTracks.size(); ++i) {
                MidiSong.Track t = originTracks.get(i);
                if(!t.dirty)
                    // mark unused track inactive
                    MyMusic.SetInactiveEntry(i);
                for(MidiEvent e: t.events)
                    if(e.isNote())
                        ++nActiveNotes;
            }
        } else
            // channel tracks, skipping entry 0
            for(int i = 1; i < tracks.size(); ++i) {
                MidiSong.Track t = tracks.get(i);
                // The list entry at position i is marked in slot i - 1, so entry 1 maps to slot 0.
                // Entry 0 is never a channel, as in showGraphOptions, where the buttons cover 1 to
                // 16.
                if(!t.dirty)
                    // mark unused channel inactive
                    MyMusic.SetInactiveEntry(i - 1);
                for(MidiEvent e: t.events) {
                    if(e.isNote())
                        ++nActiveNotes;
                }
            }

        // The zero-note check applies only to types 0 and 1; other types go on to apply settings
        // even with no notes.
        if(mMidiType < 2 && nActiveNotes <= 0) {
            UiHelper.showToastCentered(app, UiHelper.resources.getString(R.string.error_midi), 0, 0);
            return 0;
        }
        // The mapping toast below depends on activeMappedCount, so it is hidden while the title
        // box is unchecked, even when instruments are mapped.
        Log.e("app_log", "setPlaybackSettings: nActiveNotes = " + nActiveNotes);

        // verbose mapping warning
        if(activeMappedCount() > 0)
            UiHelper.showToastCentered(app, UiHelper.resources.getString(R.string.text_mapped) + ": " + mappedCount, 0, -50);

        // apply reverb, chorus, volume, and speed
        MyMusic.setMidiReverb(PlayerController.reverbMode - 1);
        // Reverb and chorus are both passed one below their stored settings, so a stored 0 reaches
        // the player as -1.
        MyMusic.setMidiChorus(PlayerController.chorusMode - 1);
        MyMusic.setMidiVolume(MidiSong.gameStage, MidiSong.volume);
        MyMusic.setMidiSpeed(MidiSong.speedPercent);

        return nActiveNotes;
    }

    /**
    * Updates counters after changing MIDI tracks or instruments.
    */
    public static void refreshCounts(List<MidiSong.Track> midiTracks) {
        // default track label
        String tempoTrackTitle = UiHelper.resources.getString(R.string.tempo_map);
        // This first pass counts only fileTrackSong tracks, whatever list is passed in;
        // activeChannelCount (the active channels) comes from the second pass.
        MidiSong.activeTrackCount = 0;
        MidiSong.activeChannelCount = 0;
        List<MidiSong.Track> sourceTracks = MidiSong.fileTrackSong.tracks;
        for(MidiSong.Track track: sourceTracks) {
            if(!track.dirty)
                continue;
            // indexOf returns the first equal track, so the label index depends on where the track
            // sits in the list.
            int index = sourceTracks.indexOf(track);
            if(track.trackName == null)
                track.trackName = formatRowLabel(index, tempoTrackTitle);
            if(track.hasProgram())
                ++MidiSong.activeTrackCount;
        }

        // get whole MIDI note range and MIDI track info
        MyRender.lowKey = 0x7f;
        // The range starts inverted at low 0x7f and high 0 so that the first track sets both. It
        // includes non-dirty tracks, and an empty list leaves it inverted.
        MyRender.highKey = 0;
        // Index 10 stays the plot index only when no other dirty track with a program has any
        // events. A strict comparison keeps the earlier index on ties.
        MidiSong.plottedChannel = 0x0a;
        int maxCount = 0;
        for(MidiSong.Track track: midiTracks) {
            if(MyRender.lowKey > track.minKey)
                MyRender.lowKey = track.minKey;
            if(MyRender.highKey < track.maxKey)
                MyRender.highKey = track.maxKey;
            int index = midiTracks.indexOf(track);
            // Names that already exist are kept; only unnamed entries get a label.
            if(!track.dirty) {
                // label unused track
                if(track.trackName == null)
                    track.trackName = formatRowLabel(index, "---");

                continue;
            }

            // process dirty MIDI track
            if(track.trackName == null)
                track.trackName = formatRowLabel(index, tempoTrackTitle);
            if(track.hasProgram()) {
                ++MidiSong.activeChannelCount;
                // plot the busiest channel other than 10
                if(maxCount < track.events.size() && index != 0x0a) {
                    MidiSong.plottedChannel = index;
                    maxCount = track.events.size();
                }
            }
        }

        // count mapped instruments in use
        mappedCount = 0;
        unusedCount = 0;
        for(int i = 0; i < MidiSong.usedPrograms.length; ++i) {
            if(!MidiSong.usedPrograms[i])
                continue;
            // A used program counts as mapped only when its mapping differs from itself.
            // unusedCount is reset here; RefreshTask moves it as its cursor.
            if(i != MyMusic.getMappedInstr(i))
                ++mappedCount;
        }
    }

    /**
     * Starts MIDI playback or conversion for the given descriptor.
     */
    public boolean playMidi(String dirMusic, int fd) {
        // stop music and update settings
        render.stopPlayback();
        // When startOptionFlags[1] is set, no toast or plot change happens, and a zero-note result
        // does not stop playback.
        if(applyPlaybackSettings(app, 1, MidiSong.currentSong.tracks, !MidiSong.startOptionFlags[1]) <= 0 && !MidiSong.startOptionFlags[1]) {
            // A descriptor to convert into is this method's to close.
            if(fd >= 0)
                MyMusic.closeFd(fd);
            return false;
        }

        // set default tempo meta event
        MyRender.setMetaEvent(0xff, 0x51, MidiEvent.encodeTempo(500_000));

        // start playing
        boolean bStart = MyMusic.startMidiPlay(fd, fd < 0? 0: MyApp.outputIndex, MidiSong.volume);

        // show status and update play state
        if(!MyMusic.busy && bStart) {
            // The status is shown only when playback started and the player is not busy.
            app.render.showStatus(dirMusic, false);
            app.updatePlayButton(false);
        }

        return bStart;
    }

    @SuppressLint("InflateParams")
    public void showGraphOptions() {
        // No dialog is shown while the player is busy.
        if(MyMusic.busy)
            return;

        // create popup dialog window without title bar
        AlertDialog.Builder builder = new AlertDialog.Builder(app, R.style.DialogTheme);
        LayoutInflater inflater = app.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.graph_option, null));
        final AlertDialog dialog = builder.create();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 0x50 is Gravity.BOTTOM, and together with the cleared dim flag it leaves the view behind
        // the dialog undimmed.
        dialog.getWindow().getAttributes().gravity = 0x50;

        // show popup dialog window
        dialog.show();

        // set render options
        TextView the_text = (TextView) dialog.findViewById(R.id.title_text);
        TooltipCompat.setTooltipText(Objects.requireNonNull(the_text), the_text.getContentDescription());
        // The dialog's views are looked up only after show(), because the content view is
        // installed then.
        CheckBox plot_sampler = (CheckBox) dialog.findViewById(R.id.plot_sampler);
        CheckBox plot_channel = (CheckBox) dialog.findViewById(R.id.plot_channel);
        CheckBox plot_rotate = (CheckBox) dialog.findViewById(R.id.plot_rotate);
        Objects.requireNonNull(plot_sampler).setChecked(MyRender.plotSampler);
        Objects.requireNonNull(plot_channel).setChecked(MyRender.plotChannel);
        Objects.requireNonNull(plot_rotate).setChecked(MyRender.flipped);
        plot_sampler.setOnCheckedChangeListener(ToggleListener.plotSamplerInstance);
        plot_channel.setOnCheckedChangeListener(SwitchListener.plotChannelInstance);
        plot_rotate.setOnCheckedChangeListener(new PlotRotateListener(this));

        // define radio group for exclusive track selection
        RadioGroup radio_first = Objects.requireNonNull(dialog.findViewById(R.id.group_one));
        RadioGroup radio_second = Objects.requireNonNull(dialog.findViewById(R.id.group_two));
        RadioExclusiveClickListener onRadioMenu = new RadioExclusiveClickListener(radio_first, radio_second);
        List<MidiSong.Track> tracks = MidiSong.currentSong.tracks;

        // add radio buttons to child widget
        for(int i = 1; i < 0x11; ++i) {
            // This creates 16 buttons for entries 1 to 16. Entries 1 to 8 go to group one and 9 to
            // 16 to group two, so child index is i - 1 or i - 9. tracks needs at least 17 entries.
            RadioButton radioButton = new RadioButton(app);
            RadioGroup addGroup = i < 9? radio_first: radio_second;
            addGroup.addView(radioButton);
            int padding = MyRender.itemPadding;
            radioButton.setPadding(0, padding, 0, padding);
            // Entries without a program stay visible but cannot be selected.
            radioButton.setEnabled(tracks.get(i).hasProgram());
            radioButton.setSingleLine(true);
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setTextSize(0, UiHelper.resources.getDimension(R.dimen.datum_text));
            radioButton.setText(tracks.get(i).trackName);
            radioButton.setTextColor(colors[i]);
            radioButton.setOnClickListener(onRadioMenu);
        }

        // select proper track
        int currentIndex = MidiSong.plottedChannel;
        // Leaves every button unchecked when no track is selected.
        if(currentIndex < 1)
            return;
        RadioButton currentButton = (RadioButton) (currentIndex < 9?
                radio_first.getChildAt(currentIndex - 1): radio_second.getChildAt(currentIndex - 9));
        currentButton.setChecked(true);
    }

    /**
     * Saves MIDI data for selected tracks or converts the song.  Returns false if the file cannot be opened.
     */
    public boolean writeFile(Uri uri) {
        // get and save file name
        MyApp.tempSoundName = displayName(uri);

        // open and get file descriptor on main thread
        MidiSong.outputPipe = reopen(MidiSong.outputPipe, uri, "wt");
        // A null pipe means the URI was null or could not be opened for writing, so nothing is
        // written and the caller sees false.
        if(MidiSong.outputPipe == null)
            return false;

        // preference key for the output folder
        String mTreeKey = MyApp.audioFiles[MyApp.outputIndex];
        if(SettingsFragment.outputEnabled) {
            final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // takePersistableUriPermission throws when the URI carries no persistable grant. The
            // failure is only logged, and the write still goes ahead.
            try {
                // keep access to the URI and store it in preferences
                contentResolver.takePersistableUriPermission(uri, takeFlags);
                UiHelper.prefs.edit().putString(mTreeKey, uri.toString()).apply();
            } catch(Exception e) {
                Log.e("app_log", "Failed to take permission: mKey = " + mTreeKey + " mUri = " + uri);
            }
        }

        // Output index 0 writes MIDI data directly; any other index plays the song into the opened
        // descriptor.
        if(MyApp.outputIndex == 0) {
            PlayerController.saveFinished = false;

            // get selected track map, and count tracks to process
            MidiSong sourceSong = MidiSong.gameStage? MidiSong.currentSong: MidiSong.mergedSong;

            // collect tracks with data
            ((TreeMap<Integer, ArrayList<Byte>>) MyMusic.trackData).clear();
            // trackData must really be a TreeMap, or the casts here throw ClassCastException.
            List<MidiSong.Track> sourceTracks = sourceSong.tracks;
            int numTracks = sourceTracks.size();
            for(int i = 0; i < numTracks; ++i) {
                MidiSong.Track track = sourceTracks.get(i);
                // A track gets a slot only when it is dirty and has at least 3 events. The key is
                // its position, so a TreeMap keeps the slots in track order.
                boolean isDummy = !track.dirty || track.events.size() < 3;
                if(!isDummy)
                    MyMusic.trackData.put(i, new ArrayList<>());
            }

            // save MIDI data on separate thread if more than one track has data
            int numWriting = ((TreeMap<Integer, ArrayList<Byte>>) MyMusic.trackData).size();
            // The saver thread starts only when two or more tracks hold data.
            if(numWriting > 1) {
                MidiTrackSaver saveMidi = new MidiTrackSaver(numWriting, numTracks, sourceSong);
                Thread playTrack = new Thread(saveMidi, "saveMidiTracks");
                playTrack.start();
                PlayerController.stopping = true;
            } else
                PlayerController.stopping = false;
        } else {
            // start playing MIDI file
            int fd = MidiSong.outputPipe.detachFd();
            PlayerController.midiPaused = playMidi(UiHelper.resources.getString(R.string.button_converting), fd);
            // The descriptor now belongs to the player, so the wrapper is dropped rather than
            // closed later.
            MidiSong.outputPipe = null;
        }
        // inform user of write or play
        if(PlayerController.stopping || PlayerController.midiPaused) {
            // Ads are tried in a fixed order: rewarded interstitial, then interstitial, then
            // rewarded. Each loop shows the first loaded slot and starts loading the empty slots
            // before it, but not those after it.
            final MyApp activity = app;
            String writeTrack0 = UiHelper.resources.getString(PlayerController.stopping? R.string.level_done: R.string.break_time) + '\n';
            boolean showedAd = false;
            boolean pleaseWait;

            // show preloaded rewarded interstitial ad, if any
            if(AdManager.rewardedInterstitialAds != null)
                for(int index = 0; index < AdManager.rewardedInterstitialAds.length; ++index) {
                    if(AdManager.rewardedInterstitialAds[index] != null) {
                        AdManager.rewardedInterstitialAds[index].show(activity, new VersionCheckListener(activity, 0));
                        showedAd = true;
                        break;
                    } else
                        // preload missing ad
                        AdManager.loadRewardedInterstitial(activity, index);
                }

            if(showedAd)
                pleaseWait = true;
            else {
                // show preloaded interstitial ad, if any
                if(AdManager.interstitialAds != null)
                    for(int index = 0; index < AdManager.interstitialAds.length; ++index) {
                        if(AdManager.interstitialAds[index] != null) {
                            AdManager.interstitialAds[index].show(activity);
                            showedAd = true;
                            break;
                        } else
                            // preload missing ad
                            AdManager.loadInterstitial(activity, index);
                    }

                // After an interstitial the message says the user will be right back, with no
                // request to wait.
                if(showedAd) {
                    writeTrack0 = TextBuilder.newBuilder(writeTrack0).append(UiHelper.resources.getString(R.string.right_back)).toString();
                    pleaseWait = false;
                } else {
                    // show preloaded rewarded ad, or request one and skip the message
                    RewardedAd rewardedAd = AdManager.rewardedAd;
                    // When no rewarded ad is loaded, one is requested and the method returns true
                    // without showing any message.
                    if(rewardedAd == null) {
                        try {
                            RewardedAd.load(activity, AdManager.rewardedAdUnitId, AdManager.adRequest, new RewardedAdLoader());
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    rewardedAd.show(activity, new ActionListener(activity));
                    pleaseWait = true;
                }
            }
            // Passes duration argument 1 here, where other calls pass 0.
            UiHelper.showToastCentered(activity, pleaseWait? TextBuilder.newBuilder(writeTrack0).
                    append(UiHelper.resources.getString(R.string.please_wait)).toString(): writeTrack0, 1, 0);
        }

        return true;
    }

    /**
     * Constructs instance, remembers passed Activity context, and builds radio button colors.
     */
    public ChannelMapping(MyApp app, MyRender render) {
        this.app = app;
        this.render = render;

        // save Content Resolver content and strings
        contentResolver = app.getContentResolver();
        app.getString(R.string.button_copying);
        app.getString(R.string.button_decoding);
        app.getString(R.string.button_encoding);
        app.getString(R.string.error_invalid);
        app.getString(R.string.error_encode);

        // build colors from stepped red, green, and blue levels
        int j = 0;
        // The loops produce 4 red, 3 green and 2 blue steps, which is 24 combinations. Only the
        // first 19 fit in colors, and the rest are skipped by the length check.
        for(int red = 256; red >= 112; red -= 48) {
            int r = Math.min(red, 255);
            for(int green = 256; green >= 112; green -= 72) {
                // A level of 256 is clamped to 255 in some cases but wraps to 0 through & 0xff in
                // others. For example, colors[0] is 0xffff0000, colors[1] is 0xffff00a0 and
                // colors[2] is 0xffffb800.
                int g = red < 255? Math.min(green, 255): green & 0xff;
                for(int blue = 256; blue >= 160; blue -= 96) {
                    int b = red < 255 && green < 255? Math.min(blue, 255): blue & 0xff;
                    if(j < colors.length)
                        colors[j] = b | 0xff000000 | r << 16 | g << 8;
                    j++;
                }
            }
        }
    }

    public static String displayName(Uri uri) {
        String str;
        Cursor query = contentResolver.query(uri, (String[]) null, null, null, null, null);
        // A null or empty cursor leaves the name empty.
        if(query != null && query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("_display_name");
            str = query.getString(columnIndex);
        } else
            str = "";
        if(query != null)
            query.close();
        // A name with no dot gets the extension taken from the URI, so "song" with a URI ending in
        // ".mid" becomes "song.mid".
        return str.lastIndexOf(".") < 0? TextBuilder.concat(str, ".",
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())): str;
    }

    public static void logThread(String label) {
        // Process.myTid is the Linux thread id, not the Java Thread id.
        boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();

        Log.d("app_log", String.format("Java %s thread id %d (%s thread)",
                label, Process.myTid(), isMainThread? "main": "work"));
    }

    public static ParcelFileDescriptor reopen(ParcelFileDescriptor fd, Uri uri, String mode) {
        try {
            // The old descriptor is always closed first, even when uri is null. If closing throws,
            // no new descriptor is opened and null is returned.
            if(fd != null)
                fd.close();
            if(uri != null)
                return contentResolver.openFileDescriptor(uri, mode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Sets and displays instrument mapping.
     */
    public final void setMapping(TableRow row, int original, int instrument) {
        MyMusic.setMappedInstr(original, instrument);
        // Child 1 is the mapped-instrument label that fillTable adds after the original one.
        TextView button = (TextView) row.getChildAt(1);
        // Mapping an instrument to itself resets it, shows the label in black and produces a
        // toast.
        button.setTextColor(original == instrument? 0xff000000 : 0xffff00ff);
        button.setText(mappingLabel(instrument));

        // show toast message
        if(original == instrument) {
            String message = UiHelper.resources.getString(R.string.menu_reset);
            message = String.format(UiHelper.LOCALE_US, message, SettingsFragment.formatPresetLabel(original));
            UiHelper.showToastCentered(app, message, 0, 0);
        }
    }

    /**
     * Updates table entries.
     */
    public final void fillTable(TableLayout table, View parentView, boolean dirtyAll) {
        // insert table rows for mapping
        int side_padding = (int) (UiHelper.resources.getDimension(R.dimen.large_padding) + 0.5f);
        float text_size = UiHelper.resources.getDimension(R.dimen.datum_text);
        int colorA = app.getColor(R.color.colorMoccasin);
        int colorB = app.getColor(R.color.colorGray94);
        int tableRow = 0;
        // This covers the 128 program numbers, so usedPrograms must hold at least 128 entries.
        for(int instrument = 0; instrument < 128; ++instrument) {
            // filter out unused items unless showing all
            if(!dirtyAll && !MidiSong.usedPrograms[instrument])
                continue;
            TableRow row = new TableRow(app);
            row.setPadding(side_padding, side_padding + 3, 0, side_padding + 3);
            // When all rows are shown, the shade follows the instrument's group of eight, so
            // instruments 8 to 15 get colorB. Otherwise the shade alternates on every shown row.
            if(dirtyAll)
                // shade alternating groups of eight rows
                tableRow = instrument >> 3;
            row.setBackgroundColor((tableRow++ & 1) == 0? colorA: colorB);

            // create and add original instrument item to TableRow
            TextView button = new TextView(app);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

            // redline used instruments
            button.setTextColor(MidiSong.usedPrograms[instrument]? Color.RED: Color.BLACK);
            button.setText(SettingsFragment.formatPresetLabel(instrument));

            // add click listeners
            button.setOnClickListener(new ClickHandler(this));
            button.setOnLongClickListener(new RowLongClickListener(this, row, instrument));
            row.addView(button);

            // create and add mapped instrument item to TableRow
            int mappedInstrument = MyMusic.getMappedInstr(instrument);
            // The mapped label is added second because setMapping reads it back as child 1.
            button = new TextView(app);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            // highlight mapped instruments
            button.setTextColor(instrument == mappedInstrument? Color.BLACK: Color.MAGENTA);
            button.setText(mappingLabel(mappedInstrument));

            // store current row and instrument, and add click listener
            button.setOnClickListener(new TypeMenuClickListener(this, row, parentView, button, instrument));
            // long press listener
            button.setOnLongClickListener(new RowLongPressListener(this, row, instrument));
            row.addView(button);

            // add row to table
            table.addView(row);
        }
    }

    /** Inflates the instrument mapping view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle
            bundle) {
        // inflate layout and show title
        View view = inflater.inflate(R.layout.inst_mapping, parent, false);
        CheckBox boxTitle = view.findViewById(R.id.title_mapping);
        boxTitle.setChecked(titleMapping);
        boxTitle.setOnClickListener(new ActionClickListener(this));

        // create, populate, and show table mapping for standard instruments using colors
        TableLayout table = view.findViewById(R.id.table_mapping);
        // The table is not filled here. It is filled by a runnable posted to the checkbox, which
        // runs from the main message queue after this method returns.
        CheckBox box = view.findViewById(R.id.show_all);
        box.setChecked(showAllChecked);

        // refresh view to fill table
        box.post(new RefreshCheckBoxRunnable(this, box, table, boxTitle));

        // show all instruments on demand
        box.setOnClickListener(new TableToggleListener(this, table, box, boxTitle));
        TooltipCompat.setTooltipText(box, box.getContentDescription());

        // show table hint
        UiHelper.showToastCentered(app, getString(R.string.prompt_reset), 0, 150);
        // The hint toast appears every time the view is created.
        return view;
    }
}
