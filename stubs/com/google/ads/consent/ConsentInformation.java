// Stand-in for Google's consent SDK (not served by the registry): no consent server can be
// reached, so the user's location stays unknown, the update reports UNKNOWN, and the user is
// treated as in the EEA, who must choose through the app's own dialog.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
