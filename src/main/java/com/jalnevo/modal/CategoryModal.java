/*
 * Holds a category record as three public strings and lets it move between Android components
 * through a Parcel or through Java serialization. writeToParcel and readFromParcel handle the same
 * three fields in the same order, and CREATOR builds an empty instance and then fills it from the
 * parcel. The fields are public, so callers can set them directly or through the setters.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Category Modal
 * Store the Category Details
 *
 */
public class CategoryModal implements Parcelable,Serializable{

	private static final long serialVersionUID = 1L;
	
	public String CATEGORY_ID;
	public String PARENT_CAT;
	public String CATEGORY_DESC;
	
	public CategoryModal()
	{
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CATEGORY_ID);
		dest.writeString(PARENT_CAT);
		dest.writeString(CATEGORY_DESC);
	}

	/**
	 * Parcel looks up this exact public static field by name when it rebuilds the object, so
	 * renaming it or making it non-static breaks unparceling.
	 */
	public static final Parcelable.Creator<CategoryModal> CREATOR = new Parcelable.Creator<CategoryModal>() {
        @Override
        public CategoryModal createFromParcel(Parcel source) {
            CategoryModal category = new CategoryModal();
            category.readFromParcel(source);
            return category;
        }
        
        @Override
        public CategoryModal[] newArray(int size) {
            return new CategoryModal[size];
        }
    };
    
    /**
     * Must read in exactly the order writeToParcel writes; reordering two lines would put values
     * into the wrong fields with no error, since all three are strings.
     */
    private void readFromParcel(Parcel source) {
    	CATEGORY_ID = source.readString();
    	PARENT_CAT = source.readString();
    	CATEGORY_DESC = source.readString();
		}
    
    
    
    /**
	 * @return the cATEGORY_ID
	 */
	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	/**
	 * @param cATEGORY_ID the cATEGORY_ID to set
	 */
	public void setCATEGORY_ID(String cATEGORY_ID) {
		CATEGORY_ID = cATEGORY_ID;
	}

	/**
	 * @return the pARENT_CAT
	 */
	public String getPARENT_CAT() {
		return PARENT_CAT;
	}

	/**
	 * @param pARENT_CAT the pARENT_CAT to set
	 */
	public void setPARENT_CAT(String pARENT_CAT) {
		PARENT_CAT = pARENT_CAT;
	}

	/**
	 * @return the cATEGORY_DESC
	 */
	public String getCATEGORY_DESC() {
		return CATEGORY_DESC;
	}

	/**
	 * @param cATEGORY_DESC the cATEGORY_DESC to set
	 */
	public void setCATEGORY_DESC(String cATEGORY_DESC) {
		CATEGORY_DESC = cATEGORY_DESC;
	}

	}
