/*
 * Runs one of many unrelated actions as a one-argument function, chosen by the id fixed at
 * construction, casting target and input to the types that branch needs. Most branches return
 * Unit, while ids 7, 9, 20, 24, 25, 26, 27 and 28 return a computed value. Ids 11 to 15 pass their
 * input to the LongArray overload, and any id above 28 falls through to the annotation check. A
 * target or input of the wrong type fails at its cast with ClassCastException.
 */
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
import app.dispatch.CallbackDispatcher
import app.core.ConsentManager
import app.core.ConsentGatheringCompleteListener
import app.service.ServiceQuery
import app.service.ServiceResponse
import app.theme.Colors
import app.theme.RecipientColor
import app.update.UpdateCheckResult
import app.core.BackupUseCase
import app.core.MarkAllSeenUseCase
import app.core.MarkArchivedUseCase
import app.core.MarkPrivateUseCase
import app.core.MarkUnPrivateUseCase
import app.core.MarkUnarchivedUseCase
import app.core.MarkUnblockedUseCase
import app.core.MigratePreferencesUseCase
import app.core.PhoneNumberResult
import app.core.PhoneNumberTarget
import app.core.PreferenceSource
import app.core.RetrySending
import app.core.SyncContactsUseCase
import app.core.ThemeSync

