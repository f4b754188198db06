/*
 * Shows a ColorPickerAdapter inside an AlertDialog with a title and a padded vertical list, and
 * closes the dialog as soon as the adapter reports a tapped row. Call setTitle before show, since
 * show writes the stored title into the header.
 */
package app.navigation;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import app.util3.AppUtils;
import app.util4.CommonUtils;

public final class ColorPickerDialog {

  public final ColorPickerAdapter adapter;
  public final Context context;
  public String title;

  public ColorPickerDialog(Context context, ColorPickerAdapter adapter) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.adapter = adapter;
    this.context = context;
    AppUtils.Companion.getAppComponent();
  }

  public final void setTitle(int res) {
    this.title = this.context.getString(res);
  }

  public final void show(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    View view = LayoutInflater.from(activity).inflate(2131558501, null);
    ((TextView)view.findViewById(2131363146)).setText(this.title);
    RecyclerView recycler = (RecyclerView)view.findViewById(2131362904);
    LinearLayoutManager layoutMgr = new LinearLayoutManager(activity);
    recycler.setLayoutManager(layoutMgr);
    recycler.setAdapter(adapter);
    // Adds 8 dp above and below the list.
    CommonUtils.Companion.setVerticalPadding(recycler, AppUtils.Companion.dpToPx(8, this.context), AppUtils.Companion.dpToPx(8, this.context));
    Dialog dialog = new AlertDialog.Builder(activity, 2132017468).setView(view).create();
    Window w = dialog.getWindow();
    if (w != null) {
      w.setBackgroundDrawable(ContextCompat.getDrawable(activity, 2131231213));
    }
    // Any selection dismisses the dialog, and dismissal disposes this subscription, so each shown
    // dialog listens only while it is open.
    Disposable disposable = this.adapter.selectionSubject.subscribe(color -> dialog.dismiss());
    dialog.setOnDismissListener(dismissed -> disposable.dispose());
    // When the activity is finishing the dialog is never shown, so the subscription is disposed
    // here instead of by the dismiss listener.
    if (!activity.isFinishing() && !dialog.isShowing()) {
      dialog.show();
    } else {
      disposable.dispose();
    }
  }
}
