// Stand-in for the QuickSDK channel SDK: keeps the game's notifiers.
package com.quicksdk;

import com.quicksdk.notifier.*;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() { return instance; }
	/** This channel has no exit dialog of its own. */
	public boolean isShowExitDialog() { return false; }
	/**
	 * Ignores the notifier, so init never reports back; QuickSDK keeps the notifier and calls it
	 * when init ends.
	 */
	public QuickSDK setInitNotifier(InitNotifier notifier) { return this; }
	public QuickSDK setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }
	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }
	public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }
	public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
	public QuickSDK setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }
	public PayNotifier getPayNotifier() { return payNotifier; }
	public QuickSDK setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; return this; }
	public ExitNotifier getExitNotifier() { return exitNotifier; }
}
