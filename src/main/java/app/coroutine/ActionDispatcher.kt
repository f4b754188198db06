package app.coroutine

import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.soltetix.chating.textmessenger.sms.SplashActivity
import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.OrderedRealmCollection
import java.lang.reflect.Method
import java.util.Arrays
import X.M_2
import X.j_2
import s8.T_2
import x8.Q_2
import app.navigation.Navigator
import app.rx.SelectableAdapter
import app.rx.BaseConversationAdapter
import app.util4.CommonUtils
import app.util.ContentWatcher
import app.crashlytics2.DispatchingCallback
import app.core.ConsentDismissListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.core.ConsentManager
import app.core.ConsentGatheringCompleteListener
import app.service.ServiceQuery
import app.service.ServiceResponse
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.core.BackupUseCase
import app.core.PreferenceSource
import common.Colors
import interactor.MarkAllSeenUseCase
import interactor.MarkArchivedUseCase
import interactor.MarkPrivateUseCase
import interactor.MarkUnPrivateUseCase
import interactor.MarkUnarchivedUseCase
import interactor.MigratePreferencesUseCase
import interactor.RetrySending
import interactor.SaveImage
import interactor.SetDefaultPhoneNumber
import interactor.SyncContactsUseCase
import interactor.UnblockUseCase
import io.realm.BaseRealm
import kotlin.collections.AbstractCollection
import kotlin.reflect.KTypeProjection

/**
 * One callable that routes on id. The type target must have depends on id, and a wrong type fails
 * with ClassCastException at the cast.
 */
