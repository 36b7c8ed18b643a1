/*
 * Shows the server's site by loading server_url into the web view once, when the screen is
 * created.
 */
package com.britenix.kuaipu.ui;

import android.webkit.WebView;

import com.britenix.kuaipu.R;
import com.britenix.kuaipu.base.BaseActivity;

/**
 * 登录后打开的界面：显示服务器的网站。
 */
public class WebViewActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_web_view;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		WebView webView = findViewById(R.id.webview);
		webView.loadUrl(getString(R.string.server_url));
	}
}
