/*
 * Stores all texts as one JSON array string under KEY in the private preferences file PREFS. save
 * calls load, copies every stored text into a new array, appends the new one and writes the whole
 * string back, so each save reads and rewrites everything.
 */
package app.editor.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the editor's saved texts across runs, in the order they were saved, as one JSON array in
 * the app's preferences.
 */
public class TextStore {
    public static final String PREFS = "saved_texts";
    public static final String KEY = "texts";

    /**
     * Returns the saved texts, oldest first, or null when nothing has been saved yet (the editor
     * then seeds its defaults).
     */
    public ArrayList<SavedText> load(Context context) {
        String json = prefs(context).getString(KEY, null);
        // Null only when KEY was never written; once anything is saved, load returns a list.
        if (json == null) {
            return null;
        }
        ArrayList<SavedText> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                SavedText text = new SavedText();
                text.text = array.getString(i);
                list.add(text);
            }
        } catch (JSONException e) {
            // A parse error stops the loop and keeps the texts read so far, so a corrupt value
            // gives a partial or empty list, never null.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Appends one text after those already saved.
     */
    public void save(Context context, SavedText text) {
        JSONArray array = new JSONArray();
        ArrayList<SavedText> saved = load(context);
        if (saved != null) {
            for (SavedText item : saved) {
                array.put(item.text);
            }
        }
        array.put(text.text);
        // commit writes synchronously on the calling thread; nothing is compared first, so a text
        // saved twice is stored twice.
        prefs(context).edit().putString(KEY, array.toString()).commit();
    }

    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
