/*
 * Adapts the XWSDK singleton to MZUserAdapter, passing the user calls straight through. Building
 * an instance runs initSDK, so it has to happen before any login, exit or role submission.
 */
package com.evletix.mzsdk.wancms;

import android.app.Activity;
import android.util.Log;

import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZUserAdapter;
import com.evletix.mzsdk.UserExtraData;
import com.evletix.mzsdk.utils.Arrays;

public class XWUser extends MZUserAdapter {

	private Activity context;

	/**
	 * isSupportMethod checks names against this list only.
	 */
	private String[] supportedMethods = {"login", "exit",
			"submitExtraData"};

	/**
	 * Initializes the shared XWSDK with this activity and the MZSDK parameters.
	 */
	public XWUser(Activity context) {
		this.context = context;
		XWSDK.getInstance().initSDK(context, MZSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void login() {
        Log.d("XWSDK", "CALL LOGIN");
		XWSDK.getInstance().login();
	}

	@Override
	public void exit() {
		XWSDK.getInstance().exit();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		XWSDK.getInstance().submitExtraData(extraData);
	}

}
