package epic.gst.calculator;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import epic.gst.calculator.utils.JsonParser;

import java.util.List;

import org.json.JSONException;

/**
 * Lists the titles from JsonParser. A tap opens DetailsActivity with the matching detail text.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Static, so all instances share the activity of the adapter constructed last, and every tap
     * launches from that activity.
     */
    private static Activity mActivityContext;
    private List<String> mDataset;
    private JsonParser mJsonParser;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtView;

        public ViewHolder(View v) {
            super(v);
            txtView = (TextView) v.findViewById(R.id.line);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row's position in the current layout, used as the index into both titles and
            // details.
            int page_no = this.getLayoutPosition();
            String page_heading = mDataset.get(page_no);
            String page_content = getText(page_no);
            openDetailsActivity(page_no, page_heading, page_content);
        }

        private String getText(int page_no) {
            List<String> details = mJsonParser.details;
            // If details is missing or shorter than titles, the page is empty instead of raising
            // an index error.
            if (details != null && page_no < details.size()) {
                return details.get(page_no);
            }
            return "";
        }

        private void openDetailsActivity(int page_no, String page_heading, String page_content) {
            Intent intent = new Intent(mActivityContext, DetailsActivity.class);
            intent.putExtra(DetailsActivity.PAGE_NO, page_no);
            intent.putExtra(DetailsActivity.PAGE_HEADING, page_heading);
            intent.putExtra(DetailsActivity.PAGE_CONTENT, page_content);
            mActivityContext.startActivity(intent);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public RecyclerViewAdapter(Activity activity) {
        mActivityContext = activity;
        mJsonParser = new JsonParser();
        try {
            mJsonParser.parseJson(mActivityContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // titles and details are parallel lists: title i pairs with detail i. If parsing throws,
        // whatever titles the parser already holds are used as they are.
        mDataset = mJsonParser.titles;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout, parent, false);
        // set the view's size, margins, paddings and layout parameters
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtView.setText(mDataset.get(position));

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
