package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

/** The kinds of phone number a contact row can have, as stored in ContactNumber. */
public enum PhoneNumberType {
	HOME, MOBILE, MAIN, HOME_FOX, WORK_FAX, PAGER, WORK, CALLBACK, OTHER;

	public String getPhoneType() {
		return name();
	}
}
