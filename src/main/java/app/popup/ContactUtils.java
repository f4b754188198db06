/*
 * Groups static helpers for finding a contact by phone number, rendering a timestamp relative to
 * today, briefly disabling a view, and mapping letters to keypad digits. findContactByPhone
 * resolves the number through the PhoneLookup filter URI and takes the first matching row. It then
 * runs separate ContentResolver queries keyed by that contact's id for names, phones,
 * organization, emails, website and note, all filling one Contact. Failures inside that chain are
 * swallowed, so callers can get a partly filled Contact, or null when nothing matched or the
 * lookup cursor was null. Shared static state is the keypad map, built once at class load, and a
 * public NativeAd slot.
 */
package app.popup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Contact;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.ContactEmail;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.ContactNumber;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.EmailType;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.PhoneNumberType;

import java.util.Calendar;
import java.util.HashMap;

public final class ContactUtils {

    /**
     * Raw map from an uppercase Character 'A' to 'Z' to its Integer keypad digit; lowercase
     * letters, digits and symbols have no entry, so get returns null for them.
     */
    public static final HashMap keypadMap;
    public static NativeAd nativeAd;

    static {
        HashMap map = new HashMap();
        keypadMap = map;
        // phone keypad digit for each letter 'A'..'Z'
        int[] digits = {2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9};

        // (char) (65 + i) is 'A' + i, which pairs letter i with digits[i]; e.g. i = 18 gives 'S'
        // and digits[18] = 7, and 'Z' (i = 25) gets 9.
        for (int i = 0; i < 26; i++) {

            map.put((char) (65 + i), digits[i]);
        }
    }

    /**
     * Leaves the view disabled for one second, so a repeated tap in that window reaches a disabled
     * view. The Handler binds to the calling thread's Looper, so the caller must be on a Looper
     * thread such as the main thread, or the constructor throws.
     */
    public static void disableBriefly(final View view) {
        view.setEnabled(true);
        view.setEnabled(false);

        // The lambda keeps the view referenced until the delayed post runs 1000 ms later.
        new Handler().postDelayed(() -> view.setEnabled(true), 1000L);
    }

