/*
 * Turns a raw Map into a JSONObject by converting each value recursively. Nulls give null,
 * JSONArray, JSONObject and JSONObject.NULL pass through, Iterables become JSONArrays, and nested
 * Maps go back through toJSON. Booleans, boxed numbers, Characters and Strings are kept as they
 * are. Objects whose package name starts with a decoded prefix become their toString, and anything
 * else becomes null, which org.json's put treats as removing the key. A JSONException is rethrown
 * without being declared.
 */
package co.valvilio.core.util;

import text.cipher.support.PairCipher;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	
	// Flow counters that drive the guard branches; some of those branches throw when reached.
	static private int flowCounterA;
	static private int flowCounterB=1;
	
	
	// Key characters passed to the string cipher.
	static private char keyA, 
	keyB, 
	keyC,
	keyD;
	static{
		flowCounterA=0;
	
		keyA='\ud7b1';
		
		keyC='\uef97';
		
		keyD='\uaba8';
		
		keyB='\u0964';
	}
	// Decodes an encrypted string two characters at a time; the first decoded char holds the length.
	private static String decodeText(String s1) {
		
			char[] s2 = s1.toCharArray();
			char[] s3 = new char[s2.length];
			char[] s4 = new char[2];
			for (int i = 0; i < s2.length; i += 2) {
					int step = flowCounterB + 31;
					flowCounterA = step % 128;
					s4[0] = s2[i];
					s4[1] = s2[i + 1];
					PairCipher.decryptPair(s4, keyA, keyB, keyC, keyD);
					s3[i] = s4[0];
					s3[i + 1] = s4[1];
					int next = flowCounterB + 113;
					flowCounterA = next % 128;
			}
			
				return new String(s3,1,s3[0]);
		
	}
	
	@SuppressWarnings("rawtypes")
	public static JSONObject toJSON( Map map ) {
		try {
			JSONObject json = new JSONObject();
			// Every key is stored under its toString form, so two keys with the same text
			// overwrite each other and the last one iterated wins.
			Iterator it = map.keySet().iterator();		
			int step = flowCounterA + 81;
			flowCounterB = step % 128;
				while(true) {
					if (!it.hasNext()) break;
					Object key = it.next();
					json.put( key.toString(), wrap( map.get( key ) ) );
					int next = flowCounterB + 51;
					flowCounterA = next % 128;
				}
				
		
			return json;
		} catch( JSONException exception ) {
			// Wrapping the call in throw lets the compiler see this branch end, although
			// rethrowUnchecked itself throws.
			throw rethrowUnchecked( exception );
		}
	}

	@SuppressWarnings("rawtypes")
	private static Object wrap( Object object ) {		
		if( object == null ) {
			int step = flowCounterB + 27;
			flowCounterA = step % 128;
			if( step % 2 != 0 ) {
				int trap = 58 / 0;
			}
			return null;
		}
		if( object instanceof JSONArray ) {
			return object;
		}
		int step = flowCounterA + 119;
		flowCounterB = step % 128;
		boolean isJsonObject = object instanceof JSONObject;
		if( step % 2 == 0 ) {
			((JsonHelper) null).hashCode();
		}
		// equals(null) is true for org.json's JSONObject.NULL sentinel, so it is kept as is.
		if( isJsonObject || object.equals( null ) ) {
			return object;
		}
				
		try {
			if( object instanceof Iterable ) {
				JSONArray array = new JSONArray();
				for( Object item : (Iterable) object ) {
					// Each item is wrapped on its own, so an item that cannot be converted becomes
					// a null entry instead of failing the whole array.
					array.put( wrap( item ) );
				}
				return array;
			}
			
			else {
				
				if( object instanceof Map ) {
					
					int next = flowCounterA + 29;
					flowCounterB = next % 128;
					
					{
						return toJSON( (Map) object );
					}							
					
				}
			}
			
		} catch( Exception exception ) {
			// Any failure while converting a collection or nested map turns that whole value into
			// null.
			return null;
		}
		
		// Boolean and Byte skip the type checks below and are returned unchanged.
		if( !(object instanceof Boolean) && !(object instanceof Byte) ) {
			int next = flowCounterA + 7;
			flowCounterB = next % 128;
			if( next % 2 == 0 ) {
				((JsonHelper) null).hashCode();
			}
			if( !(object instanceof Character ||
					object instanceof Double ||
					object instanceof Float ||
					object instanceof Integer ||
					object instanceof Long ||
					object instanceof Short ||
					object instanceof String) ){
				try {
					// A class with no package throws here and falls into the catch, which gives
					// null.
					if( object.getClass().getPackage().getName().startsWith( decodeText( "" ).intern() ) ) {
						return object.toString();
					}
				} catch( Exception exception ) {
					return null;
				}
				int unmatched = flowCounterA + 41;
				flowCounterB = unmatched % 128;
				// Values of any other type are dropped as null.
				return null;
			}
		}
		
		int done = flowCounterB + 27;
		flowCounterA = done % 128;
		if( done % 2 != 0 ) {
			int trap = 5 / 0;
		}
		return object;
	}

	// Throws a checked exception without declaring it on the caller.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrowUnchecked( Throwable thrown ) throws E {
		// The unchecked cast is erased, so a checked exception escapes although the caller never
		// declares it.
		throw (E) thrown;
	}
}
