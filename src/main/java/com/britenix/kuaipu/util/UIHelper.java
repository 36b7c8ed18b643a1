/*
 * Opens the web view screen from any context with an explicit intent.
 */
package com.britenix.kuaipu.util;

import android.content.Context;
import android.content.Intent;

import com.britenix.kuaipu.ui.WebViewActivity;

public class UIHelper {

	public static void showWebViewActivity(Context context) {
		context.startActivity(new Intent(context, WebViewActivity.class));
	}
}
