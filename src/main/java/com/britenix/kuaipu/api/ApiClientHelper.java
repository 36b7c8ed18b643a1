/*
 * Builds the HTTP User-Agent by joining a fixed prefix, the app version name and code, the Android
 * release, the device model and the app id with slashes.
 */
package com.britenix.kuaipu.api;

import android.os.Build;

import com.britenix.kuaipu.AppContext;

public class ApiClientHelper {

	/**
	 * 获取UserAgent，user-agent：OSChina.NET/app版本/手机系统类型/手机系统版本号/手机型号/appId
	 */
    public static String getUserAgent(AppContext appContext) {
        StringBuilder ua = new StringBuilder("OSChina.NET");
        // The char operands join with Strings, so this appends text such as "/1.0_3" for version
        // name 1.0 and code 3.
        ua.append('/' + appContext.getPackageInfo().versionName + '_' + appContext.getPackageInfo().versionCode);// app版本信息
        ua.append("/Android");// 手机系统平台
        ua.append("/" + Build.VERSION.RELEASE);// 手机系统版本
        ua.append("/" + Build.MODEL); // 手机型号
        ua.append("/" + appContext.getAppId());
        return ua.toString();
    }
}
