// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
// A plain View that layouts hold; loading succeeds and no ad is drawn.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListenerBase;

public class TMBannerAdView extends View {
    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, String placement, TMBannerAdSizes size, TMAdListenerBase listener) {
        // Calls didLoad before load returns; the SDK calls back after an ad request.
        listener.didLoad();
    }
}
