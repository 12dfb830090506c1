/*
 * The Calculate button parses the typed income, gets the tax from incomeTax and the cess as 4 % of
 * that tax, and showTax prints all three amounts. The reset area clears the field and prints zeros
 * through the same showTax. incomeTax is static and reads no view, so its result depends on the
 * income alone.
 */
package epic.gst.calculator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Income tax of an individual below 60 years (assessment year 2020-21), with the health and
 * education cess.
 */
public class IncomeCalculatorActivity extends AppCompatActivity {
    Toolbar toolbar;
    EditText etIncome;
    Button btnCalculate;
    LinearLayout linreset;
    TextView txtIncomeTax, txtCess, txtTotalTax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_calculator);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etIncome = (EditText) findViewById(R.id.etIncome);
        txtIncomeTax = (TextView) findViewById(R.id.txtIncomeTax);
        txtCess = (TextView) findViewById(R.id.txtCess);
        txtTotalTax = (TextView) findViewById(R.id.txtTotalTax);
        btnCalculate = (Button) findViewById(R.id.btnCalculate);
        linreset = (LinearLayout) findViewById(R.id.linreset);

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String income = etIncome.getText().toString().trim();
                try {
                    double tax = incomeTax(Double.parseDouble(income));
                    // Cess is 4 % of the tax, not of the income. An income of 7,50,000 gives a tax
                    // of 62,500, a cess of 2,500 and a total of 65,000.
                    showTax(tax, tax * 4 / 100);
                } catch (NumberFormatException e) {
                    // The income is empty or no number, such as a lone ".".
                    Toast toast = Toast.makeText(getBaseContext(), "Please enter ₹ income", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        linreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etIncome.setText("");
                showTax(0, 0);
            }
        });
    }

    /**
     * Slabs: up to 2,50,000 nil, up to 5,00,000 at 5 %, up to 10,00,000 at 20 %, above at 30 %.
     * A total income up to 5,00,000 pays nothing (rebate under section 87A).
     */
    static double incomeTax(double income) {
        // This also covers zero and negative incomes, which return 0.
        if (income <= 500000) {
            return 0;
        }
        // 12,500 is the whole 5 % slab, 5 % of the 2,50,000 between 2,50,000 and 5,00,000, and it
        // is owed once income passes 5,00,000.
        double tax = 12500;
        if (income <= 1000000) {
            // Example: 7,50,000 gives 12,500 + 2,50,000 × 20 % = 62,500.
            return tax + (income - 500000) * 20 / 100;
        }
        // The extra 1,00,000 is the whole 20 % slab (20 % of 5,00,000). So 12,00,000 gives 12,500
        // + 1,00,000 + 60,000 = 1,72,500.
        return tax + 100000 + (income - 1000000) * 30 / 100;
    }

    private void showTax(double tax, double cess) {
        // Each amount shows two decimals, and the total is added from the unrounded values before
        // it is formatted.
        txtIncomeTax.setText("₹ " + String.format("%.2f", tax));
        txtCess.setText("₹ " + String.format("%.2f", cess));
        txtTotalTax.setText("₹ " + String.format("%.2f", tax + cess));
    }
}
