/*
 * Holds two string fields, DBDATE and DATEFORMAT, both marked @Expose for Gson; the accessors for
 * DATEFORMAT are named DATE_FORMAT.
 */
package com.jalnevo.customclass;

import com.google.gson.annotations.Expose;

public class DB_DateTime {


	@Expose
	public String  DBDATE;
	@Expose
	public String  DATEFORMAT;

	public String getDBDATE() {
		return DBDATE;
	}

	public void setDBDATE(String DBDATE) {
		this.DBDATE = DBDATE;
	}

	public String getDATE_FORMAT() {
		return DATEFORMAT;
	}

	public void setDATE_FORMAT(String DATEFORMAT) {
		this.DATEFORMAT = DATEFORMAT;
	}

}
