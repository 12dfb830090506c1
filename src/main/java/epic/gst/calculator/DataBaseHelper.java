/*
 * Opens the bundled gst.db through SQLiteAssetHelper, which copies it from the app's assets on
 * first use; version 3 drives its upgrade handling.
 */
package epic.gst.calculator;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "gst.db";
    private static final int DATABASE_VERSION = 3;

    public DataBaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

}
