/*
 * Keeps one process-wide application object reachable through a static reference set in onCreate.
 * It stores per-install values in the private "app" preferences file, which getAppId and login
 * both write to.
 */
package com.britenix.kuaipu;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.UUID;

/**
 * 全局应用程序类：保存登录用户和本机安装的 id。
 */
public class AppContext extends Application {

	private static final String PREFS = "app";
	private static final String KEY_APP_ID = "appId";
	private static final String KEY_USER = "user";

	/**
	 * Set only in onCreate, so getInstance returns null until the system has created the
	 * application.
	 */
	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	private SharedPreferences getPreferences() {
		return getSharedPreferences(PREFS, MODE_PRIVATE);
	}

	/**
	 * A missing own package becomes an unchecked exception instead of a null result.
	 */
	public PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 本次安装的 id，第一次调用时生成并保存。
	 */
	public String getAppId() {
		// On the first call the lookup misses, so a UUID is created and saved. apply updates the
		// in-memory preferences at once, so every later call returns that same string.
		String appId = getPreferences().getString(KEY_APP_ID, null);
		if (appId == null) {
			appId = UUID.randomUUID().toString();
			getPreferences().edit().putString(KEY_APP_ID, appId).apply();
		}
		return appId;
	}

	/**
	 * 保存登录用户（服务器返回的字符串）。
	 */
	public void login(String user) {
		getPreferences().edit().putString(KEY_USER, user).apply();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
