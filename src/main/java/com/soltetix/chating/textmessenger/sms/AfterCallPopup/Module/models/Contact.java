/*
 * Holds one contact's name parts, photo references, account details, phone numbers and emails as a
 * serializable record. Numbers added through addPhoneNumber stay unique, compared with spaces
 * removed and case ignored. Two contacts are equal, and hash alike, when their ids match, whatever
 * their other fields. toString joins the first name, each phone number, and the first name
 * converted character by character through ContactUtils.keypadMap.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

import app.popup.ContactUtils;

import android.graphics.Bitmap;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Contact implements Serializable {
	private long id;
	private String displayName;
	private String firstName;
	private String familyName;
	private String middleName;
	/**
	 * Marked transient because Bitmap is not serializable; a deserialized contact has a null photo
	 * until setPhoto is called again.
	 */
	private transient Bitmap mPhoto;
	private String imageUri;
	private String imageThumbUri;
	private String accountName;
	private int starred;
	private int hasPhone;
	private int color;
	private List<ContactNumber> phoneNumbers = new ArrayList<ContactNumber>();
	private List<ContactEmail> emails = new ArrayList<ContactEmail>();
	private List<String> phones = new ArrayList<String>();
	private List<String> normalizedPhoneNumbers;
	private String company;
	private String department;
	private String website;
	private String accountType;
	private String lastAccessed;
	private String note;

	/**
	 * Starts with id 0 and a non-null empty display name; the other String fields stay null.
	 */
	public Contact() {
		this.id = 0;
		this.displayName = "";
	}

	/**
	 * Chains to the no-argument constructor, so displayName stays empty; the name goes into
	 * firstName and the int id widens to long.
	 */
	public Contact(int id, String name, String image, String imageThumbUri) {
		this();
		this.id = id;
		this.firstName = name;
		this.imageUri = image;
		this.imageThumbUri = imageThumbUri;
	}

	public void addEmail(ContactEmail email) {
		emails.add(email);
	}

	/**
	 * Inserts at the given position and shifts later entries; index must lie between 0 and the
	 * current size, or List.add throws IndexOutOfBoundsException.
	 */
	public void addPhone(int index, String phone) {
		if (phones == null) {
			phones = new ArrayList<String>();
		}
		phones.add(index, phone);
	}

	/**
	 * Both sides have spaces stripped and are compared ignoring case, so adding "555 1234" after
	 * "5551234" returns without change. Each stored number and the new one need a non-null phone,
	 * since replace is called on it.
	 */
	public void addPhoneNumber(ContactNumber contactNumber) {
		if (phoneNumbers.size() != 0) {

			for (int i = 0; i < phoneNumbers.size(); i++) {
				if ((phoneNumbers.get(i).getPhone()
						.replace(" ", "").trim())
						.equalsIgnoreCase((contactNumber.getPhone()
								.replace(" ", "").trim()))
						)
					return;
			}
			phoneNumbers.add(contactNumber);

		} else {
			phoneNumbers.add(contactNumber);
		}
	}

	/**
	 * Compares the boxed ids with Long.equals, so any two contacts left at the default id 0 count
	 * as equal.
	 */
	@Override
	public boolean equals(Object object) {
		boolean sameSame = false;
		if (object != null && object instanceof Contact) {
			sameSame = this.getId().equals(((Contact) object).getId());
		}
		return sameSame;
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	String[] fields = {"namePrefix", "firstName", "firstNameOriginal", "middleName", "surName", "nameSuffix",
			"contactNumber", "contactEmail", "contactEvent", "contactAddresses", "websites",
			"contactGroup", "contactSource", "contactNotes", "company", "jobPosition", "jobTitle"};

	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public int getColor() {
		return color;
	}

	public String getCompany() {
		return company;
	}


	public String getDepartment() {
		return department;
	}


	public String getDisplayName() {
		return displayName;
	}

	public List<ContactEmail> getEmails() {
		return emails;
	}

	public String getFamilyName() {
		return familyName;
	}

	public String getFirstName() {
		return firstName;
	}

	public int getHasPhone() {
		return hasPhone;
	}

	public Long getId() {
		return id;
	}

	public String getImageThumbUri() {
		return imageThumbUri;
	}

	public String getImageUri() {
		return imageUri;
	}

	public String getLastAccessed() {
		return lastAccessed;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getNote() {
		return note;
	}

	/**
	 * An empty or null list gives a fresh empty list, so items added to that result are not stored
	 * in the contact.
	 */
	public List<ContactNumber> getPhoneNumbers() {
		if (this.phoneNumbers != null && this.phoneNumbers.size() > 0) {
			return this.phoneNumbers;
		}
		return new ArrayList<ContactNumber>();
	}

	public List<String> getPhones() {
		return phones;
	}

	public Bitmap getPhoto() {
		return mPhoto;
	}

	public int getStarred() {
		return starred;
	}

	public String getWebsite() {
		return website;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEmails(List<ContactEmail> emails) {
		this.emails = emails;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setHasPhone(int hasPhone) {
		this.hasPhone = hasPhone;
	}

	public void setId(long contactId) {
		this.id = contactId;
	}

	public void setImageThumbUri(String imageThumbUri) {
		this.imageThumbUri = imageThumbUri;
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public void setLastAccessed(String lastAccessed) {
		this.lastAccessed = lastAccessed;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Stores the given list itself; later addPhoneNumber calls add to that same list.
	 */
	public void setPhoneNumbers(List<ContactNumber> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}

	public void setPhoto(Bitmap photo) {
		this.mPhoto = photo;
	}

	public void setStarred(int starred) {
		this.starred = starred;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	@Override
	public String toString() {
		// For first name "Al" and one number "123", the result starts "Al 123 " and ends with the
		// keypad text.
		StringBuffer buffer = new StringBuffer();
		buffer.append(firstName);
		buffer.append(' ');

		for (ContactNumber contactNumber : phoneNumbers) {
			buffer.append(contactNumber.getPhone());
			buffer.append(' ');
		}

		// map each letter of the first name through the lookup table
		String name = this.firstName;
		NativeAd nativeAd = ContactUtils.nativeAd;
		StringBuffer keypadBuffer = new StringBuffer();
		// firstName must be non-null here, as toCharArray is called on it; each space character is
		// kept as one space so word breaks survive.
		for (char c : name.toCharArray()) {
			if (Character.isSpaceChar(c)) {
				keypadBuffer.append(" ");
			} else {
				HashMap map = ContactUtils.keypadMap;
				// Lookup uses the upper-cased character, so 'a' and 'A' share an entry; a
				// character with no entry adds nothing, and a value that is not an Integer fails
				// the cast.
				if ((Integer) map.get(Character.toUpperCase(c)) == null) {
					keypadBuffer.append("");
				} else {
					keypadBuffer.append(map.get(Character.valueOf(Character.toUpperCase(c))));
				}
			}
		}
		return buffer.append(keypadBuffer.toString()).toString();
	}

}
