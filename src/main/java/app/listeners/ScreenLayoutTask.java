/*
 * A Runnable whose work depends on which constructor built it. Mode 0 (MyApp plus ImageView) does
 * the one-off screen setup. Mode 1 (MyRender plus SettingsFragment) only asks the fragment to show
 * its edited tracks. Setup first sizes the plot area, falling back to the screen size, and creates
 * the shared bitmap, canvas and paint in CanvasPainter. From that height it derives unit sizes and
 * layout bands into MyRender and UiHelper statics and resizes the key panels and menu buttons. It
 * then requests missing asset packs and ends by posting a RefreshTask. Statics written here hold
 * their values only after this has run.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.AssetPackStateListener;
import app.ui.CanvasPainter;
import app.ui.MenuChoiceListener;
import app.ui.UiHelper;
import app.ui.UiRunnable;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.z10;

import com.google.android.play.core.tasks.TaskExecutors;

import java.io.File;
import java.util.ArrayList;

public final class ScreenLayoutTask implements Runnable {

    /**
     * owner and extra are stored as Object, and mode tells run() which casts are valid for them.
     */
    public final Object owner;
    public final Object extra;
    public final int mode;

    public ScreenLayoutTask(final MyApp owner, final ImageView extra) {
        mode = 0;
        this.owner = owner;
        this.extra = extra;
    }

    public ScreenLayoutTask(final MyRender owner, final SettingsFragment extra) {
        mode = 1;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Any mode other than 0 falls to the default branch.
        switch (mode) {
            case 0:
                MyApp app = (MyApp) owner;

                ImageView plotView = (ImageView) extra;

                String[][] arr = MyApp.mimeTypeTable;


                ////////////////////////////////// 1. Estimate screen sizes ///////////////////////////////

                Point origin = CanvasPainter.origin;
                // getWidth()/getHeight() return the laid-out size, not the measured one. They are
                // 0 before the first layout, which sends the code into the fallback below.
                plotView.measure(0, 0);
                origin.x = plotView.getWidth();
                origin.y = plotView.getHeight();

                // origin is the same Point that was just written through, so it is re-read here
                // only to test it.
                origin = CanvasPainter.origin;
                if (origin.x <= 0 || origin.y <= 0) {
                    // fall back to the screen size
                    origin = UiHelper.screenSize;
                    // After the fallback, CanvasPainter.origin and UiHelper.screenSize are one
                    // shared Point object, so a write through either one changes both.
                    CanvasPainter.origin = origin;
                }

                // The offset is the centre of the drawing area. For example, 1920x1080 gives 960,
                // 540.
                final Point offset = CanvasPainter.offset;
                offset.x = origin.x / 2;
                offset.y = origin.y / 2;

                ////////////////////////////// 2. init canvas and Settings paint ////////////////////////////

                Bitmap bitmap = Bitmap.createBitmap(origin.x, origin.y, Bitmap.Config.ARGB_8888);
                // ARGB_8888 uses 4 bytes per pixel, so a 1920x1080 bitmap takes about 8.3 MB.
                Canvas canvas = new Canvas(bitmap);
                CanvasPainter.bitmap = bitmap;
                CanvasPainter.canvas = canvas;

                Paint paint = CanvasPainter.paint;
                paint.setColor(CanvasPainter.color);
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);
                paint.setDither(true);

                CanvasPainter.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                Typeface.create("sans-serif-condensed", Typeface.BOLD);

                // Density is scaled relative to 1.5. For example, a density of 3.0 gives 2.0, so
                // the dash pattern below becomes 4 px on and 8 px off.
                final float densityScale = UiHelper.resources.getDisplayMetrics().density / 1.5f;
                CanvasPainter.scaleX = densityScale;

                //Adjust for lower resolution
                final float range = (float) Math.min((float) origin.x / 800, (float) origin.y / 480);
                // For 1920x1080, range = min(2.4, 2.25) = 2.25, and spacing = max(1,
                // round(2.8125)) = 3. The max keeps spacing at 1 or more on tiny screens.
                CanvasPainter.density = range;
                final int spacing = Math.max(1, (int) Math.round(range * 1.25f));
                UiHelper.spacing = spacing;

                float[] intervals = {densityScale * 2, densityScale * 4};
                CanvasPainter.dashEffect = new DashPathEffect(intervals, 0);
                CanvasPainter.setStrokeStyle(1, 2, 0);
                // The bitmap starts fully black.
                CanvasPainter.bitmap.eraseColor(Color.BLACK);


                ///////////////////////////////___RE-SIZE BUTTON PANEL HEIGHT___//////////////////////////
                final LinearLayout whiteKeys = (LinearLayout) app.render.app.findViewById(R.id.white_keys);
                final LinearLayout blackKeys = (LinearLayout) app.render.app.findViewById(R.id.black_keys);
                final LinearLayout blackBass = (LinearLayout) app.render.app.findViewById(R.id.black_bass);
                // These casts require the three key panels to sit directly in a ConstraintLayout.
                // Any other parent throws ClassCastException.
                final ConstraintLayout.LayoutParams paramsW = (ConstraintLayout.LayoutParams)  whiteKeys.getLayoutParams();
                final ConstraintLayout.LayoutParams paramsB = (ConstraintLayout.LayoutParams)  blackKeys.getLayoutParams();
                final ConstraintLayout.LayoutParams paramsA = (ConstraintLayout.LayoutParams)  blackBass.getLayoutParams();

                // 0.38 * ScaleY
                final float botMargin0 = 0.38f * ((float)origin.y / (float)UiHelper.screenSize.y);
                // 0.21 * ScaleY
                final float botMargin1 = 0.21f * ((float)origin.y / (float)UiHelper.screenSize.y);

                // The values scale with the plot height over the screen height. On the fallback
                // that ratio is 1, so they are exactly 0.38 and 0.21. The black keys and the bass
                // row share one value.
                paramsW.O = botMargin0;
                paramsB.O = botMargin1;
                paramsA.O = paramsB.O;

                // setLayoutParams is what applies the edited params and requests a new layout.
                whiteKeys.setLayoutParams(paramsW);
                blackKeys.setLayoutParams(paramsB);
                blackBass.setLayoutParams(paramsA);

                ///////////////////////////////___SET THE MENU HEIGHT HERE___//////////////////////////
                TextView editingInc0 = (TextView) app.render.app.findViewById(R.id.editing_inc0);
                TextView editingInc1 = (TextView) app.render.app.findViewById(R.id.editing_inc1);
                editingInc0.measure(0, 0);
                editingInc1.measure(0, 0);

                // match the other menu buttons to the measured button height
                TextView penEraser0 = (TextView) app.render.app.findViewById(R.id.pen_eraser0);
                // Each button is set one pixel shorter than the measured editing button in its
                // row. Row 0 follows editingInc0, and the others follow editingInc1.
                penEraser0.setHeight(editingInc0.getMeasuredHeight() - 1);
                TextView penEraser1 = (TextView) app.render.app.findViewById(R.id.pen_eraser1);
                penEraser1.setHeight(editingInc1.getMeasuredHeight() - 1);
                TextView octaveDec = (TextView) app.render.app.findViewById(R.id.octave_dec);
                octaveDec.setHeight(editingInc1.getMeasuredHeight() - 1);
                TextView octaveInc = (TextView) app.render.app.findViewById(R.id.octave_inc);
                octaveInc.setHeight(editingInc1.getMeasuredHeight() - 1);

                final int length64 = 64;
                // spacing is tripled after being stored, so 3 becomes 9. That tripled value is
                // what the unit sizes below subtract.
                UiHelper.spacing *= 3;

                // unit sizes derived from the height left after the spacing
                final float padmax = (float) (origin.y - UiHelper.spacing) / (float) length64;
                // padmax is 1/64 of the height left after spacing, and pads is twice that. For
                // example, (1080 - 9) / 64 = 16.73 gives pads = 33.47.
                final float pads = 2.0f * padmax;
                final float _2r = 2.0f * pads;
                final float _3r = 3.0f * pads;

                // Every MyRender unit below is a fixed multiple of pads. For example, unitX5_5 is
                // 2.75 × 2 = 5.5 pads.
                MyRender.baseUnit = padmax;
                MyRender.unit = pads;
                MyRender.unitX2 = _2r;
                MyRender.unitX3 = _3r;
                MyRender.unitX1_579 = 1.579f * pads;
                MyRender.unitX0_3125 = 0.3125f * pads;
                MyRender.unitX0_75 = 0.75f * pads;
                MyRender.unitPairLarge[0] = 1.125f * pads;
                MyRender.unitPairLarge[1] = 1.25f * pads;
                MyRender.unitPairSmall[0] = 0.27f * pads;
                MyRender.unitPairSmall[1] = 0.67f * pads;
                MyRender.unitX1_3125 = 1.3125f * pads;
                MyRender.unitX3Second = _3r;
                MyRender.unitX4 = pads * 4.0f;
                MyRender.unitX5 = pads * 5.0f;
                MyRender.unitX2_75 = pads * 2.75f;
                MyRender.unitX5_5 = MyRender.unitX2_75 * 2.0f;


                UiHelper.width = origin.x;
                // With pads 29.72: padding 59, margin 59 + 238 = 297, maxLines 59 + 654 = 713,
                // touchSplitY 505.
                UiHelper.padding = Math.round(_2r);
                UiHelper.margin = UiHelper.padding + Math.round(pads * 8);

                UiHelper.maxLines = UiHelper.padding + Math.round(pads * 22);

                // Integer division truncates the midpoint, so 297 + 713 = 1010 gives 505.
                UiHelper.touchSplitY = (UiHelper.margin + UiHelper.maxLines) / 2;
                // A new array holds 22 null entries until each one is assigned.
                CanvasPainter.clipRects = new Rect[22];

                TextView messageView = app.messageView = (TextView) app.findViewById(R.id.talk_player);
                // The multiplication comes before the division, so 1920 × 2 / 3 = 1280 with no
                // fraction lost.
                messageView.setMaxWidth(origin.x * 2/3);

                if (MidiSong.gameStage) {//landscape orientation
                    Handler handler = new Handler();
                    // UiRunnable runs one second later on the looper of this thread, and only when
                    // MidiSong.gameStage is set.
                    handler.postDelayed(new UiRunnable(app), 1000);
                }

                // register the on-screen y offset of the view
                int[] viewY = new int[2];
                plotView.getLocationOnScreen(viewY);
                // getLocationOnScreen fills x and y, and only y is kept.
                MyRender.screenOffsetY = viewY[1];

                // Adding 0.5 before the cast rounds the size. For example, 32 × 2.25 = 72 gives
                // 72.5, which truncates to 72.
                CanvasPainter.paint.setTextSize((int) (32 * CanvasPainter.density + 0.5f));
                ////////////////////////////////// 4. optional fetch assets ////////////////////////////////////

                final String[] resNames = MidiSong.packNames;
                // With no pack names, the asset manager is never created and no fetch is made.
                if (resNames.length > 0) {

                    synchronized (i70.class) {
                        UiHelper.assetPackManager = z10.h(app).x.a();
                    }
                    UiHelper.requestedPacks = new ArrayList<>();
                    for (final String name : resNames) {
                        // Only the packs that isPackMissing reports are queued, so requestedPacks
                        // can end up empty and skip the fetch.
                        if (UiHelper.isPackMissing(name)) {
                            UiHelper.requestedPacks.add(name);
                        }
                    }

                    if (UiHelper.requestedPacks.size() > 0) {
                        final int ksize = UiHelper.requestedPacks.size();
                        // One timestamp and one state slot per pending name, indexed like
                        // requestedPacks.
                        UiHelper.packBytesDownloaded = new long[ksize];
                        UiHelper.packCompleted = new boolean[ksize];

                        // Any failure during registration or request leaves a message in packStatusMessage
                        // and the rest of setup still runs.
                        try {
                            // The listener is registered before fetch() so it sees the state
                            // updates that fetch produces.
                            UiHelper.assetPackManager.registerListener(new AssetPackStateListener(app));
                            UiHelper.assetPackManager.fetch(UiHelper.requestedPacks);
                            // The pack-state result is delivered on the main thread to
                            // MenuChoiceListener.ZERO.
                            UiHelper.assetPackManager.getPackStates(UiHelper.requestedPacks).addListener(TaskExecutors.MAIN_THREAD,
                                    MenuChoiceListener.ZERO);
                        } catch (Exception e) {
                            UiHelper.packStatusMessage = "Failed to fetch app assets.";
                            e.printStackTrace();
                        }
                    }
                }

                // Both checks index packNames directly, so this line needs at least two names.
                final boolean assetsReady =
                        (new File(MyMusic.dataDir, MidiSong.packNames[0])).exists() &&
                                (new File(MyMusic.dataDir, MidiSong.packNames[1])).exists();
                boolean showDownloading = !assetsReady;
                // The downloading status appears only when the two pack files are absent and
                // UiHelper.arePacksReady() is also false.
                showDownloading = showDownloading && !UiHelper.arePacksReady();

                if (showDownloading) {
                    app.render.showStatus(app.getString(R.string.button_downloading), false);
                }

                // When the synth was already running, the panel controller resumes and the title
                // is refreshed instead of starting fresh.
                if (!MyMusic.freshStart) {

                    final String str = "Synthesizer is already running: " + (MidiSong.gameStage ? "landscape" : "portrait") + " mode";
                    Log.i("app_log", str);

                    app.panelController.resume();
                    app.updateTitle();
                }

                final Handler localHandler = UiHelper.mainHandler;
                // A delay of 0 still queues RefreshTask behind the work already on mainHandler.
                // RefreshTask receives assetsReady and the plot view.
                localHandler.postDelayed(new RefreshTask(app, assetsReady, plotView), 0);
                break;
            default:
                MyRender render = (MyRender) owner;
                SettingsFragment fragment = (SettingsFragment) extra;
                // Mode 1 only forwards the render's app to showEditedTracks.
                fragment.showEditedTracks(render.app);
                break;
        }
    }
}
