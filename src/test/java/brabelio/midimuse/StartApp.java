/*
 * Renders the started app's window to a PNG file and prints every visible, non-empty text, as a
 * runnable main rather than a test suite. main runs this class through JUnitCore so that
 * RobolectricTestRunner sets up the Android environment. NATIVE graphics mode lets the views draw
 * real pixels.
 */
package brabelio.midimuse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts MyApp under Robolectric, writes its window to target/myapp.png and prints the texts it shows.
 * Run: mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=brabelio.midimuse.StartApp
 * -Drobolectric.usePreinstrumentedJars=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        // Failures are printed as stack traces, and the exit code is 0 only when the whole run
        // succeeded.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MyApp app = AppStart.start();
        View root = app.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080 by 1920 fixes the size the window is drawn at,
        // matching the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/myapp.png")) {
            // PNG is lossless, so the quality of 100 has no effect. The target directory must
            // already exist for the stream to open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/myapp.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Prints depth first every TextView that is shown and has text. isShown is false under
        // hidden parents, so their texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
