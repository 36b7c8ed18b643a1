package com.britenix.kuaipu.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * json 常用方法的封装
 */
public class JsonUtil {
	private JsonUtil() {
	}

	/**
	 * 得到一个输入参数的字符串表示。
	 *
	 * @param input 东西
	 * @return 它的字符串表示形式，如果是null或JSONObject.NULL返回“”
	 * @see String#valueOf(Object)
	 */
	public static String valueOf(Object input) {
		return ((input == null || input == JSONObject.NULL) ? "" : String
				.valueOf(input));
	}

	/**
	 * 返回json对象指定字段的字符串表示。如果该值为空或丢失，返回空字符串。
	 *
	 * @see org.json.JSONObject#getString(String)
	 */
	public static String valueOf(JSONObject object, String field) {
		// A missing field and an explicit JSON null both yield the empty string, so callers cannot
		// tell them apart.
		return (object == null) ? "" : valueOf(object.opt(field));
	}

	/**
	 * 转换字符串到json对象
	 *
	 * @param input json格式的字符串
	 * @return json对象
	 * @throws Exception JSONException 如果输入字符串不是json格式的
	 *                   ClassCastException 如果输入字符串不是json对象格式的.
	 */
	public static JSONObject toJsonObject(String input) throws Exception {
		// A valid JSON array or plain value still fails here with ClassCastException, since only
		// an object passes the cast.
		return input == null ? null : (JSONObject) new JSONTokener(input)
				.nextValue();
	}

	/**
	 * 转换一列json格式的字符串到json数组
	 *
	 * @param input json格式字符串集合可能为null。
	 * @return json数组
	 * @throws Exception
	 */
	public static JSONArray toJsonArray(List<String> input) throws Exception {
		if (input == null) {
			return null;
		} else {
			JSONArray array = new JSONArray();
			for (String s : input)
				array.put(toJsonObject(s));
			return array;
		}
	}

	/**
	 * 转换json格式的String 到 json 数组。
	 *
	 * @param input json数据的字符串可能为null。
	 * @return 如果 input 是null,返回null otherwise 转换json格式字符串到json数组
	 * @throws Exception
	 */
	public static JSONArray toJsonArray(String input) throws Exception {
		try {
			return input == null ? null : (JSONArray) new JSONTokener(input)
					.nextValue();
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * 转换json转换
	 *
	 * @param array json数组可能是 null or JSONObject.NULL.
	 * @return 如果 array 是null 或 NULL 返回null otherwise 转换array到jsonobject的集合
	 * @throws Exception
	 */
	public static List<JSONObject> toJsonList(JSONArray array) throws Exception {
		List<JSONObject> jsonList = null;
		if (array != null && array != JSONObject.NULL) {
			jsonList = new ArrayList<JSONObject>();
			try {
				int length = array.length();
				for (int i = 0; i < length; i++)
					jsonList.add(array.getJSONObject(i));
			} catch (Exception ex) {
				throw ex;
			}
		}
		return jsonList;
	}

	/**
	 * 将json对象转为JsonArray
	 */
	public static JSONArray jsonObjectToJsonArray(String dataKeyValue) {
		JSONArray jsonArray = new JSONArray();
		try {
			JSONObject jsonObject = JsonUtil.toJsonObject(dataKeyValue);

			// Values that are not JSON objects stop the loop; the exception is printed and the
			// entries added so far are returned. Null input also ends here and gives an empty
			// array.
			for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
				String key = it.next();
				jsonArray.put(jsonObject.getJSONObject(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonArray;
	}

}
