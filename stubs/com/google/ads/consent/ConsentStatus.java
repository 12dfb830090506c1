// Stand-in for Google's consent SDK (not served by the registry): the statuses it reports.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
