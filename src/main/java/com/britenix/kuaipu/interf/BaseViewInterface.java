/*
 * Declares the two setup hooks an activity provides: build views and load data.
 */
package com.britenix.kuaipu.interf;

public interface BaseViewInterface {

	void initView();
	
	void initData();
}
