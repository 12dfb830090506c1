/*
 * On create it seeds the database once, then fills the list through showCodes. Each change of the
 * code-type radio and each change of the search text calls showCodes again, so the list always
 * follows the current radio and keyword. The HSN radio selects the hsn table, and any other choice
 * selects the sac table. Each refresh builds new "code - description" rows and sets a new adapter
 * rather than changing the old one.
 */
package epic.gst.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import epic.gst.calculator.utils.HSNCodeDTO;
import epic.gst.calculator.utils.SACCodeDTO;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists and searches the HSN and SAC codes that DBHelper keeps, loading them from assets/hsn.txt
 * and assets/sac.txt while its tables are empty.
 */
public class GSTCodeMainActivity extends AppCompatActivity {
    Toolbar toolbar;
    RadioGroup rgCodeType;
    RadioButton rbHSN;
    EditText etSearch;
    ListView listCodes;
    DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst_code);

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

        dbHelper = new DBHelper(this);
        // getCheck returning 0 is the only trigger for loading, so a later open skips it and does
        // not insert the rows a second time.
        if (dbHelper.getCheck() == 0) {
            // Both loads share one try. If opening hsn.txt throws, sac.txt is not tried, and the
            // screen still opens with whatever rows are stored.
            try {
                dbHelper.insertMultipleHSN(getAssets().open("hsn.txt"));
                dbHelper.insertMultipleSAC(getAssets().open("sac.txt"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        rgCodeType = (RadioGroup) findViewById(R.id.rgCodeType);
        rbHSN = (RadioButton) findViewById(R.id.rbHSN);
        etSearch = (EditText) findViewById(R.id.etSearch);
        listCodes = (ListView) findViewById(R.id.listCodes);

        rgCodeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showCodes();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCodes();
            }
        });
        // The first fill has an empty keyword, so the whole table of the checked radio shows
        // before any input.
        showCodes();
    }

    /** An empty field lists the whole table; anything typed searches it. */
    private void showCodes() {
        // Trimmed, so a keyword of spaces alone counts as empty and lists everything.
        String keyword = etSearch.getText().toString().trim();
        ArrayList<String> rows = new ArrayList<>();
        if (rbHSN.isChecked()) {
            for (HSNCodeDTO code : keyword.isEmpty() ? dbHelper.getHSNList() : dbHelper.searchHSN(keyword)) {
                rows.add(code.getId() + " - " + code.getDescription());
            }
        } else {
            for (SACCodeDTO code : keyword.isEmpty() ? dbHelper.getSACList() : dbHelper.searchSAC(keyword)) {
                rows.add(code.getId() + " - " + code.getDescription());
            }
        }
        listCodes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
