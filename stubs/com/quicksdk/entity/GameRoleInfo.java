// Stand-in for the QuickSDK channel SDK; keeps the server only.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID, serverName;

	public void setServerID(String serverID) { this.serverID = serverID; }
	public String getServerID() { return serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getServerName() { return serverName; }
	/**
	 * These setters discard the value; QuickSDK's entity stores it.
	 */
	public void setGameRoleName(String value) {}
	public void setGameRoleID(String value) {}
	public void setGameUserLevel(String value) {}
	public void setVipLevel(String value) {}
	public void setGameBalance(String value) {}
	public void setPartyName(String value) {}
	public void setRoleCreateTime(String value) {}
	public void setPartyId(String value) {}
	public void setGameRoleGender(String value) {}
	public void setGameRolePower(String value) {}
	public void setPartyRoleId(String value) {}
	public void setPartyRoleName(String value) {}
	public void setProfessionId(String value) {}
	public void setProfession(String value) {}
	public void setFriendlist(String value) {}
}
