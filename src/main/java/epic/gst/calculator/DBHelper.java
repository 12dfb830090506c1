/*
 * Stores HSN and SAC codes with their descriptions in two SQLite tables of the "information"
 * database. The tables are filled in bulk from pipe-separated text streams and read back as DTO
 * lists. onCreate builds both tables the first time a database is opened. Each insert method wraps
 * its whole stream in one transaction. The query methods map each matching row to a new DTO
 * through the id and description column names. Every read method catches its own exceptions and
 * returns what it had gathered, so callers get a partial or empty list, or a zero count, rather
 * than an error.
 */
package epic.gst.calculator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import epic.gst.calculator.utils.HSNCodeDTO;
import epic.gst.calculator.utils.SACCodeDTO;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class DBHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "information";
    private static final String TABLE_HSN = "hsn";
    private static final String TABLE_SAC = "sac";
    public Context context;
    private static final String CN_ID = "id";
    private static final String CN_DESCRIPTION = "description";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String s = "CREATE TABLE IF NOT EXISTS hsn(id TEXT, description  TEXT )";
        Log.e("data type=======>",s);

        Log.e("data type=======>",s);
        // Neither table has a key or unique constraint, so loading the same stream twice stores
        // every row twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS hsn(id TEXT, description  TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS sac(id TEXT,description  TEXT )");

    }

    /**
     * Does nothing on a version change; with DATABASE_VERSION at 1 there is no older schema to
     * move from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts one hsn row per line of the stream, all inside one transaction. A line with fewer
     * than three fields throws on q[2], and the catch then skips setTransactionSuccessful.
     * endTransaction therefore rolls back every row of this call, not just the bad line.
     */
    public void insertMultipleHSN(InputStream inputStream) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            BufferedReader scan = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            Log.i(getClass().getName(), "START...................................................");
            // Compiled once and rebound for each line, so the SQL is parsed a single time for the
            // whole stream.
            SQLiteStatement insert = db.compileStatement(
                    "Insert into hsn (id,description) values(?,?)");
            // Each line is pipe-separated; fields 1 and 2 hold the code and its description
            while ((line = scan.readLine()) != null) {
                // split takes a regex, and a bare | would match the empty string between
                // characters, so it is quoted. For "a|0101|Some item", q is ["a","0101","Some
                // item"], and field 0 is not stored.
                String[] q = line.split(Pattern.quote("|"));
                // Drops the previous line's values so nothing carries over between executions.
                insert.clearBindings();
                insert.bindString(1, q[1]);

                insert.bindString(2, q[2]);

                Log.e("inserted data", "inserted data");
                insert.execute();
            }
            // Reached only when every line went in; without this call, endTransaction discards the
            // whole batch.
            db.setTransactionSuccessful();
            Log.i(getClass().getName(), "END...................................................");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same batch load as insertMultipleHSN but into the sac table, with the same all-or-nothing
     * rollback when any line throws.
     */
    public void insertMultipleSAC(InputStream inputStream) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            BufferedReader scan = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            Log.i(getClass().getName(), "START...................................................");
            SQLiteStatement insert = db.compileStatement(
                    "Insert into sac (id,description) values(?,?)");
            while ((line = scan.readLine()) != null) {
                String[] q = line.split(Pattern.quote("|"));
                insert.clearBindings();
                insert.bindString(1, q[1]);

                insert.bindString(2, q[2]);

                insert.execute();
            }
            db.setTransactionSuccessful();
            Log.i(getClass().getName(), "END...................................................");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts hsn rows by loading all of them into a cursor. It returns 0 both when the table is
     * empty and when the query throws, and callers cannot tell these cases apart.
     */
    public int getCheck() {
        int n = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor mCount = db.rawQuery("select * from hsn", null);
            if (mCount != null) {
                n = mCount.getCount();
                mCount.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(getClass().getName(), "n : " + n);
        return n;
    }

    public static final String SEND = "1";
    public static final String UNREAD = "0";
    public static final String FROM_USER_MESSAGE = "2";
    public static final String USER_MESSAGE = "1";
    public static final String READ = "1";
    public static final String DRAFT = "0";
    public static final String DATE_TIME = "3";

    /**
     * Returns the sac rows in the order the query yields them; an exception partway through
     * returns the rows collected so far.
     */
    public ArrayList<SACCodeDTO> getSACList() {
        final ArrayList<SACCodeDTO> arrayList = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery("select * from sac", null);

            while (cursor.moveToNext()) {
                SACCodeDTO sacDTO = new SACCodeDTO();
                // Columns are found by name, so the mapping does not depend on the column order
                // that select * produces.
                sacDTO.setId(cursor.getString(cursor.getColumnIndex(CN_ID)));
                sacDTO.setDescription(cursor.getString(cursor.getColumnIndex(CN_DESCRIPTION)));
                arrayList.add(sacDTO);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return arrayList;
    }

    public ArrayList<HSNCodeDTO> getHSNList() {
        final ArrayList<HSNCodeDTO> arrayList = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery("select * from hsn", null);

            while (cursor.moveToNext()) {
                HSNCodeDTO hsnCodeDTO = new HSNCodeDTO();
                hsnCodeDTO.setId(cursor.getString(cursor.getColumnIndex(CN_ID)));
                hsnCodeDTO.setDescription(cursor.getString(cursor.getColumnIndex(CN_DESCRIPTION)));
                arrayList.add(hsnCodeDTO);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Matches hsn rows whose id starts with the keyword or whose description contains it anywhere.
     * For "84" the arguments are "84%" and "%84%", so id 8471 matches, and so does any description
     * with 84 inside. The keyword is bound rather than concatenated, but % or _ in it still act as
     * LIKE wildcards. A null keyword becomes the text "null".
     */
    public ArrayList<HSNCodeDTO> searchHSN(String keyword) {
        final ArrayList<HSNCodeDTO> arrayList = new ArrayList<HSNCodeDTO>();
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();

            Cursor cursor = sqLiteDatabase.rawQuery("select * from hsn where " +
                    "     " + CN_ID + "     " +
                    "like ? or " +
                    "    " + CN_DESCRIPTION + " " +
                    "like ? ", new String[]{keyword + "%", "%" + keyword + "%"});

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(CN_ID));
                String description = cursor.getString(cursor.getColumnIndex(CN_DESCRIPTION));

                HSNCodeDTO hsnCodeDTO = new HSNCodeDTO();
                hsnCodeDTO.setId(id);
                hsnCodeDTO.setDescription(description);

                arrayList.add(hsnCodeDTO);
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return arrayList;
    }


    /**
     * Unlike searchHSN, both arguments here are keyword plus "%", so a row matches only when its
     * id or its description starts with the keyword. For "99", a description holding 99 only
     * mid-text is not returned.
     */
    public ArrayList<SACCodeDTO> searchSAC(String keyword) {
        final ArrayList<SACCodeDTO> arrayList = new ArrayList<SACCodeDTO>();
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();

            Cursor cursor = sqLiteDatabase.rawQuery(
                    "select * from sac where "
                            + CN_ID + " like ? or "
                            + " " + CN_DESCRIPTION + "" +
                            " like ? ", new String[]{keyword + "%", keyword + "%"});

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(CN_ID));
                String description = cursor.getString(cursor.getColumnIndex(CN_DESCRIPTION));

                SACCodeDTO sacDTO = new SACCodeDTO();
                sacDTO.setId(id);
                sacDTO.setDescription(description);
                arrayList.add(sacDTO);
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return arrayList;
    }
}
