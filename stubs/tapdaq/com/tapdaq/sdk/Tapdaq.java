// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
// Initialising always succeeds and loads succeed; showing an ad shows nothing.
package com.tapdaq.sdk;

import android.app.Activity;

import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

public class Tapdaq {
    private static final Tapdaq INSTANCE = new Tapdaq();
    private final TapdaqConfig config = new TapdaqConfig();

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config,
                           TMInitListenerBase listener) {
        // Calls back before initialize returns, whereas the SDK answers after its own setup.
        listener.didInitialise();
    }

    public void loadVideo(Activity activity, String placement, TMAdListenerBase listener) {
        listener.didLoad();
    }

    public void showVideo(Activity activity, String placement, TMAdListener listener) {
    }
}
