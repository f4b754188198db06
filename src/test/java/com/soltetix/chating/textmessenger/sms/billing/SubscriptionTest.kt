/*
 * Robolectric tests of SubscriptionActivity and the premium state. They cover the store prices
 * shown for each plan, a purchase flow left unpaid, and a purchase reported at start that makes
 * the app premium. BillingClient exposes a static testPurchases list, which a test fills to have a
 * purchase reported and which is cleared after every test. AppState.isPremium is reset before each
 * test.
 */
package com.soltetix.chating.textmessenger.sms.billing

import android.app.role.RoleManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.AppState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.SplashActivity
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowRoleManager

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The four price labels, from the shortest plan to the longest; the screen counts as loaded
     * once all four have text.
     */
    private val priceIds = listOf(R.id.txtOneMonthPrice, R.id.txtThreeMonthPrice, R.id.txtSixMonthPrice, R.id.txtOneYearPrice)

    @Before
    fun setUp() {
        AppState.isPremium = false
        Phone.install(context)
    }

    @After
    fun tearDown() {
        BillingClient.testPurchases.clear()
    }

    private fun openWithPrices(): SubscriptionActivity {
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // Prices arrive asynchronously from the billing client; settle waits up to 5 s until every
        // label is filled.
        Phone.settle { priceIds.all { screen.findViewById<TextView>(it).text.isNotEmpty() } }
        return screen
    }

    @Test
    fun thePlansShowTheStorePrices() {
        val screen = openWithPrices()
        assertEquals(listOf("$1.99", "$4.99", "$8.99", "$14.99"), priceIds.map { screen.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun buyingAPlanTheUserLeavesUnpaidKeepsTheAppUnpaid() {
        val screen = openWithPrices()
        // Selecting the card sets selectedProduct; tapping buy with no completed purchase must
        // leave isPremium false and the buy button visible.
        screen.findViewById<View>(R.id.cardThreeMonth).performClick()
        assertEquals("three_month", screen.selectedProduct)
        screen.findViewById<View>(R.id.btnBuyPlan).performClick()
        Phone.settle()
        assertFalse(AppState.isPremium)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnBuyPlan).visibility)
    }

    @Test
    fun aPurchaseTheStoreReportsMakesTheNextStartPremium() {
        // A purchase of the one_year product, built from its JSON form, for the billing client to
        // report at start.
        BillingClient.testPurchases.add(Purchase("{\"productId\":\"one_year\",\"purchaseToken\":\"t\"}", ""))
        context.getSharedPreferences("messagepreference", 0).edit().putBoolean("isLanguageDone", true).commit()
        // With the language done and the SMS role held, the splash goes to MainActivity as on a
        // later start.
        Shadow.extract<ShadowRoleManager>(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Phone.settle { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash's purchase check must set isPremium, and a subscription screen opened
        // afterwards must hide its buy button.
        assertTrue(AppState.isPremium)

        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnBuyPlan).visibility)
    }
}
