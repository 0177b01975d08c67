// Stand-in for the Tapdaq ad SDK, which cannot be had here (see README): only what AdsManager calls.
package com.tapdaq.sdk;

import java.util.List;

/**
 * These setters store nothing, unlike the SDK's.
 */
public class TapdaqConfig {
    public void registerTestDevices(int adType, List<String> deviceIds) {
    }

    public void setUserSubjectToGdprStatus(STATUS status) {
    }

    public void setConsentStatus(STATUS status) {
    }

    public void setAgeRestrictedUserStatus(STATUS status) {
    }
}
