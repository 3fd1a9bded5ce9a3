/*
 * Each test launches the app afresh with a listener that collects every JSON result. answered pops
 * exactly one result and checks its action, success and code, so an extra or missing answer fails
 * the test. Tests play the game by calling the unit, or play the channel SDK by firing the
 * notifiers the unit registered with QuickSDK.
 */
package com.yshy.fish;

import static org.junit.Assert.*;
import static com.yshy.fish.GameExample.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;

import com.drarofen.lywl.youyi.wxapi.WXEntryActivity;
import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.unit.LYSDKUnit;
import com.quicksdk.*;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

/** One test a job of the channel layer, each through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final List<String> results = new ArrayList<>();
	private ActivityController<? extends Activity> controller;
	private LYSDKUnit unit;

	@Before
	public void start() throws Exception {
		// Cleared before launch so that neither side of the permission handshake counts as done
		// from an earlier test.
		PermissionUtil.jsInitDone = PermissionUtil.permissionInitDone = false;
		controller = GameExample.launch();
		LYSDKManager.getInstance().setNativeListener(results::add);
		unit = LYSDKManager.getInstance().getUnit();
	}

	/** Checks the one result since the last check; returns its msg. */
	private String answered(String action, boolean success, int code) throws Exception {
		// Putting the list in the message shows every pending result when the count is wrong.
		assertEquals(results.toString(), 1, results.size());
		JSONObject result = new JSONObject(results.remove(0));
		assertEquals(action, result.getString("action"));
		assertEquals(success, result.getBoolean("success"));
		assertEquals(code, result.getInt("code"));
		return result.getString("msg");
	}

	private String field(String msg, String key) throws Exception {
		return new JSONObject(msg).getString(key);
	}

	@Test
	public void startRequestsPermissionsAndInitsOnce() {
		assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
		// The notifier registered at launch must survive a second doInit, so init registers its
		// notifiers only once.
		LoginNotifier registered = QuickSDK.getInstance().getLoginNotifier();
		unit.doInit(controller.get(), "");
		assertSame(registered, QuickSDK.getInstance().getLoginNotifier());
	}

	@Test
	public void login() throws Exception {
		unit.doLogin("{}");
		String user = answered("doLogin", true, 0);
		assertTrue(field(user, "uid").startsWith("guest-"));
		assertFalse(field(user, "token").isEmpty());
		// Plays the SDK cancelling a login; the unit answers failure with code -999 and its cancel
		// text as msg.
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("取消登陆", answered("doLogin", false, -999));
		assertFalse(unit.isLogined("{}"));
	}

	@Test
	public void switchAccountReportsSwitchedUserOnce() throws Exception {
		// A switch carrying a user answers doSwitch and is held for one doLogin: the next login
		// returns u2, and the one after gets a different uid.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
		answered("doSwitch", true, 0);
		unit.doLogin("{}");
		assertEquals("u2", field(answered("doLogin", true, 0), "uid"));
		unit.doLogin("{}");
		assertNotEquals("u2", field(answered("doLogin", true, 0), "uid"));
		// A switch with no user is answered as a forced logout, the same answer doLogout gets.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
		assertEquals("账号注销", answered("forceLogout", true, 0));
	}

	@Test
	public void logout() throws Exception {
		unit.doLogout("{}");
		assertEquals("账号注销", answered("forceLogout", true, 0));
	}

	@Test
	public void reportHandsRoleToSdkAndRejectsMissingKey() throws Exception {
		unit.doReport(ROLE);
		assertEquals("7", User.getInstance().getGameRoleInfo().getServerID());
		assertEquals("S7", User.getInstance().getGameRoleInfo().getServerName());
		assertFalse(User.getInstance().isCreateRole());
		unit.doReport(ROLE.replace("enterServer", "createRole"));
		assertTrue(User.getInstance().isCreateRole());
		assertTrue(results.isEmpty());
		// Renaming the plat key makes the report fail with code -999 and a format-error msg.
		unit.doReport(ROLE.replace("\"plat\"", "\"other\""));
		assertEquals("参数格式错误", answered("doReport", false, -999));
	}

	@Test
	public void permissionAnsweredWhenBothSidesReadyInEitherOrder() throws Exception {
		// Script side first: nothing is answered until the permission answer comes, and that
		// answer then gives code 1 and an empty msg.
		unit.doReport("{\"action\":\"doPermission\"}");
		assertTrue(results.isEmpty());
		controller.get().onRequestPermissionsResult(1, new String[0], new int[0]);
		assertEquals("", answered("doPermission", true, 1));
		PermissionUtil.jsInitDone = PermissionUtil.permissionInitDone = false;
		controller.get().onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(results.isEmpty());
		unit.doReport("{\"action\":\"doPermission\"}");
		answered("doPermission", true, 1);
	}

	@Test
	public void payCarriesRechargeIdInEveryAnswer() throws Exception {
		unit.doReport(ROLE);
		// Payment.pay keeps the order and the last reported role and then reports failure at once,
		// so the first answer is a failure carrying r6.
		unit.doPay(PAY);
		assertSame(User.getInstance().getGameRoleInfo(), Payment.getInstance().getRoleInfo());
		assertEquals(6, Payment.getInstance().getOrderInfo().getAmount());
		assertEquals("o-1", Payment.getInstance().getOrderInfo().getCpOrderID());
		assertEquals("r6", field(answered("doPay", false, -999), "rechargeId"));
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "o-1", "");
		assertEquals("{\"rechargeId\":\"r6\",\"msg\":\"支付成功\"}", answered("doPay", true, 0));
		QuickSDK.getInstance().getPayNotifier().onCancel("o-1");
		String cancelled = answered("doPay", false, -999);
		assertEquals("r6", field(cancelled, "rechargeId"));
		assertEquals("cancel", field(cancelled, "action"));
		// A non-numeric amount answers with rechargeId -1 and a fixed failure msg rather than r6.
		unit.doPay(PAY.replace("6,", "\"six\","));
		assertEquals("{\"rechargeId\":\"-1\",\"msg\":\"充值失败!\"}", answered("doPay", false, -999));
	}

	@Test
	public void lifecycleReachesSdk() {
		// Launch already resumed the Activity; after pause, stop and destroy as well, each
		// forwarded call appears under Sdk's QuickSDK log tag.
		controller.pause().stop().destroy();
		List<String> calls = new ArrayList<>();
		ShadowLog.getLogsForTag("QuickSDK").forEach(item -> calls.add(item.msg));
		assertTrue(calls.toString(), calls.containsAll(List.of("onResume", "onPause", "onStop", "onDestroy")));
	}

	@Test
	public void exitDialogCancelOnlyDismisses() {
		// doExit shows a dialog whose negative button must only dismiss it.
		unit.doExit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// An AlertDialog button click posts the dismiss to the main looper, so the looper must
		// idle before isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void weChatEntryIsExportedAndOpens() throws Exception {
		assertTrue(controller.get().getPackageManager().getActivityInfo(
				new ComponentName("com.drarofen.lywl.youyi", "com.drarofen.lywl.youyi.wxapi.WXEntryActivity"), 0).exported);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
	}
}
