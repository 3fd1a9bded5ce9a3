/*
 * Logs at debug level and builds the flat JSON strings carried in a result's msg: uid and token
 * for a login, and rechargeId and msg for a payment, plus action cancel when the payment was
 * cancelled.
 */
package com.ly.sdk.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LYSDKUtil {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static String makeLoginCallbackResultMsg(String uid, String token) {
		return json("uid", uid, "token", token);
	}

	public static String makePayCallbackResultMsg(String rechargeId, String msg) {
		return json("rechargeId", rechargeId, "msg", msg);
	}

	public static String makePayCallbackResultMsgWithCancelAction(String rechargeId, String msg) {
		return json("rechargeId", rechargeId, "msg", msg, "action", "cancel");
	}

	/** Builds a JSON object string from key, value pairs. */
	private static String json(String... keysAndValues) {
		JSONObject result = new JSONObject();
		try {
			// Android's JSONObject keeps insertion order, so keys print in the order given; a null
			// value leaves its key out.
			for (int i = 0; i < keysAndValues.length; i += 2) {
				result.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result.toString();
	}
}
