/*
 * Converts Serializable objects to and from byte arrays with Java object streams, and logs
 * failures instead of throwing them. serialize returns an empty array when writing fails.
 * deserialize returns null when reading fails or when the object read is not Serializable.
 * deserializeList passes the bytes to deserialize and expects the result to be an object array,
 * which it returns as a List.
 */
package com.app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class SerializationUtils {
    public static final SerializationUtils INSTANCE = new SerializationUtils();
    public static String TAG = "SerializationUtils";

    private SerializationUtils() {
    }

    public final static byte[] serialize(Serializable obj) {
        ObjectOutputStream oos;
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The array starts empty, so a failed write returns zero bytes rather than null.
        byte[] bytes = new byte[0];
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            bytes = baos.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "bo.toByteArray()");
            baos.close();
            oos.close();
        } catch (Exception e) {
            android.util.Log.e(TAG, "serialize exception = " + e.getMessage());
            e.printStackTrace();
        }
        return bytes;
    }

    // Reified inline function; callers use the inlined body.
    public final static <T> byte[] serialize(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.reifiedOperationMarker(0, "T?");
        throw null;
    }

    public final static Serializable deserialize(byte[] bytes) {
        ByteArrayInputStream bais = null;
        Object obj = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Corrupt bytes or classes that cannot be resolved end up in the catch block, where
            // they are logged and obj stays null.
            obj = ois.readObject();
            bais.close();
            ois.close();
        } catch (Exception e) {
            android.util.Log.e(TAG, "deserialize exception = " + e.getMessage());
            e.printStackTrace();
        }
        // Null covers both a failed read and a non-Serializable object, so callers cannot tell the
        // two apart.
        return obj instanceof Serializable ? (Serializable) obj : null;
    }

    public final <T> List<T> deserializeList(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // The result is cast to Object[], so a stored object that is not an array throws
        // ClassCastException here; a null from deserialize gives a null list.
        Object[] array = (Object[]) deserialize(bytes);
        // The copy separates the list from the deserialized array, and Arrays.asList gives a
        // fixed-size list, so add and remove throw UnsupportedOperationException.
        return array != null ? (List<T>) (List) Arrays.asList(Arrays.copyOf(array, array.length)) : null;
    }
}
