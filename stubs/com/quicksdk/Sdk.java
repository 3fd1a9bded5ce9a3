// Stand-in for the QuickSDK channel SDK: logs the calls; exit is confirmed at once.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Sdk {
	private static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() { return instance; }
	/**
	 * Only logs; QuickSDK initializes the channel and answers through the init notifier.
	 */
	public void init(Activity activity, String productCode, String productKey) { Log.d(TAG, "init " + productCode); }
	public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
	public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
	public void exit(Activity activity) { QuickSDK.getInstance().getExitNotifier().onSuccess(); }
}
