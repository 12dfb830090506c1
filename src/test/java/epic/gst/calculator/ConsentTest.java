/*
 * Each test opens the consent screen from the home menu's options item and answers its dialog. It
 * then checks the value stored in the pref_ads preferences, the toast, that the screen finishes,
 * and how a newly opened FAQ screen builds its banner request. The FAQ check shows that the stored
 * choice reaches other screens.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /** Opens the consent screen from the home menu's options menu. */
    private static ChangeConsent_Activity openConsent() throws Exception {
        MainActivity home = Journey.home();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.change_consent));
        return Journey.next(home, ChangeConsent_Activity.class);
    }

    /** The banner request of the FAQ screen, opened afresh from the home menu. */
    private static AdRequest faqBannerRequest() throws Exception {
        IncomeFAQsActivity faqs = Journey.tile(R.id.lin_it_faq, IncomeFAQsActivity.class);
        // The banner AdView is the first child of the adView RelativeLayout, and getLastRequest
        // gives the AdRequest whose AdMobAdapter extras the tests read.
        return ((AdView) ((RelativeLayout) faqs.findViewById(R.id.adView)).getChildAt(0)).getLastRequest();
    }

    private static int adsConst(ChangeConsent_Activity consent) {
        // The default of -1 tells a missing value apart from the stored choices 0 and 1.
        return consent.getSharedPreferences("pref_ads", 0).getInt("ads_const", -1);
    }

    @Test
    public void noStoresNonPersonalizedAndLaterScreensAskForNpa() throws Exception {
        ChangeConsent_Activity consent = openConsent();
        // The text must match exactly, trailing space included, and the dialog is already showing
        // before any click.
        assertEquals("You are in EEA Country ", ((TextView) consent.findViewById(R.id.txtConcent)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.lin_no).performClick();
        assertEquals(1, adsConst(consent));
        assertEquals("NON PERSONALIZED", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isFinishing());
        // No means non-personalized ads, so the FAQ banner's AdMobAdapter extras carry npa "1".
        assertEquals("1", faqBannerRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void yesStoresPersonalizedAndLaterScreensAskPlainly() throws Exception {
        ChangeConsent_Activity consent = openConsent();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_yes).performClick();
        assertEquals(0, adsConst(consent));
        assertEquals("PERSONALIZED", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isFinishing());
        // Yes leaves no AdMobAdapter extras bundle at all, rather than one with npa "0".
        assertNull(faqBannerRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void privacyTextOpensPolicy() throws Exception {
        ChangeConsent_Activity consent = openConsent();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_privacy).performClick();
        // Only the class of the next started intent is checked.
        assertEquals(Privacy_Policy_activity.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }
}
