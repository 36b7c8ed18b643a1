/*
 * Bound service whose binder, an IShowTime stub, logs the current date and time as yyyy-MM-dd
 * HH:mm:ss each time a client calls showTime.
 */
package com.britenix.kuaipu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.britenix.kuaipu.util.StringUtils;
import com.britenix.kuaipu.util.TLog;

public class ShowService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new ShowTimeImpl();
	}

	public class ShowTimeImpl extends IShowTime.Stub {

		@Override
		public void showTime() throws RemoteException {
			TLog.log("time", "现在时间：" + StringUtils.getDataTime("yyyy-MM-dd HH:mm:ss"));
		}

	}
}
