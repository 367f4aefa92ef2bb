/*
 * A static wrapper over one SharedPreferences file named after the package. get picks the typed
 * getter from the default's runtime type, and edit wraps a native editor whose put picks the typed
 * setter from the value's type, so a key must be written and read with the same type.
 */
package app.lib.base.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences. init must run first (MyApp.onCreate). A value is stored and read
 * back as the type of the value or default given: String, Float, Integer, Long or Boolean.
 */
public class SpUtils {

    /**
     * Null until init runs, so get and edit throw NullPointerException if they are called earlier.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        // The default's runtime type picks the getter; reading a key stored under another type
        // makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        // A null default reaches getString and returns null for an absent key; a type other than
        // the five listed fails this cast.
        return preferences.getString(key, (String) defaultValue);
    }

    public static Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Chains puts and writes them all at apply.
     */
    public static class Editor {
        public SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        /**
         * A later put of the same key overwrites an earlier one, and nothing reaches the file
         * until apply.
         */
        public Editor put(String key, Object value) {
            if (value instanceof Float) editor.putFloat(key, (Float) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else editor.putString(key, (String) value);
            return this;
        }

        public void apply() {
            // Updates the in-memory values at once and writes them to disk in the background,
            // without reporting a failure.
            editor.apply();
        }
    }
}
