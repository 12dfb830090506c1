/*
 * Tests the start screen's house-ad grid and the exit screen's app list under Robolectric, backed
 * by a local AdServer on port 80 that reads its app list and icon from the stubs/adservice folder.
 * Each test that needs the server starts it itself, and the @After hook stops it, so the
 * server-down test runs without ever starting one. Journey launches the screens and waits for
 * their background fetches, and only then do the assertions read counts from the server or
 * children from the views.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adservice.AdServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private AdServer server;

    private void startServer() throws Exception {
        server = new AdServer(80, Paths.get("stubs/adservice"));
    }

    @After
    public void stopServer() {
        // server stays null when the test never called startServer, as in the server-down test.
        if (server != null) {
            server.stop();
        }
    }

    private static RecyclerView grid(TapToStart start) {
        return (RecyclerView) start.findViewById(R.id.ad_recycle_view);
    }

    @Test
    public void gridShowsAppsAndTapsOpenTheirStorePages() throws Exception {
        startServer();
        TapToStart start = Journey.launch();
        // Launching reports one first launch of this app's own package to the server.
        assertEquals(1, server.downloads("epic.gst.calculator"));
        assertEquals(1, ((RelativeLayout) start.findViewById(R.id.adView1)).getChildCount());
        RecyclerView grid = grid(start);
        // Idling the main looper runs the posted layout work, so the grid's rows exist before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows: the server skips any app whose package matches the package named in the
        // request.
        assertEquals(2, grid.getChildCount());
        assertEquals("EMI Calculator", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("Unit Converter", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        grid.getChildAt(1).performClick();
        // Waits for the click's background report to reach the server before its click count is
        // read.
        Journey.finishTasks();
        assertEquals(1, server.clicks("example.unit.converter"));
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals("market://details?id=example.unit.converter", store.getDataString());

        start.findViewById(R.id.lin_see_all).performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().getDataString().contains("store/apps/developer"));

        // A second launch leaves the count at one, so the first-launch report is not sent on every
        // launch.
        Journey.launch();
        assertEquals(1, server.downloads("epic.gst.calculator"));
    }

    @Test
    public void backOpensExitWhoseYesClosesAndNoReturns() throws Exception {
        startServer();
        TapToStart start = Journey.launch();
        start.onBackPressed();
        ExitActivity exit = Journey.next(start, ExitActivity.class);
        ListView apps = (ListView) exit.findViewById(R.id.exitList);
        assertEquals(2, apps.getAdapter().getCount());
        assertTrue(apps.getAdapter().getItem(0).toString().startsWith("EMI Calculator\nLoan EMI"));
        // Tapping the second row opens that app's store page, as the grid's tap does.
        shadowOf(apps).performItemClick(1);
        assertTrue(shadowOf(exit).getNextStartedActivity().getDataString().endsWith("details?id=example.unit.converter"));

        // "No" finishes only the exit screen and leaves the start screen running, while "Yes"
        // below finishes both.
        exit.findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        exit = Journey.next(start, ExitActivity.class);
        exit.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void withServerDownStartScreenShowsNoGridAndStillWorks() throws Exception {
        TapToStart start = Journey.launch();
        assertEquals(0, ((RelativeLayout) start.findViewById(R.id.adView1)).getChildCount());
        start.findViewById(R.id.btn_start).performClick();
        Journey.next(start, MainActivity.class);
    }
}
