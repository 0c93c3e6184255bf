/*
 * Init outcome for MZSDKListener.onInitSuccess, holding only the switch-account flag, which is set
 * once in the constructor.
 */
package com.evletix.mzsdk;

public class InitResult {

	private boolean supportSwitchAccount;

	public InitResult(boolean supportSwitchAccount) {
		this.supportSwitchAccount = supportSwitchAccount;
	}

	public boolean isSupportSwitchAccount() {
		return supportSwitchAccount;
	}
}
