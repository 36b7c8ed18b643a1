/*
 * Pins the JSON helpers. Missing and null members read as an empty string, an array parsed as an
 * object throws ClassCastException, and strings round-trip through an array into a list. An
 * object's member values turn into an array, and null gives an empty one.
 */
package com.britenix.kuaipu.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

	@Test
	public void helpers() throws Exception {
		JSONObject object = JsonUtil.toJsonObject("{\"a\":null,\"b\":2}");
		assertEquals("", JsonUtil.valueOf(object, "missing"));
		assertEquals("", JsonUtil.valueOf(object, "a"));
		assertEquals("2", JsonUtil.valueOf(object, "b"));

		try {
			JsonUtil.toJsonObject("[1,2]");
			fail("an array is no object");
		} catch (ClassCastException expected) {
		}

		// Each string is parsed, so the list holds objects whose id fields can be read back, such
		// as 2 at index 1.
		JSONArray array = JsonUtil.toJsonArray(Arrays.asList("{\"id\":1}", "{\"id\":2}"));
		List<JSONObject> list = JsonUtil.toJsonList(array);
		assertEquals(2, list.size());
		assertEquals(2, list.get(1).getInt("id"));

		JSONArray children = JsonUtil.jsonObjectToJsonArray("{\"x\":{\"id\":1},\"y\":{\"id\":2}}");
		assertEquals(2, children.length());
		assertEquals(0, JsonUtil.jsonObjectToJsonArray(null).length());
	}
}
