/*
 * Order description for a payment, fixed at construction: six String fields and one int price.
 */
package com.evletix.mzsdk;

public class PayParams {

	private String productId;

	private String productName;

	private String productDesc;

	private int price;

	private String roleId;

	private String serverId;

	/**
	 * In the test, a successful payment returns this ID as PayResult's extension.
	 */
	private String orderID;

	/**
	 * Six String parameters share this signature, so swapping two of them still compiles; keep the
	 * argument order.
	 */
	public PayParams(String productId, String productName, String productDesc, int price, String roleId, String serverId, String orderID) {
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
		this.price = price;
		this.roleId = roleId;
		this.serverId = serverId;
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public int getPrice() {
		return price;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getServerId() {
		return serverId;
	}

	public String getOrderID() {
		return orderID;
	}
}
