// Stand-in for the app's HTTP API server: one request, its JSON body and query merged into one parameter map.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method, path, token, contentType;
    final Map<String, Object> params = new LinkedHashMap<>();
    final byte[] body;

    Req(String method, String path, Map<String, String> query, String contentType, byte[] body, String token) {
        this.method = method;
        this.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        this.token = token == null ? "" : token.trim();
        params.putAll(query);
        if (!this.contentType.startsWith("multipart/")) params.putAll(Json.read(new String(body, StandardCharsets.UTF_8)));
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) params.putAll(StubServer.query(new String(body, StandardCharsets.UTF_8)));
    }

    boolean multipart() {
        return contentType.startsWith("multipart/");
    }

    boolean has(String k) {
        Object v = params.get(k);
        return v != null && !"".equals(v);
    }

    String s(String k) {
        Object v = params.get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    int i(String k, int def) {
        return (int) num(params.get(k), def);
    }

    long l(String k, long def) {
        return num(params.get(k), def);
    }

    boolean b(String k) {
        Object v = params.get(k);
        return v instanceof Boolean ? (Boolean) v : "true".equals(String.valueOf(v)) || "1".equals(String.valueOf(v));
    }

    /** A list parameter; also accepts one value or a comma-separated string. */
    List<Integer> ints(String k) {
        List<Integer> out = new ArrayList<>();
        Object v = params.get(k);
        if (v instanceof List) {
            for (Object o : (List<?>) v) out.add((int) num(o, 0));
        } else if (v != null && !"".equals(v)) {
            // a list in a query map arrives as its toString: "[42, 43]"
            for (String part : String.valueOf(v).replaceAll("[\\[\\]]", "").split(",")) out.add((int) num(part.trim(), 0));
        }
        return out;
    }

    /** First of the given keys that is present, as int. */
    int first(int def, String... keys) {
        for (String k : keys) if (has(k)) return i(k, def);
        return def;
    }

    static long num(Object v, long def) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof List && !((List<?>) v).isEmpty()) return num(((List<?>) v).get(0), def);
        try {
            return v == null ? def : (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
