package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Drawer Modal
 * Store the Drawer Details
 *
 */
public class DrawerModal implements Parcelable,Serializable{

	/**
	 * Fixed version id; keep it while serialized drawers must still load.
	 */
	private static final long serialVersionUID = 1L;
	
	public String DRAWER_DESC;
	public String DRAWER_ID;
	
	
	/**
	 * No-argument constructor used by CREATOR; fields stay null until readFromParcel fills them.
	 */
	public DrawerModal()
	{
		
	}

	@Override
	public int describeContents() {
		// No file descriptors are in the parcel, so no contents flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Description first, then id. readFromParcel reads in this order, so both must change
		// together.
		dest.writeString(DRAWER_DESC);
		dest.writeString(DRAWER_ID);

	}

	public static final Parcelable.Creator<DrawerModal> CREATOR = new Parcelable.Creator<DrawerModal>() {
        @Override
        public DrawerModal createFromParcel(Parcel source) {
            DrawerModal drawer = new DrawerModal();
            drawer.readFromParcel(source);
            return drawer;
        }
        
        @Override
        public DrawerModal[] newArray(int size) {
            return new DrawerModal[size];
        }
    };
    
    // Reads in the same order as writeToParcel writes
    private void readFromParcel(Parcel source) {
    	DRAWER_DESC = source.readString();
    	DRAWER_ID = source.readString();
	
		}
    
    
    
    
	/**
	 * @return the dRAWER_DESC
	 */
	public String getDRAWER_DESC() {
		return DRAWER_DESC;
	}

	/**
	 * @param dRAWER_DESC the dRAWER_DESC to set
	 */
	public void setDRAWER_DESC(String dRAWER_DESC) {
		DRAWER_DESC = dRAWER_DESC;
	}

	/**
	 * @return the dRAWER_ID
	 */
	public String getDRAWER_ID() {
		return DRAWER_ID;
	}

	/**
	 * @param dRAWER_ID the dRAWER_ID to set
	 */
	public void setDRAWER_ID(String dRAWER_ID) {
		DRAWER_ID = dRAWER_ID;
	}
	

	
}
