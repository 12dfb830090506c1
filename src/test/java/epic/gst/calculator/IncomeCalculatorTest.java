/*
 * Tests the income-tax screen through its form and through its static incomeTax method. calculate
 * types an income, taps Calculate and joins the tax, cess and total fields, so the test can see
 * that a blank or unreadable entry leaves the previous figures in place and only shows a toast.
 */
package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomeCalculatorTest {

    /** Calculates the income's tax and returns the tax, cess and total shown. */
    private static String calculate(IncomeCalculatorActivity screen, String income) {
        ((EditText) screen.findViewById(R.id.etIncome)).setText(income);
        screen.findViewById(R.id.btnCalculate).performClick();
        return ((TextView) screen.findViewById(R.id.txtIncomeTax)).getText() + " | "
                + ((TextView) screen.findViewById(R.id.txtCess)).getText() + " | "
                + ((TextView) screen.findViewById(R.id.txtTotalTax)).getText();
    }

    @Test
    public void computesTaxCessAndTotal() throws Exception {
        IncomeCalculatorActivity screen = Journey.tile(R.id.lin_itcal, IncomeCalculatorActivity.class);
        assertEquals("₹ 0.00 | ₹ 0.00 | ₹ 0.00", calculate(screen, "400000"));
        // Cess is 4% of the tax: for 750000, 62500 + 2500 = 65000, and for 1200000, 172500 + 6900
        // = 179400.
        assertEquals("₹ 62500.00 | ₹ 2500.00 | ₹ 65000.00", calculate(screen, "750000"));
        assertEquals("₹ 172500.00 | ₹ 6900.00 | ₹ 179400.00", calculate(screen, "1200000"));
        // An empty entry keeps the last result on screen and raises the toast.
        assertEquals("₹ 172500.00 | ₹ 6900.00 | ₹ 179400.00", calculate(screen, ""));
        assertEquals("Please enter ₹ income", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the next assertion passes only if "." raises a new toast of
        // its own.
        ShadowToast.reset();
        assertEquals("₹ 172500.00 | ₹ 6900.00 | ₹ 179400.00", calculate(screen, "."));
        assertEquals("Please enter ₹ income", ShadowToast.getTextOfLatestToast());

        // Reset empties the income field and sets the totals back to zero.
        screen.findViewById(R.id.linreset).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.etIncome)).getText().toString());
        assertEquals("₹ 0.00", ((TextView) screen.findViewById(R.id.txtTotalTax)).getText().toString());
        Journey.up(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void slabEdges() {
        // The expected values show no tax up to 500000, then 12500 plus 20% of the amount above
        // 500000, then 112500 plus 30% above 1000000; for example, 500001 gives 12500 + 0.2, and
        // 750000 gives 12500 + 50000 = 62500.
        assertEquals(0, IncomeCalculatorActivity.incomeTax(500000), 0.001);
        assertEquals(12500.2, IncomeCalculatorActivity.incomeTax(500001), 0.001);
        assertEquals(112500, IncomeCalculatorActivity.incomeTax(1000000), 0.001);
        assertEquals(112500.3, IncomeCalculatorActivity.incomeTax(1000001), 0.001);
    }
}