class ActionDispatcher(
    val target: Any?,
    val id: Int
) : (Any?) -> Any?  {

    /**
     * With id 26, only descriptors whose k() is 1 are looked up. Every other id checks target's
     * name against Q_2.j and ignores descriptor.
     */
    fun isMappedAnnotation(descriptor: p8.c_2): Boolean {
        return if (id == 26) {
            if (descriptor.k() == 1) {
                val classDescriptor = descriptor.i_3() as p8.f_2
                o8.d_2.j.containsKey(Q8.e_2.g(classDescriptor))
            } else {
                false
            }
        } else {
            Q_2.j.containsKey(Y9.a_2.h(target as T_2))
        }
    }

    override fun invoke(input: Any?): Any? = when (id) {
        0 -> {
            val error = input as Throwable?
            if (error != null) {
                (target as M_2).g.value = j_2(error)
            }
            val store = target as M_2
            // M_2.j is changed only while holding M_2.k.
            synchronized(M_2.k) {
                M_2.j.remove(store.c().absolutePath)
            }
            Unit
        }
        1 -> {
            val activity = target as SplashActivity
            // Values below 30000, such as 29999, proceed at once. Values of 30000 and above first
            // request updated consent information.
            if ((input as Number).toInt() < 30000) {
                activity.navigateNext()
            } else {
                val applicationContext = activity.applicationContext
                // Shared consent manager, created once under the companion lock.
                val manager = ConsentManager.instance ?: synchronized(ConsentManager::class.java) {
                    ConsentManager.instance
                        ?: ConsentManager(applicationContext).also { ConsentManager.instance = it }
                }
                activity.consentManager = manager
                val listener = ConsentGatheringCompleteListener(activity)
                val settings = ConsentDebugSettings.Builder(activity)
                    .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build()
                val parameters = ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(settings).build()
                // Success and failure both report to the same listener. On success the consent form is
                // shown if required, and its dismissal reports to the listener.
                val onSuccess = ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissListener(listener))
                }
                val onFailure = DispatchingCallback(listener, 7)
                manager.consentInformation.requestConsentInfoUpdate(activity, parameters, onSuccess, onFailure)
            }
            Unit
        }
        2 -> {
            val response = input as ServiceResponse
            val query = target as ServiceQuery
            // A status of 2 reports success even when allowed is false.
            query.callback.onSuccess(response.status == 2 || response.allowed)
            // Unbinds only when bound with a live service, because unbinding a connection that was
            // never bound throws IllegalArgumentException.
            if (query.bound && query.service != null) {
                query.context.unbindService(query)
            }
            Unit
        }
        3 -> {
            if ((input as AppUpdateInfo).updateAvailability() == 2) {
                val context = BaseRealm.applicationContext!!
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (target as Navigator).startIntent(intent)
            } else {
                // Any status other than 2 only shows a toast.
                Toast.makeText((target as Navigator).context, "App is Up to Date", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        4 -> {
            (target as AlertDialog).dismiss()
            Unit
        }
        5 -> {
            val list = input as List<Any?>?
            @Suppress("UNCHECKED_CAST")
            val adapter = target as SelectableAdapter<Any?>
            // A null list throws NullPointerException here.
            adapter.data = list!!
            Unit
        }
        6 -> {
            val collection = input as OrderedRealmCollection<*>
            val emptyView = (target as BaseConversationAdapter<*>).emptyView
            if (emptyView != null) {
                // The empty view shows only after the results have loaded and are empty, so it
                // stays hidden while loading.
                CommonUtils.setVisible(emptyView, collection.isLoaded && collection.isEmpty())
            }
            Unit
        }
        7 -> {
            val color = input as Int
            target as Colors
            Colors.Theme(color)
        }
        8 -> {
            val typeface = input as Typeface
            val textView = target as TextView
            // Keeps the current bold or italic style. With no current typeface, style 0 (normal)
            // is used.
            textView.setTypeface(typeface, textView.typeface?.style ?: 0)
            Unit
        }
        9 -> {
            val position = input as Int
            val cursor = target as Cursor
            // Returns the same cursor moved to position, so a row read from it earlier is no
            // longer current.
            cursor.moveToPosition(position)
            cursor
        }
        10 -> {
            (target as MarkAllSeenUseCase).conversationRepo.markAllSeen()
            Unit
        }
        11 -> {
            // Ids 11 to 15 go to the LongArray overload, which switches on the same id.
            invoke(input as LongArray?)
            Unit
        }
        12 -> {
            invoke(input as LongArray?)
            Unit
        }
        13 -> {
            invoke(input as LongArray?)
            Unit
        }
        14 -> {
            invoke(input as LongArray?)
            Unit
        }
        15 -> {
            invoke(input as LongArray?)
            Unit
        }
        16 -> {
            val sync = target as MigratePreferencesUseCase
            // Each string-keyed value overrides the typed preference, with the typed value as
            // default, so a missing key keeps it. parseInt throws on non-numeric text.
            val themeDefault = (sync.prefs.theme().get() as Number).toInt().toString()
            val themeValue = sync.rxPrefs.getString("pref_key_theme", themeDefault).get() as String
            sync.prefs.theme().set(Integer.parseInt(themeValue))
            val background = sync.rxPrefs.getString("pref_key_background", "light").get() as String
            val nightAuto = sync.rxPrefs.getBoolean("pref_key_night_auto", java.lang.Boolean.FALSE).get() as Boolean
            val nightMode = sync.nightModeManager
            // Automatic night mode takes priority over the background. An unrecognised background
            // leaves night mode unchanged.
            if (nightAuto) {
                nightMode.updateNightMode(3)
            } else if (background == "light") {
                nightMode.updateNightMode(1)
            } else if (background == "grey") {
                nightMode.updateNightMode(2)
            } else if (background == "black") {
                // Black uses the same mode as grey and also sets the black flag.
                nightMode.updateNightMode(2)
                sync.prefs.black.set(java.lang.Boolean.TRUE)
            }
            val prefs = sync.prefs
            val delivery = prefs.delivery
            delivery.set(sync.rxPrefs.getBoolean("pref_key_delivery", delivery.get() as Boolean).get())
            val quickReplyEnabled = prefs.quickReplyEnabled
            quickReplyEnabled.set(sync.rxPrefs.getBoolean("pref_key_quickreply_enabled", quickReplyEnabled.get() as Boolean).get())
            val quickReplyDismiss = prefs.quickReplyDismiss
            quickReplyDismiss.set(sync.rxPrefs.getBoolean("pref_key_quickreply_dismiss", quickReplyDismiss.get() as Boolean).get())
            val fontSize = prefs.fontSize
            val fontSizeDefault = (fontSize.get() as Number).toInt().toString()
            val fontSizeValue = Integer.parseInt(sync.rxPrefs.getString("pref_key_font_size", fontSizeDefault).get() as String)
            fontSize.set(fontSizeValue)
            val stripUnicode = prefs.stripUnicode
            stripUnicode.set(sync.rxPrefs.getBoolean("pref_key_strip_unicode", stripUnicode.get() as Boolean).get())
            Unit
        }
        17 -> {
            (target as BackupUseCase).backupRepo.performBackup()
            Unit
        }
        18 -> {
            val message = input as Message
            val retry = target as RetrySending
            // SMS messages are sent again, and every other message goes through MMS resend.
            if (message.isSms) {
                retry.messageRepo.sendSms(message)
            } else {
                retry.messageRepo.resendMms(message)
            }
            Unit
        }
        19 -> {
            val partId = input as Long?
            (target as SaveImage).messageRepo.savePart(partId!!)
            Unit
        }
        20 -> {
            // True exactly when items holds at least one element.
            !((target as PreferenceSource).items as Collection<*>).isEmpty()
        }
        21 -> {
            val result = input as SetDefaultPhoneNumber.Params
            (target as SetDefaultPhoneNumber).contactRepo.setDefaultPhoneNumber(result.lookupKey, result.phoneNumberId)
            Unit
        }
        22 -> {
            (target as SyncContactsUseCase).syncRepo.syncContacts()
            Unit
        }
        23 -> {
            (target as ContentWatcher).startWatching()
            Unit
        }
        24 -> {
            // A collection that contains itself prints a marker instead, so toString does not
            // recurse without end.
            if (input === (target as AbstractCollection<*>)) "(this Collection)" else input.toString()
        }
        25 -> {
            val projection = input as KTypeProjection
            val variance = projection.variance
            // A null variance is printed as a star projection.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val typeText = (type as? kotlin.jvm.internal.D_2)?.f(true) ?: type.toString()
                // Ordinals 0, 1 and 2 give no prefix, "in" and "out". Any other ordinal throws.
                when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        26 -> isMappedAnnotation(input as p8.c_2)
        27 -> {
            val module = input as p8.A_2
            module.h().g((target as m8.k_2).u())
        }
        28 -> {
            val method = input as Method
            // Keeps non-synthetic methods, skipping the enum's generated values() and valueOf(String).
            if (method.isSynthetic) {
                false
            } else if (!(target as v8.r_2).a.isEnum) {
                true
            } else when (method.name) {
                "values" -> method.parameterTypes.isNotEmpty()
                "valueOf" -> !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                else -> true
            }
        }
        else -> isMappedAnnotation(input as p8.c_2)
    }

    /**
     * Every id other than 11 to 14 is treated as unblock. Null ids throw NullPointerException.
     */
    operator fun invoke(ids: LongArray?) {
        when (id) {
            11 -> {
                val edit = target as MarkArchivedUseCase
                edit.conversationRepo.markArchived(*ids!!)
            }
            12 -> {
                val edit = target as MarkPrivateUseCase
                edit.conversationRepo.markPrivate(*ids!!)
            }
            13 -> {
                val edit = target as MarkUnPrivateUseCase
                edit.conversationRepo.markUnPrivate(*ids!!)
            }
            14 -> {
                val edit = target as MarkUnarchivedUseCase
                edit.conversationRepo.markUnarchived(*ids!!)
            }
            else -> {
                val edit = target as UnblockUseCase
                edit.conversationRepo.markUnblocked(*ids!!)
            }
        }
    }
}
