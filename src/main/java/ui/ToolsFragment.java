/*
 * Fragment that inflates the tools screen and attaches a ToolsNavListener to each of its four
 * rows. Each row gets its own index, and that index picks the activity the listener starts.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.soltetix.chating.textmessenger.sms.R;

public class ToolsFragment extends Fragment {
    public static final int defaultTab = 0;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the view. Rows map to listener indexes as follows: chats 0, scheduled
        // 1, privacy 2, backup 3.
        View viewInflate = layoutInflater.inflate(R.layout.activity_tools, viewGroup, false);
        ((RelativeLayout) viewInflate.findViewById(R.id.chats)).setOnClickListener(new ToolsNavListener(this, 0));
        ((RelativeLayout) viewInflate.findViewById(R.id.scheduled)).setOnClickListener(new ToolsNavListener(this, 1));
        ((RelativeLayout) viewInflate.findViewById(R.id.privacy)).setOnClickListener(new ToolsNavListener(this, 2));
        ((RelativeLayout) viewInflate.findViewById(R.id.backup)).setOnClickListener(new ToolsNavListener(this, 3));
        return viewInflate;
    }
}
