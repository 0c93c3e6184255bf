// Stand-in for the wancms SDK.
package com.wancms.sdk.domain;

public class LogincallBack {

	public String username;

	public String sign;

	public long logintime;
}
