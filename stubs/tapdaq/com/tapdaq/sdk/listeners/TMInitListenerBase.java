// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListenerBase {
    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
