/*
 * Sets up a toolbar whose up arrow finishes the screen, then shows one string resource.
 * Privacy_Policy_activity reuses the whole screen and changes only which resource is shown.
 */
package epic.gst.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * A text screen on what GST is, its parts and its rate slabs.
 */
public class GST_INFO_Activity extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView;

    /** The string resource that this screen shows. */
    protected int getTextId() {
        return R.string.gst_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);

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

        textView = (TextView) findViewById(R.id.textView);
        // getTextId is called here, after the layout is set, so an overriding subclass's resource
        // id is what this TextView shows.
        textView.setText(getTextId());
    }
}
