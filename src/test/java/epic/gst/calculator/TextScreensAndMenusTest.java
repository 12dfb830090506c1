/*
 * Checks the text-only screens (income FAQs, GST info and privacy policy) and the options menus of
 * the home, FAQ and start screens. select builds a screen's menu into a fresh MenuBuilder, fires
 * one item and reduces what followed to a short string. That string is a toast's text, a chooser's
 * inner MIME type, a started class name, or an action and URI, so each item's effect can be
 * compared as plain text, first with a network and then without one.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreensAndMenusTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void faqScreenShowsThirtyQuestions() throws Exception {
        IncomeFAQsActivity faqs = Journey.tile(R.id.lin_it_faq, IncomeFAQsActivity.class);
        String text = text(faqs, R.id.textViewFAQs);
        // The colon keeps "Q 3" from matching inside "Q 30:".
        for (int q = 1; q <= 30; q++) {
            assertTrue("Q " + q, text.contains("Q " + q + ":"));
        }
        Journey.up(faqs);
        assertTrue(faqs.isFinishing());
    }

    @Test
    public void gstInfoShowsItsTextAndCloses() throws Exception {
        GST_INFO_Activity info = Journey.tile(R.id.lin_gst_info, GST_INFO_Activity.class);
        // The shown text must equal the gst_info string resource exactly.
        assertEquals(info.getString(R.string.gst_info), text(info, R.id.textView));
        assertTrue(text(info, R.id.textView).contains("IGST"));
        Journey.up(info);
        assertTrue(info.isFinishing());
    }

    @Test
    public void privacyLinkOnStartScreenShowsPolicy() throws Exception {
        TapToStart start = Journey.launch();
        start.findViewById(R.id.txtprivacy).performClick();
        Privacy_Policy_activity policy = Journey.next(start, Privacy_Policy_activity.class);
        assertEquals(policy.getString(R.string.privacy_policy), text(policy, R.id.textView));
        assertTrue(text(policy, R.id.textView).contains("contact@mail.example"));
        // Back on the policy screen finishes it instead of opening another screen.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    /** Selects the menu item as the screen's own menu holds it, and describes what it started. */
    private static String select(Activity activity, int itemId) {
        // A fresh MenuBuilder for each call means the items come only from the screen's own
        // onCreateOptionsMenu.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Clearing the toasts keeps a toast from an earlier call from being read as this item's
        // result.
        ShadowToast.reset();
        activity.onOptionsItemSelected(menu.findItem(itemId));
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return "toast " + ShadowToast.getTextOfLatestToast();
        }
        // Share and contact are wrapped in a chooser, and the inner intent's MIME type tells them
        // apart: text/plain for share, message/rfc822 for contact.
        if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            return "chooser " + inner.getType();
        }
        // An explicit intent names a class, and getShortClassName drops the package, giving for
        // example ".Privacy_Policy_activity".
        if (started.getComponent() != null) {
            return started.getComponent().getShortClassName();
        }
        // Any other result is an implicit intent, described by its action and data, as for the
        // rate item's store link.
        return started.getAction() + " " + started.getData();
    }

    @Test
    public void optionsMenusOnlineAndOffline() throws Exception {
        MainActivity home = Journey.home();
        // The FAQ screen is built directly rather than through its tile, because only its menu is
        // used.
        IncomeFAQsActivity faqs = Robolectric.setupActivity(IncomeFAQsActivity.class);
        TapToStart start = Journey.launch();
        String store = "android.intent.action.VIEW http://play.google.com/store/apps/details?id=epic.gst.calculator";
        for (Activity screen : new Activity[]{home, faqs, start}) {
            assertEquals(".Privacy_Policy_activity", select(screen, R.id.Privacy_Policy));
            assertEquals(store, select(screen, R.id.rate_us));
            assertEquals("chooser text/plain", select(screen, R.id.share_app));
            assertEquals("chooser message/rfc822", select(screen, R.id.contact_us));
        }
        // change_consent is asserted only for the home and start screens.
        assertEquals(".ChangeConsent_Activity", select(home, R.id.change_consent));
        assertEquals(".ChangeConsent_Activity", select(start, R.id.change_consent));

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, rate and share only toast, while contact still opens the mail
        // chooser.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Activity screen : new Activity[]{home, faqs, start}) {
            assertEquals("toast No Internet Connection..", select(screen, R.id.rate_us));
            assertEquals("toast No Internet Connection..", select(screen, R.id.share_app));
            assertEquals("chooser message/rfc822", select(screen, R.id.contact_us));
        }

        // The home item differs between screens: on the start screen it opens ExitActivity, and on
        // the home menu it finishes the screen and starts nothing.
        start.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(ExitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
