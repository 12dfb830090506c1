/*
 * Opens the sections tile and checks the list against a fresh JsonParser's parse of the same data.
 * It checks one adapter item per title, the visible rows in title order, and the second row's
 * detail screen with its heading and its HTML-rendered body. The up arrow then closes the detail
 * screen first and the list second.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import epic.gst.calculator.utils.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void listShowsEveryTitleAndSecondRowOpensItsDetail() throws Exception {
        Section_Activity sections = Journey.tile(R.id.linsection, Section_Activity.class);
        JsonParser parser = new JsonParser();
        parser.parseJson(sections);
        // At least two entries are needed because the test taps the second row.
        assertTrue(parser.titles.size() >= 2);
        // Titles and details are matched by index, so the two lists must be the same length.
        assertEquals(parser.titles.size(), parser.details.size());

        RecyclerView list = (RecyclerView) sections.findViewById(R.id.recyclerView);
        assertEquals(parser.titles.size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() >= 2);
        // Only rows laid out as children are checked, and there can be fewer of them than the
        // adapter's count.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(parser.titles.get(i), ((TextView) list.getChildAt(i).findViewById(R.id.line)).getText().toString());
        }

        list.getChildAt(1).performClick();
        DetailsActivity details = Journey.next(sections, DetailsActivity.class);
        assertEquals(parser.titles.get(1), ((TextView) details.findViewById(R.id.textview_heading)).getText().toString());
        // The detail body is trimmed and rendered from HTML before comparing, because the screen
        // holds the rendered text, not the markup.
        assertEquals(Html.fromHtml(parser.details.get(1).trim()).toString(),
                ((TextView) details.findViewById(R.id.textview)).getText().toString());

        Journey.up(details);
        assertTrue(details.isFinishing());
        Journey.up(sections);
        assertTrue(sections.isFinishing());
    }
}
