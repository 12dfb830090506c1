/*
 * Opens the calculator from its home menu tile and drives it through its views. Each step chooses
 * a spinner rate, types an amount and an optional rate, picks Add or Remove, presses Calculate,
 * then reads the formatted results and toasts. Amounts show as "₹ " with two decimals, and the
 * rate as, for example, "18.00 %". The tests also cover reset, back, and the rate position kept
 * across openings.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GstCalculatorTest {
    /**
     * Spinner position 6 is the 18 % rate, as the first test's "18.00 %" confirms.
     */
    private static final int RATE_18 = 6;

    private static GstCalculatorActivity open() throws Exception {
        return Journey.tile(R.id.imggstcal, GstCalculatorActivity.class);
    }

    private static void chooseRate(Cal_Activity2 calc, int position) {
        ((Spinner) calc.findViewById(R.id.spinnerGSTRate)).setSelection(position);
        // Idling the main looper lets the spinner's selection callback run, which is delivered
        // through the looper rather than inside setSelection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void calculate(Cal_Activity2 calc, String amount, String typedRate, int radioId) {
        ((EditText) calc.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) calc.findViewById(R.id.etRateOfGST)).setText(typedRate);
        // 0 leaves both radio buttons as they are, to test a screen where neither is chosen.
        if (radioId != 0) {
            ((RadioButton) calc.findViewById(radioId)).setChecked(true);
        }
        calc.findViewById(R.id.btnCalculate).performClick();
    }

    private static String text(Cal_Activity2 calc, int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAndRemovesGstAtTheChosenRate() throws Exception {
        GstCalculatorActivity calc = open();
        chooseRate(calc, RATE_18);
        // Add: 1000 × 18 % = 180, net 1180.
        calculate(calc, "1000", "", R.id.radioButtonAddGST);
        assertEquals("₹ 1000.00", text(calc, R.id.txtOriginalCost));
        assertEquals("18.00 %", text(calc, R.id.txtGSTPer));
        assertEquals("₹ 180.00", text(calc, R.id.txtGSTPrice));
        assertEquals("₹ 1180.00", text(calc, R.id.txtNetPrice));

        // Remove takes GST out of a GST-inclusive amount: 1180 × 18 / 118 = 180, leaving 1000.
        // This differs from 18 % of 1180.
        calculate(calc, "1180", "", R.id.radioButtonRemoveGST);
        assertEquals("₹ 180.00", text(calc, R.id.txtGSTPrice));
        assertEquals("₹ 1000.00", text(calc, R.id.txtNetPrice));
    }

    @Test
    public void typedRateOverridesSpinner() throws Exception {
        GstCalculatorActivity calc = open();
        chooseRate(calc, RATE_18);
        // The typed 5 wins over the 18 % spinner: 1000 + 50 = 1050.
        calculate(calc, "1000", "5", R.id.radioButtonAddGST);
        assertEquals("5.00 %", text(calc, R.id.txtGSTPer));
        assertEquals("₹ 1050.00", text(calc, R.id.txtNetPrice));
    }

    @Test
    public void missingOrWrongInputShowsToastAndComputesNothing() throws Exception {
        GstCalculatorActivity calc = open();
        calculate(calc, "1000", "", R.id.radioButtonAddGST);
        assertEquals("Please select Rate of GST or Enter Rate of GST.(Any of one)", ShadowToast.getTextOfLatestToast());

        // 150 lies outside 0 to 100 and "." is not a number, so both give the range toast.
        calculate(calc, "1000", "150", R.id.radioButtonAddGST);
        assertEquals("Please enter 0% to 100%", ShadowToast.getTextOfLatestToast());
        calculate(calc, "1000", ".", R.id.radioButtonAddGST);
        assertEquals("Please enter 0% to 100%", ShadowToast.getTextOfLatestToast());

        chooseRate(calc, RATE_18);
        calculate(calc, "", "", R.id.radioButtonAddGST);
        assertEquals("Please enter ₹ amount", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion sees the toast raised by the "." amount, not the one
        // left from the empty amount.
        ShadowToast.reset();
        calculate(calc, ".", "", R.id.radioButtonAddGST);
        assertEquals("Please enter ₹ amount", ShadowToast.getTextOfLatestToast());
        // The net price is still empty, so none of the rejected inputs above computed anything.
        assertEquals("", text(calc, R.id.txtNetPrice));

        // A fresh screen has neither radio checked. The amount is typed and the 18 % choice made
        // above is restored, so only the operation is missing.
        GstCalculatorActivity fresh = open();
        calculate(fresh, "1000", "", 0);
        assertEquals("Please choose Add GST or Remove GST.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fresh, R.id.txtNetPrice));
    }

    @Test
    public void resetClearsBackReturnsHomeAndReopeningRestoresRate() throws Exception {
        GstCalculatorActivity calc = open();
        chooseRate(calc, RATE_18);
        calculate(calc, "1180", "", R.id.radioButtonRemoveGST);
        calc.findViewById(R.id.linreset).performClick();
        assertEquals("", text(calc, R.id.etAmount));
        assertEquals("₹ 0.00", text(calc, R.id.txtNetPrice));
        assertTrue(((RadioButton) calc.findViewById(R.id.radioButtonAddGST)).isChecked());

        // Back starts MainActivity, while the linback area only finishes the screen.
        calc.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        calc.findViewById(R.id.linback).performClick();
        assertTrue(calc.isFinishing());

        // Opened directly, not from the home tile, to show that the rate comes from saved state.
        // The spinner returns to position 6, and 1000 again gives 1180.
        GstCalculatorActivity again = Robolectric.setupActivity(GstCalculatorActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RATE_18, ((Spinner) again.findViewById(R.id.spinnerGSTRate)).getSelectedItemPosition());
        calculate(again, "1000", "", R.id.radioButtonAddGST);
        assertEquals("₹ 1180.00", text(again, R.id.txtNetPrice));
    }
}
