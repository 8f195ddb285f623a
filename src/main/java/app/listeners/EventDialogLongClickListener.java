/*
 * Long-pressing opens a dialog that lists every event of one track as a line of text. onLongClick
 * takes the track's event list from the MidiSong and, when that list is null or empty, only
 * consumes the press. Otherwise it inflates and shows the dialog, then builds one string per
 * event: a time label, two spaces, and a description chosen by status type, controller number or
 * meta type. The strings go to an EventColorAdapter in the dialog's ListView. The track label and
 * the end button get listeners that work on that list view.
 */
package app.listeners;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;

import text.TextBuilder;
import app.ui.UiHelper;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

public final class EventDialogLongClickListener implements View.OnLongClickListener {
    public final MyRender renderer;
    public final MidiSong sequencer;
    /**
     * Used both as the index into sequencer.tracks and as the number in the dialog title.
     */
    public final int channel;

    public EventDialogLongClickListener(MyRender renderer, MidiSong sequencer, int channel) {
        this.renderer = renderer;
        this.sequencer = sequencer;
        this.channel = channel;
    }

    @Override
    public boolean onLongClick(View v) {
        MyRender r = renderer;
        MidiSong seq = sequencer;
        int trackIndex = channel;

        Activity ctx = r.app;
        ArrayList<MidiEvent> events = seq.tracks.get(trackIndex).events;
        // A null or empty list still returns true, so the long press is consumed without opening a
        // dialog.
        if (events == null) {
            return true;
        }
        int count = events.size();
        if (count < 1) {
            return true;
        }

        // The row loop runs exactly this many times, once for each event.
        final int totalEvents = count;

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View dialogHost = ctx.getLayoutInflater().inflate(R.layout.dialog_event, null);
        builder.setView(dialogHost);
        AlertDialog dlg = builder.create();
        Window window = dlg.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Places the dialog at the top centre with no offset, changing the attributes before
            // show() is called.
            attrs.gravity = Gravity.CENTER | Gravity.TOP;
            attrs.x = 0;
            attrs.y = 0;
        }
        dlg.show();

        // The lookups come after show(), because an AlertDialog built this way gets its content
        // view when first shown. requireNonNull throws NullPointerException if the layout lacks
        // the view.
        final TextView trackLabel = dlg.findViewById(R.id.dialog_track);
        String header = ctx.getString(R.string.menu_channel);
        Objects.requireNonNull(trackLabel);
        // LOCALE_US keeps the digits in ASCII whatever the device locale is, e.g. track 3 gives
        // the channel word followed by " 3".
        trackLabel.setText(String.format(UiHelper.LOCALE_US, "%s %d", header, trackIndex));

