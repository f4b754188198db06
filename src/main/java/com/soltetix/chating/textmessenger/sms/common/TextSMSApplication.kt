/*
 * Sets up process-wide state for the messaging app and tracks whether the user holds a
 * subscription. attachBaseContext applies the saved language before anything else runs. onCreate
 * then builds the AppComponent, assembles the dagger.android injector maps that activities,
 * receivers and services draw their dependencies from, configures Realm, registers lifecycle
 * observers, starts a background migration and opens a BillingClient. Purchase results arrive
 * through onPurchasesUpdated or BillingSetupListener and end in handlePurchases, which writes
 * AppState.isPremium and, when there are no purchases, refreshes Firebase Remote Config. In
 * onCreate the component must exist before any provider is read, and Realm is configured before
 * the migration job starts.
 */
package com.soltetix.chating.textmessenger.sms.common

import listener.ConfigFetchCompleteListener
import blocking.BlockingManager
import app.core.AppState
import app.core.NotificationChannels
import app.injection.ApplicationModule
import app.injection.AppComponent
import app.data.BookmarkMessageRepositoryImpl
import app.util3.AppUtils
import barcode.ViewAndRopeHelper
import state.ConstructorTagH
import settings.NightModeManager
import migration.AppPreferences
import lifecycle.ActivityLifecycleObserver
import locale.applyLocale

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import android.preference.PreferenceManager
import android.webkit.WebView

import androidx.appcompat.app.J_2
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.g_2
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.common.collect.ImmutableMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity
import com.soltetix.chating.textmessenger.sms.feature.backup.RestoreBackupService
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoActivity
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivity
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatSettingActivity
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivity
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivity
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity
import com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider
import com.soltetix.chating.textmessenger.sms.receiver.BlockThreadReceiver
import com.soltetix.chating.textmessenger.sms.receiver.BootReceiver
import com.soltetix.chating.textmessenger.sms.receiver.DefaultSmsChangedReceiver
import com.soltetix.chating.textmessenger.sms.receiver.DeleteMessagesReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MarkArchivedReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MarkReadReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MarkSeenReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceivedReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MmsSentReceiver
import com.soltetix.chating.textmessenger.sms.receiver.MmsUpdatedReceiver
import com.soltetix.chating.textmessenger.sms.receiver.NightModeReceiver
import com.soltetix.chating.textmessenger.sms.receiver.RemoteMessagingReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SendSmsReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SmsDeliveredReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SmsProviderChangedReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SmsReceiver
import com.soltetix.chating.textmessenger.sms.receiver.SmsSentReceiver
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepositoryImpl
import com.soltetix.chating.textmessenger.sms.service.AutoDeleteService
import com.soltetix.chating.textmessenger.sms.service.HeadlessSmsSendService
import util.PhoneNumberUtils
import util.Preferences
import com.uber.rxdogtag.RxDogTag
import com.uber.rxdogtag.autodispose.AutoDisposeConfigurer

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Provider

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.BillingSetupListener

/**
 * Acts as its own PurchasesUpdatedListener, so the BillingClient built at the end of onCreate
 * reports purchase changes straight back to onPurchasesUpdated. The three Has*Injector interfaces
 * let dagger.android reach the injectors through the Application object.
 */
