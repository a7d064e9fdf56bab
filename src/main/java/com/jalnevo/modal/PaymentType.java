/*
 * Holds an integer payment type code with a name and an icon string as public fields. The int
 * field shares the class name, so getPaymentType returns that code.
 */
package com.jalnevo.modal;

public class PaymentType {
	public int PaymentType;
	public String PaymentTypeName;
	public String PaymentTypeIcon;

	public int getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(int paymentType) {
		PaymentType = paymentType;
	}

	public String getPaymentTypeIcon() {
		return PaymentTypeIcon;
	}

	public void setPaymentTypeIcon(String paymentTypeIcon) {
		PaymentTypeIcon = paymentTypeIcon;
	}

	public String getPaymentTypeName() {
		return PaymentTypeName;
	}

	public void setPaymentTypeName(String paymentTypeName) {
		PaymentTypeName = paymentTypeName;
	}
}
