// Stand-in for the QuickSDK channel SDK; keeps what Payment reads.
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID;
	private int amount;

	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public String getCpOrderID() { return cpOrderID; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getAmount() { return amount; }
	/**
	 * These discard the value; QuickSDK's entity stores it.
	 */
	public void setGoodsName(String goodsName) {}
	public void setCount(int count) {}
	public void setGoodsID(String goodsID) {}
	public void setExtrasParams(String extrasParams) {}
	public void setCallbackUrl(String callbackUrl) {}
}
