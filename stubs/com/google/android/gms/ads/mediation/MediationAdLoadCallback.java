// Stand-in for Google Mobile Ads' MediationAdLoadCallback (onSuccess renamed onSuccess_2).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    Object onSuccess_2(Object ad);

    void onFailure(AdError error);

    void onFailure(String message);
}
