package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
}
