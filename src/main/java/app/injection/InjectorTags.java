/*
 * Empty marker classes, one for each injected target. None of them declares a member or holds
 * state. They are package-private, so only code in app.injection can name them. The choice they
 * make is settled at compile time from the static type of the cast null, for example
 * (BlockingActivityTag) null. A bare null would match several overloads and not compile.
 */
package app.injection;

// Overload selectors: a null of one of these types picks the constructor of SwitchingProvider2,
// SwitchInjectorBuilder or ComponentMembersInjector for one target class. None is ever instantiated.

final class BlockingActivityTag {
}

/**
 * Adding a target means adding a tag here together with its constructor overload. Reusing one tag
 * for two targets would give two constructors the same signature.
 */
final class SmsProviderChangedReceiverTag {
}

final class NightModeReceiverTag {
}

final class SmsReceiverTag {
}

final class MmsUpdatedReceiverTag {
}

final class ConversationInfoActivityTag {
}

final class SmsSentReceiverTag {
}

final class MarkSeenReceiverTag {
}

final class SettingsActivityTag {
}

final class BootReceiverTag {
}

final class SendScheduledMessageReceiverTag {
}

final class DeleteMessagesReceiverTag {
}

final class SendSmsReceiverTag {
}

final class MarkArchivedReceiverTag {
}

final class SmsDeliveredReceiverTag {
}

final class DefaultSmsChangedReceiverTag {
}

final class WidgetProviderTag {
}

final class MarkReadReceiverTag {
}

final class CustomizeActivityTag {
}

final class MmsReceiverTag {
}

final class MmsSentReceiverTag {
}

final class RemoteMessagingReceiverTag {
}

final class HeadlessSmsSendServiceTag {
}

final class RestoreBackupServiceTag {
}

final class PrivateChatSettingActivityTag {
}

final class MmsReceivedReceiverTag {
}

final class BlockThreadReceiverTag {
}

final class QkReplyBuilderTag {
}

final class SearchBuilderTag {
}

final class RecoveryBuilderTag {
}

final class GalleryBuilderTag {
}

final class ConversationBuilderTag {
}

final class PrivateChatBuilderTag {
}

final class MainBuilderTag {
}

final class NotificationPrefsBuilderTag {
}

final class ScheduledBuilderTag {
}

final class ContactsBuilderTag {
}

final class ComposeRecoveryBuilderTag {
}

final class ComposeBookmarkBuilderTag {
}

/**
 * The order of the tags has no effect; only each tag's type matters.
 */
final class SecurityQuestionBuilderTag {
}
