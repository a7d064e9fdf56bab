/*
 * Carries one user id between Android components as a Parcel, or through Java serialization. Only
 * USER_ID is written and read back, so any field added later must be handled in both parcel
 * methods, in the same order.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CashModal implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public String USER_ID;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(USER_ID);
	}

	private void readFromParcel(Parcel in) {
		USER_ID = in.readString();

	}

	public CashModal() {

	}

	/**
	 * Android finds this field by the exact name CREATOR when it rebuilds instances from a Parcel.
	 */
	public static final Parcelable.Creator<CashModal> CREATOR = new Parcelable.Creator<CashModal>() {
		@Override
		public CashModal createFromParcel(Parcel in) {
			CashModal objCashModal = new CashModal();
			objCashModal.readFromParcel(in);
			return objCashModal;
		}

		@Override
		public CashModal[] newArray(int size) {
			return new CashModal[size];
		}
	};

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
