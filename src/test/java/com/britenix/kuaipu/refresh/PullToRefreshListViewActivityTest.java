/*
 * Drives the pull-to-refresh list screen with synthetic finger drags. After each refresh it checks
 * the adapter's items and the loading labels. A drag from a low to a high point on the screen
 * pulls up, and the reverse pulls down. pull waits for each refresh to end before the items are
 * checked.
 */
package com.britenix.kuaipu.refresh;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.britenix.kuaipu.LauncherEntry.start;
import static com.britenix.kuaipu.LauncherEntry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewActivityTest {

	private PullToRefreshListViewActivity activity;

	@Test
	public void pullDownReloadsAndPullUpAppends() throws Exception {
		activity = start(PullToRefreshListViewActivity.class);
		// Starts with the strings "1" to "10". Dragging upward appends ten more, and dragging
		// downward reloads the first ten.
		assertItems(10);
		pull(0.8f, 0.2f);
		assertItems(20);
		pull(0.2f, 0.8f);
		assertItems(10);
		// The library shows the labels that onCreate set once a refresh has reset its loading views.
		List<String> labels = texts(activity.mPullRefreshListView, new ArrayList<String>());
		assertTrue(labels.toString(), labels.contains("下拉刷新...") && labels.contains("上拉加载..."));
	}

	/** Drags like a finger, between fractions of the list's height, until a refresh starts; waits for its end. */
	private void pull(float from, float to) throws InterruptedException {
		View list = activity.mPullRefreshListView;
		float x = list.getWidth() / 2f, y0 = list.getHeight() * from, y1 = list.getHeight() * to;
		// A single drag may not start a refresh, so up to three are tried, stopping as soon as one
		// is running.
		for (int tries = 0; tries < 3 && !activity.mPullRefreshListView.isRefreshing(); tries++) {
			long down = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
			// Ten moves 10 ms apart cover the distance evenly: from 0.8 to 0.2 on a 1000-pixel
			// list, y goes 740, 680, and so on down to 200.
			for (int step = 1; step <= 10; step++) {
				list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
						x, y0 + (y1 - y0) * step / 10, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y1, 0));
			// Runs the work posted by the release, so isRefreshing reflects this drag when the
			// loop checks it.
			shadowOf(getMainLooper()).idle();
		}
		assertTrue("no refresh started", activity.mPullRefreshListView.isRefreshing());
		waitFor(() -> !activity.mPullRefreshListView.isRefreshing());
	}

	private void assertItems(int n) {
		// The list's adapter is a HeaderViewListAdapter, so the wrapped one is used and header and
		// footer rows stay out of the count.
		ListAdapter items = ((HeaderViewListAdapter) activity.mPullRefreshListView.getRefreshableView().getAdapter())
				.getWrappedAdapter();
		assertEquals(n, items.getCount());
		for (int i = 0; i < n; i++) {
			assertEquals(String.valueOf(i + 1), items.getItem(i));
		}
	}

	private static List<String> texts(View view, List<String> found) {
		if (view instanceof TextView) {
			found.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), found);
		}
		return found;
	}
}
