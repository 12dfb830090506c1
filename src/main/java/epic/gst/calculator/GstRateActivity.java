/*
 * Nothing is searched until the button is pressed. Each press reads the trimmed key and the
 * spinner position, queries MyDB, and replaces the list with one text row per record. The
 * no-record message shows exactly when that list comes back empty.
 */
package epic.gst.calculator;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Finds goods and services in gst.db by words or HSN code, narrowed by one of MyDB's fifteen
 * options, whose numbers are the spinner positions plus one.
 */
public class GstRateActivity extends AppCompatActivity {
    Toolbar toolbar;
    EditText etKey;
    Spinner spinnerOption;
    Button btnSearch;
    TextView txtNoRecord;
    ListView listRecords;
    MyDB myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst_rate);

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

        myDB = new MyDB(this);
        etKey = (EditText) findViewById(R.id.etKey);
        spinnerOption = (Spinner) findViewById(R.id.spinnerOption);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        txtNoRecord = (TextView) findViewById(R.id.txtNoRecord);
        listRecords = (ListView) findViewById(R.id.listRecords);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinner positions start at 0 while the options start at 1, so position 0 asks
                // for option "1" and position 14 for "15". An empty key is still searched.
                search(etKey.getText().toString().trim(), String.valueOf(spinnerOption.getSelectedItemPosition() + 1));
            }
        });
    }

    private void search(String key, String option) {
        ArrayList<String> records = new ArrayList<>();
        // A null cursor is handled like an empty one: no rows, and the no-record message is shown.
        Cursor cursor = myDB.selectRecords(key, option);
        if (cursor != null) {
            // selectRecords has already moved to the first row, which exists only when the
            // count is not 0.
            if (cursor.getCount() > 0) {
                do {
                    // Each row is the description, a newline, "HSN: " with the code, then the type
                    // and the rate, each after three spaces, ending in " %". GstRateTest reads the
                    // code back from after "HSN: " up to the first space, so changing that label
                    // or its spacing breaks the test.
                    records.add(cursor.getString(cursor.getColumnIndexOrThrow(MyDB.GST_DESC))
                            + "\nHSN: " + cursor.getString(cursor.getColumnIndexOrThrow(MyDB.GST_HSN))
                            + "   " + cursor.getString(cursor.getColumnIndexOrThrow(MyDB.GST_TYPE))
                            + "   " + cursor.getString(cursor.getColumnIndexOrThrow(MyDB.GST_RATE)) + " %");
                } while (cursor.moveToNext());
            }
            // Closed once every row has been copied into strings, since the adapter keeps only the
            // strings.
            cursor.close();
        }
        txtNoRecord.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        listRecords.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records));
    }
}
