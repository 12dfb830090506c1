/*
 * Builds one list row per exit app, in the order getArrAdDataExit returns them, so a row's
 * position is also that app's index in apps. Tapping a row opens that app's store page. Both
 * buttons end this screen, and only Yes broadcasts ACTION_CLOSE first.
 */
package epic.gst.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks whether to leave the app, below the exit apps that TapToStart fetched. Yes closes
 * TapToStart through its ACTION_CLOSE broadcast; No returns to it.
 */
public class ExitActivity extends AppCompatActivity {
    ListView exitList;
    Button btn_yes, btn_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Final because the row click listener below reads it. An empty list leaves only the
        // question and the two buttons.
        final ArrayList<TapToStart.AdData> apps = TapToStart.AdData.getArrAdDataExit();
        ArrayList<String> rows = new ArrayList<>();
        for (TapToStart.AdData app : apps) {
            rows.add(app.getApp_name() + "\n" + app.getApp_desc());
        }
        exitList = (ListView) findViewById(R.id.exitList);
        exitList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        exitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes apps directly. This holds because rows was filled from
                // apps in the same order, with no app skipped.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + apps.get(position).getPackage_name())));
            }
        });

        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent before finish, so that TapToStart closes as well as this screen, while No
                // only finishes this one.
                sendBroadcast(new Intent(TapToStart.ACTION_CLOSE));
                finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
