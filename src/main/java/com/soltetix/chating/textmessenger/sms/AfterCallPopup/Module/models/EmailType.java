package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

/** The kinds of e-mail address a contact row can have, as stored in ContactEmail. */
public enum EmailType {
	OTHER, HOME, MOBILE, WORK;

	public String getEmailType() {
		return name();
	}
}
