/*
 * Sets up a toolbar whose up arrow finishes the screen, then a vertical list whose rows and taps
 * RecyclerViewAdapter handles, with this activity as its context.
 */
package epic.gst.calculator;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the GST sections. A tap on a row opens its detail page through RecyclerViewAdapter.
 */
public class Section_Activity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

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

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The RecyclerView lays out and shows no rows until a layout manager is set.
        // LinearLayoutManager stacks the rows vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once here, and this screen keeps no list of its own.
        recyclerView.setAdapter(new RecyclerViewAdapter(this));
    }
}
