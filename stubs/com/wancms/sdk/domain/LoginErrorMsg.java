// Stand-in for the wancms SDK.
package com.wancms.sdk.domain;

public class LoginErrorMsg {

	public int code;

	public String msg;
}
