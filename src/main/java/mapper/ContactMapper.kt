/*
 * getContactsCursor reads every phone row, or returns null without READ_CONTACTS. map builds a
 * Contact that holds only that row's single number, so a contact with three numbers yields three
 * Contact objects sharing one lookupKey.
 */
package mapper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.PhoneNumber

/** The phone numbers of the contacts provider: one row is one number of a contact. */
class ContactMapper(private val context: Context) {

    fun getContactsCursor(): Cursor? =
        when (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            true -> context.contentResolver.query(Phone.CONTENT_URI, null, null, null, null)
            false -> null
        }

    fun map(cursor: Cursor) = Contact().apply {
        lookupKey = cursor.string(Phone.LOOKUP_KEY) ?: ""
        name = cursor.string(Phone.DISPLAY_NAME) ?: ""
        photoUri = cursor.string(Phone.PHOTO_URI)
        starred = cursor.int(Phone.STARRED) != 0
        lastUpdate = cursor.long(Phone.CONTACT_LAST_UPDATED_TIMESTAMP)
        numbers.add(PhoneNumber().apply {
            id = cursor.long(Phone._ID)
            accountType = cursor.string(Phone.ACCOUNT_TYPE_AND_DATA_SET)
            address = cursor.string(Phone.NUMBER) ?: ""
            // getTypeLabel turns the TYPE code into a localized label, and uses LABEL for a custom
            // type.
            type = Phone.getTypeLabel(context.resources, cursor.int(Phone.TYPE), cursor.string(Phone.LABEL)).toString()
            // IS_SUPER_PRIMARY marks the number chosen as the contact's default, the flag
            // SetDefaultPhoneNumber changes.
            isDefault = cursor.int(Phone.IS_SUPER_PRIMARY) != 0
        })
    }
}
