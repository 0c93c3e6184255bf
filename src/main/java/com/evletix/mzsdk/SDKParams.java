/*
 * Empty holder; MZSDK.getSDKParams returns a new one on every call.
 */
package com.evletix.mzsdk;

public class SDKParams {
}
