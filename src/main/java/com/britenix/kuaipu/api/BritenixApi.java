/*
 * Sends the login form through one shared asynchronous HTTP client, posting to server_url plus
 * "/login". The outcome goes to the caller's handler.
 */
package com.britenix.kuaipu.api;

import com.britenix.kuaipu.AppContext;
import com.britenix.kuaipu.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 服务器接口。服务器地址见 R.string.server_url。
 */
public class BritenixApi {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void login(String account, String password, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", password);
		// The header is set on the shared client, so it stays on every later request from that
		// client.
		client.setUserAgent(ApiClientHelper.getUserAgent(AppContext.getInstance()));
		client.post(AppContext.getInstance().getString(R.string.server_url) + "/login", params, handler);
	}
}
