package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

import java.io.Serializable;

/** One phone number of a contact: its row id, type (PhoneNumberType), label and the number. */
public class ContactNumber implements Serializable {

	private final long id;
	private final String type;
	private final String label;
	private final String phone;

	public ContactNumber(long id, String type, String label, String phone) {
		this.id = id;
		this.type = type;
		this.label = label;
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}
}
