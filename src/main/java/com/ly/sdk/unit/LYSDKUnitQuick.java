/*
 * Connects the game's JSON-string requests (init, login, logout, role report, pay, lifecycle,
 * exit) to the QuickSDK platform SDK, and sends the results back through
 * LYSDKManager.nativeCallback. doInit must run first, because it starts the SDK and registers the
 * notifiers that deliver every asynchronous login, switch, logout, pay and exit result. The static
 * isSwitchAccount and sdkUserInfo carry an account switched inside the SDK to the next doLogin,
 * which then answers without opening the login UI. doPay sets RechargeId, which tags all later pay
 * results, and doReport sets roleInfo, which payment then uses.
 */
package com.ly.sdk.unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.util.LYSDKUtil;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.yshy.fish.PermissionUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LYSDKUnitQuick extends LYSDKUnit {

	private final String TAG = "LYSDKUnitQuick";
	/**
	 * Set to true only by a successful account switch. doLogin consumes it once, and every login,
	 * logout or switch outcome that does not succeed resets it to false.
	 */
	protected static boolean isSwitchAccount = false;
	/**
	 * Holds the account from the last successful login or switch. It must be non-null whenever
	 * isSwitchAccount is true, because doLogin reads its UID and token without checking.
	 */
	protected static UserInfo sdkUserInfo = null;
	/**
	 * Holds the recharge tier id of the latest doPay. Each pay notifier reports this value instead
	 * of the order ids it receives, so a result always carries the tier of the most recent doPay
	 * call.
	 */
	private String RechargeId;
	/** The latest reported role; doPay hands it to the SDK. */
	private GameRoleInfo roleInfo;

	public LYSDKUnitQuick(Context context) {
		super(context);

	}

	@Override
	public void doInit(Context context, String setting) {

		LYSDKUtil.log(TAG, "doInit");
		super.doInit(context, setting);
		// The inited flag turns repeated calls into no-ops, so the SDK init and the notifier
		// registration happen at most once for each unit. The context must be an Activity, or the
		// cast throws.
		if (this.isInited()) {
			LYSDKUtil.log(TAG, "doInit returned");
		} else {
			this.setInited(true);
			Sdk.getInstance().init((Activity) (context), "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
			// Registers the notifiers after init. From here on, all login, pay and exit outcomes
			// reach the game only through these callbacks.
			this.initQkNotifiers();
		}
	}


	@Override
	public void doLogin(String loginParams) {
		LYSDKUtil.log(TAG, "doLogin");
		super.doLogin(loginParams);

		final Activity activity = (Activity) this.getSContext();
		// After a switch, the login is answered at once from the stored account, and the state is
		// cleared. The next doLogin therefore opens the SDK login again.
		if (LYSDKUnitQuick.isSwitchAccount) {
			LYSDKManager.getInstance().nativeCallback("doLogin", true, 0,
					LYSDKUtil.makeLoginCallbackResultMsg(sdkUserInfo.getUID(), sdkUserInfo.getToken()));
			isSwitchAccount = false;
			sdkUserInfo = null;
		} else {
			// The SDK login UI is started on the UI thread, and its outcome arrives later through
			// the LoginNotifier, not through a return value.
			LYSDKManager.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(activity);
				}
			});
		}

	}

	@Override
	public void doLogout(String logoutParams) {
		LYSDKUtil.log(TAG, "doLogout");
		super.doLogout(logoutParams);
		User.getInstance().logout((Activity) this.getSContext());

	}

	@Override
	public boolean isLogined(String isLoginParams) {
		LYSDKUtil.log(TAG, "isLogined");
		super.isLogined(isLoginParams);
		return false;
	}

	@Override
	public void doReport(String reportParams) {
		LYSDKUtil.log(TAG, "doReport");
		super.doReport(reportParams);
		try {
			final JSONObject reportParamsJSObj = new JSONObject(reportParams);

			final String action = reportParamsJSObj.getString("action");

			// The "doPermission" action marks the script side as ready. It calls back with code 1
			// only if PermissionUtil.permissionInitDone is already set, and otherwise sends
			// nothing from here.
			if (action.equals("doPermission")) {
				PermissionUtil.jsInitDone = true;
				if (PermissionUtil.permissionInitDone) {
					LYSDKManager.getInstance().nativeCallback(action, true, 1,
							"");

				}
			} else {

				// Any other action is treated as a role report. If one of the keys read here is
				// missing, a JSONException is thrown and answered as a doReport failure with code
				// -999.
				final String roleId = reportParamsJSObj.getString("roleId");
				final String appId = reportParamsJSObj.getString("appId");
				final String level = reportParamsJSObj.getString("level");
				LYSDKUtil.log(TAG, "appId: " + appId);
				LYSDKUtil.log(TAG, "roleId: " + roleId);
				LYSDKUtil.log(TAG, "level: " + level);
				LYSDKUtil.log(TAG, "action: " + action);
				GameRoleInfo info = new GameRoleInfo();
				info.setServerID(reportParamsJSObj.getString("platType"));// 设置游戏区服id
				info.setServerName(reportParamsJSObj.getString("plat"));// 设置游戏区服名称
				info.setGameRoleName(reportParamsJSObj.getString("roleName"));// 设置角色名称
				info.setGameRoleID(roleId);// 设置角色id
				info.setGameUserLevel(level);// 设置角色等级
				info.setVipLevel(reportParamsJSObj.getString("vip"));// 设置vip等级
				info.setGameBalance(reportParamsJSObj.getString("gold"));// 设置游戏币，没有则传0
				info.setGameUserLevel(level);// 设置当前角色等级
				info.setPartyName("");// 设置工会名称，没有则传空
				info.setRoleCreateTime("");// 角色创建时间，格式yyyyMMddHHmmss
				info.setPartyId("");// 设置工会id，没有则传空
				info.setGameRoleGender("");// 设置角色性别
				info.setGameRolePower("0");// 设置角色战力，没有则传0
				info.setPartyRoleId("");// 设置角色工会    id，没有则传空
				info.setPartyRoleName("");// 设置角色工会职位名称，没有则传空
				info.setProfessionId("");// 设置角色职业Id，没有则传空
				info.setProfession("");// 设置角色职业名称，没有则传空
				info.setFriendlist("");// 角色关系列表，没有则传空

				// The third argument is true only for the "createRole" action, which marks the
				// report as a role creation.
				User.getInstance().setGameRoleInfo((Activity) this.getSContext(), info, action.equals("createRole"));
				// roleInfo is assigned only after the SDK call, so a report that fails to parse
				// leaves the previous role in place for doPay.
				roleInfo = info;

			}
		} catch (JSONException e) {
			e.printStackTrace();
			LYSDKManager.getInstance().nativeCallback("doReport", false, -999,
					"参数格式错误");
		}

	}

	@Override
	public void doPay(String payParams) {
		LYSDKUtil.log(TAG, "doPay");
		super.doPay(payParams);
		try {
			// Reads order, ext, amount (as an int), productName, productDesc, callbackUrl and
			// rechargeId. If any of them is missing, the method jumps to the catch, reports
			// failure with result code "-1", and leaves RechargeId unchanged.
			JSONObject jsonObject = new JSONObject(payParams);
			String order = jsonObject.getString("order");
			String ext = jsonObject.getString("ext");
			int amount = jsonObject.getInt("amount");//充值金额
			String productName = jsonObject.getString("productName");
			String productDesc = jsonObject.getString("productDesc");
			String callbackUrl = jsonObject.getString("callbackUrl");//支付回调的地址
			String rechargeId = jsonObject.getString("rechargeId");//充值档位id
			// Stored before payment starts, so that the asynchronous PayNotifier results can name
			// the tier.
			RechargeId = rechargeId;
			GameRoleInfo info = new GameRoleInfo();
			info.setServerID("1");//必传项 设置游戏区服id

			info.setServerName("服务器");//必传项 （该值必须以String形式传入） 设置游戏区服名称

			info.setGameRoleName("角色名称");//必传项 设置角色名称

			info.setGameRoleID("1121121");//必传项 （该值必须以String形式传入）设置角色id

			info.setGameUserLevel("12");//必传项 设置当前角色等级

			info.setVipLevel("Vip4");//必传项 设置vip等级

			info.setGameBalance("5000");//必传项 设置游戏币，没有则传0

			info.setPartyName("");//必传项 设置工会名称，没有则传空


			// One unit of the product is bought, so the total amount equals the amount received.
			// For example, amount 6 is passed as 6.
			final OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(order);							//支付唯一凭证，需要保证一次支付流程中的唯一性
			orderInfo.setGoodsName(productName); 					//设置商品名称
			orderInfo.setCount(1); 									//设置购买商品数量
			orderInfo.setAmount(amount);								//设置商品总额(该值必须以int形式传入)
			orderInfo.setGoodsID(rechargeId); 							//设置商品Id(该值必须以String形式传入)
			orderInfo.setExtrasParams(ext);	//设置扩展信息。该信息在服务器支付回调中返回
			orderInfo.setCallbackUrl(callbackUrl);						//支付回调的地址

			// The placeholder role above is used only before any role report.
			Payment.getInstance().pay((Activity) getSContext(), orderInfo, roleInfo != null ? roleInfo : info);

		} catch (JSONException e) {
			e.printStackTrace();
			LYSDKManager.getInstance().nativeCallback("doPay", false, -999,
					LYSDKUtil.makePayCallbackResultMsg("-1", "充值失败!"));
		}

	}

	@Override
	public void doResume() {
		LYSDKUtil.log(TAG, "doResume");
		super.doResume();
		// Each lifecycle method forwards the matching Activity event to the SDK after the base
		// class handles it.
		Sdk.getInstance().onResume((Activity) this.getSContext());

	}

	@Override
	public void doPause() {
		LYSDKUtil.log(TAG, "doPause");
		super.doPause();
		Sdk.getInstance().onPause((Activity) this.getSContext());

	}

	@Override
	public void doStop() {
		LYSDKUtil.log(TAG, "doStop");
		super.doStop();
		Sdk.getInstance().onStop((Activity) this.getSContext());

	}

	@Override
	public void doDestory() {
		LYSDKUtil.log(TAG, "doDestory");
		super.doDestory();
		Sdk.getInstance().onDestroy((Activity) this.getSContext());

	}

	@Override
	public void doExit() {
		LYSDKUtil.log(TAG, "doExit");
		super.doExit();
		final Activity activity = (Activity) this.getSContext();
		// The exit choice runs on the UI thread because it may show a dialog. The process ends
		// only in ExitNotifier.onSuccess, and choosing cancel just closes the dialog.
		LYSDKManager.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 渠道有退出框时直接调用渠道退出，否则由游戏弹出确认框
				if (QuickSDK.getInstance().isShowExitDialog()) {
					Sdk.getInstance().exit(activity);
				} else {
					new AlertDialog.Builder(activity)
							.setTitle("退出")
							.setMessage("是否退出游戏?")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											Sdk.getInstance().exit(activity);
										}
									})
							.setNegativeButton("取消", null).show();
				}
			}
		});

	}

	private void initQkNotifiers(){
		// The setters are chained on the QuickSDK singleton. The listeners refer to the static
		// account state and to this unit's RechargeId.
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						//初始化SDK成功
					}

					@Override
					public void onFailed(String message, String trace) {
						//初始化SDK失败
					}
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {

						// A null user on success is ignored, so the game gets no doLogin reply in
						// that case.
						if(userInfo != null){
							// An ordinary login clears the switch flag, so a later doLogin opens
							// the SDK login normally.
							isSwitchAccount = false;
							sdkUserInfo = userInfo;
							LYSDKManager.getInstance().nativeCallback("doLogin", true, 0,
									LYSDKUtil.makeLoginCallbackResultMsg(userInfo.getUID(), userInfo.getToken()));
						}

					}

					@Override
					public void onCancel() {
						//登陆取消
						isSwitchAccount = false;
						sdkUserInfo = null;
						LYSDKManager.getInstance().nativeCallback("doLogin", false, -999,
								"取消登陆");
					}

					@Override
					public void onFailed(String message, String trace) {
						//登录失败
						isSwitchAccount = false;
						sdkUserInfo = null;
						LYSDKManager.getInstance().nativeCallback("doLogin", false, -999,
								message);

					}


				})
				.setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						//账号注销成功
						isSwitchAccount = false;
						sdkUserInfo = null;
						LYSDKManager.getInstance().nativeCallback("forceLogout", true, 0,
								"账号注销");
					}

					@Override
					public void onFailed(String message, String trace) {
						//账号注销失败
					}


				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {


					// A switch to a non-null account stores it for the next doLogin and sends
					// "doSwitch". A null account is handled like a logout and sends "forceLogout".
					@Override
					public void onSuccess(UserInfo userInfo) {
						//切换账号成功
						if(userInfo != null){
							isSwitchAccount = true;
							sdkUserInfo = userInfo;
							LYSDKManager.getInstance().nativeCallback("doSwitch", true, 0,
									"账号切换");
						}else{
							isSwitchAccount = false;
							sdkUserInfo = null;
							LYSDKManager.getInstance().nativeCallback("forceLogout", true, 0,
									"账号注销");
						}
					}

					@Override
					public void onFailed(String message, String trace) {

					}

					@Override
					public void onCancel() {

					}
				})
				.setPayNotifier(new PayNotifier() {
					// Success, cancel and failure all report RechargeId. Cancel uses the
					// cancel-action message format, and failure passes the SDK message through.
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID,
							String extrasParams) {
						//购买成功
						LYSDKManager.getInstance().nativeCallback("doPay", true, 0,
								LYSDKUtil.makePayCallbackResultMsg(RechargeId, "支付成功"));
					}

					@Override
					public void onCancel(String cpOrderID) {
						//支付取消
						LYSDKManager.getInstance().nativeCallback("doPay", false, -999,
								LYSDKUtil.makePayCallbackResultMsgWithCancelAction(RechargeId, "支付取消"));
					}

					@Override
					public void onFailed(String cpOrderID, String message,
							String trace) {
						//支付失败
						LYSDKManager.getInstance().nativeCallback("doPay", false, -999,
								LYSDKUtil.makePayCallbackResultMsg(RechargeId, message));
					}
				})
				.setExitNotifier(new ExitNotifier() {
					// Ends the whole process once the SDK confirms the exit.
					@Override
					public void onSuccess() {
						//游戏退出
						System.exit(0);
					}

					@Override
					public void onFailed(String message, String trace) {
						//退出失败
					}
				})
		;
	}

}
