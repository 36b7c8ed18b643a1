/*
 * Binds the pull-to-refresh list view from the layout into the activity's field on inject, and
 * nulls that field on reset. Inject fails if no view with that id is found in the source.
 */
package com.britenix.kuaipu.refresh;

import android.view.View;

import butterknife.ButterKnife;

import com.britenix.kuaipu.R;

public class PullToRefreshListViewActivity$$ViewInjector <T extends com.britenix.kuaipu.refresh.PullToRefreshListViewActivity > implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
  }
}
