// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK).
package com.google.android.gms.ads;

/**
 * This stub carries no code, message or domain, unlike the SDK's AdError, which has getCode(),
 * getMessage() and getDomain().
 */
public class AdError {
}
