/*
 * Creates the Quick channel unit, registers it with LYSDKManager before its doInit runs, and then
 * requests the runtime permissions whose answer feeds PermissionUtil's handshake. Each later
 * lifecycle callback calls super first and then forwards to the matching unit hook, and onDestroy
 * goes to doDestory.
 */
package com.yshy.fish;

import android.app.Activity;
import android.os.Bundle;

import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.unit.LYSDKUnit;
import com.ly.sdk.unit.LYSDKUnitQuick;

/** The launcher Activity: starts the Quick unit and passes it the Activity's lifecycle. */
public class MainActivity extends Activity {

	private LYSDKUnit unit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unit = new LYSDKUnitQuick(this);
		LYSDKManager.getInstance().init(this, unit);
		unit.doInit(this, "");
		PermissionUtil.requestPermissions(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Which permissions were granted is ignored: any answer marks the permission side done.
		PermissionUtil.onPermissionsResult();
	}

	@Override
	protected void onResume() {
		super.onResume();
		unit.doResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unit.doPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unit.doStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unit.doDestory();
	}
}