    /**
     * Returns null when the lookup cursor is null, when no row matches, or when the lookup query
     * throws before a Contact exists. Otherwise it returns a Contact built from the first match
     * plus the per-kind detail queries, which may be partial if a later step throws.
     */
    public static Contact findContactByPhone(Context context, String phoneNumber) {
        Contact contact;
        Cursor phoneCursor = null;
        // contact1 is the object being filled; contact receives it once the inner block ends or
        // fails, for the normal return path.
        Contact contact1 = null;

        try {
            // Only these five PhoneLookup columns are fetched, so every getColumnIndex call on
            // phoneCursor must use a name from this list.
            String[] projection = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI, ContactsContract.PhoneLookup.HAS_PHONE_NUMBER, ContactsContract.PhoneLookup.STARRED};
            // Uri.encode escapes the number so characters such as '+' or '#' stay inside one path
            // segment of the filter URI.
            phoneCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), projection, null, null, null);

            if (phoneCursor == null) {
                return null;
            }

            // Only the first matching row is used, even if several contacts share the number; with
            // no row, contact1 stays null.
            if (phoneCursor.moveToFirst()) {
                // Any exception from here on is swallowed and keeps the fields already set; the
                // later steps, including starred, are skipped.
                try {
                    contact1 = new Contact();

                    String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                    // Long.parseLong throws on a non-numeric id, which leaves an empty Contact as
                    // the result.
                    contact1.setId(Long.parseLong(contactId));
                    contact1.setImageUri(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI)));

                    // Selects this contact's Data rows of the structured-name MIME type, sorted by
                    // given name.
                    String nameSelection = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
                    String[] nameArgs = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, String.valueOf(contact1.getId())};
                    Cursor nameCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, nameSelection, nameArgs, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);

                    String firstNameFromData = null;
                    // Each row overwrites the name fields, so with several name rows the last one
                    // in given-name order wins, and firstNameFromData holds that row's given name.
                    while (nameCursor.moveToNext()) {
                        contact1.setDisplayName(nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)));
                        firstNameFromData = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                        contact1.setFirstName(firstNameFromData);
                        contact1.setMiddleName(nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)));
                        contact1.setFamilyName(nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)));
                    }
                    nameCursor.close();

                    String displayNameFromPhoneLookup = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    // Falls back to the lookup display name when no name row exists or its given
                    // name is empty; display name gets the same fallback below.
                    if (TextUtils.isEmpty(firstNameFromData)) {
                        contact1.setFirstName(displayNameFromPhoneLookup);
                    }
                    if (TextUtils.isEmpty(contact1.getDisplayName())) {
                        contact1.setDisplayName(displayNameFromPhoneLookup);
                    }
                    // HAS_PHONE_NUMBER is stored as an int, and only a positive value triggers the
                    // per-number query below.
                    contact1.setHasPhone(phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.HAS_PHONE_NUMBER)));

                    if (contact1.getHasPhone() > 0) {
                        // Phone rows are matched by aggregate contact id alone, so numbers from
                        // every raw contact joined into this contact are included.
                        String phoneSelection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
                        String[] phoneArgs = new String[]{String.valueOf(contact1.getId())};
                        Cursor phonesCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, phoneSelection, phoneArgs, null);

                        while (phonesCursor.moveToNext()) {
                            int phoneType = phonesCursor.getInt(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            String phoneNumberKey = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                            String actualPhoneNumber = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String phoneId = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                            // Skips only empty-string numbers; a null NUMBER passes this check
                            // because "".equalsIgnoreCase(null) is false.
                            if (!"".equalsIgnoreCase(actualPhoneNumber)) {
                                // Translates the Android phone type into PhoneNumberType. Unlisted
                                // types such as TYPE_CUSTOM or TYPE_ASSISTANT fall back to HOME,
                                // and LABEL is passed through so a custom label is kept.
                                switch (phoneType) {
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.HOME.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.MOBILE.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.MAIN.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.HOME_FOX.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.WORK_FAX.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.PAGER.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.WORK.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.CALLBACK.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.OTHER.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                    default:
                                        contact1.addPhoneNumber(new ContactNumber(Long.parseLong(phoneId), PhoneNumberType.HOME.getPhoneType(), phoneNumberKey, actualPhoneNumber));
                                        break;
                                }
                            }
                        }
                        phonesCursor.moveToFirst();
                        phonesCursor.close();
                    }

                    // Organization rows are sorted by company; as with names, the last row's
                    // company and department overwrite the earlier ones.
                    String organizationSelection = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
                    String[] organizationArgs = new String[]{ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, String.valueOf(contact1.getId())};
                    Cursor organizationCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, organizationSelection, organizationArgs, ContactsContract.CommonDataKinds.Organization.COMPANY);

                    while (organizationCursor.moveToNext()) {
                        contact1.setCompany(organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)));
                        contact1.setDepartment(organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT)));
                    }
                    organizationCursor.close();

                    String emailSelection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
                    String[] emailArgs = new String[]{contactId};
                    Cursor emailCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, emailSelection, emailArgs, null);

                    // An empty email result skips the loop; the cursor is still closed below.
                    if (emailCursor != null && emailCursor.getCount() > 0) {
                        while (emailCursor.moveToNext()) {
                            int emailType = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                            String emailKey = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                            String actualEmailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                            String emailId = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email._ID));
                            // Email types other than OTHER, HOME, MOBILE or WORK, e.g.
                            // TYPE_CUSTOM, are stored as HOME with their LABEL kept. Unlike
                            // phones, empty addresses are not filtered out.
                            switch (emailType) {
                                case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                                    contact1.addEmail(new ContactEmail(Long.parseLong(emailId), EmailType.OTHER.getEmailType(), emailKey, actualEmailAddress));
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                                    contact1.addEmail(new ContactEmail(Long.parseLong(emailId), EmailType.HOME.getEmailType(), emailKey, actualEmailAddress));
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                                    contact1.addEmail(new ContactEmail(Long.parseLong(emailId), EmailType.MOBILE.getEmailType(), emailKey, actualEmailAddress));
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                                    contact1.addEmail(new ContactEmail(Long.parseLong(emailId), EmailType.WORK.getEmailType(), emailKey, actualEmailAddress));
                                    break;
                                default:
                                    contact1.addEmail(new ContactEmail(Long.parseLong(emailId), EmailType.HOME.getEmailType(), emailKey, actualEmailAddress));
                                    break;
                            }
                        }
                        emailCursor.moveToFirst();
                    }
                    if (emailCursor != null) {
                        emailCursor.close();
                    }

                    String websiteSelection = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
                    String[] websiteArgs = new String[]{ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, String.valueOf(contact1.getId())};
                    // Website rows are sorted by URL; setWebsite replaces the value on each pass,
                    // so only the last URL in that order is kept.
                    Cursor websiteCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, websiteSelection, websiteArgs, ContactsContract.CommonDataKinds.Website.URL);

                    while (websiteCursor.moveToNext()) {
                        contact1.setWebsite(websiteCursor.getString(websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL)));
                    }
                    websiteCursor.close();

                    String noteSelection = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
                    String[] noteArgs = new String[]{ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, String.valueOf(contact1.getId())};
                    // Notes follow the same pattern: the last note in NOTE order becomes the
                    // contact's note.
                    Cursor noteCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, noteSelection, noteArgs, ContactsContract.CommonDataKinds.Note.NOTE);
                    while (noteCursor.moveToNext()) {
                        contact1.setNote(noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
                    }
                    noteCursor.close();
                    // Starred comes from the lookup cursor, which stays open for the whole block;
                    // it is read last, so any earlier exception leaves it unset.
                    contact1.setStarred(phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.STARRED)));
                } catch (Exception e) {
                    // return whatever was read before the failure
                }
            }

            // Reached whether the inner block finished or threw; contact is null here when no row
            // matched.
            contact = contact1;

        } catch (Exception e) {

            e.printStackTrace();

            // Failures outside the inner block, such as the lookup query throwing, return the
            // Contact as built so far, usually null.
            return contact1;
        }

        try {
            // phoneCursor cannot be null here, because the null case returned earlier and every
            // other path to this point assigned it.
            if (!phoneCursor.isClosed()) {

                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return contact;
        }

        return contact;
    }

    /**
     * Compares calendar fields in the default time zone. A same-day target gets one fixed string
     * resource, a target one day of year past today gets another, and any other time gets a
     * DateUtils rendering with a fixed flag set.
     */
    public static String formatRelativeDate(Context context, long targetTimeMillis) {
        Calendar nowCalendar = Calendar.getInstance();

        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(targetTimeMillis);

        // Year and day of year must both match; the same day of year in a different year does not
        // qualify.
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && targetCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(2131952426);
        }

        // Compares only the day of year: target day 41 with today day 40 gives 41 - 1 == 40 and
        // selects the second resource, whatever the years.
        if (targetCalendar.get(Calendar.DAY_OF_YEAR) - 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(2131952429);
        }

        // Every other timestamp, past or future, goes to DateUtils with the fixed flags below.
        return DateUtils.formatDateTime(context, targetTimeMillis, 98458);
    }
}
