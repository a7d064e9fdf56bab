/*
 * Holds an account id, an account name and CHART_ACC_TYPE, and can travel between Android
 * components as a Parcelable or through Java serialization.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BanksModal implements Parcelable, Serializable {

    /**
     * Java serialization compares this value when reading, and a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    public String ACCOUNT_ID;
    public String ACCOUNT_NAME;
    public String CHART_ACC_TYPE;

    public String getCHART_ACC_TYPE() {
        return CHART_ACC_TYPE;
    }

    public void setCHART_ACC_TYPE(String CHART_ACC_TYPE) {
        this.CHART_ACC_TYPE = CHART_ACC_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel reads these strings back by position, so the write order here must match
        // its read order exactly.
        dest.writeString(ACCOUNT_ID);
        dest.writeString(ACCOUNT_NAME);

        dest.writeString(CHART_ACC_TYPE);


    }

    /**
     * Android looks up this public static final CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BanksModal> CREATOR = new Parcelable.Creator<BanksModal>() {
        @Override
        public BanksModal createFromParcel(Parcel in) {
            return new BanksModal(in);
        }

        @Override
        public BanksModal[] newArray(int size) {
            return new BanksModal[size];
        }
    };

    private void readFromParcel(Parcel in) {
        ACCOUNT_ID = in.readString();
        ACCOUNT_NAME = in.readString();
        CHART_ACC_TYPE = in.readString();
    }

    private BanksModal(Parcel in) {
        readFromParcel(in);
    }

    public BanksModal() {

    }


}
