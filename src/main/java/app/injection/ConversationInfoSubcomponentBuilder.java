/*
 * Collects the ConversationInfoModule that the subcomponent needs. conversationInfoModule rejects
 * null through getClass, and build throws IllegalStateException naming the module class when none
 * was set.
 */
package app.injection;

import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoComponent;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoModule;

public final class ConversationInfoSubcomponentBuilder implements ConversationInfoComponent.Builder {

    public ConversationInfoModule module;

    public final AppComponent component;

    @Override
    public final ConversationInfoComponent build() {
        if (this.module == null) {
            throw new IllegalStateException(ConversationInfoModule.class.getCanonicalName() + " must be set");
        }
        // The subcomponent reads the module from this builder once, so later changes to the
        // builder do not affect an instance already built.
        return new ConversationInfoThemePickerSubcomponent(this.component, this);
    }

    @Override
    public final ConversationInfoComponent.Builder conversationInfoModule(ConversationInfoModule conversationInfoModule) {
        conversationInfoModule.getClass();
        this.module = conversationInfoModule;
        return this;
    }

    public ConversationInfoSubcomponentBuilder(AppComponent appComponent) {
        component = appComponent;
    }
}
