// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;

public class TMAdListenerBase {
    public void didLoad() {
    }

    public void didLoad(TDMediatedNativeAd ad) {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didFailToRefresh(TMAdError error) {
    }

    public void didRefresh() {
    }

    public void didFailToDisplay(TMAdError error) {
    }

    public void willDisplay() {
    }

    public void didDisplay() {
    }

    public void didClose() {
    }

    public void didClick() {
    }
}
