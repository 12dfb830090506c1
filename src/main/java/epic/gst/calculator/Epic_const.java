/*
 * Holds app-wide AdMob settings: isActive_adMob gates ad loading in DetailsActivity, and the
 * strings are ad unit IDs.
 */
package epic.gst.calculator;

public class Epic_const {

    public static boolean isActive_adMob = true;

    public static String  BANNER_AD_PUB_ID= "YOUR_BANNER_AD_UNIT_ID";
    public static String  INTRESTITIAL_AD_PUB_ID= "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String  NATIVE_ADVANCE_AD_PUB_ID= "YOUR_NATIVE_ADVANCED_AD_UNIT_ID";

}
