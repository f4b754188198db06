/*
 * Lets the user pick a message template type and keeps the chosen title text in selectedTitle.
 * onCreateView binds the radio group, the send row and the input field. onViewCreated sets the
 * default title, then attaches PageTypeCheckListener, which rewrites selectedTitle whenever the
 * checked button changes. onResume logs a page view each time.
 */
package app.fragments;

import app.util.BundleUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.R;

public class MessageTemplateFragment extends Fragment {

    public FirebaseAnalytics firebaseAnalytics;
    public EditText messageInput;
    public LinearLayout sendRow;
    public RadioGroup pageTypeGroup;
    public String draftText = "";
    public String selectedTitle = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflaterView = inflater.inflate(R.layout.messagetemplate, container, false);

        pageTypeGroup = (RadioGroup) inflaterView.findViewById(R.id.page_pageTypeGroup);
        sendRow = (LinearLayout) inflaterView.findViewById(R.id.main_sendRow);
        messageInput = (EditText) inflaterView.findViewById(R.id.main_messageInput);
        // Fetched here as well as in onResume, so the field is set as soon as the view exists.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        return inflaterView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        Bundle bundle = BundleUtils.bundleOf("Page", "Message");
        firebaseAnalytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is the same string PageTypeCheckListener picks for the pop button, so selectedTitle
        // holds a value before the user changes anything. It is set before the listener is
        // attached.
        selectedTitle = getActivity().getResources().getString(R.string.messagetemplate_Alert);

        pageTypeGroup.setOnCheckedChangeListener(new PageTypeCheckListener(this));

        // Send-row clicks go to a listener that is given this fragment and the value 8.
        sendRow.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 8));
    }
}
