/*
 * Requests two runtime permissions with request code 1. Any answer sets permissionInitDone and,
 * when jsInitDone is already set, answers doPermission with success and code 1. Nothing here
 * clears the flags.
 */
package com.yshy.fish;

import android.Manifest;
import android.app.Activity;

import com.ly.sdk.mgr.LYSDKManager;

/**
 * The doPermission handshake: the script side sets jsInitDone (LYSDKUnitQuick.doReport), the
 * permission answer sets permissionInitDone, and whichever comes last answers the game.
 */
public class PermissionUtil {

	public static boolean jsInitDone = false;
	public static boolean permissionInitDone = false;

	public static void requestPermissions(Activity activity) {
		activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
	}

	public static void onPermissionsResult() {
		permissionInitDone = true;
		if (jsInitDone) {
			LYSDKManager.getInstance().nativeCallback("doPermission", true, 1, "");
		}
	}
}
