/*
 * Base of every channel unit: it keeps a Context and an inited flag that only setInited changes,
 * and each request hook does nothing, with isLogined always answering false, until a subclass
 * overrides it.
 */
package com.ly.sdk.unit;

import android.content.Context;

/**
 * Base of the channel units. Keeps the context and the init flag; the request hooks are empty
 * here and a channel unit overrides them.
 */
public class LYSDKUnit {

	private Context sContext;
	private boolean inited = false;

	public LYSDKUnit(Context context) {
		this.sContext = context;
	}

	public Context getSContext() {
		return sContext;
	}

	public boolean isInited() {
		return inited;
	}

	public void setInited(boolean inited) {
		this.inited = inited;
	}

	/**
	 * Only swaps the stored context; setting is unused at this level.
	 */
	public void doInit(Context context, String setting) {
		this.sContext = context;
	}

	public void doLogin(String loginParams) {
	}

	public void doLogout(String logoutParams) {
	}

	public boolean isLogined(String isLoginParams) {
		return false;
	}

	public void doReport(String reportParams) {
	}

	public void doPay(String payParams) {
	}

	public void doResume() {
	}

	public void doPause() {
	}

	public void doStop() {
	}

	public void doDestory() {
	}

	public void doExit() {
	}
}
