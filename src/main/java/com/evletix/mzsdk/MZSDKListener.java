/*
 * Receives the init, login and payment outcomes that MZSDK relays; failures give a code and a
 * message.
 */
package com.evletix.mzsdk;

public interface MZSDKListener {

	void onInitSuccess(InitResult result);

	void onLoginSuccess(String result);

	void onLoginFail(int code, String msg);

	void onPaySuccess(PayResult result);

	void onPayFail(int code, String msg);
}
