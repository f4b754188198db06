/*
 * Holds the frame, tinted image and check overlay of one color swatch, found once by id when the
 * holder is created, plus a back-reference to its adapter. Clicks anywhere on the frame go to an
 * a_2 listener built with this holder and 7.
 */
package app.reminder.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final ColorAdapter adapter;
    public final FrameLayout container;
    public final ImageView colorImage;
    public final FrameLayout checkOverlay;

    static {
        DEFAULT_VALUE = 0;
    }

    public ColorViewHolder(ColorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (FrameLayout) view.findViewById(R.id.frame);
        this.colorImage = (ImageView) view.findViewById(R.id.color_image);
        this.checkOverlay = (FrameLayout) view.findViewById(R.id.check_overlay);
        this.container.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 7));
    }


}
