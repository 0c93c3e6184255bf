/*
 * Robolectric tests that drive XWUser and XWSDK against WancmsSDKManager, with the test class
 * itself as the MZSDKListener. Each callback appends one line to results, and each test compares
 * that transcript, so the order of callbacks is checked too. start must run first: it resets
 * XWSDK's singleton, the paid flag and the transcript, then installs meta-data and ANDROID_ID
 * before MZSDK.init. Login goes through WancmsSDKManager's dialog, and the main looper is idled so
 * posted callbacks run before the assertions.
 */
package com.evletix.mzsdk.wancms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.provider.Settings;
import android.widget.EditText;

import com.evletix.mzsdk.*;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class XWUserTest implements MZSDKListener {

	private String results;

	private Activity activity;

	private XWUser user;

	private void result(String line) {
		System.out.println(line);
		results += line + "\n";
	}

	public void onInitSuccess(InitResult result) {
		result("init " + result.isSupportSwitchAccount());
	}

	public void onLoginSuccess(String result) {
		// Login success arrives as Base64 text; the decoded JSON is what play matches.
		result("login " + new String(Base64.getDecoder().decode(result)));
	}

	public void onLoginFail(int code, String msg) {
		result("login fail " + code + " " + msg);
	}

	public void onPaySuccess(PayResult result) {
		result("pay " + result.getExtension() + " " + result.getProductID() + " " + result.getProductName());
	}

	public void onPayFail(int code, String msg) {
		result("pay fail " + code + " " + msg);
	}

	private void start(String... metaData) throws Exception {
		Field instance = XWSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		results = "";
		WancmsSDKManager.paid = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle bundle = new Bundle();
		bundle.putInt("MZ_APPID", 7);
		bundle.putString("MZ_APPKEY", "key");
		bundle.putInt("MZ_CHANNEL", 3);
		// Extra keys are stored as the String "1"; failedLogin uses this to set ZMSCREORIEN.
		for (String key : metaData) {
			bundle.putString(key, "1");
		}
		// Written into the installed package info so that getApplicationInfo in MZSDK.init returns
		// this bundle.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = bundle;
		// A fixed ANDROID_ID gives makeZmUid an input; the UUID it makes appears as zmuid in the
		// login JSON.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
		MZSDK.getInstance().init(activity, this);
		user = new XWUser(activity);
	}

	private AlertDialog login(String name) {
		user.login();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void play() throws Exception {
		start();
		// The name comes from the user system property, with player as the default; the quoting in
		// the final regex matches it literally.
		String name = System.getProperty("user", "player");
		login(name);
		user.submitExtraData(new UserExtraData(3, "role1", "Hero", "10", 1, "S1"));
		// paid is false, so this payment fails; the transcript shows price 650 reaching the SDK as
		// money "6".
		XWSDK.getInstance().pay(activity, new PayParams("p1", "Gold", "100 gold", 650, "role1", "1", "order1"));
		WancmsSDKManager sdk = WancmsSDKManager.getInstance(activity);
		// These calls work only if an ActivityCallbackAdapter was registered during setup, since
		// MZSDK forwards straight to it.
		MZSDK.getInstance().onStop();
		assertFalse(sdk.floatViewShown);
		MZSDK.getInstance().onResume();
		assertTrue(sdk.floatViewShown);
		assertTrue(user.isSupportMethod("login") && user.isSupportMethod("exit") && user.isSupportMethod("submitExtraData"));
		assertFalse(user.isSupportMethod("pay"));
		// A single exit only shows a toast, and the activity keeps running.
		user.exit();
		shadowOf(Looper.getMainLooper()).idle();
		result("toast " + ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(results.matches("init false\nlogin \\{\"app\":\\{\"appid\":7,\"appkey\":\"key\",\"sdkid\":3,\"zmuid\":\"[-\\w]+\"},\"sdk\":\\{\"sign\":\"\\w+\",\"username\":\"\\Q"
				+ name + "\\E\",\"time\":\\d+}}\npay fail -1 unpaid 6\ntoast 再按一次退出程序\n"));
	}

	@Test
	public void failedLogin() throws Exception {
		start();
		login("");
		// The empty name above fails with code 5; a never-initialised XWSDK also fails with code 5
		// and an initialisation-failure message.
		new XWSDK().login();
		assertEquals("init false\nlogin fail 5 empty user name\nlogin fail 5 初始化失败\n", results);
		// With ZMSCREORIEN set, an empty name is expected to open a new dialog that is showing,
		// and to report no failure.
		start("ZMSCREORIEN");
		assertNotSame(login(""), ShadowAlertDialog.getLatestDialog());
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		assertEquals("init false\n", results);
	}

	@Test
	public void roleDataAndPay() throws Exception {
		start();
		WancmsSDKManager.paid = true;
		PayParams order = new PayParams("p2", "Gem", "a gem", 100, "r3", "1", "order2");
		XWSDK.getInstance().pay(activity, order);
		// Paying before any role was submitted shows a toast and fails with code -1.
		assertEquals("支付失败[缺少角色信息]", ShadowToast.getTextOfLatestToast());
		WancmsSDKManager sdk = WancmsSDKManager.getInstance(activity);
		user.submitExtraData(new UserExtraData(2, "r2", "Hero", "1", 1, "S1"));
		assertNotEquals("r2", sdk.roleId);
		user.submitExtraData(new UserExtraData(3, "r3", "Hero", "1", 1, "S1"));
		assertEquals("r3", sdk.roleId);
		XWSDK.getInstance().pay(activity, order);
		// Success reports extension, product ID and name, here order2 p2 Gem, all taken from the
		// order.
		assertEquals("init false\npay fail -1 缺少角色信息,支付失败！\npay order2 p2 Gem\n", results);
	}
}
