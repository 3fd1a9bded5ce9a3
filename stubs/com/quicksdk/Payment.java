// Stand-in for the QuickSDK billing: keeps the order and role and always answers unpaid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	private OrderInfo orderInfo;
	private GameRoleInfo roleInfo;

	public static Payment getInstance() { return instance; }
	public OrderInfo getOrderInfo() { return orderInfo; }
	public GameRoleInfo getRoleInfo() { return roleInfo; }

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		// Fails synchronously, before pay returns; QuickSDK first opens its payment screen.
		QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "未支付", "");
	}
}
