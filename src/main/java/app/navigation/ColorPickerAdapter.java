package app.navigation;

import app.rx.ConversationViewHolder;
import app.rx.SelectableAdapter;

import ui.SharedPreferencesUtils;

import common.Colors;

import app.util3.AppUtils;
import app.util4.CommonUtils;

import v4.ClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.A0_2;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of MenuItem2 rows. The row whose actionId equals selectedColor is drawn activated.
 */
public final class ColorPickerAdapter extends SelectableAdapter {
  public Integer selectedColor;
  public final Context context;
  public final Colors colors;
  public final PublishSubject selectionSubject;
  public final CompositeDisposable disposables;

  public ColorPickerAdapter(Context context, Colors colors) {
    z6.a_2.p(context, "context");
    z6.a_2.p(colors, "colors");
    this.context = context;
    this.colors = colors;
    this.selectionSubject = new PublishSubject();
    this.disposables = new CompositeDisposable();
  }

  /**
   * With a colors array, each item's actionId is the color value at its position. Without one
   * (colorRes == -1), the id is the position.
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
    z6.a_2.o(names, "getStringArray(...)");
    ArrayList<Object> items = new ArrayList<>(names.length);
    int index = 0;

    for (String name : names) {
      int next = index + 1;
      z6.a_2.m(name);
      // Without a color value for this position the item keeps its position as id
      if (colors != null) {
        Integer color = P7.l_2.c0(index, colors);
        if (color != null) {
          // Reuses index as the id holder. The position to continue from was saved in next
          // beforehand.
          index = color;
        }
      }

      MenuItem2 item = new MenuItem2(name, index);
      items.add(item);
      index = next;
    }

    this.setData(items);
  }

  /**
   * Color must be non-null, since intValue() is called on it. The old position is found before
   * selectedColor is overwritten, so both the old and the new row get redrawn.
   */
  public final void setSelectedColor(Integer color) {
    Iterable data = (Iterable)this.getData();
    ArrayList<Integer> ids = new ArrayList<>(P7.m_2.o0(data, 10));
    for (Object element : data) {
      MenuItem2 item = (MenuItem2)element;
      ids.add(item.actionId);
    }

    // Position of the previously selected item, -1 if none
    Iterator iterator = ids.iterator();
    // Example: ids [10, 20, 30], selected 20, new color 30. The old position is 1 and the new one
    // is 2. An id that is not found gives -1.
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
      // A null selection never matches, so oldPosition ends as -1.
      if (currentColor != null && id == currentColor) {
        break;
      }

      ++oldPosition;
    }

    // Position of the newly selected item, -1 if none
    Iterable newData = (Iterable)this.getData();
    ArrayList<Integer> newIds = new ArrayList<>(P7.m_2.o0(newData, 10));
    for (Object element : newData) {
      MenuItem2 item = (MenuItem2)element;
      newIds.add(item.actionId);
    }

    for (Number number : newIds) {
      if (number.intValue() == color.intValue()) {
        newPosition = index;
        break;
      }

      ++index;
    }

    // This must come after both searches. Otherwise the old position would be looked up with the
    // new color.
    this.selectedColor = color;
    this.notifyItemChanged(oldPosition);
    this.notifyItemChanged(newPosition);
  }

  @Override
  public final void onBindViewHolder(A0_2 holder, int position) {
    ConversationViewHolder holder2 = (ConversationViewHolder) holder;
    z6.a_2.p(holder2, "holder");
    MenuItem2 item = (MenuItem2)this.getItem(position);
    holder2.text.setText(item.title);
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
    // Row visibility depends only on whether any color is selected, not on this row.
    CommonUtils.setVisible(itemView, this.selectedColor != null);
  }

  @Override
  public final A0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = SharedPreferencesUtils.inflate(parent, "parent", 2131558660, parent, false);
    // The first matching state wins. Activated rows take the theme's primary color, and all others
    // take the tertiary text color.
    int[][] states = new int[][]{{android.R.attr.state_activated}, {-android.R.attr.state_activated}};
    Context ctx = parent.getContext();
    z6.a_2.o(ctx, "getContext(...)");
    int foreground = AppUtils.resolveThemeColor(ctx, android.R.attr.textColorTertiary);
    ImageView icon = (ImageView)view.findViewById(2131362048);
    icon.setImageTintList(new ColorStateList(states, new int[]{this.colors.getColor(null).primary, foreground}));
    ConversationViewHolder holder = new ConversationViewHolder(view);
    view.setOnClickListener(new ClickListener(1, this, holder));
    return holder;
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    z6.a_2.p(recyclerView, "recyclerView");
    super.onDetachedFromRecyclerView(recyclerView);
    // Drops any subscriptions held by the adapter once it leaves its RecyclerView.
    this.disposables.e();
  }
}
