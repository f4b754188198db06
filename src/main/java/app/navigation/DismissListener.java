/*
 * Routes a dialog dismissal to one of three handlers chosen by kind. 0 disposes the target, 1
 * hands the target and dialog to BlockedNumbersController.onDialogDismissed, and any other value
 * calls z_2.b.
 */
package app.navigation;

import android.content.DialogInterface;

import com.soltetix.chating.textmessenger.sms.feature.blocking.numbers.BlockedNumberTextWatcher;
import com.soltetix.chating.textmessenger.sms.feature.blocking.numbers.BlockedNumbersController;
import com.vungle.ads.internal.presenter.z_2;

import io.reactivex.disposables.Disposable;

public final class DismissListener implements DialogInterface.OnDismissListener {

	public final int kind;

	public final Object target;

	public DismissListener(Object target, int kind) {
		
        this.kind = kind;
    	this.target = target;
        
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {

		int kind = this.kind;

		Object target = this.target;

		// target must have the type its kind expects; a mismatch throws ClassCastException at
		// dismissal.
		switch (kind)
		{
			case 0:
				((Disposable) target).dispose();
				break;

			case 1:
				BlockedNumbersController.onDialogDismissed((BlockedNumberTextWatcher) target, dialog);
				break;

			default:
				z_2.b((z_2) target, dialog);
				break;
			
		}
	}
}
