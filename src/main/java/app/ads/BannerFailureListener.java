/*
 * Deprecated callback through which a banner mediation adapter reports failing to receive an ad.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerFailureListener {
    void onFailedToReceiveAd(@RecentlyNonNull MediationBannerAdapter<?, ?> mediationBannerAdapter, @RecentlyNonNull AdRequest.ErrorCode errorCode);
}
