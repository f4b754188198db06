/*
 * Shows a contact's detail screen with six action rows. onCreate reads the name and number from
 * the arguments. onCreateView binds the views, and onViewCreated decides whether the add-contact
 * row is visible. onViewCreated then gives each row a MoreOptionClickListener with its own index,
 * and each index picks the row's action. onResume logs a page view each time the screen comes
 * back.
 */
package app.fragments;

import app.util.BundleUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.R;

public class ContactDetailsFragment extends Fragment {

    public LinearLayout addContactRow;
    public LinearLayout messageRow;
    public LinearLayout emailRow;
    public LinearLayout calendarRow;
    public LinearLayout webRow;
    public LinearLayout settingsRow;

    public FirebaseAnalytics analytics;
    public String contactNumber = "";

    public String contactName = "";

    public TextView nameLabel;
    public ImageView avatar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = requireArguments();
        args.getString("contactID");

        Bundle args2 = requireArguments();
        // Bundle.getString returns null for a missing key, and TextUtils.isEmpty below treats null
        // the same as "".
        contactName = args2.getString("contactName");

        Bundle args3 = requireArguments();
        // This number becomes the web-search query for index 4, so it may be null or empty there.
        contactNumber = args3.getString("contactNumber");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.contactdetails, viewGroup, false);

        avatar=(ImageView)inflate.findViewById(R.id.profile_avatar);
        nameLabel=(TextView) inflate.findViewById(R.id.profile_nameLabel);

        addContactRow = (LinearLayout) inflate.findViewById(R.id.main_addContactRow);
        messageRow = (LinearLayout) inflate.findViewById(R.id.main_messageRow);
        // emailRow holds the main_callRow view, and each later field holds the view ID listed one
        // place before its own name. Listeners are attached per field, so a view's click action
        // follows the field that holds it.
        emailRow = (LinearLayout) inflate.findViewById(R.id.main_callRow);
        calendarRow = (LinearLayout) inflate.findViewById(R.id.main_emailRow);
        webRow = (LinearLayout) inflate.findViewById(R.id.main_calendarRow);
        settingsRow = (LinearLayout) inflate.findViewById(R.id.main_settingsRow);

        // Set here as well as in onResume, so that host.analytics is not null when the click
        // listeners log before the first resume.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = BundleUtils.bundleOf("Page", "MoreOption");
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);

        // 0 is VISIBLE and 8 is GONE. With no name, the row is shown and the default avatar and
        // add-contact label are set. With a name, the avatar and label keep their layout defaults.
        if (TextUtils.isEmpty(contactName)) {
            addContactRow.setVisibility(0);
            avatar.setImageResource(R.drawable.uniba_home_empve_default_profile_pic);
            nameLabel.setText(requireContext().getString(R.string.contactDetails_addContact));
        } else {
            addContactRow.setVisibility(8);
        }

        // The indexes map to actions: 0 adds a contact, 1 opens messaging, 2 sends mail, 3 opens
        // the calendar and 4 runs a web search. Index 5 takes the listener's default branch, which
        // opens the call-information settings.
        addContactRow.setOnClickListener(new MoreOptionClickListener(this, 0));
        messageRow.setOnClickListener(new MoreOptionClickListener(this, 1));
        emailRow.setOnClickListener(new MoreOptionClickListener(this, 2));
        calendarRow.setOnClickListener(new MoreOptionClickListener(this, 3));
        webRow.setOnClickListener(new MoreOptionClickListener(this, 4));
        settingsRow.setOnClickListener(new MoreOptionClickListener(this, 5));
    }
}
