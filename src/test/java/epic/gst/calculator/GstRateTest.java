/*
 * Opens the rate screen from its home tile, sets the key and the spinner position, presses Search
 * and reads back the HSN code of each listed row. The lists pin which records each option keeps,
 * in what order, and when the no-record message shows.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GstRateTest {

    /** Searches with the key and the spinner position, and returns the HSN codes listed. */
    private static List<String> search(GstRateActivity screen, String key, int position) {
        ((EditText) screen.findViewById(R.id.etKey)).setText(key);
        ((Spinner) screen.findViewById(R.id.spinnerOption)).setSelection(position);
        // The click reads the spinner position directly, so no looper idle is needed after
        // setSelection.
        screen.findViewById(R.id.btnSearch).performClick();
        ListAdapter rows = ((ListView) screen.findViewById(R.id.listRecords)).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            String row = rows.getItem(i).toString();
            // 5 is the length of "HSN: ", and the code ends at the next space, before the type.
            codes.add(row.substring(row.indexOf("HSN: ") + 5).split(" ")[0]);
        }
        return codes;
    }

    @Test
    public void keyFindsEveryRowHoldingIt() throws Exception {
        GstRateActivity screen = Journey.tile(R.id.linschedule, GstRateActivity.class);
        List<String> codes = search(screen, "84", 0);
        // Five rows match "84", 9984 among them, listed in the order MyDB returns them.
        assertEquals(Arrays.asList("8433", "8471", "8443", "8415", "9984"), codes);
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoRecord).getVisibility());
        Journey.up(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void optionNarrowsByTypeAndRate() throws Exception {
        GstRateActivity screen = Journey.tile(R.id.linschedule, GstRateActivity.class);
        // Position 7 sends option "8" and position 9 sends option "10", and each keeps a subset of
        // the "84" matches.
        assertEquals(Arrays.asList("8471", "8443"), search(screen, "84", 7));
        assertEquals(Arrays.asList("9984"), search(screen, "84", 9));
        // An empty key with option "15" or "4" still lists rows, so the option alone can drive a
        // search.
        assertEquals(Arrays.asList("9996", "999692"), search(screen, "", 14));
        assertEquals(Arrays.asList("7102", "7103"), search(screen, "", 3));
    }

    @Test
    public void keyMatchingNothingSaysNoRecord() throws Exception {
        GstRateActivity screen = Journey.tile(R.id.linschedule, GstRateActivity.class);
        assertTrue(search(screen, "no such thing", 0).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoRecord).getVisibility());
    }
}
