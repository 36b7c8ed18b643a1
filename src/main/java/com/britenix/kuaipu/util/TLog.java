/*
 * Sends every message to Android's log at info level.
 */
package com.britenix.kuaipu.util;

import android.util.Log;

public class TLog {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
