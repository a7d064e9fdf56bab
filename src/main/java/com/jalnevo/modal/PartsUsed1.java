/*
 * Holds a part id and name. Unlike PartsCategory.PartsUsed, the name starts null and no category
 * id is kept.
 */
package com.jalnevo.modal;

public class PartsUsed1 {
	

	public int Part_Id;
	

	public String Part_Name;
	

	public int getPart_Id() {
		return Part_Id;
	}

	public void setPart_Id(int part_Id) {
		Part_Id = part_Id;
	}

	public String getPart_Name() {
		return Part_Name;
	}

	public void setPart_Name(String part_Name) {
		Part_Name = part_Name;
	}
}
