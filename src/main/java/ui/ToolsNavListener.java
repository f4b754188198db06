/*
 * Click handler for the tools screen rows, where index picks the activity the fragment starts: 0
 * ComposeActivity, 1 MainActivity, 2 ScheduledActivity, and any other value BackupActivity. Each
 * intent is built from the fragment's host activity and started through the fragment.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity;

public final class ToolsNavListener implements View.OnClickListener {
    public final int index;
    public final ToolsFragment fragment;

    public ToolsNavListener(ToolsFragment toolsFragment, int index) {
        this.index = index;
        this.fragment = toolsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolsFragment toolsFragment = this.fragment;
        switch (this.index) {
            // Given the wiring in ToolsFragment, the chats row opens ComposeActivity, the
            // scheduled row MainActivity, and the privacy row ScheduledActivity.
            case 0:
                int composeTab = ToolsFragment.defaultTab;
                toolsFragment.getClass();
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // no branch here catches it, so a click after detachment crashes.
                Intent intent = new Intent(toolsFragment.requireActivity(), (Class<?>) ComposeActivity.class);
                toolsFragment.startActivity(intent);
                break;
            case 1:
                int mainTab = ToolsFragment.defaultTab;
                toolsFragment.getClass();
                Intent intent2 = new Intent(toolsFragment.requireActivity(), (Class<?>) MainActivity.class);
                toolsFragment.startActivity(intent2);
                break;
            case 2:
                int scheduledTab = ToolsFragment.defaultTab;
                toolsFragment.getClass();
                Intent intent3 = new Intent(toolsFragment.requireActivity(), (Class<?>) ScheduledActivity.class);
                toolsFragment.startActivity(intent3);
                break;
            default:
                // Any index above 2 lands here, so only 0 to 2 select the other screens.
                int backupTab = ToolsFragment.defaultTab;
                toolsFragment.getClass();
                Intent intent4 = new Intent(toolsFragment.requireActivity(), (Class<?>) BackupActivity.class);
                toolsFragment.startActivity(intent4);
                break;
        }
    }
}
