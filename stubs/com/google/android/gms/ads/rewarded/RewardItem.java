// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK). The app reads
// nothing from it.
package com.google.android.gms.ads.rewarded;

/**
 * This stub has no amount or type, unlike the SDK's RewardItem, which has getAmount() and
 * getType().
 */
public interface RewardItem {
}
