/*
 * parseJson reads the whole asset into one string through loadJson, then appends one title and one
 * detail per array element. A second call appends the same sections again.
 */
package epic.gst.calculator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the GST sections from assets/sections.json, an array of objects with a "title" and its
 * "detail" (HTML). titles and details are parallel: title i pairs with detail i.
 */
public class JsonParser {
    private static final String FILE_NAME = "sections.json";

    public List<String> titles = new ArrayList<>();
    public List<String> details = new ArrayList<>();

    public void parseJson(Context context) throws JSONException {
        JSONArray sections = new JSONArray(loadJson(context));
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            // A missing "title" or "detail" throws JSONException, and the sections before it stay
            // added.
            titles.add(section.getString("title"));
            details.add(section.getString("detail"));
        }
    }

    private String loadJson(Context context) throws JSONException {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded only after all of them are read, so a multibyte character
            // split across two 4096-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Read failures become JSONException, so callers catch one exception type for both an
            // unreadable file and malformed JSON.
            throw new JSONException("Cannot read " + FILE_NAME + ": " + e.getMessage());
        }
    }
}