class ActionDispatcher(
    val target: Any?,
    val id: Int
) : (Any?) -> Any?  {

    /**
     * Only id 26 reads the descriptor: k() must be 1 and the i_3() result, mapped by Q8.e_2.g,
     * must be a key of o8.d_2.j. Every other id ignores the descriptor and looks up the target,
     * mapped by Y9.a_2.h, in Q_2.j.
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
            // A non-null error is passed to the target's g.c first; a null error goes straight to
            // removal.
            val error = input as Throwable?
            if (error != null) {
                (target as M_2).g.c(j_2(error))
            }
            val store = target as M_2
            // The entry keyed by the absolute path of c() is removed under the M_2.k lock on both
            // paths.
            synchronized(M_2.k) {
                M_2.j.remove(store.c().absolutePath)
            }
            Unit
        }
        1 -> {
            val activity = target as SplashActivity
            // Inputs below 30000 proceed at once; 30000 and above first request consent
            // information.
            if ((input as Number).toInt() < 30000) {
                activity.proceed()
            } else {
                val applicationContext = activity.applicationContext
                // Shared consent manager, created once under the companion lock.
                val manager = ConsentManager.instance ?: synchronized(ConsentManager) {
                    // Reading the instance again inside the lock keeps two threads that both saw
                    // null from creating two managers.
                    ConsentManager.instance
                        ?: ConsentManager(applicationContext).also { ConsentManager.instance = it }
                }
                activity.consentManager = manager
                val listener = ConsentGatheringCompleteListener(activity)
                val settings = ConsentDebugSettings.Builder(activity)
                    .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build()
                val parameters = ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(settings).build()
                val onSuccess = CallbackDispatcher(24, activity, listener)
                val onFailure = DispatchingCallback(listener, 7)
                // Success goes to CallbackDispatcher with id 24 and failure to DispatchingCallback
                // with id 7, both built around the same listener.
                manager.consentInformation.requestConsentInfoUpdate(activity, parameters, onSuccess, onFailure)
            }
            Unit
        }
        2 -> {
            val response = input as ServiceResponse
            val query = target as ServiceQuery
            // The callback gets true when status is 2 or the response is allowed, so status 1 with
            // allowed false gives false.
            query.callback.onSuccess(response.status == 2 || response.allowed)
            // Unbinding only a bound connection with a live service avoids unbindService on an
            // unregistered connection, which the platform rejects with IllegalArgumentException.
            if (query.bound && query.service != null) {
                query.context.unbindService(query)
            }
            Unit
        }
        3 -> {
            // Status 2 opens the store details page for this package; any other status only shows
            // a short toast.
            if ((input as UpdateCheckResult).status == 2) {
                io.realm.F_2.j
                val context = io.realm.e_2.g!!
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (target as Navigator).startActivity(intent)
            } else {
                Toast.makeText((target as Navigator).context, "App is Up to Date", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        4 -> {
            (target as androidx.appcompat.app.n_2).dismiss()
            Unit
        }
        5 -> {
            val list = input as List<Any?>?
            val adapter = target as SelectableAdapter
            adapter.setData(list!!)
            Unit
        }
        6 -> {
            val collection = input as OrderedRealmCollection<*>
            val emptyView = (target as BaseConversationAdapter).emptyView
            if (emptyView != null) {
                // The empty view shows only when the collection has loaded and holds nothing, so
                // it stays hidden while results load.
                CommonUtils.setVisible(emptyView, collection.isLoaded && collection.isEmpty())
            }
            Unit
        }
        7 -> {
            val color = input as Int
            RecipientColor(color, target as Colors)
        }
        8 -> {
            val typeface = input as Typeface
            val textView = target as TextView
            // Keeps the view's current style, such as bold, on the new typeface, or style 0 when
            // it has none.
            textView.setTypeface(typeface, textView.typeface?.style ?: 0)
            Unit
        }
        9 -> {
            val position = input as Int
            val cursor = target as Cursor
            // Returns the moved cursor itself, so the caller reads the row at that position.
            cursor.moveToPosition(position)
            cursor
        }
        10 -> {
            (target as MarkAllSeenUseCase).conversationRepo.markAllSeen()
            Unit
        }
        11 -> {
            // Ids 11 to 15 hand the array to the overload below, which picks the mark operation by
            // the same id.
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
            val sync = target as ThemeSync
            // Theme and font size are stored as strings, so the current value becomes the default
            // string and the stored string is parsed back; a current theme of 2 with no stored key
            // reads "2" and writes 2. A non-numeric string throws NumberFormatException.
            val themeDefault = (sync.prefs.theme().b() as Number).toInt().toString()
            val themeValue = sync.rxPrefs.c("pref_key_theme", themeDefault).b() as String
            sync.prefs.theme().c(Integer.parseInt(themeValue))
            val background = sync.rxPrefs.c("pref_key_background", "light").b() as String
            val nightAuto = sync.rxPrefs.a("pref_key_night_auto", java.lang.Boolean.FALSE).b() as Boolean
            val nightMode = sync.nightModeManager
            // Auto night mode wins over the background; otherwise light gives 1, grey and black
            // give 2, and black also sets the black flag. Other background values leave night mode
            // unchanged.
            if (nightAuto) {
                nightMode.updateNightMode(3)
            } else if (background == "light") {
                nightMode.updateNightMode(1)
            } else if (background == "grey") {
                nightMode.updateNightMode(2)
            } else if (background == "black") {
                nightMode.updateNightMode(2)
                sync.prefs.black.c(java.lang.Boolean.TRUE)
            }
            val prefs = sync.prefs
            val delivery = prefs.delivery
            // Each boolean uses its current value as default, so a missing key rewrites the value
            // unchanged.
            delivery.c(sync.rxPrefs.a("pref_key_delivery", delivery.b() as Boolean).b())
            val quickReplyEnabled = prefs.quickReplyEnabled
            quickReplyEnabled.c(sync.rxPrefs.a("pref_key_quickreply_enabled", quickReplyEnabled.b() as Boolean).b())
            val quickReplyDismiss = prefs.quickReplyDismiss
            quickReplyDismiss.c(sync.rxPrefs.a("pref_key_quickreply_dismiss", quickReplyDismiss.b() as Boolean).b())
            val fontSize = prefs.fontSize
            val fontSizeDefault = (fontSize.b() as Number).toInt().toString()
            val fontSizeValue = Integer.parseInt(sync.rxPrefs.c("pref_key_font_size", fontSizeDefault).b() as String)
            fontSize.c(fontSizeValue)
            val stripUnicode = prefs.stripUnicode
            stripUnicode.c(sync.rxPrefs.a("pref_key_strip_unicode", stripUnicode.b() as Boolean).b())
            Unit
        }
        17 -> {
            (target as BackupUseCase).backupRepo.performBackup()
            Unit
        }
        18 -> {
            val message = input as Message
            val retry = target as RetrySending
            // SMS messages go through sendSms; every other message is resent as MMS.
            if (message.isSms) {
                retry.messageRepo.sendSms(message)
            } else {
                retry.messageRepo.resendMms(message)
            }
            Unit
        }
        19 -> {
            val partId = input as Long?
            (target as MigratePreferencesUseCase).messageRepo.savePart(partId!!)
            Unit
        }
        20 -> {
            !((target as PreferenceSource).items as Collection<*>).isEmpty()
        }
        21 -> {
            val result = input as PhoneNumberResult
            (target as PhoneNumberTarget).repository.setDefaultPhoneNumber(result.address, result.phoneNumber)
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
            // Printing the target as "(this Collection)" stops endless recursion when it contains
            // itself.
            if (input === (target as P7.a_2<*>)) "(this Collection)" else input.toString()
        }
        25 -> {
            val projection = input as g8.z_2
            val variance = projection.a
            // A null variance prints "*"; otherwise ordinal 0 prints the type alone, 1 prefixes
            // "in" and 2 prefixes "out", so ordinal 2 over String gives "out String". Other
            // ordinals throw.
            if (variance == null) {
                "*"
            } else {
                val type = projection.b
                val typeText = (type as? kotlin.jvm.internal.D_2)?.f(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw androidx.fragment.app.A_2(0)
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
     * Runs the bulk mark for ids 11 to 14, spreading the ids as varargs; any other id unblocks,
     * which only 15 reaches from invoke. A null array throws NullPointerException.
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
                val edit = target as MarkUnblockedUseCase
                edit.conversationRepo.markUnblocked(*ids!!)
            }
        }
    }
}
