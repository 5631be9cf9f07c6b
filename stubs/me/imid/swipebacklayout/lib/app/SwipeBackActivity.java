/*
 * Stand-in for SwipeBackActivity of the swipe-back library, which no registry serves: an Activity
 * that finishes when a touch that starts at its left edge is dragged right past a third of its
 * width. Nothing more of the library is here.
 */
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.view.MotionEvent;

public class SwipeBackActivity extends Activity {

	private static final int EDGE_SIZE_DP = 20;

	private boolean fromEdge;
	private float startX;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startX = event.getX();
				fromEdge = startX <= EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				if (fromEdge && event.getX() - startX > getWindow().getDecorView().getWidth() / 3f) {
					fromEdge = false;
					finish();
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
