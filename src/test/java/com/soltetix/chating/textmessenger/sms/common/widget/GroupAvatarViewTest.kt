/*
 * A Robolectric test checks that a GroupAvatarView given one recipient, with a contact name and no
 * photo, shows initials in its TextView child and hides its ImageView child.
 */
package com.soltetix.chating.textmessenger.sms.common.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.Recipient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GroupAvatarViewTest {

    @Test
    fun recipientWithoutPhotoShowsTheInitialsOfTheContactName() {
        val avatar = GroupAvatarView(RuntimeEnvironment.getApplication())
        val recipient = Recipient().apply {
            address = "5550100"
            contact = Contact().apply { name = "Ada Lovelace" }
        }

        avatar.setRecipients(listOf(recipient))

        // single() also fails when the view holds more or fewer than one TextView, and the same
        // holds for the ImageView below.
        val initials = (0 until avatar.childCount).map(avatar::getChildAt).filterIsInstance<TextView>().single()
        val photo = (0 until avatar.childCount).map(avatar::getChildAt).filterIsInstance<ImageView>().single()
        // "Ada Lovelace" must give "AL", the first letters of the two words of the name.
        assertEquals("AL", initials.text.toString())
        assertEquals(View.GONE, photo.visibility)
    }
}
