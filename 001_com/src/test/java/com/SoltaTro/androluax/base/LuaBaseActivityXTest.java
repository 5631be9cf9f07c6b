/*
 * Checks the swipe-to-finish behaviour LuaBaseActivityX inherits. Each drag is a down, move and up
 * at y = 100, dispatched straight to the activity.
 */
package com.SoltaTro.androluax.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaBaseActivityXTest {

    @Test
    public void dragFromLeftEdgePastAThirdFinishes() {
        LuaBaseActivityX activity = start();
        int width = activity.getWindow().getDecorView().getWidth();

        // Starting at x = 2 falls inside the 20 dp edge zone, and the drag covers width/3 + 8 px,
        // just past the one-third threshold.
        drag(activity, 2, width / 3 + 10);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortDragOrDragFromMiddleDoesNotFinish() {
        LuaBaseActivityX activity = start();
        int width = activity.getWindow().getDecorView().getWidth();

        // This drag starts at the edge but covers only width/4 - 2 px, which is below a third.
        drag(activity, 2, width / 4);
        // This drag is long enough, but it starts at mid-width, outside the edge zone, so it does
        // not count.
        drag(activity, width / 2, width - 1);

        assertFalse(activity.isFinishing());
    }

    private static LuaBaseActivityX start() {
        return Robolectric.buildActivity(LuaBaseActivityX.class).setup().get();
    }

    private static void drag(LuaBaseActivityX activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
