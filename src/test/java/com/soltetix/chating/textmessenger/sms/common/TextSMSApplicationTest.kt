/*
 * Robolectric tests check that the running application has built the dependency graph reached
 * through AppUtils.appComponent. They also check that the injectors fill an activity, a receiver
 * and two view model factories from that graph. The last test puts one fake store purchase into
 * the static BillingClient.testPurchases list and resets AppState.isPremium. It then drains the
 * main looper so that queued work can set the flag. Each test reads the one application
 * Robolectric made for it through the application getter.
 */
package com.soltetix.chating.textmessenger.sms.common

import android.os.Looper
import app.core.AppState
import app.injection.AppComponent
import app.util3.AppUtils
import app.util4.CommonUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkViewModel
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryViewModel
import com.soltetix.chating.textmessenger.sms.receiver.MarkReadReceiver
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextSMSApplicationTest {

    /**
     * This is a getter rather than a stored value, so each read casts the application of the
     * running test. The cast throws if the manifest names another application class.
     */
    private val application get() = RuntimeEnvironment.getApplication() as TextSMSApplication

    @Test
    fun startBuildsTheGraphThatInjectsActivitiesAndReceivers() {
        // The cast requires the global component to be an AppComponent. Its preferencesProvider is
        // the reference that the injected prefs are compared with below.
        val component = AppUtils.appComponent as AppComponent

        // BlockingActivity is the registry entry whose injector once took it for a receiver.
        val activity = Robolectric.buildActivity(BlockingActivity::class.java).get()
        CommonUtils.injectActivity(activity)
        // assertSame rather than assertEquals, because the activity must hold the very preferences
        // instance the graph hands out.
        assertSame(component.preferencesProvider.get(), activity.prefs)
        // The repository is checked for its concrete class, so a binding to any other
        // implementation fails here.
        assertTrue(activity.conversationRepo is ConversationRepositoryImpl)
        assertNotNull(activity.colors)
        assertNotNull(activity.messageRepo)

        val receiver = MarkReadReceiver()
        // Receivers are injected with the application context passed alongside the instance,
        // unlike the activity above.
        CommonUtils.injectReceiver(application, receiver)
        assertNotNull(receiver.markRead)
    }

    @Test
    fun mendedBindingsBuildTheirViewModels() {
        // Bookmark once got the message repository where its view model takes the bookmark one;
        // recovery's "delete from trash" slot once built a MarkArchivedUseCase.
        val bookmark = Robolectric.buildActivity(BookmarkActivity::class.java).get()
        // The activity is only built, never created, so the test injects it by hand before reading
        // its factory.
        application.activityInjector().inject(bookmark)
        assertTrue(bookmark.viewModelFactory.create(BookmarkViewModel::class.java) is BookmarkViewModel)

        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java).get()
        application.activityInjector().inject(recovery)
        assertTrue(recovery.viewModelFactory.create(RecoveryViewModel::class.java) is RecoveryViewModel)
    }

    @Test
    fun eachStartChecksThePurchasesTheStoreReports() {
        // The purchase stays in a shared static list, so the finally block clears it even when the
        // assertion fails and later tests never see it.
        BillingClient.testPurchases.add(Purchase("{\"productId\":\"one_year\",\"purchaseToken\":\"t\"}", ""))
        try {
            // The flag is reset first, so a true value afterwards can only come from the work
            // drained below.
            AppState.isPremium = false
            // This runs every task queued on the main looper, including the purchase check, before
            // the flag is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AppState.isPremium)
        } finally {
            BillingClient.testPurchases.clear()
        }
    }
}
