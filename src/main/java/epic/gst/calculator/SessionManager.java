package epic.gst.calculator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the GST calculator's last chosen rate position, so that it opens again at that rate.
 */
public class SessionManager {
    private static final String PREF_NAME = "gst_session";
    private static final String KEY_GST_PER_POS = "gst_per_pos";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveGSTPerPos(int pos) {
        pref.edit().putInt(KEY_GST_PER_POS, pos).commit();
    }

    public int getGSTPerPos() {
        return pref.getInt(KEY_GST_PER_POS, 0);
    }
}
