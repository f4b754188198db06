/*
 * Supplies the four pages of a ViewPager2 through FragmentStateAdapter, creating a new fragment
 * for a position when the pager asks for it. The last page is built from the number, title and
 * preferences fields, so these must be set before that page is first created. Reassigning them
 * later does not reach a page that already exists.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.ContactDetailsFragment;
import app.fragments.MessageTemplateFragment;
import app.fragments.ReminderListFragment;

public final class ToolsPagerAdapter extends FragmentStateAdapter {
    public FragmentActivity fragmentManager;
    public String number;
    public String preferences;
    public String title;

    public ToolsPagerAdapter(FragmentActivity fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getItemCount() {
        // Fixed count; positions 0 to 3 map to the cases in createFragment.
        return 4;
    }

    /**
     * The pages in tab order: the app's tools, message templates, reminders and the caller's
     * details (number = contact id, title = contact name, preferences = the phone number).
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ToolsFragment();
            case 1:
                return new MessageTemplateFragment();
            case 2:
                return new ReminderListFragment();
            default:
                // Unset fields put null strings into the bundle, and the fragment then reads them
                // back as null.
                Bundle arguments = new Bundle();
                arguments.putString("contactID", number);
                arguments.putString("contactName", title);
                arguments.putString("contactNumber", preferences);
                ContactDetailsFragment fragment = new ContactDetailsFragment();
                fragment.setArguments(arguments);
                return fragment;
        }
    }
}
