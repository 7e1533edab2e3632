package co.valvilio.core.volley.toolbox;

import co.valvilio.core.volley.NetworkResponse;
import co.valvilio.core.volley.ParseError;
import co.valvilio.core.volley.Response;

import secure.text.cipher.CharPairCipher;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request for retrieving a {@link JSONArray} response body at a given URL.
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

    // State counters that pick the branches taken below
    private static int seedCounter = 0;
    private static int roundCounter = 1;

    // Keys handed to the string decoder
    private static char firstKey = '\u509c';
    private static char thirdKey = '\u9454';
    private static char fourthKey = '\u1de5';
    private static char secondKey = '\ucdbb';

    /**
     * Creates a new GET request.
     * @param url URL to fetch the JSON at
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    /**
     * Creates a new request.
     * @param method Verb to use for the request
     * @param url URL to fetch the JSON at
     * @param jsonRequest Body of the request, or null for none
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonArrayRequest(int method, String url, JSONArray jsonRequest,
        Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
            errorListener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        Response<JSONArray> result;
        try {
            String jsonString = new String(response.data,
                HttpHeaderParser.parseCharset(response.headers, decodeString("").intern()));
            result = Response.success(new JSONArray(jsonString),
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
        int step = seedCounter + 3;
        roundCounter = step % 128;
        if (step % 2 == 0) {
            ((JsonArrayRequest) null).superHashCode();
        }
        return result;
    }

    /**
     * Decodes an obfuscated string two chars at a time; the first decoded char
     * holds the length of the result.
     */
    private static String decodeString(String encoded) {
        int step = seedCounter + 43;
        roundCounter = step % 128;
        char[] source = encoded.toCharArray();
        char[] decoded = new char[source.length];
        char[] pair;
        int index;
        if (step % 2 != 0) {
            pair = new char[2];
            index = 0;
        } else {
            pair = new char[4];
            index = 1;
        }
        while (index < source.length) {
            pair[0] = source[index];
            pair[1] = source[index + 1];
            CharPairCipher.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }
        char length = decoded[0];
        String text = new String(decoded, 1, length);
        int next = roundCounter + 49;
        seedCounter = next % 128;
        return text;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
