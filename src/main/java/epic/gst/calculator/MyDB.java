package epic.gst.calculator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Read access to the gst_data table through DataBaseHelper.
 */
class MyDB {
    private SQLiteDatabase database;
    private DataBaseHelper dbHelper;

    public static final String GST_TABLE = "gst_data";
    public static final String GST_DESC = "description"; // description of good and services
    public static final String GST_TYPE = "type"; // goods or service
    public static final String GST_HSN = "hsn"; // hsn code
    public static final String GST_RATE = "rate"; // gst rate values

    public MyDB(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    /**
     * Searches description and hsn for key as a substring. Returns a cursor already moved to its
     * first row, or null for any option other than "1" to "15". The caller owns the cursor and
     * must close it. A null option throws.
     */
    public Cursor selectRecords(String key, String option) {
        database = dbHelper.getWritableDatabase();
        Cursor cursor =null;
// Finding Keywords and Hsn code from data base
        if(option.equals("1")) { //search all data both (goods and service)
            // The key is bound as an argument, but % and _ inside it still act as LIKE wildcards.
            // Key "84" matches hsn "8471" and any description containing "84". An empty key gives
            // "%%", which matches every row with a description or hsn.
            cursor = database.rawQuery("select * from gst_data where description LIKE ? or hsn LIKE ?", new String[]{"%" + key + "%","%" + key + "%"});
            }
        if(option.equals("2")) { // search only goods
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ?", new String[]{"%" + key + "%","%" + key + "%","goods"});
        }
        // Options 3 to 9 narrow goods to rates 0, 0.25, 3, 5, 12, 18 and 28. Options 11 to 15
        // narrow services to 0, 5, 12, 18 and 28. The rate column is compared to these exact
        // strings.
        if(option.equals("3")) { // search only goods with 0% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","0"});
        }
        if(option.equals("4")) { // search only goods with 0.25% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","0.25"});
        }
        if(option.equals("5")) { // search only goods with 3% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","3"});
        }
        if(option.equals("6")) { // search only goods with 5% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","5"});
        }
        if(option.equals("7")) { // search only goods with 12% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","12"});
        }
        if(option.equals("8")) { // search only goods with 18% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","18"});
        }
        if(option.equals("9")) { // search only goods with 28% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","goods","28"});
        }
        if(option.equals("10")) { // search only services
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ?", new String[]{"%" + key + "%","%" + key + "%","service"});
        }
        if(option.equals("11")) { // search only services with 0% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","service","0"});
        }
        if(option.equals("12")) { // search only services with 5% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","service","5"});
        }
        if(option.equals("13")) { // search only services with 12% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","service","12"});
        }
        if(option.equals("14")) { // search only services with 18% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","service","18"});
        }
        if(option.equals("15")) { // search only services with 28% GST
            cursor = database.rawQuery("select * from gst_data where (description LIKE ? or hsn LIKE ?) and type = ? and rate = ?", new String[]{"%" + key + "%","%" + key + "%","service","28"});
        }
        if (cursor != null) {
            // On an empty result moveToFirst returns false and there is no row to read, so callers
            // should check getCount first.
            cursor.moveToFirst();
        }
        Log.d("MyDB", String.valueOf(cursor));
        return cursor;
    }
}