        ArrayList<String> routePoints = new ArrayList<>();
        for (int idx = 0; idx < totalEvents; idx++) {
            MidiEvent ev = events.get(idx);
            // Every row starts with the label for the event's time and two spaces, and the
            // description is appended after it.
            StringBuilder os = TextBuilder.newBuilderWith(MyRender.fileTrackLabel((int) ev.time), "\u0020\u0020");
            String detail;
            int delta = ev.delta;
            int data1 = ev.getData1();
            int data2 = ev.getData2();
            // Note off is tested before note on, so an event for which both checks hold is listed
            // as Note Off. Columns are the note number padded to 3, the name left-aligned in 4,
            // data2 in 3, and delta signed in 4. For example, note 60, data2 64 and delta 0 print
            // " 60-", the name, " 64" and "   +0".
            if (ev.isNoteOff()) {
                detail =
                        String.format(
                                UiHelper.LOCALE_US,
                                "Note Off %3d-%-4s %3d %+4d\n",
                                data1,
                                MidiEvent.noteName(
                                        seq.keySignature,
                                        data1),
                                data2,
                                delta);
            } else if (ev.isNoteOn()) {
                detail =
                        String.format(
                                UiHelper.LOCALE_US,
                                "Note On %3d-%-4s %3d %+4d\n",
                                data1,
                                MidiEvent.noteName(
                                        seq.keySignature,
                                        data1),
                                data2,
                                delta);
            } else {
                // The remaining events are split by the high nibble of code, the MIDI status type:
                // 160 (0xA0) polyphonic aftertouch, 176 (0xB0) controller, 192 (0xC0) program
                // change, 208 (0xD0) channel aftertouch, 224 (0xE0) pitch bend. For pitch bend,
                // data1 is the low 7 bits and data2 the high 7, so data1 0 and data2 64 give 8192
                // - 8192 = 0, no bend.
                int code = ev.code;
                if ((code & 240) == 160) {
                    detail =
                            String.format(
                                    UiHelper.LOCALE_US,
                                    "Polyphonic Aftertouch %d %3d\n",
                                    data1,
                                    data2);
                } else if ((code & 240) == 176) {
                    // data1 is the controller number, and each case follows the standard MIDI
                    // controller numbering. The literals 00, 01 and 07 are octal but equal 0, 1
                    // and 7.
                    switch (data1) {
                        case 00:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Bank MSB %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 01:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Modulation %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 07:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Volume %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 8:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Balance %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 10:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Pan %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 11:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Expression %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 32:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Bank LSB %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 64:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Hold1 %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 66:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Sostenuto %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 68:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Legato %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 69:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Hold2 %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 93:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Chorus %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        case 91:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "%s %d-Reverb %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                        // Any controller not listed, e.g. 74, still prints its number and value,
                        // prefixed with Unknown.
                        default:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "Unknown %s %d %d\n",
                                            "Controller Change",
                                            data1,
                                            data2);
                            break;
                    }
                } else if ((code & 240) == 192) {
                    String name;
                    // bit 15 marks a drum kit instead of a regular program
                    if ((code & 32768) != 0) {
                        name = UiHelper.resources.getString(R.string.drum_set);
                    } else {
                        // Otherwise data1 is the program number, and formatPresetLabel turns it
                        // into the shown name.
                        name = SettingsFragment.formatPresetLabel(data1);
                    }
                    detail =
                            String.format(
                                    UiHelper.LOCALE_US,
                                    "Program Change %s\n",
                                    name);
                } else if ((code & 240) == 208) {
                    // Channel aftertouch carries a single data byte, so only data1 is shown.
                    detail =
                            String.format(
                                    UiHelper.LOCALE_US,
                                    "Channel Aftertouch %d\n",
                                    data1);
                } else if ((code & 240) == 224) {
                    // 14-bit bend value, centred on zero
                    detail =
                            String.format(
                                    UiHelper.LOCALE_US,
                                    "Pitch Bend %4d\n",
                                    (data1 | data2 << 7) - 8192);
                } else if ((code & 255) == 255) {
                    // This branch is for meta events, whose code has a low byte of 255 (0xFF).
                    // Here data1 is the meta type and raw holds the payload. Types 1, 2 and 4 to 9
                    // are only named, while type 3 appends raw decoded as UTF-8 text.
                    byte[] raw = ev.data;
                    switch (data1) {
                        case 0:
                            detail = "Sequence Number\n";
                            break;
                        case 1:
                            detail = "Text\n";
                            break;
                        case 2:
                            detail = "Copyright\n";
                            break;
                        case 3:
                            detail = TextBuilder.newBuilder("Sequence / Track Name: ")
                                    .append(new String(raw, StandardCharsets.UTF_8))
                                    .toString();
                            break;
                        case 4:
                            detail = "Instrument Name\n";
                            break;
                        case 5:
                            detail = "Lyric\n";
                            break;
                        case 6:
                            detail = "Marker\n";
                            break;
                        case 7:
                            detail = "Cue Point\n";
                            break;
                        case 8:
                            detail = "Program Name\n";
                            break;
                        case 9:
                            detail = "Device Name\n";
                            break;
                        // Types 32 and 33 print the first payload byte as a signed number, so raw
                        // must hold at least one byte.
                        case 32:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "MIDI Channel Prefix %d\n",
                                            raw[0]);
                            break;
                        case 33:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "MIDI Port %d\n",
                                            raw[0]);
                            break;
                        // This prints the top byte of code, bits 24 to 31, not a payload byte.
                        case 47:
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "End of Track %d\n",
                                            code >> 24 & 255);
                            break;
                        case 81: {
                            // Shows the value from getTempo next to the label tempoName builds
                            // from that same value.
                            int usPerQ = ev.getTempo();
                            String tempoLabel = MidiEvent.tempoName(usPerQ);
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "Tempo Change %d : %s\n",
                                            usPerQ,
                                            tempoLabel);
                            break;
                        }
                        case 84: {
                            // The first SMPTE byte packs a 2-bit type in bits 5 and 6, used as an
                            // index into PlayerController.typeAdapter, and the hour in its low 5
                            // bits. The other four bytes are masked with 255 so they print
                            // unsigned. For example, raw[0] = 0x61 gives type 3 and hour 1. raw
                            // must hold at least five bytes.
                            int ttype = raw[0] >> 5 & 3;
                            CharSequence typeName = PlayerController.typeAdapter.getItem(ttype);
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "SMPTE %s : %02d:%02d:%02d:%d:%d\n",
                                            typeName,
                                            raw[0] & 31,
                                            raw[1] & 255,
                                            raw[2] & 255,
                                            raw[3] & 255,
                                            raw[4] & 255);
                            break;
                        }
                        case 88:
                            // The denominator is stored as a power of two, so raw {6, 3, 24, 8}
                            // prints "6/8 : 24 cc : 8 bb".
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "Time Signature %d/%d : %d cc : %d bb\n",
                                            raw[0] & 255,
                                            1 << (raw[1] & 255),
                                            raw[2] & 255,
                                            raw[3] & 255);
                            break;
                        case 89:
                            // raw[0] is passed as a signed byte, so values above 127 arrive
                            // negative. Only the lowest bit of raw[1] is passed on.
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "Key Signature %s\n",
                                            MidiEvent.keySignatureName(
                                                    raw[0], raw[1] & 1));
                            break;
                        case 127:
                            detail = "Sequencer Specific Event\n";
                            break;
                        default:
                            // Meta types not listed print the whole code in hex, zero-padded to at
                            // least six digits.
                            detail =
                                    String.format(
                                            UiHelper.LOCALE_US,
                                            "Unknown Event %06X\n",
                                            code);
                            break;
                    }
                } else {
                    // Any other code prints this way too, e.g. one whose low byte is 0xF0, since
                    // its high nibble is 240 but its low byte is not 255.
                    detail = String.format(UiHelper.LOCALE_US, "Unknown Event %06X\n", code);
                }
            }

            String formatter = os.append(detail).toString();
            routePoints.add(formatter);
        }

        // Rows keep the order of the track's event list, one per event.
        EventColorAdapter adapter = new EventColorAdapter(ctx, R.layout.listview_item, routePoints);
        ListView eventView = dlg.findViewById(R.id.dialog_event);
        Objects.requireNonNull(eventView);
        eventView.setAdapter(adapter);

        // Both the track label and the end button act on the same list view, and the end button
        // also gets the adapter.
        trackLabel.setOnClickListener(new ClickHandler(eventView));
        TooltipCompat.setTooltipText(trackLabel, trackLabel.getContentDescription());

        TextView jumpBtn = dlg.findViewById(R.id.dialog_end);
        Objects.requireNonNull(jumpBtn);
        jumpBtn.setOnClickListener(new ScrollToBottomListener(eventView, adapter));

        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
