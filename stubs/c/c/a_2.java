/*
 * Stand-in for the logging library (shortened name c.c.a_2), which no registry serves: one global
 * configuration set up through a fluent chain, formatters that turn values of a given type into
 * text, and log lines written through android.util.Log under the configured tag.
 */
package c.c;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {

    private static final Config CONFIG = new Config();

    /** Turns a value of type T into log text. */
    public interface e_2<T> {
        String a(T value);
    }

    /** The global configuration; each setter records its value and returns the configuration. */
    public static class Config {
        private String tag = "a_2";
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final Map<Class<?>, e_2<Object>> formatters = new LinkedHashMap<>();

        private Config set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Config z(boolean value) { return set("z", value); }
        public Config t(boolean value) { return set("t", value); }
        public Config y(boolean value) { return set("y", value); }
        public Config x(boolean value) { return set("x", value); }
        public Config r(boolean value) { return set("r", value); }
        public Config B(boolean value) { return set("B", value); }
        public Config v(String value) { return set("v", value); }
        public Config s(int value) { return set("s", value); }
        public Config u(int value) { return set("u", value); }
        public Config C(int value) { return set("C", value); }
        public Config D(int value) { return set("D", value); }
        public Config A(int value) { return set("A", value); }

        /** The tag every line is logged under. */
        public Config w(String tag) {
            this.tag = tag;
            return set("w", tag);
        }

        /** Adds a formatter for values of the type it is declared for. */
        @SuppressWarnings("unchecked")
        public Config q(e_2<?> formatter) {
            Object type = ((ParameterizedType) formatter.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
            Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
            formatters.put(raw, (e_2<Object>) formatter);
            return this;
        }

        @Override
        public String toString() {
            return "Config{tag=" + tag + ", settings=" + settings + ", formatters=" + formatters.keySet() + "}";
        }
    }

    /** The global configuration, to be set up with the chain. */
    public static Config u(Context context) {
        return CONFIG;
    }

    private static String format(Object content) {
        for (Map.Entry<Class<?>, e_2<Object>> entry : CONFIG.formatters.entrySet()) {
            if (entry.getKey().isInstance(content)) return entry.getValue().a(content);
        }
        return String.valueOf(content);
    }

    /** Logs at debug level. */
    public static void l(Object content) {
        Log.d(CONFIG.tag, format(content));
    }

    /** Logs at info level. */
    public static void n(Object content) {
        Log.i(CONFIG.tag, format(content));
    }
}
