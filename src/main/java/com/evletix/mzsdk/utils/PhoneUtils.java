/*
 * Makes a per-device id by hashing ANDROID_ID into a name-based UUID, so the same ANDROID_ID
 * always gives the same string.
 */
package com.evletix.mzsdk.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtils {

	private Context context;

	public PhoneUtils(Context context) {
		this.context = context;
	}

	public String makeZmUid() {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return java.util.UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
	}
}
