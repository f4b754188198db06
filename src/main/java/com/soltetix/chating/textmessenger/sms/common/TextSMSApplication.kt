package com.soltetix.chating.textmessenger.sms.common

import listener.ConfigFetchCompleteListener
import remoteconfig.ActivateContinuation
import remoteconfig.ModuleHolder
import remoteconfig.RemoteConfigProvider
import config.ConfigSettings
import config.RemoteConfigClient
import collect.ConstructorTagQ
import collect.ViewModelProviderMap
import checks.MapChecks
import blocking.BlockingManager
import fetch.ConfigFetchTask
import ads.NativeAdFactory
import tasks.DirectExecutor
import firebase.CoreApp
import concurrent.CallableP
import app.core.AppState
import app.core.NotificationChannels
import app.injection.ApplicationModule
import injection.AppComponent
import app.data.BookmarkMessageRepositoryImpl
import app.util3.AppUtils
import barcode.ViewAndRopeHelper
import state.ConstructorTagH
import manager.NightModeManager
import migration.AppPreferences
import injector.ComponentRegistry
import injector.HasActivityInjector
import injector.HasReceiverInjector
import injector.HasServiceInjector
import lifecycle.ActivityLifecycleObserver
import storage.StorageHelper
import locale.applyLocale
import compat.EmojiConfig
import compat.EmojiManager
import compat.FetchSettings
import compat.FontMetadataLoader
import font.FontQuery
import base.BaseApplication

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import android.preference.PreferenceManager
import android.webkit.WebView

import androidx.appcompat.app.J_2
import androidx.fragment.app.g_2
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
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
import com.uber.rxdogtag.RxDogTag
import com.uber.rxdogtag.autodispose.AutoDisposeConfigurer

import io.realm.F_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import java.io.IOException

