/*
 * Its builder takes a ThemePickerModule, and the component it builds injects a
 * ThemePickerController; build must come after the module is set.
 */
package com.soltetix.chating.textmessenger.sms.feature.themepicker.injection

import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerController

/** Injects a ThemePickerController; built through AppComponent.themePickerBuilder(). */
interface ThemePickerComponent {

    fun inject(controller: ThemePickerController)

    interface Builder {
        fun themePickerModule(module: ThemePickerModule): Builder

        fun build(): ThemePickerComponent
    }
}
