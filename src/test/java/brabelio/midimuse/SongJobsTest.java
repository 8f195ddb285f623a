/*
 * Exercises the file jobs of a started MyApp: open, choose a bundled song, play, save as MIDI or
 * WAV, and delete. It works against documents that TestDocuments installs before each start. Each
 * test drives the toolbar menu and answers the picker the app started through pick. It then waits
 * or settles until the background job ends and checks toasts, shown texts, the messages the
 * synthesizer received and the bytes written.
 */
package brabelio.midimuse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.listeners.PlayerController;
import synth.Synthesizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static brabelio.midimuse.UiSteps.menu;
import static brabelio.midimuse.UiSteps.sent;
import static brabelio.midimuse.UiSteps.shownList;
import static brabelio.midimuse.UiSteps.toolbarMenu;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongJobsTest {
    private MyApp app;

    @Before
    public void setUp() throws Exception {
        TestDocuments.install();
        app = AppStart.start();
    }

    @After
    public void tearDown() {
        // the app's statics outlive the test: nothing may play into the next one
        app.render.scheduleStop(0, -1);
        AppStart.settle(10);
    }

    /** The picker the app started, answered with the given documents. */
    private Intent pick(int requestCode, Uri... uris) {
        // Takes the newest activity started for a result and fails unless it used the expected
        // request code: 65 for open, 66 for save and 67 for delete in these tests.
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent result = new Intent();
        // One document goes in the data field. Several go in ClipData, the first as its initial
        // item and the rest appended, as a multiple-choice picker returns them.
        if (uris.length == 1)
            result.setData(uris[0]);
        else {
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++)
                clip.addItem(new ClipData.Item(uris[i]));
            result.setClipData(clip);
        }
        // The result is delivered as RESULT_OK, and the started intent is returned so tests can
        // check its action, type and extras.
        shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started.intent;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private String shows(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    /** Opens a song through the menu and the picker. */
    private void open(String name, byte[] content) throws Exception {
        menu(app, R.id.tool_open);
        pick(65, TestDocuments.document(name, content));
    }

    private int playIcon() {
        // Identifies the play button's icon by the resource its drawable was created from.
        return shadowOf(((ImageButton) app.findViewById(R.id.button_play)).getDrawable()).getCreatedFromResId();
    }

    /** The first n notes and program changes the synthesizer received, as "status data1". */
    private static List<String> notesAndPrograms(int n) {
        // Drops messages whose status starts with b, the MIDI control changes, so only notes and
        // program changes remain, in order.
        return sent(0).stream().filter(m -> !m.startsWith("b")).limit(n).collect(Collectors.toList());
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            items.add(list.getAdapter().getItem(i).toString());
        return items;
    }

    /** The track count of the Standard MIDI File in the document, which ends with its last chunk. */
    private static int midiTracks(Uri uri) throws IOException {
        // Walks the chunks. Each is an 8-byte header of tag and big-endian length followed by its
        // data, so the 6-byte header chunk puts the first track at 14.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(TestDocuments.file(uri).toPath()));
        // The file must start with the header chunk's tag.
        assertEquals(0x4d546864, bytes.getInt(0));
        int end = 0;
        while (end < bytes.limit())
            end += 8 + bytes.getInt(end + 4);
        // Landing exactly on the limit shows that no bytes remain after the last chunk, so the
        // tail of an older, longer file would fail here.
        assertEquals(bytes.limit(), end);
        // The track count is the 16-bit field at offset 10 of the header chunk.
        return bytes.getShort(10);
    }

    @Test
    public void openLoadsThePickedSong() throws Exception {
        menu(app, R.id.tool_open);
        Intent picker = pick(65, TestDocuments.document("three.mid", MidiBytes.song()));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The open picker asks for audio and video documents.
        assertArrayEquals(new String[]{"audio/*", "video/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertEquals("three.mid", shows(R.id.title_text));
        assertEquals(8, MidiBytes.notes().size());

        // a picked file of another type changes nothing
        menu(app, R.id.tool_open);
        pick(65, TestDocuments.document("noise.mp3", new byte[100]));
        assertEquals(app.getString(R.string.error_invalid), toast());
        // A rejected file leaves the previous song name and its 8 notes.
        assertEquals("three.mid", MyApp.lastMidiName);
        assertEquals(8, MidiBytes.notes().size());

        // a .mid file that is no MIDI inside leaves the loaded song as it was
        menu(app, R.id.tool_open);
        pick(65, TestDocuments.document("noise.mid", new byte[100]));
        assertEquals(app.getString(R.string.error_invalid), toast());
        assertEquals(8, MidiBytes.notes().size());

        // so does a damaged one whose last event runs past the end of its track
        menu(app, R.id.tool_open);
        pick(65, TestDocuments.document("damaged.mid", MidiBytes.file(0, 96, MidiBytes.track(0x00, 0x90, 0x3C, 0x64))));
        assertEquals(app.getString(R.string.error_invalid), toast());
        assertEquals(8, MidiBytes.notes().size());
    }

    @Test
    public void chooseBundledSong() throws Exception {
        menu(app, R.id.port_select);
        List<String> songs = items(shownList());
        assertEquals(17, songs.size());
        assertEquals("arpeggio.mid", songs.get(0));
        // the first start loads the 17th song, which the list shows checked
        assertEquals(16, shownList().getCheckedItemPosition());
        // An item click loads the song by name and closes the list dialog.
        shadowOf(shownList()).performItemClick(0);
        assertEquals("arpeggio.mid", shows(R.id.title_text));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // picking while a song plays stops it, and the new one plays half a second later
        app.findViewById(R.id.button_play).performClick();
        menu(app, R.id.port_select);
        shadowOf(shownList()).performItemClick(15);
        // Choosing stops playback at once. Settling 500 ms lets the delayed start of
        // little_star.mid, item 15, run.
        assertFalse(MyMusic.isMidiPlaying());
        // Cleared before the delay so that the first messages counted come from the new song.
        MyMusic.synth.messages.clear();
        AppStart.settle(500);
        assertEquals("little_star.mid", MyApp.lastMidiName);
        assertTrue(MyMusic.isMidiPlaying());
        // little_star starts with the music box (program 10) and C4
        AppStart.waitFor(() -> notesAndPrograms(2).size() == 2);
        assertEquals(Arrays.asList("c0 10", "90 60"), notesAndPrograms(2));
    }

    @Test
    public void playPlaysTheSongInTimeAndStops() throws Exception {
        open("three.mid", MidiBytes.song());
        View play = app.findViewById(R.id.button_play);
        play.performClick();
        assertTrue(MyMusic.isMidiPlaying());
        assertEquals(app.getString(R.string.button_playing), shows(R.id.title_text));
        // While playing, the button shows the cancel icon and the title text says the song is
        // playing.
        assertEquals(R.drawable.ic_action_cancel, playIcon());
        // a second press stops it
        play.performClick();
        AppStart.settle(200);
        assertFalse(MyMusic.isMidiPlaying());
        assertEquals(R.drawable.ic_action_play, playIcon());

        // played to its end, the song ends playback
        MyMusic.synth.messages.clear();
        play.performClick();
        // Waits until PlayerController.checkBusy reports no job, which here means the song has
        // played out.
        AppStart.waitFor(() -> !PlayerController.checkBusy(app, false));
        // Messages interleave channels. Program 0 and C4 go on channel 0, program 40 and note 57
        // on channel 1, then the melody's offs and ons follow.
        assertEquals(Arrays.asList("c0 0", "90 60", "c1 40", "91 57", "80 60", "90 64", "80 64", "90 67", "91 57",
                "80 67"), notesAndPrograms(10));
        // C4, E4 and G4 come 500 ms apart
        List<Synthesizer.Message> messages = MyMusic.synth.messages;
        // Indices 1, 5 and 7 are the note-ons of 60, 64 and 67. Their gaps from the first are
        // checked as 500 and 1000 ms, within 100 ms.
        assertEquals(500, messages.get(5).time - messages.get(1).time, 100);
        assertEquals(1000, messages.get(7).time - messages.get(1).time, 100);
        // at the end the full length replaces the played time
        assertEquals("100%  00:01", shows(R.id.info_text));
        assertEquals(R.drawable.ic_action_play, playIcon());
    }

    @Test
    public void saveWritesMidiAndOverwritesIt() throws Exception {
        open("three.mid", MidiBytes.song());
        menu(app, R.id.tool_save);
        // MIDI and WAV, with the extensions that the platform's MIME map gives
        List<String> formats = items(shownList());
        assertEquals(Arrays.asList("MIDI", "WAV"), Arrays.asList(formats.get(0).split(" ")[0], formats.get(1).split(" ")[0]));
        shadowOf(shownList()).performItemClick(0);
        Uri out = TestDocuments.document("out.mid", null);
        Intent picker = pick(66, out);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("audio/midi", picker.getType());
        AppStart.waitFor(() -> !PlayerController.checkBusy(app, false));
        assertTrue(toast().startsWith(app.getString(R.string.level_done)));
        assertEquals(3, midiTracks(out));
        // The saved uri is stored under AUDIO_FILE_MIDI, which is what lets the next MIDI save
        // offer an overwrite instead of a picker.
        assertEquals(out.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("AUDIO_FILE_MIDI", ""));

        // the second save offers the same file, and a shorter song replaces all of it
        open("one.mid", MidiBytes.oneTrackSong());
        menu(app, R.id.tool_save);
        shadowOf(shownList()).performItemClick(0);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.menu_overwrite) + " out.mid?", shadowOf(question).getMessage().toString());
        // Yes writes to the stored uri directly. The null check below confirms that no picker was
        // started.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> !PlayerController.checkBusy(app, false));
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        // Two tracks, and a chunk walk that ends at the file's end, show that the shorter song
        // replaced every old byte.
        assertEquals(2, midiTracks(out));
    }

    @Test
    public void saveRendersWav() throws Exception {
        open("three.mid", MidiBytes.song());
        menu(app, R.id.tool_save);
        shadowOf(shownList()).performItemClick(1);
        Uri out = TestDocuments.document("out.wav", null);
        // Item 1 is WAV, whose create-document picker asks for audio/x-wav.
        assertEquals("audio/x-wav", pick(66, out).getType());
        AppStart.waitFor(() -> !PlayerController.checkBusy(app, false));
        assertTrue(toast().startsWith(app.getString(R.string.break_time)));

        // WAV fields are little-endian. In the usual 44-byte header, the int at 40 is the data
        // size in bytes.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(TestDocuments.file(out).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // 1500 ms of 16-bit mono samples
        assertEquals(1500 * Synthesizer.SAMPLE_RATE / 1000 * 2, wav.getInt(40));
        // Sample 100 of the data, at byte 44 + 200, must not be zero, so sound was rendered rather
        // than silence.
        assertTrue(wav.getShort(44 + 2 * 100) != 0);
    }

    @Test
    public void deleteRemovesThePickedDocuments() throws Exception {
        Uri[] picked = {TestDocuments.document("a.mid", MidiBytes.song()), TestDocuments.document("b.mid", MidiBytes.song()),
                TestDocuments.document("c.wav", new byte[10])};
        menu(app, R.id.tool_delete);
        Intent picker = pick(67, picked);
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The question names the first document and counts the other 2 through the text_other
        // format.
        assertEquals(app.getString(R.string.text_delete) + " a.mid " + String.format(app.getString(R.string.text_other), 2),
                shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(100);
        // All three documents, the WAV included, are gone after the 100 ms settle.
        for (Uri uri : picked)
            assertFalse(TestDocuments.file(uri).exists());
    }

    @Test
    public void whilePlayingTheFileJobsWait() throws Exception {
        app.findViewById(R.id.button_play).performClick();
        assertTrue(MyMusic.isMidiPlaying());
        Menu menu = toolbarMenu(app);
        // The menu is prepared by hand, as the toolbar would prepare it, and delete is disabled
        // while playing.
        app.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.tool_delete).isEnabled());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Open and save stay enabled but answer with the wait toast. The reset makes each check
        // see its own toast.
        for (int id : new int[]{R.id.tool_open, R.id.tool_save}) {
            ShadowToast.reset();
            menu(app, id);
            assertEquals(app.getString(R.string.error_wait), toast());
        }
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        // The same latest dialog and no started picker show that neither job went further.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void songWithoutNotesIsNotSaved() throws Exception {
        open("silent.mid", MidiBytes.silentSong());
        menu(app, R.id.tool_save);
        shadowOf(shownList()).performItemClick(0);
        // A song with no notes is refused before the save picker starts.
        assertEquals(app.getString(R.string.error_midi), toast());
        assertNull(shadowOf(app).getNextStartedActivityForResult());
    }
}
