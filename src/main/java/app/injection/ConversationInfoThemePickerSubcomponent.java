/*
 * One class implements both the conversation info and the theme picker components. Each
 * constructor takes its thread id source from a different builder's module and wraps it in
 * DoubleCheck, so every inject on an instance sees the same thread id. inject for the info
 * controller assembles a presenter from the thread id and freshly built use cases, then sets the
 * dialog, navigator and adapter. inject for the theme picker builds its presenter, a widget
 * updater and two adapters.
 */
package app.injection;

import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoAdapter;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoController;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoController_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoPresenter;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoComponent;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemeAdapter;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePagerAdapter;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerController;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerController_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerPresenter;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerComponent;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import common.Colors;
import common.NotificationManager2;

import interactor.ConversationActions;
import interactor.DeleteConversationsUseCase;
import interactor.MarkArchivedUseCase;
import interactor.MarkPrivateUseCase;
import interactor.MarkUnPrivateUseCase;
import interactor.MarkUnarchivedUseCase;
import interactor.SyncScheduler;

import app.navigation.Navigator;

import app.data.PermissionCheckerImpl;
import app.data.SubjectHolder;
import app.data.WidgetUpdater;

import util.Preferences;

/**
 * Both components share threadIdProvider, which is filled by whichever constructor created the
 * instance.
 */
public final class ConversationInfoThemePickerSubcomponent implements ConversationInfoComponent, ThemePickerComponent {
    public final AppComponent component;
    public final Provider threadIdProvider;

    public ConversationInfoThemePickerSubcomponent(AppComponent appComponent, ConversationInfoSubcomponentBuilder conversationInfoSubcomponentBuilder) {
        this.component = appComponent;
        // builder.module is read once here; ConversationInfoSubcomponentBuilder.build ensures it
        // is non-null before calling this constructor.
        this.threadIdProvider = DoubleCheck.provider(ConversationInfoModule_ProvideThreadIdFactory.create(conversationInfoSubcomponentBuilder.module));
    }

    @Override
    public final void inject(ConversationInfoController conversationInfoController) {
        // The provided Long is unboxed, so a null thread id throws NullPointerException here.
        long threadId = (Long) this.threadIdProvider.get();
        AppComponent appComponent = this.component;
        // messageRepository, context and conversationRepository are the presenter's parameters
        // right after the thread id in the call below.
        MessageRepositoryImpl messageRepository = appComponent.getMessageRepository();
        Context context = (Context) appComponent.contextProvider.get();
        // Each use case below gets its own getConversationRepository call rather than one shared
        // local.
        ConversationRepositoryImpl conversationRepository = appComponent.getConversationRepository();
        ConversationRepositoryImpl deleteConversationRepository = appComponent.getConversationRepository();
        NotificationManager2 notificationManager = appComponent.getSettingsManager();
        SyncScheduler syncScheduler = appComponent.getContactUseCase();
        // Constructor arguments are positional: scheduler, notification manager, then conversation
        // repository.
        DeleteConversationsUseCase deleteConversations = new DeleteConversationsUseCase(syncScheduler, notificationManager, deleteConversationRepository);
        ConversationRepositoryImpl privateConversationRepository = appComponent.getConversationRepository();
        ConversationActions privateActions = appComponent.getConversationUseCase();
        // Private and archive marking take the repository plus conversation actions, while their
        // reverses take only the repository.
        MarkPrivateUseCase markPrivate = new MarkPrivateUseCase(privateConversationRepository, privateActions);
        ConversationRepositoryImpl unprivateConversationRepository = appComponent.getConversationRepository();
        MarkUnPrivateUseCase markUnPrivate = new MarkUnPrivateUseCase(unprivateConversationRepository);
        ConversationRepositoryImpl archiveConversationRepository = appComponent.getConversationRepository();
        ConversationActions archiveActions = appComponent.getConversationUseCase();
        MarkArchivedUseCase markArchived = new MarkArchivedUseCase(archiveConversationRepository, archiveActions);
        ConversationRepositoryImpl unarchiveConversationRepository = appComponent.getConversationRepository();
        MarkUnarchivedUseCase markUnarchived = new MarkUnarchivedUseCase(unarchiveConversationRepository);
        // navigatorProvider is read twice: once for the presenter and once for the controller's
        // own navigator field.
        Navigator navigator = (Navigator) appComponent.navigatorProvider.get();
        PermissionCheckerImpl permissionChecker = appComponent.getPreferencesManager();
        // Presenter arguments are positional, starting with the thread id and ending with the
        // navigator and permission checker.
        ConversationInfoController_MembersInjector.injectPresenter(conversationInfoController,
                new ConversationInfoPresenter(threadId, messageRepository, context, conversationRepository, deleteConversations, markPrivate, markUnPrivate, markArchived, markUnarchived, navigator, permissionChecker));
        ConversationInfoController_MembersInjector.injectBlockingDialog(conversationInfoController, appComponent.getBlockingDialog());
        ConversationInfoController_MembersInjector.injectNavigator(conversationInfoController, (Navigator) appComponent.navigatorProvider.get());
        Context adapterContext = (Context) appComponent.contextProvider.get();
        Colors colors = (Colors) appComponent.colorsProvider.get();
        // The adapter gets its own context and colors reads, separate from those used for the
        // presenter.
        ConversationInfoController_MembersInjector.injectAdapter(conversationInfoController, new ConversationInfoAdapter(adapterContext, colors));
    }

    public ConversationInfoThemePickerSubcomponent(AppComponent appComponent, ThemePickerComponentBuilder themePickerComponentBuilder) {
        this.component = appComponent;
        // Reads themePickerModule from the given builder once, at construction.
        this.threadIdProvider = DoubleCheck.provider(ThemePickerModule_ProvideThreadIdFactory.create(themePickerComponentBuilder.themePickerModule));
    }

    @Override
    public final void inject(ThemePickerController themePickerController) {
        AppComponent appComponent = this.component;
        // Preferences is fetched before the thread id, matching the presenter's first two
        // parameters.
        Preferences preferences = (Preferences) appComponent.preferencesProvider.get();
        long threadId = (Long) this.threadIdProvider.get();
        SubjectHolder subjectHolder = appComponent.getConversationManager();
        Navigator navigator = (Navigator) appComponent.navigatorProvider.get();
        ApplicationModule appModule = appComponent.applicationModule;
        Context context = (Context) appComponent.contextProvider.get();
        // A new WidgetUpdater is built from the context on each inject.
        WidgetUpdater widgetUpdater = new WidgetUpdater(context);
        // getClass only null-checks the application module, throwing NullPointerException if it is
        // absent.
        appModule.getClass();
        ThemePickerController_MembersInjector.injectPresenter(themePickerController,
                new ThemePickerPresenter(preferences, threadId, subjectHolder, navigator, widgetUpdater));
        // Colors is read separately for the controller and again for the theme adapter.
        ThemePickerController_MembersInjector.injectColors(themePickerController, (Colors) appComponent.colorsProvider.get());
        Context adapterContext = (Context) appComponent.contextProvider.get();
        Colors adapterColors = (Colors) appComponent.colorsProvider.get();
        ThemePickerController_MembersInjector.injectThemeAdapter(themePickerController, new ThemeAdapter(adapterContext, adapterColors));
        Context pagerContext = (Context) appComponent.contextProvider.get();
        // The pager adapter needs only a context, read afresh from the component.
        ThemePickerController_MembersInjector.injectThemePagerAdapter(themePickerController, new ThemePagerAdapter(pagerContext));
    }
}
