package interactor

import android.Manifest
import android.app.NotificationManager
import android.preference.PreferenceManager
import android.telephony.SmsManager
import android.telephony.SmsMessage
import android.telephony.SubscriptionManager
import app.data.CachedIdHolder
import app.data.MessageIdGenerator
import app.data.PermissionCheckerImpl
import app.data.RecoveryMessageRepositoryImpl
import app.data.WidgetRefresher
import com.android.providers.telephony.TelephonyProvider
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepositoryImpl
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl
import com.soltetix.chating.textmessenger.sms.repository.SyncRepositoryImpl
import common.NotificationManager2
import common.ShortcutHelper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import mapper.AttachmentMapper
import mapper.ContactMapper
import mapper.ConversationMapper
import mapper.MessageMapper
import mapper.MmsMapper
import mapper.RecipientMapper
import mapper.ThreadMapper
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
import org.robolectric.annotation.Config
import phone.ContactLookup
import phone.ContactMatcher
import phone.NumberNormalizer
import phone.PhoneNumberFormatter
import util.PhoneNumberUtils
import util.Preferences
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UseCasesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val shared = PreferenceManager.getDefaultSharedPreferences(context)
    private val rxPrefs = RxSharedPreferences.create(shared)
    private val prefs = Preferences(context, rxPrefs, shared)
    private val phoneUtils = PhoneNumberUtils(context)
    private val permissions = PermissionCheckerImpl(context)
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private lateinit var conversationRepo: ConversationRepositoryImpl
    private lateinit var messageRepo: MessageRepositoryImpl
    private lateinit var blockingRepo: BlockingRepositoryImpl
    private lateinit var syncScheduler: SyncScheduler
    private lateinit var notificationManager: NotificationManager2
    private lateinit var markRead: ConversationActions

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        listOf("sms", "mms", "mms-sms").forEach { Robolectric.setupContentProvider(TelephonyProvider::class.java, it) }
        shadowOf(context).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
        val formatter = PhoneNumberFormatter(phoneUtils)
        val ids = MessageIdGenerator()
        conversationRepo = ConversationRepositoryImpl(context, ContactLookup(ContactMatcher(NumberNormalizer(formatter), formatter)),
            ConversationMapper(context, permissions), ThreadMapper(context, permissions), phoneUtils)
        val syncRepo = SyncRepositoryImpl(context.contentResolver, conversationRepo, ConversationMapper(context, permissions),
            MmsMapper(context, ids, permissions, prefs), RecipientMapper(context), ThreadMapper(context, permissions),
            MessageMapper(context, permissions), AttachmentMapper(context), ContactMapper(context), ids, phoneUtils, rxPrefs)
        messageRepo = MessageRepositoryImpl(CachedIdHolder(), context, ids, phoneUtils, prefs, syncRepo)
        blockingRepo = BlockingRepositoryImpl(phoneUtils)
        syncScheduler = SyncScheduler(ShortcutHelper(context, conversationRepo), object : WidgetRefresher {
            override fun updateWidgets() = Unit
        })
        notificationManager = NotificationManager2(context, conversationRepo, messageRepo, prefs, permissions, CachedIdHolder())
        markRead = ConversationActions(messageRepo, notificationManager, syncScheduler)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** An SMS as the radio delivers it. */
    private fun receive(address: String, body: String) {
        val pdu = com.android.internal.telephony.gsm.SmsMessage.getDeliverPdu(null, address, body, System.currentTimeMillis())
        val message = SmsMessage.createFromPdu(byteArrayOf(0) + pdu.encodedMessage, SmsMessage.FORMAT_3GPP)
        ReceiveSmsUseCase(conversationRepo, blockingRepo, messageRepo, notificationManager, syncScheduler)
            .execute(ReceiveSmsUseCase.Params(-1, arrayOf(message)))
    }

    private fun threadOf(address: String) = conversationRepo.getOrCreateConversation(listOf(address))!!.id

    @Test
    fun sendingAddsTheSignatureAndRecordsTheMessage() {
        prefs.signature.set("Sent from my phone")
        SendMessageUseCase(conversationRepo, messageRepo, prefs, syncScheduler)
            .execute(SendMessageUseCase.Params(-1, 0, listOf("5551230001"), "Hello"))

        val sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())).lastSentTextMessageParams
        assertEquals("5551230001", sent.destinationAddress)
        assertEquals("Hello\nSent from my phone", sent.text)
        val conversation = conversationRepo.getConversations().single()
        assertEquals("Hello\nSent from my phone", conversation.snippet)
        assertTrue(conversation.me)
    }

    /** A new SMS is stored and notified with its actions; from a blocked number it goes to a blocked thread, unnotified. */
    @Test
    fun receivedSmsIsNotifiedUnlessTheNumberIsBlocked() {
        receive("5551230002", "Are you there?")
        val conversation = conversationRepo.getConversations().single()
        assertEquals("Are you there?", conversation.snippet)
        assertTrue(conversation.unread)
        val notification = notifications.single()
        assertEquals(listOf("Mark read", "Reply", "Call", "Delete", "Block", "Archive"), notification.actions.map { it.title.toString() })
        assertEquals("Are you there?", notification.extras.getString("android.text"))

        blockingRepo.blockNumber("5551230003")
        receive("5551230003", "Buy now")
        assertEquals(listOf(conversation.id), conversationRepo.getConversations().map { it.id })
        assertEquals("Buy now", conversationRepo.getBlockedConversations().single().snippet)
        assertEquals(1, notifications.size)

        markRead.execute(listOf(conversation.id))
        assertFalse(conversationRepo.getConversation(conversation.id)!!.unread)
        assertTrue(notifications.isEmpty())
    }

    /** Archive, private and delete take threads out of the inbox into their own lists; restore brings one back. */
    @Test
    fun conversationActionsMoveThreadsBetweenLists() {
        listOf("5551230004", "5551230005", "5551230006").forEach { receive(it, "Hi from $it") }
        val (archived, hidden, deleted) = listOf("5551230004", "5551230005", "5551230006").map(::threadOf)

        MarkArchivedUseCase(conversationRepo, markRead).execute(listOf(archived))
        MarkPrivateUseCase(conversationRepo, markRead).execute(listOf(hidden))
        DeleteConversationsUseCase(syncScheduler, notificationManager, conversationRepo).execute(listOf(deleted))

        assertTrue(conversationRepo.getConversations().isEmpty())
        assertEquals(listOf(archived), conversationRepo.getConversations(true).map { it.id })
        assertEquals(listOf(hidden), conversationRepo.privateConversations.map { it.id })
        val recovery = RecoveryMessageRepositoryImpl()
        assertEquals(listOf("Hi from 5551230006"), recovery.getRecoveryMessages().map { it.body })
        assertTrue(notifications.isEmpty())

        RestoreConversations(conversationRepo, messageRepo, recovery, syncScheduler).execute(listOf(deleted))
        assertEquals("Hi from 5551230006", conversationRepo.getConversations().single().snippet)
        assertTrue(recovery.getRecoveryMessages().isEmpty())
    }

    @Test
    fun autoDeleteRemovesOnlyMessagesOlderThanTheSetting() {
        val threadId = threadOf("5551230007")
        messageRepo.insertSentSms(-1, threadId, "5551230007", "last month", System.currentTimeMillis() - 40 * 86_400_000L)
        messageRepo.insertSentSms(-1, threadId, "5551230007", "today", System.currentTimeMillis())
        val autoDelete = AutoDeleteUseCase(conversationRepo, messageRepo, prefs)

        autoDelete.execute(Unit)
        assertEquals(2, messageRepo.getMessagesList(threadId).size)

        prefs.autoDelete.set(30)
        autoDelete.execute(Unit)
        assertEquals(listOf("today"), messageRepo.getMessagesList(threadId).map { it.body })
        assertEquals("today", conversationRepo.getConversation(threadId)!!.snippet)
    }
}
