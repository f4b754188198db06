/*
 * Draws the avatar from the first recipient of the list. The base is a disc in the colour
 * Colors.theme gives that recipient, with up to two initials on it. The contact photo is loaded
 * over the disc with Glide when the contact has a photo URI. The photo view is added after the
 * initials, so it covers them whenever it is visible. Colors is fetched from the app component on
 * first use.
 */
package com.soltetix.chating.textmessenger.sms.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.injection.AppComponent
import app.util3.AppUtils
import com.bumptech.glide.Glide
import com.soltetix.chating.textmessenger.sms.model.Recipient
import common.Colors

/**
 * The avatar of a conversation: the contact photo of its first recipient, or else the initials of
 * the recipient's name on a disc of the recipient's colour.
 */
class GroupAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val colors: Colors by lazy { (AppUtils.appComponent as AppComponent).colorsProvider.get() as Colors }

    private val initials = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
    private val photo = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(photo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setRecipients(recipients: List<Recipient>) {
        val recipient = recipients.firstOrNull()
        val photoUri = recipient?.contact?.photoUri

        // An empty list still reaches this line with a null recipient; the disc then has no
        // initials and no photo.
        val color = colors.theme(recipient).color
        initials.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        // Takes the first letters of the first two words that start with a letter, so "blue 9 sky"
        // gives "BS". Empty words from double spaces are filtered out, and a missing name gives an
        // empty text.
        initials.text = recipient?.contact?.name.orEmpty()
                .split(" ")
                .filter { word -> word.firstOrNull()?.isLetter() == true }
                .take(2)
                .joinToString("") { word -> word.first().uppercase() }

        if (photoUri.isNullOrEmpty()) {
            // Clearing the Glide target cancels an earlier load, so a reused view is not filled
            // with an old photo after it is hidden.
            Glide.with(this).clear(photo)
            photo.setImageDrawable(null)
            photo.visibility = GONE
        } else {
            photo.visibility = VISIBLE
            Glide.with(this).load(photoUri).circleCrop().into(photo)
        }
    }
}
