package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts at TapToStart; Start opens the home menu, whose tiles open their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartOpensHomeMenuWhoseTilesOpenEachScreen() throws Exception {
        MainActivity home = Journey.home();
        int[] tiles = {R.id.imggstcal, R.id.linsection, R.id.lin_gst_info, R.id.linschedule, R.id.lin_codes,
                R.id.lin_itcal, R.id.lin_it_faq};
        Class<?>[] screens = {GstCalculatorActivity.class, Section_Activity.class, GST_INFO_Activity.class,
                GstRateActivity.class, GSTCodeMainActivity.class, IncomeCalculatorActivity.class, IncomeFAQsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedAdLoadAfterATileWasOpenedStartsNothing() throws Exception {
        MainActivity home = Journey.home();
        AdListener ad = home.mInterstitialAd.getAdListener();
        // No ad is loaded, so the tap opens the screen, and the load still under way fails.
        home.findViewById(R.id.linsection).performClick();
        assertEquals(Section_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ad.onAdFailedToLoad(2);
        assertNull(shadowOf(home).getNextStartedActivity());

        // An ad shown for a tap of the sections tile is closed, and the next load fails.
        home.ad_code = 2;
        ad.onAdClosed();
        assertEquals(Section_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ad.onAdFailedToLoad(2);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
