/*
 * Tests the customize screen from choice to use. After the phone data is installed and the main
 * screen has read it, CustomizeActivity opens for one thread and the first asset background and
 * first asset font are picked. The check menu item saves them, and the test reads three
 * shared-preference files keyed by the thread id. It then opens ComposeActivity for the same
 * thread and checks that the status bar takes the background's dominant color and the message body
 * uses the font.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.holders
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomizeActivityTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun theChosenBackgroundAndFontAreSavedForTheThreadAndItsScreenLoadsThem() {
        installPhoneWithCategories(context)
        startMain()
        // startMain has filled the store, so stored finds this thread. Its id, as a string, is the
        // key in every preference file read below.
        val threadId = stored("+15550001")!!.id
        val customize = Robolectric.buildActivity(CustomizeActivity::class.java,
                Intent(context, CustomizeActivity::class.java).putExtra("threadId", threadId)).setup().get()
        Phone.settle()
        // Both folders are read in listing order, so the expected paths match the tiles tapped
        // below. first() throws if a folder is empty.
        val background = "background/" + context.assets.list("background")!!.first()
        val font = "font/" + context.assets.list("font")!!.first()

        // Tile 0 is "no background"; the asset backgrounds follow in the order the assets list them
        item(customize.findViewById(R.id.imageTab), 1).findViewById<View>(R.id.imageView2).performClick()
        customize.findViewById<View>(R.id.tab_font).performClick()
        // Font tile 0 is expected to be the first font asset, the same one named by font above.
        item(customize.findViewById(R.id.fontTab), 0).findViewById<View>(R.id.tv_counts).performClick()
        shadowOf(customize).clickMenuItem(R.id.check)
        // The check action is expected to save and then finish the screen, so the wait is on
        // isFinishing.
        Phone.settle { customize.isFinishing }

        val color = AppUtils.getDominantColorFromAsset(context, background)
        assertEquals(background, prefs("preference_background").getString(threadId.toString(), null))
        // The default of -1 makes a missing color entry fail the comparison instead of matching by
        // chance.
        assertEquals(color, prefs("preference_status_code").getInt(threadId.toString(), -1))
        assertEquals(font, prefs("preference_font_style").getString(threadId.toString(), null))
        assertTrue(customize.isFinishing)

        val compose = Robolectric.buildActivity(ComposeActivity::class.java,
                Intent(context, ComposeActivity::class.java).putExtra("threadId", threadId)).setup().get()
        Phone.settle()
        assertEquals(color, compose.window.statusBarColor)
        val body = holders(compose.findViewById(R.id.messageList)).first().body
        assertEquals(Typeface.createFromAsset(context.assets, font), body.typeface)
    }

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The view of a list's item, laid out. */
    private fun item(list: RecyclerView, position: Int): View {
        // An exact 8000 by 400 measure and layout makes the list bind its items now. The !! fails
        // if the asked position was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 8000, 400)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
