/*
 * Holds employee fields as package-private Strings with public accessors; every value, including
 * the count, is text and is never parsed.
 */
package com.jalnevo.modal;

public class TechPersonModal {
String EX_EMPEMPLOYEE;
String EMP_ID;
String EMP_NAME;
/**
 * Kept as a String, so any numeric use requires parsing by the caller.
 */
String EMP_NAME_COUNT;
public String getEX_EMPEMPLOYEE() {
	return EX_EMPEMPLOYEE;
}
public void setEX_EMPEMPLOYEE(String eX_EMPEMPLOYEE) {
	EX_EMPEMPLOYEE = eX_EMPEMPLOYEE;
}
public String getEMP_ID() {
	return EMP_ID;
}
public void setEMP_ID(String eMP_ID) {
	EMP_ID = eMP_ID;
}
public String getEMP_NAME() {
	return EMP_NAME;
}
public void setEMP_NAME(String eMP_NAME) {
	EMP_NAME = eMP_NAME;
}
public String getEMP_NAME_COUNT() {
	return EMP_NAME_COUNT;
}
public void setEMP_NAME_COUNT(String eMP_NAME_COUNT) {
	EMP_NAME_COUNT = eMP_NAME_COUNT;
}


}
