/*
 * Forwards a TimePickerDialog's chosen time to one of two SettingsController handlers, picked by
 * the kind fixed at construction.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time-set listener for SettingsController; kind selects the handler.
 */
public final class SettingsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final int kind;
   public final SettingsController controller;

   public SettingsTimeSetListener(final SettingsController controller, final int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public void onTimeSet(final TimePicker view, final int hour, final int minute) {
      // Kind 0 reaches handleTimeSet0; any other kind reaches handleTimeSet.
      switch (this.kind) {
         case 0:
            SettingsController.handleTimeSet0(this.controller, view, hour, minute);
            break;
         default:
            SettingsController.handleTimeSet(this.controller, view, hour, minute);
      }

   }
}
