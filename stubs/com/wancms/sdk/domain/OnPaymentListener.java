// Stand-in for the wancms SDK.
package com.wancms.sdk.domain;

public interface OnPaymentListener {

	void paymentSuccess(PaymentCallbackInfo info);

	void paymentError(PaymentErrorMsg error);
}
