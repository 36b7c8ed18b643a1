/*
 * Static regex checks for email and phone strings, plus a formatter for the current time. Null
 * input fails the checks instead of throwing.
 */
package com.britenix.kuaipu.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	// 中国大陆手机号：1 开头的 11 位数字
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s).matches();
	}

	public static boolean isPhoneNumber(String s) {
		return s != null && PHONE.matcher(s).matches();
	}

	/**
	 * 按指定格式返回当前时间。
	 */
	public static String getDataTime(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}
}
