/*
 * Computes GST on a rupee amount and shows cost, rate, tax and net price with two decimals. It can
 * add a rate on top of a net cost or take the GST share back out of a gross cost. The rate comes
 * from one of two sources: a preset chosen in the spinner, whose position SessionManager keeps
 * across visits, or a value typed into the rate field; choosing one clears or resets the other.
 * The calculate button checks the inputs in a fixed order and only then calls calculateGST, which
 * reads the views itself and zeroes its working fields after showing them. Reset restores a blank
 * form, and two buttons switch between this screen and the other calculator.
 */
package epic.gst.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Cal_Activity2 extends AppCompatActivity {
    EditText etAmount;
    EditText etRateOfGST;
    TextView txtOriginalCost;
    TextView txtGSTPer;
    TextView txtGSTPrice;
    TextView txtNetPrice;
    Spinner spinnerGSTRate;
    Button btnCalculate, btncal1, btncal2;

    /**
     * Rate parsed from the selected spinner item; calculateGST uses it only when the rate field is
     * empty.
     */
    double seletedGSTPer = 0;
    /**
     * Spinner position, where 0 means no preset rate is chosen, so a typed rate is required.
     */
    int gstSpinnerPos = 0;
    /**
     * Working values of one calculation; calculateGST zeroes them after showing them, so they hold
     * nothing between calls.
     */
    double originalCost = 0;
    double originalGSTPer = 0;
    double gstAmount = 0;
    double netPrice = 0;

    RadioGroup rg;
    RadioButton radioButtonAddGST;
    RadioButton radioButtonRemoveGST;
    LinearLayout linreset, linback;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity2);

        sessionManager = new SessionManager(this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etRateOfGST = (EditText) findViewById(R.id.etRateOfGST);
        txtOriginalCost = (TextView) findViewById(R.id.txtOriginalCost);
        txtGSTPer = (TextView) findViewById(R.id.txtGSTPer);
        txtGSTPrice = (TextView) findViewById(R.id.txtGSTPrice);
        txtNetPrice = (TextView) findViewById(R.id.txtNetPrice);

        spinnerGSTRate = (Spinner) findViewById(R.id.spinnerGSTRate);
        rg = (RadioGroup) findViewById(R.id.radioGroup);
        radioButtonAddGST = (RadioButton) findViewById(R.id.radioButtonAddGST);
        radioButtonRemoveGST = (RadioButton) findViewById(R.id.radioButtonRemoveGST);

        // Restores the preset position that the spinner listener saved on an earlier visit.
        spinnerGSTRate.setSelection(sessionManager.getGSTPerPos());

        btnCalculate = (Button) findViewById(R.id.btnCalculate);

        btncal1 = (Button) findViewById(R.id.btnca1);
        btncal2 = (Button) findViewById(R.id.btncal2);
        btncal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(Cal_Activity2.this, GstCalculatorActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);

            }
        });

        btncal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting this same activity with CLEAR_TOP finishes the current instance and
                // creates a new one, which leaves a blank form.
                Intent in = new Intent(Cal_Activity2.this, Cal_Activity2.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);

            }
        });
        linreset = (LinearLayout) findViewById(R.id.linreset);
        linback = (LinearLayout) findViewById(R.id.linback);
        linreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
            }
        });

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinnerGSTRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sessionManager.saveGSTPerPos(i);

                // Position 0 carries no rate, so seletedGSTPer is not parsed and keeps its
                // previous value; validation then demands a typed rate.
                if (i == 0) {
                    gstSpinnerPos = i;
                } else {
                    gstSpinnerPos = i;
                    // The item text is split on " %" and its leading number kept; for example "18
                    // %" gives 18.0.
                    String selRate = adapterView.getItemAtPosition(i).toString();
                    String gst[] = selRate.split(" %");
                    gst[0] = gst[0].trim();

                    seletedGSTPer = Double.parseDouble(gst[0]);
                }

                // Clearing the typed rate makes the preset the rate that counts, because
                // calculateGST prefers typed text whenever the field is not empty.
                etRateOfGST.clearFocus();
                etRateOfGST.setText("");
                etRateOfGST.setHint("00.00 %");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonAddGST:
                        radioButtonAddGST = (RadioButton) findViewById(checkedId);
                        radioButtonAddGST.getText().toString();
                        break;
                    case R.id.radioButtonRemoveGST:
                        radioButtonRemoveGST = (RadioButton) findViewById(checkedId);
                        radioButtonRemoveGST.getText().toString();
                        break;
                }
            }
        });


        etRateOfGST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerGSTRate.setSelection(0);
            }
        });
        // Touching the rate field drops any preset, so a typed rate never competes with a spinner
        // rate; returning false lets the field still take focus and show the keyboard.
        etRateOfGST.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerGSTRate.setSelection(0);
                return false;
            }
        });


        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field counts as 0 here only so the range check below has a number, and
                // text that is no number, such as a lone ".", as NaN so that the check rejects it.
                double rate;

                if (etRateOfGST.getText().toString().trim().equals("")) {
                    rate = 0;
                } else {
                    try {
                        rate = Double.parseDouble(etRateOfGST.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        rate = Double.NaN;
                    }
                }


                if (etAmount.getText().toString().trim().equals("")) {

                    Toast toast = Toast.makeText(Cal_Activity2.this.getBaseContext(), "Please enter ₹ amount", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (gstSpinnerPos == 0 && etRateOfGST.getText().toString().trim().equals("")) {
                    Toast toast = Toast.makeText(Cal_Activity2.this.getBaseContext(), "Please select Rate of GST or Enter Rate of GST.(Any of one)", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (!radioButtonAddGST.isChecked() && !radioButtonRemoveGST.isChecked()) {
                    Toast toast = Toast.makeText(Cal_Activity2.this.getBaseContext(), "Please choose Add GST or Remove GST.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (rate > 100 || Double.isNaN(rate)) {
                    Toast toast = Toast.makeText(Cal_Activity2.this.getBaseContext(), "Please enter 0% to 100%", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    try {
                        // The preset is passed in, but calculateGST still uses the typed rate when
                        // the field holds text.
                        calculateGST(seletedGSTPer);
                    } catch (NumberFormatException e) {
                        // The amount is no number, such as a lone ".".
                        Toast toast = Toast.makeText(Cal_Activity2.this.getBaseContext(), "Please enter ₹ amount", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and MainActivity is then started with CLEAR_TOP, so an
        // existing instance lower in the task is brought to the top instead of a second one being
        // stacked.
        super.onBackPressed();
        Intent in = new Intent(Cal_Activity2.this, MainActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    /**
     * A typed rate takes priority over the passed preset whenever the field holds text.
     */
    public void calculateGST(double seletedGSTPer) {
        if (etRateOfGST.getText().toString().trim().equals("")) {
            originalGSTPer = seletedGSTPer;
        } else {
            originalGSTPer = Double.parseDouble(etRateOfGST.getText().toString().trim());
        }


        // The caller has already rejected an empty amount, and catches text that is no number.
        originalCost = Double.parseDouble(etAmount.getText().toString().trim());

        if (radioButtonAddGST.isChecked()) {
            // Adding GST: an amount of 1000 at 18 % gives 180 tax and a net price of 1180.
            gstAmount = (originalGSTPer * originalCost) / 100;
            netPrice = originalCost + gstAmount;
        } else if (radioButtonRemoveGST.isChecked()) {
            // GST already contained in a gross amount
            gstAmount = originalCost - ((100 / (originalGSTPer + 100)) * originalCost);
            // Removing GST: 1180 at 18 % gives a base of 100 / 118 × 1180 = 1000, so the tax is
            // 180 and the net price 1000; the division runs in double because the rate is a
            // double.
            netPrice = originalCost - gstAmount;
        }


        // Each value is formatted with two decimals in the default locale.
        txtOriginalCost.setText("₹ " + String.format("%.2f", originalCost));
        txtGSTPer.setText(String.format("%.2f", originalGSTPer) + " %");
        txtGSTPrice.setText("₹ " + String.format("%.2f", gstAmount));
        txtNetPrice.setText("₹ " + String.format("%.2f", netPrice));

        // Results are cleared once shown, so the text views are the only record of the last
        // calculation.
        originalCost = 0;
        originalGSTPer = 0;
        gstAmount = 0;
        netPrice = 0;
    }

    public void resetData() {
        originalCost = 0;
        originalGSTPer = 0;
        gstAmount = 0;
        netPrice = 0;

        txtOriginalCost.setText("₹ " + String.format("%.2f", originalCost));
        txtGSTPer.setText(String.format("%.2f", originalGSTPer) + " %");
        txtGSTPrice.setText("₹ " + String.format("%.2f", gstAmount));
        txtNetPrice.setText("₹ " + String.format("%.2f", netPrice));

        // Reset leaves Add GST chosen, so the radio check in the calculate handler passes until
        // the user changes it.
        radioButtonAddGST.setChecked(true);
        radioButtonRemoveGST.setChecked(false);
        etAmount.setText("");
        etRateOfGST.setText("");

        etAmount.setHint("₹ 5000.00");
        etRateOfGST.setHint("00.00 %");
        etRateOfGST.clearFocus();
        etAmount.clearFocus();

    }


}
