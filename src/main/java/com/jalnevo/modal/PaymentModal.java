/*
 * Carries two text values, PAYMODE and AMOUNT, that can be passed between Android components as a
 * Parcel or written through Java serialization.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentModal implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public String PAYMODE;
	public String AMOUNT;

	public String getPAYMODE() {
		return PAYMODE;
	}

	public void setPAYMODE(String pAYMODE) {
		PAYMODE = pAYMODE;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}

	/**
	 * Android rebuilds instances through this CREATOR. createFromParcel makes an empty object and
	 * fills it with readFromParcel.
	 */
	public static final Parcelable.Creator<PaymentModal> CREATOR = new Parcelable.Creator<PaymentModal>() {
		@Override
		public PaymentModal createFromParcel(Parcel in) {
			PaymentModal paymentModal = new PaymentModal();
			paymentModal.readFromParcel(in);
			return paymentModal;
		}

		@Override
		public PaymentModal[] newArray(int size) {
			return new PaymentModal[size];
		}
	};

	public PaymentModal() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(PAYMODE);
		dest.writeString(AMOUNT);

	}

	/**
	 * Reads in the same order writeToParcel writes, PAYMODE then AMOUNT. Changing one order
	 * without the other would swap the two values.
	 */
	private void readFromParcel(Parcel in) {
		PAYMODE = in.readString();
		AMOUNT = in.readString();

	}

}
