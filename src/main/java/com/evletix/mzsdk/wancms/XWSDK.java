/*
 * Wraps the WancmsSDKManager as a lazily created singleton that turns its login, payment and role
 * callbacks into MZSDK results. initSDK must run first: it stores the activity and manager,
 * reports init success and ties the floating view to activity stop and resume. Role data from
 * submitExtraData is kept in a field that pay checks first, and login results are packed into
 * Base64 JSON before reaching MZSDK. Exit needs two calls within two seconds before it shuts the
 * process down.
 */
package com.evletix.mzsdk.wancms;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;
import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.UserExtraData;
import com.evletix.mzsdk.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class XWSDK {

	private static final String TAG = XWSDK.class.getSimpleName();

	private static XWSDK instance = null;

	private Activity context;

	private WancmsSDKManager sdkmanager;

	/**
	 * Set only by initSDK; login reports failure code 5 while it is false.
	 */
	protected boolean isInitSucc;

	/**
	 * Holds the last submitted role data; pay fails with code -1 until this has been set at least
	 * once.
	 */
	private UserExtraData extraData;

	/**
	 * Created on the first call and then shared, so XWUser and any other caller work on the same
	 * manager and state.
	 */
	public static XWSDK getInstance() {
		if (instance == null) {
			instance = new XWSDK();
		}
		return instance;
	}

	public void initSDK(Activity context, SDKParams sdkParams) {
		this.context = context;
		Log.i(TAG, "INITSDK");
		sdkmanager = WancmsSDKManager.getInstance(context);
		// Init success is reported straight away, before any callback from the vendor SDK.
		MZSDK.getInstance().onInitSuccess(new InitResult(false));
		isInitSucc = true;
		// Hides the floating view when the activity stops and shows it again on resume.
		MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

			@Override
			public void onStop() {
				sdkmanager.removeFloatView();
				super.onStop();
			}

			@Override
			public void onResume() {
				sdkmanager.showFloatView();
				super.onResume();
			}

		});
		Log.i(TAG, "init end");
	}

	public void pay(Activity context, PayParams data) {
		this.context = context;
		Log.i(TAG, "pay...start");
		if (extraData == null) {
			Toast.makeText(context, "支付失败[缺少角色信息]", Toast.LENGTH_LONG).show();
			MZSDK.getInstance().onPayFail(-1, "缺少角色信息,支付失败！");
		} else {
			// The price is divided by 100 before it is sent as a string, and the order ID is
			// passed so the success result can echo it back.
			sdkmanager.showPay(context, data.getRoleId(), data.getPrice() / 100 + "",
					data.getServerId(), data.getProductName(),
					data.getProductDesc(), data.getOrderID(),new OnPaymentListener() {
						@Override
						public void paymentSuccess(PaymentCallbackInfo payCallbackinfo) {
							Log.i(TAG, "支付成功 msg =" + payCallbackinfo.msg );
							PayResult pr = new PayResult();
							if(data!=null) {
								// The order ID is returned in the result's extension field so the
								// caller can match the payment to its order.
								pr.setExtension(data.getOrderID());
								pr.setProductID(data.getProductId());
								pr.setProductName(data.getProductName());
							}
							MZSDK.getInstance().onPaySuccess(pr);
						}
						@Override
						public void paymentError(PaymentErrorMsg paymenterrormsg) {
							Log.i(TAG, "支付失败  code=" + paymenterrormsg.code + ",msg=" + paymenterrormsg.msg);
							MZSDK.getInstance().onPayFail(-1,paymenterrormsg.msg);
						}
					});
			Log.i(TAG, "pay...end");
		}
	}

	public void login() {
		Log.i(TAG, "start login...");
		if (!isInitSucc) {
			Log.i(TAG, "初始化失败 请重试...");
			MZSDK.getInstance().onLoginFail(5, "初始化失败");
		} else {
			sdkmanager.showLogin(context, true, new OnLoginListener() {
				@Override
				public void loginSuccess(LogincallBack loginCallBack) {
					sdkmanager.showFloatView();
					String sign = loginCallBack.sign;
					String username = loginCallBack.username;
					long time = loginCallBack.logintime;
					Log.i(TAG, "登录成功 :username = "+ username + ", time = " + time);
					MZSDK.getInstance().onLoginSuccess(encodeLoginResult(sign, username, time));
				}

				@Override
				public void loginError(LoginErrorMsg loginErrorMsg) {
					Log.i(TAG, "登录失败:code=" + loginErrorMsg.code + ",msg="+ loginErrorMsg.msg);
					// When the metadata has this key, a failed login starts login again instead of
					// reporting failure code 5.
					if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
						login();
					}else{
						MZSDK.getInstance().onLoginFail(5, loginErrorMsg.msg);
					}
				}
			});
			Log.i(TAG, "login end...");
		}
	}

	/**
	 * Builds {"app":{appid,appkey,sdkid,zmuid},"sdk":{sign,username,time}} from MZSDK settings and
	 * the vendor login data, then Base64-encodes its UTF-8 bytes for onLoginSuccess.
	 */
	private String encodeLoginResult(String sign, String username, long time) {
		int sdkid = MZSDK.getInstance().getSDKChannel();
		int gameid = MZSDK.getInstance().getAppID();
		String appkey = MZSDK.getInstance().getAppKey();
		String zmuid = MZSDK.getInstance().getPhoneUtils().makeZmUid();
		String result = "";
		try {
			JSONObject params = new JSONObject();
			JSONObject app_param = new JSONObject();
			app_param.put("appid", gameid);
			app_param.put("appkey", appkey);
			app_param.put("sdkid", sdkid);
			app_param.put("zmuid", zmuid);
			params.put("app", app_param);
			JSONObject sdk_param = new JSONObject();
			sdk_param.put("sign", sign);
			sdk_param.put("username", username);
			sdk_param.put("time", time);
			params.put("sdk", sdk_param);
			result = params.toString();
			Log.i(TAG, "login result encoded");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Base64.encode(result.getBytes());

	}

	public void exit() {
		Log.i(TAG, "exit...");
		MZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				long currentTime = System.currentTimeMillis();
				// Example: exitTime 0 and a call at 10000 ms gives a gap of 10000, so a toast is
				// shown and exitTime becomes 10000; a second call at 11500 gives a gap of 1500, so
				// the manager is recycled, the activity finished and the process exited.
				if (currentTime - exitTime > 2000) {
					Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT)
							.show();
					exitTime = currentTime;
				} else {
					Log.i(TAG, "两次返回键退出");
					sdkmanager.recycle();
					context.finish();
					System.exit(1);

				}
			}
		});
	}

	/**
	 * Time of the last toast-only exit call, in milliseconds; starts at 0.
	 */
	private long exitTime = 0;


	public void submitExtraData(UserExtraData extraData) {
		Log.i(TAG, "submitExtraData, data=" + extraData);
		this.extraData = extraData;
		// Only data type 3, entering the game, forwards role and server details to the vendor SDK;
		// other types are just stored.
		if (extraData.getDataType() == 3) {
			Log.i(TAG, "TYPE_ENTER_GAME");
			sdkmanager.setRoleDate(context, extraData.getRoleID(),extraData.getRoleName(),extraData.getRoleLevel(),	extraData.getServerID()+"",extraData.getServerName(),null);
		}
	}



}
