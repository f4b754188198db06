/*
 * Starts the app's screens and outside actions from a Context, putting an interstitial ad in front
 * of several feature screens for users who are not premium. Most paths build an Intent and pass it
 * to startIntent, which adds FLAG_ACTIVITY_NEW_TASK so a non-Activity context can launch it.
 * startIntentSafely first checks whether an activity resolves the intent, and falls back to a
 * chooser if none does. The interstitialAd and isAdLoading fields are shared state:
 * loadInterstitialAd fills them through AdLoadCallback. showAdThen hands its Callback to
 * AdCallback when an ad is loaded, and runs it right away when none is.
 */
package app.navigation

import app.core.AdLoadCallback
import app.core.ApiCompat
import app.core.AppState
import common.NotificationManager2
import app.data.PermissionManager
import app.util2.AppUtils
import action.Callback
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.provider.Telephony
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity
import com.soltetix.chating.textmessenger.sms.feature.lock.LockActivity
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity
import app.ads.AdState
import java.util.Locale

class Navigator(
    @JvmField val context: Context,
    val notificationManager: NotificationManager2,
    val permissions: PermissionManager
) {

    /**
     * Holds the loaded interstitial. While it is null, showAdThen skips the ad and
     * loadInterstitialAd may start a new load.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Set to true before a load starts so that repeated loadInterstitialAd calls do not overlap;
     * this class only ever sets it to true.
     */
    @JvmField var isAdLoading = false

    companion object {

        /**
         * On API 29 and above it asks RoleManager whether the SMS role is held, and a missing
         * service counts as false. Older versions compare the default SMS package with this app's
         * package name.
         */
        fun isDefaultSmsApp(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = context.getSystemService(RoleManager::class.java)
                roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_SMS)

            } else {
                Telephony.Sms.getDefaultSmsPackage(context) == context.packageName
            }
        }


        /**
         * On API 29 and above the role request starts for a result, which comes back to this
         * Activity under request code 42389. Older versions fire ACTION_CHANGE_DEFAULT naming this
         * package, and no result comes back.
         */
        fun requestDefaultSmsApp(context: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = context.getSystemService(RoleManager::class.java) as RoleManager
                context.startActivityForResult(
                    ApiCompat.createSmsRoleIntent(roleManager),
                    42389
                )
            } else {
                val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.packageName)
                context.startActivity(intent)
            }
        }

        /**
         * Opens ComposeActivity for the thread with an explicit null query extra and shows no ad.
         */
        fun openConversation(navigator: Navigator, threadId: Long) {

            val intent = Intent(navigator.context, ComposeActivity::class.java)
                .putExtra("threadId", threadId)
                .putExtra("query", null as String?)
            navigator.startIntent(intent)
        }

        fun openConversationWithAd(navigator: Navigator, threadId: Long) {

            // For non-premium users the launch is wrapped in ComposeLaunchAction and passed to
            // showAdThen. Premium users get the same intent that openConversation builds.
            if (!AppState.isPremium) {
                navigator.showAdThen(ComposeLaunchAction(navigator, threadId, null))
            } else {
                val intent = Intent(navigator.context, ComposeActivity::class.java)
                    .putExtra("threadId", threadId)
                    .putExtra("query", null as String?)
                navigator.startIntent(intent)
            }
        }
    }

    fun openMediaFile(uri: Uri?, mimeType: String) {

        // The MIME type is lowercased because intent-filter type matching is case-sensitive, so
        // IMAGE/JPEG becomes image/jpeg. The read grant lets the chosen viewer open the uri.
        startIntentSafely(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mimeType.lowercase(Locale.ROOT))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null
            )
        )
    }

    fun openGallery(partId: Long) {
        val intent = Intent(context, GalleryActivity::class.java)
            .putExtra("partId", partId)
        startIntent(intent)
    }

    /**
     * The ad is shown over AppState.mainActivity, which must be non-null here or the !! throws.
     * When no ad is loaded, AdState.isAdReady is cleared and the Callback runs at once, so
     * navigation does not wait on a missing ad.
     */
    fun showAdThen(callback: Callback) {
        // Copied to a local val so the null check smart-casts the mutable field.
        val interstitialAd = interstitialAd
        if (interstitialAd != null) {
            interstitialAd.fullScreenContentCallback = AdCallback(this, callback)
            interstitialAd.show(AppState.mainActivity!!)
        } else {
            AdState.isAdReady = false
            callback.onComplete()
        }
    }

    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // The update info arrives asynchronously, and only one of the two listeners below runs
        // when the task completes.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // An available update opens the app's store page; otherwise a toast says so.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)))
            } else {
                Toast.makeText(context, "App is Up to Date", Toast.LENGTH_SHORT).show()
            }
        }.addOnFailureListener {
            Toast.makeText(context, "Unable to check for updates", Toast.LENGTH_SHORT).show()
        }
    }

    fun loadInterstitialAd() {

        // No request is made while a load is in flight or an ad is already held, so each Navigator
        // runs at most one load at a time.
        if (!isAdLoading && interstitialAd == null) {
            isAdLoading = true

            var adRequest: AdRequest = AdRequest.Builder().build()

            // AdLoadCallback receives this Navigator along with the value 2, which is passed
            // through unchanged.
            InterstitialAd.load(
                context, AppState.interstitialAdUnitId, adRequest,
                AdLoadCallback(this, 2))
        }
    }

    fun shareApp() {
        // Set before the share chooser opens. The shared text carries this app's store link, built
        // from the running package name.
        AdState.isLeavingApp = true
        val packageName = context.packageName
        val subject = """Click the link below to download the app for free.
https://play.google.com/store/apps/details?id=$packageName"""
        startIntentSafely(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, subject),
                null))
    }


    fun openBookmarks() {
        if (!AppState.isPremium){
            // Non-premium users go through showAdThen with an ActivityLaunchAction. Premium users
            // open BookmarkActivity directly.
            showAdThen(ActivityLaunchAction(this, 2))
        }else{
            val intent = Intent(context, BookmarkActivity::class.java)
            // startIntent adds this flag as well, so it is set on both paths.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startIntent(intent)
        }

    }

    fun openRecovery() {
        if (!AppState.isPremium){
            // Uses the same ad gate as openBookmarks, with its own ActivityLaunchAction argument.
            showAdThen(ActivityLaunchAction(this, 3))
        }else{
            val intent = Intent(context, RecoveryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startIntent(intent)
        }

    }

    fun openBlocking() {
        if (!AppState.isPremium){
            showAdThen(ActivityLaunchAction(this, 1))
        }else{
            val intent = Intent(context, BlockingActivity::class.java)
            // No flag is added here, but startIntent still adds FLAG_ACTIVITY_NEW_TASK.
            startIntent(intent)
        }

    }

    fun openBackup() {
        if (!AppState.isPremium){
            showAdThen(ActivityLaunchAction(this, 0))
        }
        else{
            startIntent(Intent(context, BackupActivity::class.java))
        }


    }

    fun openCustomize(threadId: Long) {
        if(!AppState.isPremium)
        {
            // CustomizeLaunchAction carries the threadId, which the premium path passes as the
            // threadId extra.
            showAdThen(CustomizeLaunchAction(this, threadId))
        }
        else
        {
            val intent = Intent(context, CustomizeActivity::class.java)
            intent.putExtra("threadId", threadId)
            startIntent(intent)
        }

    }



    fun rateApp() {
        // The listing id is a fixed string rather than context.packageName.
        AdState.isLeavingApp = true
        val packageName = "com.soltetix.chating.textmessenger.sms"
        val rateIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
            .addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startIntent(rateIntent)
        } catch (e: ActivityNotFoundException) {
            startIntentSafely(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }


    fun openPrivacyPolicy() {
        val PRIVACY_POLICY_URL =
            "https://privacy.example/policy"

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(PRIVACY_POLICY_URL)
            startIntent(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Default Browser Is Not Set", Toast.LENGTH_SHORT).show()
        }
    }

    fun openScheduled() {
        if (!AppState.isPremium){
            showAdThen(ActivityLaunchAction(this, 4))
        } else{
            startIntent(Intent(context, ScheduledActivity::class.java))
        }
    }

    /** Opens the private chats, through the lock screen when a PIN is stored. */
    fun openPrivateOrLock(isFromCompose: Boolean, activity: Activity) {
        // A null or empty stored code opens private chats directly. Otherwise LockActivity is told
        // whether the request came from compose.
        if (AppUtils.getCode(context).isNullOrEmpty()) {
            startIntent(
                Intent(context, PrivateChatActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            val intent = Intent(context, LockActivity::class.java).putExtra("isFromCompose", isFromCompose)
            startIntent(intent)
        }
    }

    fun openLockWithConversations(conversations: ArrayList<*>){
        if (AppUtils.getCode(context).orEmpty().startsWith("")) {
            val intent = Intent(context, LockActivity::class.java)
            // The list resolves to the Serializable overload, so its elements must be serializable
            // when the intent is delivered.
            intent.putExtra("conversations", conversations)
            startIntent(intent)
        }
    }


    fun requestExactAlarmPermission() {
        // The exact-alarm settings screen exists only from API 31, so nothing happens on older
        // versions. The package: uri opens the screen for this app.
        if (Build.VERSION.SDK_INT >= 31) {
            startIntent(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                    .setData(Uri.parse("package:" + context.packageName))
            )
        }
    }

    fun dialNumber(address: String) {
        startIntentSafely(
            Intent(
                if (permissions.hasPermission(Manifest.permission.CALL_PHONE)) Intent.ACTION_CALL
                else Intent.ACTION_DIAL, Uri.parse("tel:$address")))
    }

    fun insertContact(address: String) {
        // Opens the contact insert screen with the address filled in as the phone number.
        startIntentSafely(
            Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.Contacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.PHONE, address))
    }

    fun startIntentSafely(intent: Intent) {
        // When no activity resolves, the intent is wrapped in a chooser, so a missing handler
        // shows the chooser instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            startIntent(intent)
        } else {
            startIntent(Intent.createChooser(intent, null))
        }
    }

    /**
     * Most launches in this class go through here. Exceptions from startActivity reach the caller,
     * and rateApp and openPrivacyPolicy catch them.
     */
    fun startIntent(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

    }

}
