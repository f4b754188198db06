/*
 * Binds the native-ad layout's views into fields in one pass: inflate inflates native_ad_layout
 * and passes it to bind, which casts the root to NativeAdView and looks each asset view up by id.
 * The private constructor leaves bind as the only way to create one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltetix.chating.textmessenger.sms.R;

/**
 * View binding of the native-ad layout (layout/native_ad_layout): the NativeAdView root and the
 * asset views an ad is written into.
 */
public final class UnifiedAdBinding {
  private final NativeAdView rootView;

  public final TextView adHeadline;

  public final TextView adBody;

  public final TextView adCallToAction;

  public final ImageView adAppIcon;

  public final MediaView adMedia;

  public final TextView adAdvertiser;

  private UnifiedAdBinding(NativeAdView rootView, TextView adHeadline, TextView adBody,
      TextView adCallToAction, ImageView adAppIcon, MediaView adMedia, TextView adAdvertiser) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adAppIcon = adAppIcon;
    this.adMedia = adMedia;
    this.adAdvertiser = adAdvertiser;
  }

  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the view comes back unattached, and the caller must
   * add it to a container.
   */
  public static UnifiedAdBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.native_ad_layout, null, false));
  }

  /**
   * A root that is not a NativeAdView throws ClassCastException. A missing id gives a null field,
   * since no lookup is checked.
   */
  public static UnifiedAdBinding bind(View rootView) {
    return new UnifiedAdBinding((NativeAdView) rootView,
        rootView.findViewById(R.id.ad_headline),
        rootView.findViewById(R.id.ad_body),
        rootView.findViewById(R.id.ad_call_to_action),
        rootView.findViewById(R.id.ad_app_icon),
        rootView.findViewById(R.id.ad_media),
        rootView.findViewById(R.id.ad_advertiser));
  }
}
