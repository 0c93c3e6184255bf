/*
 * A channel's user flow, where isSupportMethod tells callers which of these methods work.
 */
package com.evletix.mzsdk;

public abstract class MZUserAdapter {

	public abstract boolean isSupportMethod(String methodName);

	public abstract void login();

	public abstract void exit();

	public abstract void submitExtraData(UserExtraData extraData);
}
