/*
 * Lets one View.OnClickListener class serve two click handlers of SettingsController, chosen by
 * the kind fixed at construction and given the controller and the clicked view.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings;

import android.view.View;

/**
 * Click listener for SettingsController; kind selects the handler.
 */
public final class SettingsClickListener implements View.OnClickListener {
   public final int kind;
   public final SettingsController controller;

   public SettingsClickListener(final SettingsController controller, final int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public void onClick(final View it) {
      // Only kind 0 goes to handleClick0; every other value, negative ones included, goes to
      // handleClick.
      switch (this.kind) {
         case 0:
            SettingsController.handleClick0(this.controller, it);
            break;
         default:
            SettingsController.handleClick(this.controller, it);
      }

   }
}
