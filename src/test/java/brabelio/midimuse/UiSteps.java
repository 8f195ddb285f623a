/*
 * Drives MyApp's activity the way a user would and reads back what the synthesizer and the screen
 * got, for Robolectric tests. Menu and title helpers go through the toolbar, while popups and
 * dialogs are found through Robolectric's record of the last one shown. The synthesizer's message
 * list in MyMusic.synth is state that these helpers share with the app: sent() reads it from an
 * index that a test took earlier, and playBriefly() clears it first so that it reports only one
 * play.
 */
package brabelio.midimuse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import synth.Synthesizer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on MyApp's screens, and what the synthesizer and the screen got, as the tests look at them. */
final class UiSteps {
    private UiSteps() {
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Menu toolbarMenu(Activity app) {
        return ((Toolbar) app.findViewById(R.id.tool_bar)).getMenu();
    }

    /** Picks an item of the toolbar menu. */
    static void menu(Activity app, int id) {
        MenuItem item = toolbarMenu(app).findItem(id);
        assertNotNull("no menu item " + id, item);
        // Calls the activity's handler directly, with no view click, so the item is handled even
        // if the toolbar hides it in overflow.
        app.onOptionsItemSelected(item);
    }

    /** The toolbar's title view. */
    static TextView toolbarTitle(Activity app) {
        Toolbar bar = app.findViewById(R.id.tool_bar);
        // The first TextView child is taken as the title; a toolbar with no such child fails the
        // test.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof TextView)
                return (TextView) bar.getChildAt(i);
        throw new AssertionError("no title");
    }

    /** Taps an item of the popup menu shown last. */
    static void tap(int index) {
        tap(ShadowPopupMenu.getLatestPopupMenu(), index);
    }

    static void tap(PopupMenu popup, int index) {
        // Invokes the listener directly without showing anything; the index counts every item of
        // the menu in its order, hidden ones included.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    /** The shown view whose text is exactly the given one, such as a button of the panel. */
    static View viewWithText(Activity app, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view containing the text, ignoring case, so the loop keeps
        // only an exact match.
        app.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
                return view;
        throw new AssertionError("nothing shows " + text);
    }

    /** The item list of the dialog shown last. */
    static ListView shownList() {
        // The cast holds for lists from the AlertDialog stub, which installs its ListView with
        // setView when the dialog is created, so the dialog must have been shown first.
        return (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    /** The messages the synthesizer received from the given one on, as status (hex) and first data byte: "90 60". */
    static List<String> sent(int from) {
        return sent(from, false);
    }

    /** The same with the second data byte (a velocity): "90 60 100". */
    static List<String> sentWithValues(int from) {
        return sent(from, true);
    }

    private static List<String> sent(int from, boolean values) {
        List<String> sent = new ArrayList<>();
        // The copy is made under the list's own lock, so a writer that takes the same lock cannot
        // change the list mid-copy.
        synchronized (MyMusic.synth.messages) {
            // from equal to the size gives an empty list, and a larger one throws; status 0x90
            // with data1 60 reads "90 60", the status in hex and the data in decimal.
            for (Synthesizer.Message m : MyMusic.synth.messages.subList(from, MyMusic.synth.messages.size()))
                sent.add(Integer.toHexString(m.status) + " " + m.data1 + (values ? " " + m.data2 : ""));
        }
        return sent;
    }

    /** Presses play, lets the song play for 300 ms, stops it and gives what the synthesizer received meanwhile. */
    static List<String> playBriefly(Activity app) throws InterruptedException {
        // Clearing first makes sent(0) cover only this play.
        MyMusic.synth.messages.clear();
        app.findViewById(R.id.button_play).performClick();
        Thread.sleep(300);
        app.findViewById(R.id.button_play).performClick();
        AppStart.settle(300);
        return sent(0);
    }

    /** The pixels of the main picture (the plot or the editor's staff) whose colour passes the test. */
    static int pixels(Activity app, IntPredicate colour) {
        // Assumes the image view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap picture = ((BitmapDrawable) ((ImageView) app.findViewById(R.id.image_view)).getDrawable()).getBitmap();
        int count = 0;
        // Every pixel is tested, for example 5000 for a 100 by 50 bitmap, and the predicate gets
        // getPixel's ARGB int.
        for (int x = 0; x < picture.getWidth(); x++)
            for (int y = 0; y < picture.getHeight(); y++)
                if (colour.test(picture.getPixel(x, y)))
                    count++;
        return count;
    }
}
