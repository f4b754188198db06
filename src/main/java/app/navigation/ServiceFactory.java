package app.navigation;

import common.ShortcutHelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import common.NotificationManager2;

import dagger.internal.Factory;

import interactor.ConversationActions;
import interactor.DeleteFromTrashConversations;
import interactor.MarkPinnedUseCase;
import interactor.MarkUnpinnedUseCase;
import interactor.MigratePreferencesUseCase;
import interactor.ScheduledMessageAlarms;
import interactor.SendMessageUseCase;
import interactor.SyncScheduler;
import interactor.UpdateScheduledAlarmsUseCase;

import javax.inject.Provider;

import settings.NightModeManager;

import util.Preferences;

import app.data.ContextProvider;
import app.data.PermissionManager;
import app.data.WidgetRefresher;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository;

/**
 * Builds one of eleven application services on each get call, choosing the class by the index
 * fixed at construction and pulling its dependencies from up to three injected providers. Each
 * provider's value is cast to the parameter type for that index, so the providers must be wired in
 * matching order or get throws ClassCastException. Every call constructs a new instance; nothing
 * is cached here.
 */
public final class ServiceFactory implements Factory {

	/**
	 * Values 0 to 9 select a specific service; any other value builds Preferences.
	 */
	public final int index;

	public final Provider firstProvider;

	public final Provider secondProvider;

	public final Provider thirdProvider;

	public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
		
		this.index = index;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		
	}

	@Override
	public final Object get() {
		
		int index = this.index;
		Provider thirdProvider = this.thirdProvider;
		Provider secondProvider = this.secondProvider;
		Provider firstProvider = this.firstProvider;

		// Two-argument services read only the first two providers, leaving thirdProvider unused
		// for that index.
		switch (index) {

			case 0:
				return new Navigator(
						(Context) firstProvider.get(),
						(NotificationManager2) secondProvider.get(),
						(PermissionManager) thirdProvider.get());

			case 1:
				return new ShortcutHelper(
						(Context) firstProvider.get(),
						(ConversationRepository) secondProvider.get());

			case 2:
				return new DeleteFromTrashConversations(
						(RecoveryMessageRepository) firstProvider.get(),
						(MessageRepository) secondProvider.get(),
						(SyncScheduler) thirdProvider.get());

			// Example: index 3 builds MarkPinnedUseCase with the first provider as
			// ConversationRepository and the second as SyncScheduler. Index 5 expects the same
			// types.
			case 3:
				return new MarkPinnedUseCase(
						(ConversationRepository) firstProvider.get(),
						(SyncScheduler) secondProvider.get());

			case 4:
				return new ConversationActions(
						(MessageRepository) firstProvider.get(),
						(NotificationManager2) secondProvider.get(),
						(SyncScheduler) thirdProvider.get());

			case 5:
				return new MarkUnpinnedUseCase(
						(ConversationRepository) firstProvider.get(),
						(SyncScheduler) secondProvider.get());

			case 6:
				return new MigratePreferencesUseCase(
						(NightModeManager) firstProvider.get(),
						(Preferences) secondProvider.get(),
						(RxSharedPreferences) thirdProvider.get());

			// This case skips firstProvider and takes its two dependencies from the second and
			// third providers.
			case 7:
				return new ScheduledMessageAlarms(
						(ScheduledMessageRepository) secondProvider.get(),
						(SendMessageUseCase) thirdProvider.get());

			// UpdateScheduledAlarmsUseCase takes the ScheduledMessageAlarms type that index 7
			// constructs, so thirdProvider must supply it.
			case 8:
				return new UpdateScheduledAlarmsUseCase(
						(ContextProvider) firstProvider.get(),
						(ScheduledMessageRepository) secondProvider.get(),
						(ScheduledMessageAlarms) thirdProvider.get());

			// NightModeManager needs Preferences, which the default branch constructs, and index 6
			// in turn consumes a NightModeManager.
			case 9:
				return new NightModeManager(
						(Context) firstProvider.get(),
						(Preferences) secondProvider.get(),
						(WidgetRefresher) thirdProvider.get());

			// Example: index 10, or -1, lands here and builds Preferences from a Context, an
			// RxSharedPreferences and a SharedPreferences.
			default:
				return new Preferences(
						(Context) firstProvider.get(),
						(RxSharedPreferences) secondProvider.get(),
						(SharedPreferences) thirdProvider.get());
		}
	}
}
