/*
 * Draws lines, filled rectangles and text onto the static canvas, using one shared Paint and
 * process-wide style fields. Callers assign canvas first, then adjust color, strokeWidth or the
 * stroke style. Each draw method copies the current color into the paint just before drawing; the
 * line and rectangle methods also copy strokeWidth, so changes take effect on the next call.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class CanvasPainter {

	/**
	 * ARGB value applied by every draw call; setColor is the path that applies alphaScale.
	 */
	public static int color = Color.WHITE;
	public static float strokeWidth = 1;
	public static float scaleX = 1f;
	public static float density = 1;
	public static float alphaScale = 1f;
	public static int lightPadding;
	public static Paint paint = new Paint();
	public static int lightSize;
	public static int lightMargin;
	public static Canvas canvas;
	public static DashPathEffect dashEffect;
	public static Bitmap bitmap;
	public static Rect[] clipRects;
	public static Typeface typeface;
	public static int messageTicksLeft=0;
	public static int lightHeight=220;
	public static int lightInnerHeight=218;
	public static Point origin = new Point();
	public static int actionBarSize;
	public static Rect textBounds = new Rect();

	public static Point offset = new Point();

	static {
		new RectF();
	}

	// Sets the drawing color, scaling its alpha by alphaScale
	public static void setColor(int col)
	{
		int a = col >> 24 & 255;
		// The mask after the signed shift keeps alpha in 0..255 even when the top bit is set. For
		// example, 0x80FF0000 with alphaScale 0.5 gives alpha round(128 * 0.5) = 64, so color
		// becomes 0x40FF0000 with RGB unchanged.
		color = col & 0x00FFFFFF | Math.round(a * alphaScale) << 24;
	}

	public static void drawLine(float x1, float y1, float x2, float y2)
	{
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public static void drawLineInt(int x1, int y1, int x2, int y2)
	{
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public static void drawRect(float x1, float y1, float x2, float y2)
	{
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x1, y1, x2, y2, paint);
	}

	public static void drawText(float x, float y, int align, int baseline, String text)
	{
		// A negative align anchors x at the left of the text, 0 at its center, and a positive
		// value at its right.
		paint.setTextAlign(align < 0 ? Paint.Align.LEFT : align == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
		paint.getTextBounds(text, 0, text.length(), textBounds);

		// With baseline 0, y moves by the bounds' vertical center so the glyphs center on y. A
		// positive baseline moves y up by the full text height. A negative one keeps y as the
		// baseline.
		if (baseline == 0) {
			y -= textBounds.centerY();
		}
		else if (baseline > 0) {
			y -= textBounds.height();
		}
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, x, y, paint);
	}

    public static void setStrokeStyle(int cap, int join, int dash)
    {
        paint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        paint.setStrokeJoin(join == 0 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.MITER : Paint.Join.ROUND);
        // A dash value of 0 clears the path effect; any other value applies dashEffect, which must
        // already be set for dashes to appear.
        paint.setPathEffect(dash == 0 ? null : dashEffect);
    }

    public static void setStrokeWidthDp(int dp)
    {
	    // Rounds to the nearest whole pixel; for example, dp 3 at density 2.625 gives 7.875 + 0.5
	    // = 8.375, which truncates to 8.
	    strokeWidth = (int) (0.5f + dp * density);
    }

}
