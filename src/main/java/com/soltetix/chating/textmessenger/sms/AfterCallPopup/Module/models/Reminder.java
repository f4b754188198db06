/*
 * Plain holder of one reminder's values. They are set through the full constructor or the setters,
 * and no value is checked.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models;

/** A reminder set from the after-call screen: a row of the Reminder table. */
public class Reminder {

	/**
	 * ReminderTimeComparator orders reminders by this id, highest first.
	 */
	private int id;
	private String title;
	private long time;
	private int color;
	private String mobileNumber;

	/**
	 * Leaves the numbers at zero and the strings null until the setters fill them.
	 */
	public Reminder() {
	}

	public Reminder(int id, String title, long time, int color, String mobileNumber) {
		this.id = id;
		this.title = title;
		this.time = time;
		this.color = color;
		this.mobileNumber = mobileNumber;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
}
