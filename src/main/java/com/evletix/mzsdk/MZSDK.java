/*
 * Process-wide singleton that init fills with the listener, a PhoneUtils and the app's manifest
 * meta-data. The getters read channel settings from that meta-data. The on* result methods relay
 * to the listener, and onResume/onStop relay to whatever ActivityCallbackAdapter was set. Call
 * init before any getter or result relay, and setActivityCallback before onResume or onStop,
 * because those fields start null.
 */
package com.evletix.mzsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evletix.mzsdk.utils.PhoneUtils;

public class MZSDK {

	private static MZSDK instance;

	private MZSDKListener listener;

	private PhoneUtils phoneUtils;

	private Bundle metaData;

	private ActivityCallbackAdapter activityCallback;

	public static MZSDK getInstance() {
		if (instance == null) {
			instance = new MZSDK();
		}
		return instance;
	}

	public void init(Activity context, MZSDKListener listener) {
		this.listener = listener;
		phoneUtils = new PhoneUtils(context);
		try {
			// Reads the manifest's application meta-data; an unknown package is only logged, which
			// leaves metaData null for the fallback below.
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty Bundle makes getAppID and getSDKChannel return 0 and getAppKey return null
		// instead of throwing.
		if (metaData == null) {
			metaData = new Bundle();
		}
	}

	public Bundle getMetaData() {
		return metaData;
	}

	public int getAppID() {
		return metaData.getInt("MZ_APPID");
	}

	public String getAppKey() {
		return metaData.getString("MZ_APPKEY");
	}

	public int getSDKChannel() {
		return metaData.getInt("MZ_CHANNEL");
	}

	public SDKParams getSDKParams() {
		return new SDKParams();
	}

	public PhoneUtils getPhoneUtils() {
		return phoneUtils;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	/**
	 * Handler.post always queues, so the runnable runs later even when this is called on the main
	 * thread.
	 */
	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onInitSuccess(InitResult result) {
		listener.onInitSuccess(result);
	}

	public void onLoginSuccess(String result) {
		listener.onLoginSuccess(result);
	}

	public void onLoginFail(int code, String msg) {
		listener.onLoginFail(code, msg);
	}

	public void onPaySuccess(PayResult result) {
		listener.onPaySuccess(result);
	}

	public void onPayFail(int code, String msg) {
		listener.onPayFail(code, msg);
	}
}
