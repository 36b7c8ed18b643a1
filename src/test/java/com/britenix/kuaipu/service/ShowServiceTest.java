/*
 * Binds to the service in-process and calls showTime through the generated stub. It checks that
 * exactly one "time" log line holds the current time.
 */
package com.britenix.kuaipu.service;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowServiceTest {

	@Test
	public void showTimeLogsTheTime() throws Exception {
		ShowService service = Robolectric.buildService(ShowService.class).create().get();
		IShowTime showTime = IShowTime.Stub.asInterface(service.onBind(new Intent()));
		// Cut to whole seconds because the log has no milliseconds. At 12:00:05.730, before
		// becomes 12:00:05.000, so a logged 12:00:05 still passes.
		long before = System.currentTimeMillis() / 1000 * 1000;
		showTime.showTime();
		long after = System.currentTimeMillis();

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("time");
		assertEquals(1, logs.size());
		String msg = logs.get(0).msg;
		assertTrue(msg, msg.matches("现在时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		// substring(5) drops the five-character prefix before the date.
		long logged = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(msg.substring(5)).getTime();
		assertTrue(msg, before <= logged && logged <= after);
	}
}
