/*
 * Lets a screen show a progress dialog, by resource id, text or default, and hide it.
 */
package com.britenix.kuaipu.interf;

import android.app.ProgressDialog;

public interface DialogControl {

	ProgressDialog showWaitDialog(int resid);

	ProgressDialog showWaitDialog(String message);

	ProgressDialog showWaitDialog();

	void hideWaitDialog();
	
}
