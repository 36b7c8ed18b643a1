/*
 * Gives every screen a fixed start-up order: layout, then view injection, then initView, then
 * initData. It also gives each screen one reusable progress dialog for waits.
 */
package com.britenix.kuaipu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.britenix.kuaipu.R;
import com.britenix.kuaipu.interf.BaseViewInterface;
import com.britenix.kuaipu.interf.DialogControl;

/**
 * 界面的基类：设置布局，注入控件，然后调用 initView 和 initData。
 */
public abstract class BaseActivity extends Activity implements BaseViewInterface, DialogControl {

	/**
	 * Created on the first show and reused afterwards, so repeated shows only change the message.
	 */
	private ProgressDialog mWaitDialog;

	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Injection must come after setContentView because it finds views in that layout. initView
		// and initData can then use the injected fields.
		ButterKnife.inject(this);
		initView();
		initData();
	}

	protected void setActionBarTitle(String title) {
		getActionBar().setTitle(title);
	}

	@Override
	public ProgressDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}

	@Override
	public ProgressDialog showWaitDialog(String message) {
		if (mWaitDialog == null) {
			mWaitDialog = new ProgressDialog(this);
		}
		mWaitDialog.setMessage(message);
		mWaitDialog.show();
		return mWaitDialog;
	}

	@Override
	public ProgressDialog showWaitDialog() {
		return showWaitDialog(R.string.loading);
	}

	@Override
	public void hideWaitDialog() {
		if (mWaitDialog != null) {
			mWaitDialog.dismiss();
		}
	}
}
