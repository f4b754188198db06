/*
 * Lists saved reminders in a vertical RecyclerView and shows an empty-state layout when there are
 * none. onCreate puts this fragment in a static field, and onCreateView binds the views.
 * onViewCreated opens ReminderDatabase, loads the reminders, builds the adapter and copies the
 * reminders into it. It then picks the empty-state visibility and wires the add button. onResume
 * logs a page view each time.
 */
package app.fragments;

import app.util.BundleUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.R;

import java.util.ArrayList;

import app.data.ReminderDatabase;
import app.adapters.ReminderAdapter;

public class ReminderListFragment extends Fragment {

    /**
     * Set in onCreate and never cleared here, so it points at the most recently created instance.
     */
    public static ReminderListFragment instance;
    public ReminderDatabase reminderStore;
    public LinearLayout addReminderButton;
    public LinearLayout emptyLayout;
    public RecyclerView reminderList;
    public ReminderAdapter reminderAdapter;
    public ArrayList reminders;
    public FirebaseAnalytics analytics;

    public String searchQuery = "";
    public String sortOrder = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.reminderlist, viewGroup, false);
        this.addReminderButton = (LinearLayout) inflate.findViewById(R.id.main_AddReminderButton);
        this.emptyLayout = (LinearLayout) inflate.findViewById(R.id.main_EmptyLayout);
        this.reminderList = (RecyclerView) inflate.findViewById(R.id.main_List);
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = BundleUtils.bundleOf("Page", "Reminder");
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        int target = 21;
        this.reminderStore = new ReminderDatabase(context, target);
        this.reminders = new ArrayList();
        // The empty list made above is replaced at once by the list the database returns.
        this.reminders = this.reminderStore.getReminders();
        Context context2 = getContext();
        ReminderAdapter reminderAdapter2 = new ReminderAdapter();
        // The adapter is set up by writing its fields after the no-argument constructor. items
        // must be assigned before the addAll below or that call would fail, and callback gives the
        // adapter this fragment.
        reminderAdapter2.items = new ArrayList();
        reminderAdapter2.context = context2;
        reminderAdapter2.analytics = FirebaseAnalytics.getInstance(context2);
        this.reminderAdapter = reminderAdapter2;
        reminderAdapter2.callback = this;
        RecyclerView recyclerView = this.reminderList;
        // Orientation 1 is VERTICAL, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.reminderList.setAdapter(this.reminderAdapter);
        ReminderAdapter reminderAdapter3 = this.reminderAdapter;
        ArrayList arrayList2 = this.reminders;
        // The adapter holds its own list, so later changes to this.reminders appear only after
        // another addAll and notifyDataSetChanged.
        reminderAdapter3.items.addAll(arrayList2);
        reminderAdapter3.notifyDataSetChanged();
        // The empty state is decided only here. For example, 3 reminders hide it (GONE, 8), and 0
        // show it (VISIBLE, 0).
        if (this.reminders.size() > 0) {
            this.emptyLayout.setVisibility(8);
        } else {
            this.emptyLayout.setVisibility(0);
        }
        // The add button's listener is given this fragment and the value 6.
        this.addReminderButton.setOnClickListener(new androidx.appcompat.app.c_2(this, 6));
    }
}
