/*
 * Holds a part id, name, category id and an assignment flag as public fields with plain accessors.
 */
package com.jalnevo.modal;

public class ServicePart {

    public int getPartId() {
        return PartId;
    }

    public void setPartId(int partId) {
        PartId = partId;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public int getPartCatId() {
        return PartCatId;
    }

    public void setPartCatId(int partCatId) {
        PartCatId = partCatId;
    }

    public boolean isAssign() {
        return IsAssign;
    }

    public void setAssign(boolean assign) {
        IsAssign = assign;
    }

    public int PartId;
    public String PartName;
    public int PartCatId;
    /**
     * A primitive boolean, so it defaults to false. Its accessors, isAssign and setAssign, drop
     * the "Is" prefix of the field name.
     */
    public boolean IsAssign;
}
