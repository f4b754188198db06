/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException during a layout pass, so such an
 * error ends that pass early instead of propagating out of RecyclerView layout.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager
        extends LinearLayoutManager {


    /**
     * Items are laid out in normal, not reversed, order.
     */
    public WrapContentLinearLayoutManager(
            int oriontation) {

        // No context: LinearLayoutManager does not use it.
        super(null, oriontation, false);
    }


    @Override
    public final void onLayoutChildren(
            RecyclerView.Recycler recycler,
            RecyclerView.State state) {

        // After a caught exception the pass has stopped partway, so children may keep their
        // earlier positions until the next layout.
        try {
            super.onLayoutChildren(
                    recycler,
                    state);
        }
        catch (IndexOutOfBoundsException e) {
            // ignore index errors thrown while laying out children
        }
    }
}
