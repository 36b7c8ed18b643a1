/*
 * Login screen that checks the account and password fields, then sends them through
 * BritenixApi.login and shows a wait dialog. The shared response handler stores the returned user
 * text in AppContext and opens the web view screen on success, toasts the status code on failure,
 * and hides the wait dialog in both cases.
 */
package com.britenix.kuaipu.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.britenix.kuaipu.AppContext;
import com.britenix.kuaipu.R;
import com.britenix.kuaipu.api.BritenixApi;
import com.britenix.kuaipu.base.BaseActivity;
import com.britenix.kuaipu.util.StringUtils;
import com.britenix.kuaipu.util.UIHelper;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.login)
	Button mLoginButton;
	@InjectView(R.id.email)
	EditText mEmailInput;
	@InjectView(R.id.password)
	EditText mPasswordInput;

	/**
	 * onFinish follows either result, so the dialog shown in onClick is hidden on success and on
	 * failure.
	 */
	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String userString = new String(responseBody);
			Log.i("user", userString);
			AppContext.getInstance().login(userString);
			UIHelper.showWebViewActivity(LoginActivity.this);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast(LoginActivity.this, "网络出错" + statusCode);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			hideWaitDialog();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		setActionBarTitle("用户登录");
	}

	@Override
	public void initData() {
		
	}

	@OnClick(R.id.login)
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login:
			if (validate()) {
				String email = mEmailInput.getText().toString();
				String password = mPasswordInput.getText().toString();
				BritenixApi.login(email, password, mHandler);
				// The request is asynchronous, so the dialog appears after it starts and the
				// handler's onFinish hides it.
				showWaitDialog("正在登录中...");
			}
			break;
		}
	}

	/**
	 * Checks the account, then the password, stopping at the first error: it toasts the message,
	 * focuses that field and returns false. A valid email with password "abc" fails as too short.
	 */
	private boolean validate() {
		String errorString = null;
		String email = mEmailInput.getText().toString();
		if (TextUtils.isEmpty(email)) {
			errorString = "帐号不能为空";
		} else if (!StringUtils.isEmail(email) && !StringUtils.isPhoneNumber(email)) {
			errorString = "帐号格式不对";
		}

		if (errorString != null) {
			Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
			mEmailInput.requestFocus();
			return false;
		}

		String password = mPasswordInput.getText().toString();
		if (TextUtils.isEmpty(password)) {
			errorString = "密码不能为空";
		} else if (password.length() < 6) {
			errorString = "密码不少于6位";
		}

		if (errorString != null) {
			Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
			mPasswordInput.requestFocus();
			return false;
		}
		return true;
	}
}