class TextSMSApplication() : Application(), PurchasesUpdatedListener, HasActivityInjector, HasBroadcastReceiverInjector,
    HasServiceInjector {

    /**
     * Assigned in onCreate and registered there both as activity lifecycle callbacks and as a
     * process lifecycle observer. As with every lateinit field here, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLifecycleObserver: ActivityLifecycleObserver

    /**
     * Stays null when strict Wi-Fi mode is on or when creating it throws; otherwise it is
     * registered for Wi-Fi state and connectivity broadcasts.
     */
    var connectivityReceiver: J_2? = null

    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    /**
     * Handed to the Realm configuration as its migration, so Realm runs it when the stored schema
     * is older than version 12.
     */
    lateinit var realmMigration: AppPreferences

    lateinit var nightModeManager: NightModeManager

    lateinit var dispatchingBroadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    /**
     * Given five collaborators in onCreate and then migrated on a background coroutine.
     */
    lateinit var qkMigration: g_2

    /**
     * Stays null until handlePurchases receives an empty list; each such call reassigns it from
     * FirebaseRemoteConfig.getInstance().
     */
    var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField var billingManager: BillingClient? = null

    companion object {
        @JvmField var isReady = false

        @JvmField var isFloatingViewShown = false

        /**
         * Set to this near the start of onCreate, so any static access made before the Application
         * is created sees null.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField var instance: TextSMSApplication? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField var appContext: Context? = null

        /**
         * Filled in onCreate right after instance and appContext.
         */
        @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    }

    /**
     * dagger.android asks the Application for this injector when an activity requests injection.
     * Because the field is assigned only in onCreate, a request before that throws
     * UninitializedPropertyAccessException; the receiver and service injectors below behave the
     * same way.
     */
    override fun activityInjector(): AndroidInjector<Activity> = dispatchingActivityInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = dispatchingBroadcastReceiverInjector

    override fun serviceInjector(): AndroidInjector<Service> = dispatchingServiceInjector

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        mutableList: MutableList<Purchase>?
    ) {
        // Response code 0 is the billing OK code. A null list, or any other code, leaves
        // AppState.isPremium unchanged.
        if (billingResult.responseCode == 0 && mutableList != null) {

            handlePurchases(mutableList)
        }
    }

    /**
     * Works out premium status from the given purchases. Each purchase overwrites
     * AppState.isPremium: it becomes true when the purchase is acknowledged and lists one_year,
     * one_month, three_month or six_month, and false otherwise. The loop never stops early, so the
     * last purchase decides: [unacknowledged one_year, acknowledged one_month] ends true, while
     * the reverse order ends false.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        // Only an empty list resets premium and triggers a Remote Config refresh; a non-empty list
        // never touches remoteConfig.
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {


                // An unacknowledged purchase, or a product id outside these four, falls through
                // every branch to the innermost else and sets false.
                when( purchase.isAcknowledged && purchase.products.contains("one_year")) {
                    true-> {
                        AppState.isPremium = true
                    }
                    else -> {
                        when(purchase.isAcknowledged && purchase.products.contains("one_month")
                        ) {
                            true->{
                                AppState.isPremium = true

                            }

                            else -> {

                                when( purchase.isAcknowledged && purchase.products.contains("three_month")){
                                    true -> {
                                        AppState.isPremium = true

                                    }
                                    else  ->  {
                                        when( purchase.isAcknowledged && purchase.products.contains("six_month")) {
                                            true -> {
                                                AppState.isPremium = true

                                            }

                                            else -> {
                                                AppState.isPremium = false

                                            }
                                        }
                                    }
                                }
                            }
                        }



                    }
                }
            }
        }

        else{
            AppState.isPremium = false
            this.remoteConfig = FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of zero means fetchAndActivate never treats values from an
            // earlier fetch as fresh enough, so each call asks the server again.
            val fetchSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            val config = this.remoteConfig
            if (config != null) {
                // The bundled defaults XML, then the settings, then the fetch; the fetch starts
                // without waiting for the other two tasks.
                config.setDefaultsAsync(2132148231)
                config.setConfigSettingsAsync(fetchSettings)
                // ConfigFetchCompleteListener receives this application and the number 3, and runs
                // when the fetch and activation finish, whether they succeed or fail.
                config.fetchAndActivate().addOnCompleteListener(ConfigFetchCompleteListener(this, 3))
            }
        }


    }

    /**
     * Runs before onCreate, so nothing from the component is available yet. The language is read
     * directly from the default SharedPreferences under Locale.Helper.Selected.Language, falling
     * back to "en" when unset. The context returned by applyLocale becomes the base context for
     * the whole application.
     */
    @Suppress("DEPRECATION")
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            base.applyLocale(
                PreferenceManager.getDefaultSharedPreferences(base).getString(
                    "Locale.Helper.Selected.Language",
                    "en"
                )
            )
        )
    }

    override fun onCreate() {


        super.onCreate()
        // Published right after super.onCreate, so later steps and other classes can reach the
        // application and its context statically.
        TextSMSApplication.instance = this
        TextSMSApplication.appContext = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)



        var thisThread: String? = ""
        // From API 28, Android forbids two processes from sharing a WebView data directory. A
        // process whose name differs from the package name, meaning a secondary process, therefore
        // gets its own suffix. Application.getProcessName exists only from API 28, hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= 28) {
            thisThread = Application.getProcessName()
            if (packageName != thisThread) WebView.setDataDirectorySuffix(thisThread)
        }



        // Connectivity broadcasts are registered only when ConstructorTagH.isStrictWifiMode
        // returns false for this context.
        var isStrictWifiModeActivated =
            ConstructorTagH.isStrictWifiMode(this@TextSMSApplication)
        if (!isStrictWifiModeActivated) {
            // Any exception while creating or registering the receiver is caught, and onCreate
            // carries on without it.
            try {
                connectivityReceiver = J_2(this@TextSMSApplication, 17)
                val connectivityFilter = IntentFilter()
                connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // On API 33 and up, registration goes through
                // NotificationChannels.registerExportedReceiver; older versions call plain
                // registerReceiver with the same filter.
                if (Build.VERSION.SDK_INT >= 33) NotificationChannels.registerExportedReceiver(
                    this,
                    connectivityReceiver!!,
                    connectivityFilter
                )
                else registerReceiver(connectivityReceiver, connectivityFilter)
            } catch (e: Exception) {
            }
        }

        try {
            // bldr2 receives an ApplicationModule holding this application. The result of
            // buildComponent becomes the global AppUtils.appComponent, which the rest of onCreate
            // and other classes read.
            val bldr2 = ViewAndRopeHelper(3)
            bldr2.state = ApplicationModule().also { it.application = this@TextSMSApplication }
            // This must be assigned before AppUtils.appComponent is read below.
            AppUtils.appComponent = (bldr2.buildComponent())

        } catch (e: Exception) {
            e.message
        }

        // Every repository, provider and injector factory used from here to the end of onCreate
        // comes from this component.
        val appComponent = AppUtils.appComponent as AppComponent

        appComponent.getFileManager()
        val context = appComponent.contextProvider.get() as Context
        val conversationRepository = appComponent.getConversationRepository()
        // Created directly, unlike the other repositories, which come from the component's
        // providers.
        val bookmarkRepository = BookmarkMessageRepositoryImpl()
        val preferences = appComponent.preferencesProvider.get() as Preferences
        // Gets PhoneNumberUtils from the component's provider; BlockingManager then wraps this
        // repository.
        val blockingRepository = BlockingRepositoryImpl(
            appComponent.phoneNumberUtilsProvider.get() as PhoneNumberUtils
        )
        val blockingManager = BlockingManager(blockingRepository)
        // The five fields receive the context, conversation repository, bookmark repository,
        // preferences and blocking manager before migrate is launched further down.
        val migration = g_2()
        migration.a = context
        migration.b = conversationRepository
        migration.c = bookmarkRepository
        migration.d = preferences
        migration.e = blockingManager
        qkMigration = migration
        appComponent.getConversationManager()

        // Maps each activity class to its injector factory provider from the component: 21
        // entries, matching the expected size. DispatchingAndroidInjector looks up an activity's
        // exact class, so an activity missing from this map fails injection with
        // IllegalArgumentException. A duplicate key makes build() throw. The second, empty map is
        // the string-keyed map that dagger.android also takes.
        dispatchingActivityInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>> (21)

            .put (MainActivity::class.java,                  appComponent.mainActivity)
            .put (SearchActivity::class.java,                appComponent.searchActivity)
            .put (ConversationActivity::class.java,          appComponent.conversationActivity)
            .put (BackupActivity::class.java,                appComponent.backupActivity)
            .put (ComposeActivity::class.java,               appComponent.composeActivity)
            .put (ComposeRecoveryActivity::class.java,       appComponent.composeRecoveryActivity)
            .put (ComposeBookmarkActivity::class.java,       appComponent.composeBookmarkActivity)
            .put (ContactsActivity::class.java,              appComponent.contactsActivity)
            .put (ConversationInfoActivity::class.java,      appComponent.conversationInfoActivity)
            .put (GalleryActivity::class.java,               appComponent.galleryActivity)
            .put (NotificationPrefsActivity::class.java,     appComponent.notificationPrefsActivity)
            .put (QkReplyActivity::class.java,               appComponent.qkReplyActivity)
            .put (ScheduledActivity::class.java,             appComponent.scheduledActivity)
            .put (BookmarkActivity::class.java,              appComponent.bookmarkActivity)
            .put (RecoveryActivity::class.java,              appComponent.recoveryActivity)
            .put (PrivateChatActivity::class.java,              appComponent.privateChatActivity)
            .put (SettingsActivity::class.java,              appComponent.settingsActivity)
            .put (BlockingActivity::class.java,              appComponent.blockingActivity)
            .put (CustomizeActivity::class.java,              appComponent.customizeActivity)
            .put (PrivateChatSettingActivity::class.java,              appComponent.privateChatSettingActivity)
            .put (SecurityQuestionActivity::class.java,              appComponent.securityQuestionActivity)

            .build(), ImmutableMap.of())



        // Same scheme for 20 broadcast receivers, the widget provider among them; a receiver class
        // missing here cannot be injected.
        dispatchingBroadcastReceiverInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>> (20)

            .put (BlockThreadReceiver::class.java, appComponent.blockThreadReceiver)
            .put (BootReceiver::class.java, appComponent.bootReceiver)
            .put (DefaultSmsChangedReceiver::class.java, appComponent.defaultSmsChangedReceiver)
            .put (DeleteMessagesReceiver::class.java, appComponent.deleteMessagesReceiver)
            .put (MarkArchivedReceiver::class.java, appComponent.markArchivedReceiver)
            .put (MarkReadReceiver::class.java, appComponent.markReadReceiver)
            .put (MarkSeenReceiver::class.java, appComponent.markSeenReceiver)
            .put (MmsReceivedReceiver::class.java, appComponent.mmsReceivedReceiver)
            .put (MmsReceiver::class.java, appComponent.mmsReceiver)
            .put (MmsSentReceiver::class.java, appComponent.mmsSentReceiver)
            .put (MmsUpdatedReceiver::class.java, appComponent.mmsUpdatedReceiver)
            .put (NightModeReceiver::class.java, appComponent.nightModeReceiver)
            .put (RemoteMessagingReceiver::class.java, appComponent.remoteMessagingReceiver)
            .put (SendScheduledMessageReceiver::class.java, appComponent.sendScheduledMessageReceiver)
            .put (SmsDeliveredReceiver::class.java, appComponent.smsDeliveredReceiver)
            .put (SmsProviderChangedReceiver::class.java, appComponent.smsProviderChangedReceiver)
            .put (SmsReceiver::class.java, appComponent.smsReceiver)
            .put (SmsSentReceiver::class.java, appComponent.smsSentReceiver)
            .put (WidgetProvider::class.java, appComponent.widgetProvider)
            .put (SendSmsReceiver::class.java, appComponent.sendSmsReceiver)

            .build(), ImmutableMap.of())

            // Three pairs of class and factory; ImmutableMap.of checks each for null.
            dispatchingServiceInjector = DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                    AutoDeleteService::class.java, appComponent.autoDeleteServiceFactory,
                    HeadlessSmsSendService::class.java, appComponent.headlessSmsServiceFactory,
                    RestoreBackupService::class.java, appComponent.restoreBackupServiceFactory
                ), ImmutableMap.of())

        // Fetched now and used near the end of onCreate to apply night mode, after Realm is
        // configured.
        nightModeManager = appComponent.nightModeManagerProvider.get() as NightModeManager

        appComponent.preferencesProvider.get()
        // Created before the RealmConfiguration is built, because the builder takes it as the
        // migration.
        realmMigration = AppPreferences()


        // One observer serves two sources: the activity callbacks for each activity, and
        // ProcessLifecycleOwner, which reports the whole process moving to the foreground or
        // background. addObserver must be called on the main thread, where onCreate runs.
        ActivityLifecycleObserver().also { activityLifecycleObserver = it }
        registerActivityLifecycleCallbacks(activityLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver (activityLifecycleObserver)



        // Realm.init must come before setDefaultConfiguration and before any
        // Realm.getDefaultInstance call.
        Realm.init(this)
        // Opening a file with an older schema than version 12 runs realmMigration. compactOnLaunch
        // compacts the file on first open when Realm's default size criteria are met. The two
        // allow flags let the main thread read and write without Realm throwing.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
            .compactOnLaunch()
            .migration(realmMigration)
            .schemaVersion(12L)
            .allowWritesOnUiThread(true)
            .allowQueryingOnUiThread(true)
            .build())


        // A second process-name check, this time through ActivityManager, picks the running
        // process whose pid matches this one. The name falls back to an empty string when no entry
        // matches or the lookup throws.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = try {
                val manager = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                val runningProcesses = manager.runningAppProcesses
                val performingProcess =
                    runningProcesses.firstOrNull { it.pid == Process.myPid() }
                performingProcess?.processName ?: ""
            } catch (e: Exception) {
                e.message
                ""
            }
            // An empty name sets no suffix, and neither does the main process, whose name equals
            // the package name.
            if ((processName != "") && (applicationContext.packageName != processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Copied to a local so the coroutine captures this exact instance.
        val migrationToRun = qkMigration
        // GlobalScope.launch runs migrate on Dispatchers.Default, off the main thread, and
        // onCreate returns without waiting. The job is tied to no lifecycle and ends only when
        // migrate returns. It starts only after Realm has its default configuration.
        GlobalScope.launch { migrationToRun.migrate() }

        nightModeManager.applyNightMode()

        // One-time emoji support setup: EmojiCompat keeps only the first configuration. The
        // downloadable emoji font comes from the system's font provider; with none installed, the
        // configuration is null and EmojiCompat stays off.
        DefaultEmojiCompatConfig.create(applicationContext)?.let { EmojiCompat.init(it) }

        // The builder is configured before install. AutoDisposeConfigurer adds AutoDispose
        // support, and install then makes RxJava errors that no subscriber handles report where
        // the subscription was made.
        val dogTagBuilder = RxDogTag.builder()
        AutoDisposeConfigurer.configure(dogTagBuilder)
        dogTagBuilder.install()

        // The purchase check of every start: once connected, BillingSetupListener queries the
        // subscriptions and hands them to handlePurchases.
        billingManager = BillingClient.newBuilder(this).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // startConnection returns at once. Until BillingSetupListener receives the setup result,
        // AppState.isPremium keeps whatever value it already had. The !! cannot fail, because
        // billingManager was assigned in the statement above.
        billingManager!!.startConnection(BillingSetupListener(this, 3))
    }
}
