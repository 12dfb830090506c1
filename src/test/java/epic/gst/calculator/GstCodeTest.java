/*
 * Opens the code screen from its home tile and reads the listed codes back from the list adapter
 * after each keyword. The tests cover listing, searching, switching to SAC, and loading the asset
 * rows only once. The sample assets give 10 HSN codes and 8 SAC codes.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GstCodeTest {

    /** Types the keyword and returns the codes listed. */
    private static List<String> type(GSTCodeMainActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyword);
        // Setting the text runs the TextWatcher at once, so the adapter already holds the new
        // rows.
        ListAdapter rows = ((ListView) screen.findViewById(R.id.listCodes)).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // The code is the part before " - ", the separator that showCodes writes.
            codes.add(rows.getItem(i).toString().split(" - ")[0]);
        }
        return codes;
    }

    @Test
    public void listsAndSearchesHsnThenSac() throws Exception {
        GSTCodeMainActivity screen = Journey.tile(R.id.lin_codes, GSTCodeMainActivity.class);
        assertEquals(10, type(screen, "").size());
        // Searching "84" leaves 8415 and 8471, in the order the database returns them.
        assertEquals(Arrays.asList("8415", "8471"), type(screen, "84"));

        ((RadioButton) screen.findViewById(R.id.rbSAC)).setChecked(true);
        assertEquals(8, type(screen, "").size());
        assertEquals(Arrays.asList("998311", "998313"), type(screen, "9983"));
        Journey.up(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hsnWordsMatchAnywhereSacWordsOnlyAtTheStart() throws Exception {
        GSTCodeMainActivity screen = Journey.tile(R.id.lin_codes, GSTCodeMainActivity.class);
        assertEquals(Arrays.asList("0401", "0402"), type(screen, "cream"));
        ((RadioButton) screen.findViewById(R.id.rbSAC)).setChecked(true);
        assertEquals(Arrays.asList("996331"), type(screen, "services"));
        assertTrue(type(screen, "technology").isEmpty());
    }

    @Test
    public void codesLoadOnlyOnce() throws Exception {
        GSTCodeMainActivity first = Journey.tile(R.id.lin_codes, GSTCodeMainActivity.class);
        // getCheck reads 10 after the first load. The second open sees a non-zero value and skips
        // loading, so SAC stays at 8 codes rather than doubling.
        assertEquals(10, first.dbHelper.getCheck());
        GSTCodeMainActivity second = Robolectric.setupActivity(GSTCodeMainActivity.class);
        assertEquals(10, second.dbHelper.getCheck());
        assertEquals(8, second.dbHelper.getSACList().size());
    }
}