class TextSMSApplication() : BaseApplication(), PurchasesUpdatedListener, HasActivityInjector, HasReceiverInjector,
    HasServiceInjector {

    lateinit var activityLifecycleObserver: ActivityLifecycleObserver

    var connectivityReceiver: J_2? = null

    lateinit var activityRegistry: ComponentRegistry

    lateinit var realmMigration: AppPreferences

    lateinit var nightModeManager: NightModeManager

    var receiverRegistry: ComponentRegistry? = null

    var serviceRegistry: ComponentRegistry? = null

    lateinit var qkMigration: g_2

    var remoteConfig: ModuleHolder? = null
    var billingManager: p1.d_2? = null

    companion object {
        var isReady = false

        @SuppressLint("StaticFieldLeak")
        var instance: TextSMSApplication? = null

        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null

        var firebaseAnalytics: FirebaseAnalytics? = null
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        mutableList: MutableList<Purchase>?
    ) {
        // Response code 0 is the billing OK code. A null list, or any other code, leaves
        // AppState.isPurchased unchanged.
        if (billingResult.responseCode == 0 && mutableList != null) {

            handlePurchases(mutableList)
        }
    }

    fun handlePurchases(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {


                // A plan matches by substring, so any product id containing "one_year",
                // "one_month", "three_month" or "six_month" counts, provided a() is also true.
                when( purchase.a() && purchase.b().contains("one_year")) {
                    true-> {
                        AppState.isPurchased = true
                    }
                    else -> {
                        when(purchase.a() && purchase.b().contains("one_month")
                        ) {
                            true->{
                                AppState.isPurchased = true

                            }

                            else -> {

                                when( purchase.a() && purchase.b().contains("three_month")){
                                    true -> {
                                        AppState.isPurchased = true

                                    }
                                    else  ->  {
                                        when( purchase.a() && purchase.b().contains("six_month")) {
                                            true -> {
                                                AppState.isPurchased = true

                                            }

                                            else -> {
                                                AppState.isPurchased = false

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
            // Only an empty purchase list reaches this branch. It clears the purchased flag and
            // then refreshes remote config, while a non-empty list never fetches here.
            AppState.isPurchased = false
            this.remoteConfig = CoreApp.getInstance()
                .get(RemoteConfigProvider::class.java)
                .get()
            val settingsBuilder = FetchSettings(5)
            // A zero interval lets these settings allow a fetch at any time instead of waiting out
            // the default window.
            settingsBuilder.minimumFetchIntervalSeconds = 0L
            val fetchSettings = FetchSettings(settingsBuilder)
            val config = this.remoteConfig
            val executor = DirectExecutor.INSTANCE
            if (config != null) {
                // Reads the bundled defaults XML as <entry><key/><value/></entry> pairs
                val defaults = HashMap<String, String>()
                try {
                    val resources = config.context.resources
                    if (resources != null) {
                        val xml: XmlPullParser = resources.getXml(2132148231)
                        var eventType = xml.eventType
                        var tagName: String? = null
                        var key: String? = null
                        var value: String? = null
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = xml.name
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.name == "entry") {
                                    // An entry missing its key or its value is dropped. A later
                                    // entry with the same key replaces the earlier one.
                                    if (key != null && value != null) {
                                        defaults[key] = value
                                    }
                                    // Cleared at the end of every entry so that a key from one
                                    // entry is never paired with a value from the next.
                                    key = null
                                    value = null
                                }
                                // Cleared on every end tag, so text between elements, such as
                                // whitespace, is never taken as a key or value.
                                tagName = null
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                when (tagName) {
                                    "key" -> key = xml.text
                                    "value" -> value = xml.text
                                }
                            }
                            eventType = xml.next()
                        }
                    }
                } catch (e: XmlPullParserException) {
                } catch (e2: IOException) {
                }
                // This runs even after a parse error, so whatever entries were read before the
                // error are still stored as defaults.
                val defaultsContainer: ConfigSettings? = try {
                    val builder = ConfigSettings.newBuilder()
                    // A JSONObject built from this map holds every value as a string, because the
                    // map holds nothing else.
                    builder.configs = JSONObject(defaults as Map<*, *>)
                    builder.build()
                } catch (e3: JSONException) {
                    // When building the settings fails, no defaults are stored for this fetch.
                    Tasks.forResult<Void?>(null)
                    null
                }
                if (defaultsContainer != null) {
                    // The put returns a task, and the fetch below starts without waiting for it.
                    config.defaultsCache.put(defaultsContainer).onSuccessTask(executor, NativeAdFactory(9))
                }
            }
            val settingsConfig = this.remoteConfig
            if (settingsConfig != null) {
                Tasks.call(settingsConfig.executor, CallableP(4, settingsConfig, fetchSettings))
            }
            val fetchConfig = this.remoteConfig
            if (fetchConfig != null) {
                val fetcher = fetchConfig.configFetcher
                val storage = fetcher.storage
                // The interval is read from storage at this moment and falls back to
                // DEFAULT_MINIMUM_FETCH_INTERVAL when nothing was stored. The settings task queued
                // above runs on another executor and may not have written its zero interval yet.
                val minimumFetchInterval = storage.preferences.getLong(
                    "minimum_fetch_interval_in_seconds",
                    RemoteConfigClient.DEFAULT_MINIMUM_FETCH_INTERVAL
                )
                // A copy, so adding the fetch-type header never changes fetcher.customHeaders
                // itself.
                val headers = HashMap<String, String>(fetcher.customHeaders)
                // This header value is sent to the fetch as given; any header of the same name
                // already in customHeaders is replaced in the copy.
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                // The fetch starts only after the cached fetched config has been read, and the
                // chain continues only if that fetch succeeds.
                val fetchTask = fetcher.fetchedCache.get()
                    .continueWithTask(fetcher.executor, ConfigFetchTask(fetcher, minimumFetchInterval, headers, 3))
                    .onSuccessTask(executor, NativeAdFactory(10))
                // Activation is chained with onSuccessTask, so a failed fetch skips activation and
                // fails the task passed to the listener.
                val activateTask = fetchTask.onSuccessTask(fetchConfig.executor, ActivateContinuation(fetchConfig))
                if (activateTask != null) {
                    // The listener is told about every outcome, success or failure, because
                    // addOnCompleteListener fires on both.
                    activateTask.addOnCompleteListener(ConfigFetchCompleteListener(this, 3))
                }
            }
        }


    }

    @Suppress("DEPRECATION")
    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so the saved language must be applied here for
        // the app context to use it. "en" is used when no choice has been saved.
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
        // Both statics stay null until this point in onCreate.
        TextSMSApplication.instance = this
        TextSMSApplication.appContext = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)



        var thisThread: String? = ""
        // On API 28 and above, a process other than the main one, whose name differs from the
        // package name, gets its own WebView data directory suffix. The suffix has to be set
        // before WebView is first used in that process.
        if (Build.VERSION.SDK_INT >= 28) {
            thisThread = Application.getProcessName()
            if (packageName != thisThread) WebView.setDataDirectorySuffix(thisThread)
        }



        var isStrictWifiModeActivated =
            ConstructorTagH.isStrictWifiMode(this@TextSMSApplication)
        // The connectivity receiver is registered only when strict Wi-Fi mode is off. Any
        // exception while registering is swallowed so the rest of startup continues.
        if (!isStrictWifiModeActivated) {
            try {
                connectivityReceiver = J_2(this@TextSMSApplication, 17)
                val connectivityFilter = IntentFilter()
                connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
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
            val bldr2 = ViewAndRopeHelper(3)
            bldr2.state = ApplicationModule().also { it.application = this@TextSMSApplication }
            // This must be assigned before requireAppComponent below reads AppUtils.appComponent.
            AppUtils.appComponent = (bldr2.buildComponent())

        } catch (e: Exception) {
            e.message
        }

        val appComponent = AppUtils.requireAppComponent() as AppComponent

        appComponent.fileManager()
        val context = appComponent.contextProvider.get()
        val conversationRepository = appComponent.conversationRepository()
        val bookmarkRepository = BookmarkMessageRepositoryImpl()
        val preferences = appComponent.preferencesProvider.get()
        val blockingRepository = BlockingRepositoryImpl(
            appComponent.phoneNumberUtilsProvider.get()
        )
        val blockingManager = BlockingManager(blockingRepository)
        // Every field is filled before the object is stored, because migrate() below reads it from
        // a background coroutine.
        val migration = g_2()
        migration.a = context
        migration.b = conversationRepository
        migration.c = bookmarkRepository
        migration.d = preferences
        migration.e = blockingManager
        qkMigration = migration
        appComponent.conversationManager()

        // 21 equals the number of activity entries put below; keep the two in step when adding or
        // removing one.
        MapChecks.checkNonnegative(21, "expectedSize")
        activityRegistry = ComponentRegistry (ConstructorTagQ (21)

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

            .build())



        // 20 equals the number of receiver entries put below.
        MapChecks.checkNonnegative(20, "expectedSize")
        receiverRegistry = ComponentRegistry (ConstructorTagQ (20)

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

            .build())

            // The array alternates class and factory, giving 3 pairs in 6 elements. Each factory
            // is checked for null before it goes in.
            serviceRegistry = ComponentRegistry(
                ViewModelProviderMap.create(3, arrayOf<Any?>(
                    AutoDeleteService::class.java, appComponent.autoDeleteServiceFactory.also {
                        MapChecks.checkEntryNotNull(
                            AutoDeleteService::class.java,
                            it
                        )
                    },
                    HeadlessSmsSendService::class.java,
                    appComponent.headlessSmsServiceFactory.also {
                        MapChecks.checkEntryNotNull(
                            HeadlessSmsSendService::class.java,
                            it
                        )
                    },
                    RestoreBackupService::class.java, appComponent.restoreBackupServiceFactory.also {
                        MapChecks.checkEntryNotNull(
                            RestoreBackupService::class.java,
                            it
                        )
                    }
                ), null)
            )

        appComponent.settingsCacheProvider.get()

        // Assigned here because applyNightMode near the end of onCreate uses this lateinit field.
        appComponent.nightModeManagerProvider.get().also { nightModeManager = it }

        StorageHelper(appComponent.contextProvider.get(), appComponent.permissionChecker())
        appComponent.preferencesProvider.get()
        // Must be created before the builder below reads realmMigration; reading the lateinit
        // field earlier throws.
        realmMigration = AppPreferences()


        // One observer gets both per-activity callbacks and process-wide lifecycle events.
        ActivityLifecycleObserver().also { activityLifecycleObserver = it }
        registerActivityLifecycleCallbacks(activityLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver (activityLifecycleObserver)



        synchronized(F_2::class.java) { F_2.D (this) }
        val realmBuilder = io.realm.Q_2(io.realm.e_2.g)
        realmBuilder.k = AppPreferences(13)
        realmBuilder.d = realmMigration
        realmBuilder.c = 12L
        realmBuilder.e = true
        realmBuilder.m = true
        realmBuilder.a()
            .also {
                synchronized(F_2.j) {
                    F_2.k = it
                }
            }


        if (Build.VERSION.SDK_INT >= 28) {
            // The name is looked up by pid. Any exception, including a null process list, gives an
            // empty name.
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
            // An empty name, or one equal to the package name, leaves the WebView data directory
            // unsuffixed.
            if ((processName != "") && (applicationContext.packageName != processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Copied to a local so the coroutine captures this instance rather than reading the field
        // later.
        val migrationToRun = qkMigration
        // The migration runs in GlobalScope, outside any lifecycle, and onCreate returns without
        // waiting for it.
        GlobalScope.launch { migrationToRun.migrate() }

        nightModeManager.applyNightMode()

        // One-time emoji support setup, guarded by a double-checked lock
        val fontQuery = FontQuery()
        val fontsHelper = EmojiConfig.defaultFontsHelper
        val metadataLoader = FontMetadataLoader()
        metadataLoader.lock = Any()
        metadataLoader.context = applicationContext
        metadataLoader.request = fontQuery
        metadataLoader.fontsHelper = fontsHelper
        val emojiConfig = EmojiConfig(metadataLoader)
        // Double-checked so only the first EmojiManager is kept. emojiConfig is still built on
        // every call and is dropped if an instance already exists.
        if (EmojiManager.instance == null) {
            synchronized(EmojiManager.lock) {
                if (EmojiManager.instance == null) {
                    EmojiManager.instance = EmojiManager(emojiConfig)
                }
            }
        }

        val dogTagBuilder = RxDogTag.Builder()
        AutoDisposeConfigurer.a(dogTagBuilder)
        dogTagBuilder.a()
    }
}
