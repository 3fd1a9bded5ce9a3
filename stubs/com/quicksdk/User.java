// Stand-in for the QuickSDK channel SDK: login signs in this device's local
// guest, logout always succeeds, and the last role info is kept.
package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() { return instance; }

	/**
	 * Answers synchronously, before login returns; QuickSDK first shows the channel's login
	 * screen.
	 */
	public void login(Activity activity) {
		SharedPreferences guest = activity.getSharedPreferences("quicksdk_guest", Activity.MODE_PRIVATE);
		String uid = guest.getString("uid", "guest-" + UUID.randomUUID());
		guest.edit().putString("uid", uid).apply();
		QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) { QuickSDK.getInstance().getLogoutNotifier().onSuccess(); }
	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) { gameRoleInfo = info; createRole = isCreateRole; }
	public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
	public boolean isCreateRole() { return createRole; }
}
