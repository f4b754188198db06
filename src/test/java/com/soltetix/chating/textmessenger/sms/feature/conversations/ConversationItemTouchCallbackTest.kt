/*
 * Checks the conversation list's swipe callback against the stored swipe preferences. Archive is
 * set for right swipes and no action for left, and one conversation is shown through the shared
 * test helpers. The callback is given that adapter, and a right swipe on the first row must report
 * the thread id together with the direction.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversations

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import app.injection.AppComponent
import app.util3.AppUtils
import common.Colors
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.Preferences

@RunWith(RobolectricTestRunner::class)
class ConversationItemTouchCallbackTest {

    @Test
    fun onlyTheDirectionWithAnActionSwipesAndItEmitsTheConversation() {
        val component = AppUtils.appComponent as AppComponent
        val prefs = component.preferencesProvider.get() as Preferences
        // Only the right direction has an action, so getSwipeDirs is expected to return RIGHT
        // alone rather than both directions.
        prefs.swipeRight.set(Preferences.SWIPE_ACTION_ARCHIVE)
        prefs.swipeLeft.set(Preferences.SWIPE_ACTION_NONE)
        storeConversation(threadId = 3, body = "Hello", pinned = false)
        val adapter = conversationsAdapter()
        val recyclerView = showRows(adapter)
        val row = recyclerView.findViewHolderForAdapterPosition(0)!!

        val callback = ConversationItemTouchCallback(component.colorsProvider.get() as Colors, CompositeDisposable(), prefs,
                component.contextProvider.get() as Context)
        callback.adapter = adapter
        val swipes = callback.swipes.test()

        assertEquals(ItemTouchHelper.RIGHT, callback.getSwipeDirs(recyclerView, row))
        callback.onSwiped(row, ItemTouchHelper.RIGHT)
        // The swipe is reported as a pair of the Long thread id and the direction, so thread 3
        // stored above comes back as 3L with RIGHT.
        swipes.assertValue(Pair(3L, ItemTouchHelper.RIGHT))
    }
}
