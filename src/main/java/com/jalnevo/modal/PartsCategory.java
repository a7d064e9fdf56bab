/*
 * Groups a category id and description with a list of PartsUsed entries and a boolean flag.
 * PartsUsed is a non-static inner class, so each entry is created through an existing
 * PartsCategory instance.
 */
package com.jalnevo.modal;

import java.util.LinkedList;
import java.util.List;

public class PartsCategory {

	
	public int Parts_Cat_Id;
	

	public int getParts_Cat_Id() {
		return Parts_Cat_Id;
	}

	public void setParts_Cat_Id(int parts_Cat_Id) {
		Parts_Cat_Id = parts_Cat_Id;
	}

	public List<PartsUsed> getParts_Used() {
		return Parts_Used;
	}

	public void setParts_Used(List<PartsUsed> parts_Used) {
		Parts_Used = parts_Used;
	}

	/**
	 * Starts as an empty LinkedList, so the getter returns an empty list rather than null until
	 * the setter replaces it, possibly with null.
	 */
	public List<PartsUsed> Parts_Used = new LinkedList<>();
	
	
	public String Parts_Cat_Desc;
	

	public String getParts_Cat_Desc() {
		return Parts_Cat_Desc;
	}

	public void setParts_Cat_Desc(String parts_Cat_Desc) {
		Parts_Cat_Desc = parts_Cat_Desc;
	}

	public boolean isPart_Used() {
		return isPart_Used;
	}

	public void setPart_Used(boolean isPart_Used) {
		this.isPart_Used = isPart_Used;
	}
	public  boolean isPart_Used;
	
	 public class PartsUsed{
		
		/**
		 * Each part field starts at 0 or the empty string instead of null.
		 */
		public int Part_Id = 0;
		
		public String Part_Name = "";
		
		public int Part_CategoryId = 0;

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

		public int getPart_CategoryId() {
			return Part_CategoryId;
		}

		public void setPart_CategoryId(int part_CategoryId) {
			Part_CategoryId = part_CategoryId;
		}
	}
}
