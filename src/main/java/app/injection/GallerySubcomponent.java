/*
 * Wires dependencies into the gallery activity. The constructor wraps the activity in an
 * InstanceFactory so the module can derive a part id from it. It then builds the gallery
 * view-model factory from that part id and the app providers. inject sets the base fields and date
 * formatter, a ViewModelFactory keyed by GalleryViewModel, and a new pager adapter.
 */
package app.injection;

import javax.inject.Provider;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivityModule_ProvideGalleryViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivityModule_ProvidePartIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryPagerAdapter;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryViewModel;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryViewModel_Factory;

import dagger.internal.InstanceFactory;

import com.google.common.collect.ImmutableMap;


import common.Colors;
import common.DateFormatter;

import app.navigation.ViewModelFactory;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.android.AndroidInjector;

public final class GallerySubcomponent implements AndroidInjector {
    public final AppComponent component;
    public final GalleryActivityModule_ProvideGalleryViewModelFactory galleryViewModelFactory;

    public GallerySubcomponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.component = appComponent;
        // activityModuleHolder.activity must be a GalleryActivity, and the factory hands back this
        // same instance when asked.
        dagger.internal.Factory activityInstance = InstanceFactory.create((GalleryActivity) activityModuleHolder.activity);
        // The part id therefore comes from the activity captured at construction, not from the
        // object later passed to inject.
        GalleryActivityModule_ProvidePartIdFactory partIdFactory = GalleryActivityModule_ProvidePartIdFactory.create((GalleryActivityModule) activityModuleHolder.module,
                activityInstance);
        Provider messageRepository = appComponent.messageRepositoryProvider;
        // messageRepository reaches the view model both directly and wrapped in saveImage.
        LazyProvider saveImage = new LazyProvider(messageRepository, 15);
        GalleryViewModel_Factory viewModelFactory = GalleryViewModel_Factory.create(appComponent.conversationRepositoryProvider, partIdFactory, appComponent.contextProvider, messageRepository, appComponent.navigatorProvider, saveImage, appComponent.permissionManagerProvider);
        this.galleryViewModelFactory = GalleryActivityModule_ProvideGalleryViewModelFactory.create((GalleryActivityModule) activityModuleHolder.module, viewModelFactory);
    }

    @Override
    public final void inject(Object obj) {
        // obj must be a GalleryActivity, otherwise the cast throws ClassCastException.
        GalleryActivity galleryActivity = (GalleryActivity) obj;
        galleryActivity.colors = (Colors) this.component.colorsProvider.get();
        galleryActivity.conversationRepo = this.component.getConversationRepository();
        galleryActivity.messageRepo = this.component.getMessageRepository();
        galleryActivity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
        galleryActivity.prefs = (Preferences) this.component.preferencesProvider.get();
        GalleryActivity_MembersInjector.injectDateFormatter(galleryActivity, (DateFormatter) this.component.dateFormatterProvider.get());
        ApplicationModule appModule = this.component.applicationModule;
        ViewModelFactory factory = new ViewModelFactory(ImmutableMap.of(GalleryViewModel.class, this.galleryViewModelFactory));
        // Only a null check on the application module, made after the factory map is built.
        appModule.getClass();
        GalleryActivity_MembersInjector.injectViewModelFactory(galleryActivity, factory);
        // A new pager adapter is created on each inject from the component's context.
        GalleryActivity_MembersInjector.injectPagerAdapter(galleryActivity, new GalleryPagerAdapter((Context) this.component.contextProvider.get()));
    }
}
