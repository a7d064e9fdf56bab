/*
 * Holds the two strings CCARD_TYPE_DESC and CCARD_TYPE and can be passed as a Parcelable or
 * serialized; the parcel stores CCARD_TYPE_DESC first and CCARD_TYPE second.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CardTypeModal implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    public String CCARD_TYPE_DESC;
    public String CCARD_TYPE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel reads both strings back in this same order; if either side swapped them,
        // each value would land in the other field.
        dest.writeString(CCARD_TYPE_DESC);
        dest.writeString(CCARD_TYPE);


    }

    public static final Parcelable.Creator<CardTypeModal> CREATOR = new Parcelable.Creator<CardTypeModal>() {
        @Override
        public CardTypeModal createFromParcel(Parcel in) {
            return new CardTypeModal(in);
        }

        @Override
        public CardTypeModal[] newArray(int size) {
            return new CardTypeModal[size];
        }
    };

    private void readFromParcel(Parcel in) {
        CCARD_TYPE_DESC = in.readString();
        CCARD_TYPE = in.readString();

    }

    /**
     * Only CREATOR calls this, so building an instance from a parcel stays inside the class.
     */
    private CardTypeModal(Parcel in) {
        readFromParcel(in);
    }

    public CardTypeModal() {

    }

    public String getCCARD_TYPE_DESC() {
        return CCARD_TYPE_DESC;
    }

    public void setCCARD_TYPE_DESC(String CCARD_TYPE_DESC) {
        this.CCARD_TYPE_DESC = CCARD_TYPE_DESC;
    }

    public String getCCARD_TYPE() {
        return CCARD_TYPE;
    }

    public void setCCARD_TYPE(String CCARD_TYPE) {
        this.CCARD_TYPE = CCARD_TYPE;
    }

    /**
     * Returns the same constant used for serialization compatibility checks; it reads nothing from
     * any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
