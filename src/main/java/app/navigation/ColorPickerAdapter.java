/*
 * Backs a single-choice list of named options, each row carrying an integer id that is either a
 * colour value from a resource array or the row's position. setItemsFromResources builds the rows
 * from resources. The current choice lives in selectedColor and is redrawn through
 * setSelectedColor. A row tap publishes its id on selectionSubject, which a dialog can subscribe
 * to. Binding compares each row's id with selectedColor to set the activated state that drives the
 * check icon's tint.
 */
package app.navigation;

import app.rx.ConversationViewHolder;
import app.rx.SelectableAdapter;

import common.Colors;

import app.util3.AppUtils;
import app.util4.CommonUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ColorPickerAdapter extends SelectableAdapter<MenuItem2> {
  /**
   * Null means nothing is chosen; binding then hides every check icon.
   */
  public Integer selectedColor;
  public final Context context;
  public final Colors colors;
  /**
   * Emits the id of each tapped row, repeats included.
   */
  public final PublishSubject<Integer> selectionSubject;
  public final CompositeDisposable disposables;

  public ColorPickerAdapter(Context context, Colors colors) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(colors, "colors");
    this.context = context;
    this.colors = colors;
    this.selectionSubject = PublishSubject.create();
    this.disposables = new CompositeDisposable();
  }

  /**
   * Pass -1 as colorRes to use positions as ids. Example: names {A, B, C} with colours {10, 20}
   * give ids 10, 20 and 2, since C has no colour and keeps its position.
   */
  public final void setItemsFromResources(int namesRes, int colorRes) {
    Context context = this.context;
    int[] colors;
    if (colorRes != -1) {
      colors = context.getResources().getIntArray(colorRes);
    } else {
      colors = null;
    }

    String[] names = context.getResources().getStringArray(namesRes);
    ArrayList<MenuItem2> items = new ArrayList<>(names.length);
    int index = 0;

    for (String name : names) {
      // next keeps the position, because index is overwritten with the colour value below.
      int next = index + 1;
      // Without a color value for this position the item keeps its position as id
      if (colors != null) {
        if (index < colors.length) {
          index = colors[index];
        }
      }

      MenuItem2 item = new MenuItem2(name, index);
      items.add(item);
      index = next;
    }

    this.setData(items);
  }

  /**
   * color must not be null, as it is unboxed for comparison. The old and new rows are found by id
   * so only those two rows are redrawn.
   */
  public final void setSelectedColor(Integer color) {
    List<MenuItem2> data = this.getData();
    ArrayList<Integer> ids = new ArrayList<>(data.size());
    for (MenuItem2 item : data) {
      ids.add(item.actionId);
    }

    // Position of the previously selected item, -1 if none
    Iterator iterator = ids.iterator();
    int index = 0;
    int oldPosition = 0;
    int newPosition;

    while(true) {
      boolean hasNext = iterator.hasNext();
      newPosition = -1;
      if (!hasNext) {
        oldPosition = -1;
        break;
      }

      int id = ((Number)iterator.next()).intValue();
      Integer currentColor = this.selectedColor;
      if (currentColor != null && id == currentColor) {
        break;
      }

      ++oldPosition;
    }

    // Position of the newly selected item, -1 if none
    List<MenuItem2> newData = this.getData();
    ArrayList<Integer> newIds = new ArrayList<>(newData.size());
    for (MenuItem2 item : newData) {
      newIds.add(item.actionId);
    }

    for (Number number : newIds) {
      if (number.intValue() == color.intValue()) {
        newPosition = index;
        break;
      }

      ++index;
    }

    // The field is updated before notifying so the rebind sees the new choice.
    this.selectedColor = color;
    this.notifyItemChanged(oldPosition);
    this.notifyItemChanged(newPosition);
  }

  @Override
  public final void onBindViewHolder(ConversationViewHolder holder2, int position) {
    Intrinsics.checkNotNullParameter(holder2, "holder");
    MenuItem2 item = this.getItem(position);
    holder2.getTitle().setText(item.title);
    Integer selected = this.selectedColor;
    boolean isSelected = false;
    if (selected != null) {
      int color = (int)selected;
      if (item.actionId == color) {
        isSelected = true;
      }
    }

    View itemView = holder2.itemView;
    itemView.setActivated(isSelected);
    // The check shows on every row once a color is selected; a plain list of options has none.
    CommonUtils.Companion.setVisible(itemView.findViewById(2131362048), this.selectedColor != null);
  }

  @Override
  public final ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(2131558660, parent, false);
    // Activated rows tint the icon with the theme colour; other rows use the tertiary text colour.
    int[][] states = new int[][]{{android.R.attr.state_activated}, {-android.R.attr.state_activated}};
    Context ctx = parent.getContext();
    int foreground = AppUtils.Companion.resolveThemeColor(ctx, android.R.attr.textColorTertiary);
    ImageView icon = (ImageView)view.findViewById(2131362048);
    icon.setImageTintList(new ColorStateList(states, new int[]{this.colors.theme(null).getColor(), foreground}));
    ConversationViewHolder holder = new ConversationViewHolder(view);
    // A tap picks the row's colour.
    view.setOnClickListener(v -> {
      MenuItem2 item = getItem(holder.getAdapterPosition());
      // If getItem yields null for the holder's position, nothing is emitted.
      if (item != null) {
        selectionSubject.onNext(item.actionId);
      }
    });
    return holder;
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onDetachedFromRecyclerView(recyclerView);
    // Disposes the adapter's own subscriptions when it leaves the list; a disposed
    // CompositeDisposable disposes anything added to it later.
    this.disposables.dispose();
  }
}
