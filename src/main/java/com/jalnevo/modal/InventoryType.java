package com.jalnevo.modal;

public class InventoryType {
	
	/**
	 * Public fields that also have accessors. Both paths reach the same value, and both start as
	 * null.
	 */
	public String InventoryTypeName;
	public String InventoryTypeIcon;
	
	
	/**
	 * @return the inventoryTypeName
	 */
	public String getInventoryTypeName() {
		return InventoryTypeName;
	}
	/**
	 * @param inventoryTypeName the inventoryTypeName to set
	 */
	public void setInventoryTypeName(String inventoryTypeName) {
		InventoryTypeName = inventoryTypeName;
	}
	/**
	 * @return the inventoryTypeIcon
	 */
	public String getInventoryTypeIcon() {
		return InventoryTypeIcon;
	}
	/**
	 * @param inventoryTypeIcon the inventoryTypeIcon to set
	 */
	public void setInventoryTypeIcon(String inventoryTypeIcon) {
		InventoryTypeIcon = inventoryTypeIcon;
	}
	
	

}
