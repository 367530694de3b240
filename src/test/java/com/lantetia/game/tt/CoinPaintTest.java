/*
 * Robolectric tests, with legacy graphics, of two screens. The coin test taps start six times and
 * checks when the two counters change, their sum and which image the start control then shows. The
 * paint test makes strokes on the DrawingView through touch events, then draws the view into a
 * bitmap canvas whose shadow records each drawn path with its paint. The pen colour and width of
 * each stroke are read back from there.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.view.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLegacyCanvas;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CoinPaintTest {

    private static int count(CoinActivity coin, int id) {
        // The counter views must hold plain integers, or parseInt throws.
        return Integer.parseInt(((TextView) coin.findViewById(id)).getText().toString());
    }

    @Test
    public void tossesRaiseTheCountOfTheSideShownAndRestartZeroesBoth() {
        CoinActivity coin = start(CoinActivity.class);
        for (int toss = 1; toss <= 6; toss++) {
            int heads = count(coin, R.id.s0);
            tap(coin, R.id.start);
            // Right after the tap, the coin view shows an animated GifDrawable.
            assertTrue(((ImageView) coin.findViewById(R.id.iv_coin)).getDrawable() instanceof GifDrawable);
            // The sum is still toss - 1 after 1199 ms and becomes toss at 1200 ms, so exactly one
            // counter goes up by one per toss, and not earlier.
            Ui.wait(1199);
            assertEquals(toss - 1, count(coin, R.id.s0) + count(coin, R.id.s1));
            Ui.wait(1);
            assertEquals(toss, count(coin, R.id.s0) + count(coin, R.id.s1));
            // The expected image follows from which counter rose: a higher s0 than before means
            // icon_zm, otherwise icon_fm.
            int side = count(coin, R.id.s0) > heads ? R.mipmap.icon_zm : R.mipmap.icon_fm;
            assertEquals(side, shadowOf(((ImageView) coin.findViewById(R.id.start)).getDrawable()).getCreatedFromResId());
        }
        tap(coin, R.id.restart);
        assertEquals(0, count(coin, R.id.s0));
        assertEquals(0, count(coin, R.id.s1));
    }

    private static void stroke(DrawingView pad, float y) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up at a fixed y make one horizontal stroke from x 10 to x 100. All three
        // events share the down time t.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y, 0));
    }

    /** Draws the pad and returns what it drew. */
    private static ShadowLegacyCanvas drawn(DrawingView pad) {
        // The pad must be laid out with a nonzero size, because createBitmap throws on a zero
        // width or height. Each call uses a fresh canvas, so the history counts only this one
        // draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888));
        pad.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    @Test
    public void strokesAreDrawnWithTheirPenAndUndoneOrCleared() {
        PaintActivity paint = start(PaintActivity.class);
        DrawingView pad = paint.findViewById(R.id.drawing);
        assertEquals(R.mipmap.icon_pen_pre, shadowOf(((ImageView) paint.findViewById(R.id.pen)).getDrawable()).getCreatedFromResId());
        stroke(pad, 20);
        tap(paint, R.id.eraser);
        assertEquals(R.mipmap.icon_yxpc_pre, shadowOf(((ImageView) paint.findViewById(R.id.eraser)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_pen, shadowOf(((ImageView) paint.findViewById(R.id.pen)).getDrawable()).getCreatedFromResId());
        // The second stroke is made with the eraser selected.
        stroke(pad, 40);

        ShadowLegacyCanvas canvas = drawn(pad);
        // There is one path per stroke, in order: index 0 is the pen stroke, index 1 the eraser
        // stroke. Each keeps the paint it was drawn with, so switching to the eraser did not
        // change the first stroke.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        Paint pen = canvas.getDrawnPathPaint(0);
        Paint eraser = canvas.getDrawnPathPaint(1);
        assertEquals(Color.BLACK, pen.getColor());
        assertEquals(10f, pen.getStrokeWidth(), 0f);
        assertEquals(Color.WHITE, eraser.getColor());
        assertEquals(50f, eraser.getStrokeWidth(), 0f);

        tap(paint, R.id.undo);
        canvas = drawn(pad);
        // Undo drops only the last stroke, the eraser one.
        assertEquals(1, canvas.getPathPaintHistoryCount());
        assertEquals(Color.BLACK, canvas.getDrawnPathPaint(0).getColor());
        tap(paint, R.id.pen);
        stroke(pad, 60);
        // After pen is tapped again, the new stroke is black and is drawn second, after the
        // remaining one.
        assertEquals(Color.BLACK, drawn(pad).getDrawnPathPaint(1).getColor());
        tap(paint, R.id.clear);
        // Clear removes every stroke, so nothing is drawn.
        assertEquals(0, drawn(pad).getPathPaintHistoryCount());
    }
}
