/*
 * Holds a user's name and number as public Strings with plain accessors.
 */
package com.jalnevo.modal;

import com.google.gson.annotations.Expose;

public class User {
	   @Expose
	public String UserName;
	   @Expose
	public String UserNo;
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getUserNo() {
		return UserNo;
	}
	public void setUserNo(String userNo) {
		UserNo = userNo;
	}
	
}
