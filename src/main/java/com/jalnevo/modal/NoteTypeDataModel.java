/*
 * Pairs a note type identifier with its description as public String fields, readable directly or
 * through the accessors.
 */
package com.jalnevo.modal;

public class NoteTypeDataModel {
	public String NOTETYPE_ID;
	public String NOTETYPE_DESC;

	public String getNOTETYPE_DESC() {
		return NOTETYPE_DESC;
	}

	public void setNOTETYPE_DESC(String nOTETYPE_DESC) {
		NOTETYPE_DESC = nOTETYPE_DESC;
	}

	public String getNOTETYPE_ID() {
		return NOTETYPE_ID;
	}

	public void setNOTETYPE_ID(String nOTETYPE_ID) {
		NOTETYPE_ID = nOTETYPE_ID;
	}

}
