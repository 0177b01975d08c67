// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
package com.tapdaq.sdk.adnetworks;

public class TDMediatedNativeAd {
}
