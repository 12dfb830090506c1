// Stand-in for AdMob's AdMobAdapter (not served by the registry): only the key under which a
// request's network extras, such as "npa", are kept.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
