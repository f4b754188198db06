/*
 * Serializable email entry for a contact: an id, a type and a label held as strings, and the
 * address, set through the four-argument constructor or the setters.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

import java.io.Serializable;

public class ContactEmail implements Serializable {

	public static final int TYPE_HOME = 1;
	public static final int TYPE_WORK = 2;
	public static final int TYPE_OTHER = 3;
	public static final int TYPE_MOBILE = 4;

	private String email;
	private long ids;
	private String label;
	private String type;

	public ContactEmail() {
	}

	public ContactEmail(long id, String type, String label, String email) {
		this.ids = id;
		this.type = type;
		this.label = label;
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public long getId() {
		return ids;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(long id) {
		this.ids = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Quotes the label and email but not the type; null fields print as null.
		return "ContactEmail{" + "type=" + this.type + ", label='" + this.label + '\'' + ", email='" + this.email + '\'' + '}';
	}
}
