// Stand-in for Google Mobile Ads' LoadAdError, which is not served here: the error of a failed load.
package com.google.android.gms.ads;

/**
 * Has no code or message here, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
}
