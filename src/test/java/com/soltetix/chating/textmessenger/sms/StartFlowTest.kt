/*
 * Robolectric tests of the start flow: SplashActivity, the language picker, the permission screen,
 * the default-SMS screen and MainActivity. Each screen is built from the intent the one before it
 * started, so the chain of started activities is what gets checked, together with the stored
 * language and the default SMS role. AppState.isPremium and the billing test purchases are static,
 * so each is reset around every test.
 */
package com.soltetix.chating.textmessenger.sms

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.util2.AppUtils
import com.android.billingclient.api.BillingClient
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * A getter, so each use gets the current test's Application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Static, and a purchase test may have set it; resetting it gives every test a non-premium
        // start.
        AppState.isPremium = false
        Phone.install(context)
    }

    @After
    fun tearDown() {
        // A static list on BillingClient; clearing it keeps a purchase added in one test out of
        // the next.
        BillingClient.testPurchases.clear()
    }

    private fun <T : Activity> start(screen: Class<T>, intent: Intent): T {
        // Checks the target before building the screen, so a wrong step in the chain fails here
        // with both class names.
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        Phone.settle()
        return activity
    }

    private fun startSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash moves on after asynchronous work, so settle waits up to 5 s for it to start
        // something; peek leaves the intent for nextStartedActivity to take.
        Phone.settle { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    private fun row(language: LanguageActivity, position: Int): View {
        // RecyclerView binds rows only after layout, and the test activity is not laid out by
        // itself.
        val list = language.findViewById<RecyclerView>(R.id.rvLanguages)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        // A 1080 by 5000 pixel pass creates rows down to the asked position, so the holder lookup
        // does not return null.
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun grantDefaultSmsRole() {
        // Marks the app as holding the SMS role, as if the user had made it the default SMS app.
        Shadow.extract<ShadowRoleManager>(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
    }

    @Test
    fun firstStartGoesThroughLanguagePermissionAndDefaultToTheSyncedInbox() {
        val toLanguage = startSplash()
        // A first start goes to the language screen with isFrom "splash", where the back icon is
        // hidden.
        assertEquals("splash", toLanguage.getStringExtra("isFrom"))
        val language = start(LanguageActivity::class.java, toLanguage)
        assertEquals(View.GONE, language.findViewById<View>(R.id.imgBackIcon).visibility)

        row(language, 1).performClick() // Spanish
        // The Done control must mark the language as done and store the code both in AppUtils and
        // under the key the screens read for their locale.
        language.findViewById<View>(R.id.animationView).performClick()
        assertTrue(AppUtils.isLanguageDone(context))
        assertEquals("es", AppUtils.getSelectedLanguage(context))
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", null))

        // No overlay permission yet: the permission screen, whose button leads on.
        val permission = start(PermisssionActivity::class.java, shadowOf(language).nextStartedActivity)
        permission.findViewById<View>(R.id.actionButton).performClick()
        val setDefault = start(SetAsDefaultActivity::class.java, shadowOf(permission).nextStartedActivity)

        // The tap asks for the SMS role through an activity result with request code 42389; the
        // test grants the role and the SMS permissions as the user would, then returns RESULT_OK.
        setDefault.findViewById<View>(R.id.setAsDefautllayout).performClick()
        val request = shadowOf(setDefault).nextStartedActivityForResult
        assertEquals(42389, request.requestCode)
        grantDefaultSmsRole()
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS)
        shadowOf(setDefault).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Lets the result handling run before the next started activity is read.
        Phone.settle()

        val toMain = shadowOf(setDefault).nextStartedActivity
        // The main screen is opened with "show" set to true.
        assertTrue(toMain.getBooleanExtra("show", false))
        val main = start(MainActivity::class.java, toMain)
        // The inbox list is looked up by a raw resource id.
        val inbox = main.findViewById<RecyclerView>(2131362903)
        // The three messages come from two senders: two conversations once synced.
        Phone.settle { inbox.adapter?.itemCount == 2 }
        // settle gives up after 5 s without failing, so this assertion is what reports a wrong
        // count.
        assertEquals(2, inbox.adapter!!.itemCount)
    }

    @Test
    fun laterStartsGoStraightToTheInbox() {
        // A later start has the language already done and the role already held, so the splash
        // skips the language and permission screens.
        context.getSharedPreferences("messagepreference", 0).edit().putBoolean("isLanguageDone", true).commit()
        grantDefaultSmsRole()
        assertEquals(MainActivity::class.java.name, startSplash().component!!.className)
    }

    @Test
    fun doneWithNoLanguageCheckedOnlyToasts() {
        // Opened directly as from the splash; the test then clears the choice by hand.
        val language = start(LanguageActivity::class.java, Intent(context, LanguageActivity::class.java).putExtra("isFrom", "splash"))
        // The screen always checks a language; this is the state the toast guards against.
        language.selectedLanguage = ""
        language.findViewById<View>(R.id.animationView).performClick()
        assertEquals("Please Select Language", ShadowToast.getTextOfLatestToast())
        // Without a language only a toast is shown: the screen stays open and the done flag stays
        // false.
        assertFalse(language.isFinishing)
        assertFalse(AppUtils.isLanguageDone(context))
    }

    @Test
    fun doneFromTheDrawerSavesTheLanguageThatTheScreensThenUse() {
        context.getSharedPreferences("messagepreference", 0).edit().putBoolean("isLanguageDone", true).commit()
        // Opened from the drawer, the back icon shows, and Done finishes the screen with RESULT_OK
        // instead of moving on.
        val language = start(LanguageActivity::class.java, Intent(context, LanguageActivity::class.java).putExtra("isFrom", "drawer"))
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.imgBackIcon).visibility)

        row(language, 3).performClick() // French
        language.findViewById<View>(R.id.animationView).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        assertTrue(language.isFinishing)
        assertEquals("fr", AppUtils.getSelectedLanguage(context))
        // The Application and every BaseActivity read this key when they attach.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", null))

        // Any screen built after the change must come up in French; PermisssionActivity is used
        // here for that check.
        val next = Robolectric.buildActivity(PermisssionActivity::class.java).setup().get()
        assertEquals("fr", next.resources.configuration.locales[0].language)
    }
}
