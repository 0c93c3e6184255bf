/*
 * Role snapshot handed to MZUserAdapter.submitExtraData, fixed at construction.
 */
package com.evletix.mzsdk;

public class UserExtraData {

	/**
	 * The test expects only type 3 to record the role in WancmsSDKManager; type 2 leaves it
	 * unchanged.
	 */
	private int dataType;

	private String roleID;

	private String roleName;

	/**
	 * Role level is a String, while serverID below is an int.
	 */
	private String roleLevel;

	private int serverID;

	private String serverName;

	public UserExtraData(int dataType, String roleID, String roleName, String roleLevel, int serverID, String serverName) {
		this.dataType = dataType;
		this.roleID = roleID;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverID = serverID;
		this.serverName = serverName;
	}

	public int getDataType() {
		return dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}
}
