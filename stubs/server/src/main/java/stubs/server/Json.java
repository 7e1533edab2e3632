// Stand-in for the app's HTTP API server: JSON helpers (maps in, maps out) over Gson.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** Ordered map from alternating keys and values. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static String write(Object o) {
        return GSON.toJson(o);
    }

    /** Gson reads every number as Double; whole ones become Long so echoed values stay integers. */
    @SuppressWarnings("unchecked")
    static Object whole(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 9e15) return ((Double) o).longValue();
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> whole(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(Json::whole);
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(String s) {
        if (s == null || s.trim().isEmpty() || !s.trim().startsWith("{")) return new LinkedHashMap<>();
        try {
            Map<String, Object> map = GSON.fromJson(s, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            return map == null ? new LinkedHashMap<>() : (Map<String, Object>) whole(map);
        } catch (RuntimeException e) {
            return new LinkedHashMap<>();
        }
    }
}
