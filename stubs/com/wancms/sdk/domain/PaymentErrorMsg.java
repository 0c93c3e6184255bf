// Stand-in for the wancms SDK.
package com.wancms.sdk.domain;

public class PaymentErrorMsg {

	public int code;

	public String msg;
}
