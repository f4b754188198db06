package ui;

import L0.g_2;

import androidx.fragment.app.F_2;

public final class ToolsPagerAdapter extends g_2 {
    public F_2 fragmentManager;
    public String number;
    public String preferences;
    public String title;

    public ToolsPagerAdapter(F_2 fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Always exactly four pages, whatever the fields hold.
     */
    @Override
    public final int getItemCount() {
        return 4;
    }
}
