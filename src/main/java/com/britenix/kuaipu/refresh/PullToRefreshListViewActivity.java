/*
 * Shows a list of numbered strings that grows by ten when pulled up and is rebuilt when pulled
 * down, with custom labels for both pull ends. onCreate injects the view, fills mListItems, then
 * wraps that list in an adapter and registers the refresh listener. Each pull starts an AsyncTask
 * that sleeps a second in the background, then on the UI thread edits the shared mListItems,
 * notifies the adapter and ends the refresh animation.
 */
package com.britenix.kuaipu.refresh;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.britenix.kuaipu.R;

import java.util.LinkedList;

public class PullToRefreshListViewActivity extends Activity {

	@InjectView(R.id.pull_refresh_list)
	PullToRefreshListView mPullRefreshListView;

	private LinkedList<String> mListItems;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Size of the initial list and of each pull-down rebuild.
	 */
	private int mItemCount = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pull_to_refresh_list_view);
		ButterKnife.inject(this);
		// initData must run first because initView hands mListItems to the adapter, and the
		// adapter reads from that same list afterwards.
		initData();
		initView();
		// (false, true) selects the end loading layout used when pulling up; (true, false) below
		// selects the start layout used when pulling down.
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

		mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
	}

	public void initView() {
		mAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, mListItems);
		mPullRefreshListView.setAdapter(mAdapter);
		// BOTH enables pulling at the top and at the bottom, which call the two listener methods
		// below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						new GetRefreshDataTask().execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								getApplicationContext(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// The proxy with no arguments covers both layouts, so the timestamp shows
						// at either end.
						mPullRefreshListView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						new GetMoreDataTask().execute();
					}
				});
	}

	public void initData() {
		mListItems = new LinkedList<String>();
		// Starts at 1 so the list holds "1" to "10" for mItemCount 10.
		for (int i = 1; i < mItemCount + 1; i++) {
			mListItems.add(i + "");
		}
	}

	private class GetMoreDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			// The batch size, parsed in onPostExecute, always ten items.
			return "10";
		}

		@Override
		protected void onPostExecute(String result) {
			int count = mListItems.size();
			for (int i = 1; i < Integer.parseInt(result) + 1; i++) {
				// Numbers continue from the current size: with 10 items this adds "11" to "20".
				mListItems.add(count + i + "");
			}
			mAdapter.notifyDataSetChanged();
			// Ends the refresh animation; without it the loading footer stays shown.
			mPullRefreshListView.onRefreshComplete();
		}
	}

	private class GetRefreshDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return mItemCount + "";
		}

		@Override
		protected void onPostExecute(String result) {
			// After clear, count is 0, so the loop rebuilds "1" to mItemCount from scratch.
			mListItems.clear();
			int count = mListItems.size();
			for (int i = 1; i < Integer.parseInt(result) + 1; i++) {
				mListItems.add(count + i + "");
			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}
	}

}
