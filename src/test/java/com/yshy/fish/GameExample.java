/*
 * Launches the app's launcher Activity under Robolectric, prints every JSON result the game would
 * get, and drives the unit through a game's usual order: permission handshake, login, role report,
 * payment and logout. MainActivityTest reuses launch, ROLE and PAY.
 */
package com.yshy.fish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.unit.LYSDKUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The README's start: plays the game engine's part under Robolectric and prints each result. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/**
	 * An enterServer report; the tests read platType and plat back as the server ID and server
	 * name.
	 */
	static final String ROLE = "{\"action\":\"enterServer\",\"roleId\":\"1001\",\"appId\":\"1\",\"level\":\"12\","
			+ "\"platType\":\"7\",\"plat\":\"S7\",\"roleName\":\"hero\",\"vip\":\"3\",\"gold\":\"500\"}";
	/**
	 * amount is a JSON number, unlike the string fields; the rechargeId r6 comes back in each pay
	 * answer.
	 */
	static final String PAY = "{\"order\":\"o-1\",\"ext\":\"\",\"amount\":6,\"productName\":\"60 gems\","
			+ "\"productDesc\":\"gems\",\"callbackUrl\":\"\",\"rechargeId\":\"r6\"}";

	/** Starts the launcher Activity as Android does, from the package's launch intent. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Uses whatever class the manifest marks as launcher; setup runs create, start and resume,
		// so the unit has already had doResume.
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
	}

	@Test
	public void play() throws Exception {
		Activity activity = launch().get();
		LYSDKManager.getInstance().setNativeListener(result -> System.out.println("game got: " + result));
		LYSDKUnit unit = LYSDKManager.getInstance().getUnit();
		unit.doReport("{\"action\":\"doPermission\"}");
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		unit.doLogin("{}");
		unit.doReport(ROLE);
		unit.doPay(PAY);
		unit.doLogout("{}");
	}
}
