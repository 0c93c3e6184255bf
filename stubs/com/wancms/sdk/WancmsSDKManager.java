// Stand-in for the wancms SDK.
package com.wancms.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.wancms.sdk.domain.*;

public class WancmsSDKManager {

	public static boolean paid;

	private static WancmsSDKManager instance;

	public String roleId;

	public boolean floatViewShown;

	public static WancmsSDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new WancmsSDKManager();
		}
		return instance;
	}

	public void showLogin(Context context, boolean show, OnLoginListener listener) {
		EditText name = new EditText(context);
		new AlertDialog.Builder(context).setView(name).setPositiveButton("OK", (dialog, which) -> {
			String username = name.getText().toString();
			if (username.isEmpty()) {
				LoginErrorMsg error = new LoginErrorMsg();
				error.msg = "empty user name";
				listener.loginError(error);
				return;
			}
			LogincallBack callback = new LogincallBack();
			callback.username = username;
			callback.logintime = System.currentTimeMillis() / 1000;
			callback.sign = Integer.toHexString((username + callback.logintime).hashCode());
			listener.loginSuccess(callback);
		}).show();
	}

	public void showPay(Context context, String roleId, String money, String serverId, String productName,
			String productDesc, String orderId, OnPaymentListener listener) {
		if (paid) {
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			PaymentErrorMsg error = new PaymentErrorMsg();
			error.msg = "unpaid " + money;
			listener.paymentError(error);
		}
	}

	public void setRoleDate(Context context, String roleId, String roleName, String roleLevel, String serverId,
			String serverName, String extra) {
		this.roleId = roleId;
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public void removeFloatView() {
		floatViewShown = false;
	}

	public void recycle() {
		instance = null;
	}
}
