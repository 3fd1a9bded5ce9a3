/*
 * Keeps one process-wide instance that MainActivity.onCreate fills through init with its Activity
 * and unit; before that call getUnit returns null and runOnUiThread throws NullPointerException.
 * Each result travels through nativeCallback, which packs it into a four-key JSON object, logs it
 * and hands it to the listener the game set, and drops it when no listener is set yet.
 */
package com.ly.sdk.mgr;

import android.app.Activity;

import com.ly.sdk.unit.LYSDKUnit;
import com.ly.sdk.util.LYSDKUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the game and the channel unit: the game reaches the unit through getUnit(), and every
 * result goes back to the game's listener as one JSON string.
 */
public class LYSDKManager {

	/** Set by the game engine; receives {"action","success","code","msg"}. */
	public interface NativeListener {
		void onNativeCallback(String result);
	}

	private static final String TAG = "LYSDKManager";
	private static final LYSDKManager instance = new LYSDKManager();
	private Activity activity;
	private LYSDKUnit unit;
	private NativeListener nativeListener;

	public static LYSDKManager getInstance() {
		return instance;
	}

	public void init(Activity activity, LYSDKUnit unit) {
		this.activity = activity;
		this.unit = unit;
	}

	public LYSDKUnit getUnit() {
		return unit;
	}

	public void setNativeListener(NativeListener nativeListener) {
		this.nativeListener = nativeListener;
	}

	public void runOnUiThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}

	public void nativeCallback(String action, boolean success, int code, String msg) {
		try {
			// A null msg leaves the msg key out, because JSONObject.put removes a name whose value
			// is null.
			String result = new JSONObject().put("action", action).put("success", success)
					.put("code", code).put("msg", msg).toString();
			LYSDKUtil.log(TAG, "nativeCallback: " + result);
			if (nativeListener != null) {
				nativeListener.onNativeCallback(result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
