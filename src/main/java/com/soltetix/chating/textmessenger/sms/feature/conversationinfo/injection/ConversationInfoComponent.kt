package com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection

import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoController

/** Injects a ConversationInfoController; built through AppComponent.conversationInfoBuilder(). */
interface ConversationInfoComponent {

    fun inject(controller: ConversationInfoController)

    interface Builder {
        fun conversationInfoModule(module: ConversationInfoModule): Builder

        fun build(): ConversationInfoComponent
    }
}
