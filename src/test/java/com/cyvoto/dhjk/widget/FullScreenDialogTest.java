/*
 * Robolectric tests of FullScreenDialog shown over a plain Activity and driven by hand-built
 * MotionEvents. An image loaded with loadBitmap is expected to zoom to 2, then 4, then back to 1
 * on successive double taps, and to close from the back button. A page from loadURL shows its
 * title and closes on a plain tap, but not after a drag or a two-finger touch. loadH5 shows the
 * dialog again.
 */
package com.cyvoto.dhjk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvoto.dhjk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullScreenDialogTest {

    private FullScreenDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new FullScreenDialog(activity);
    }

    private static void touch(View view, int action, long downTime, long time) {
        // A single-pointer event at (40, 40); the caller sets downTime and eventTime so that
        // gestures can be timed.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 40, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Builds a two-pointer event for ACTION_POINTER_DOWN or ACTION_POINTER_UP, with the second
     * finger 30 pixels right of the first.
     */
    private static void secondFinger(View view, int action, long downTime, long time) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 40 + 30 * i;
            coords[i].y = 40;
        }
        // Pointer index 1 is packed into the action bits, which marks the second finger as the one
        // going down or up. The remaining arguments give 2 pointers, no meta or button state,
        // precision 1, and 0 for device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(downTime, time, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float doubleTap(ZoomImageView view) {
        // Two 50 ms taps 150 ms apart make a double tap. Idling 2 seconds lets any zoom animation
        // on the main looper run to its end before the scale is read.
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t);
        touch(view, MotionEvent.ACTION_UP, t, t + 50);
        touch(view, MotionEvent.ACTION_DOWN, t + 150, t + 150);
        touch(view, MotionEvent.ACTION_UP, t + 150, t + 200);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return view.getScale();
    }

    @Test
    public void bitmapZoomsInStepsOnDoubleTapAndBackCloses() {
        dialog.loadBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        ZoomImageView image = dialog.findViewById(R.id.atlas_dialog_ImageView);
        assertEquals(60, image.getDrawable().getIntrinsicWidth());
        assertEquals(1f, image.getScale(), 0.001f);
        // Each double tap moves to the next scale, 1 to 2 to 4, and the one after 4 goes back to
        // 1.
        assertEquals(2f, doubleTap(image), 0.001f);
        assertEquals(4f, doubleTap(image), 0.001f);
        assertEquals(1f, doubleTap(image), 0.001f);

        dialog.findViewById(R.id.dialog_back_ImageButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pageShowsWithItsTitleAndAPlainTapCloses() {
        dialog.loadURL("https://portal.example/mobile/report");
        WebView page = dialog.findViewById(R.id.dialog_back_webView);
        assertEquals("https://portal.example/mobile/report", shadowOf(page).getLastLoadedUrl());
        assertEquals("全屏查看", ((TextView) dialog.findViewById(R.id.dialog_back_TextView)).getText().toString());

        long t = SystemClock.uptimeMillis();
        touch(page, MotionEvent.ACTION_DOWN, t, t);
        // A move between down and up makes the gesture a drag, which must not close the dialog.
        touch(page, MotionEvent.ACTION_MOVE, t, t + 20);
        touch(page, MotionEvent.ACTION_UP, t, t + 40);
        assertTrue("a drag keeps it open", dialog.isShowing());
        touch(page, MotionEvent.ACTION_DOWN, t + 50, t + 50);
        // A second finger going down and up within the same gesture is a pinch, which must also
        // leave the dialog open.
        secondFinger(page, MotionEvent.ACTION_POINTER_DOWN, t + 50, t + 60);
        secondFinger(page, MotionEvent.ACTION_POINTER_UP, t + 50, t + 80);
        touch(page, MotionEvent.ACTION_UP, t + 50, t + 90);
        assertTrue("a pinch keeps it open", dialog.isShowing());
        // Only a down and an up with nothing between them closes it.
        touch(page, MotionEvent.ACTION_DOWN, t + 100, t + 100);
        touch(page, MotionEvent.ACTION_UP, t + 100, t + 140);
        assertFalse(dialog.isShowing());

        // loadH5 shows the dialog again, even after a tap has closed it.
        dialog.loadH5("<p>化验单</p>");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_back_ImageButton).performClick();
        assertFalse(dialog.isShowing());
    }
}
