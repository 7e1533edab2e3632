/*
 * Declares a byte buffer contract: indexed byte access (peekAt, setByte, peekBytes, pokeBytes),
 * sequential reads through get, peek and skip, separate get, put and mark indexes, bulk puts from
 * arrays, stream input and output, comparison, slicing, string conversion, and switching between
 * access modes. Bounds and overflow behaviour are left to implementations.
 */
package com.app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public interface ByteBuf extends Cloneable {
    /**
     * Three access-mode codes; no declaration in this interface references them.
     */
    int IMMUTABLE = 0;
    int READONLY = 1;
    int READWRITE = 2;

    byte peekAt(int index);

    void setByte(int index, byte value);

    int peekBytes(int index, byte[] dst, int dstIdx, int count);

    int readFrom(InputStream in, int readMax) throws IOException;

    byte peek();

    byte get();

    int getIndex();

    void setIndex(int index);

    int skip(int size);

    boolean hasContent();

    boolean contentEquals(ByteBuf other);

    int compareBuffer(ByteBuf other);

    int compareAt(int start, ByteBuf other);

    int putArray(byte[] data);

    int putArrayRange(byte[] data, int off, int len);

    byte[] array();

    byte[] rawArray();

    int getPutIndex();

    void setPutIndex(int index);

    int length();

    boolean isReadable();

    int capacity();

    int markIndex();

    int getMarkIndex();

    void clearMark();

    void reserve(int len);

    void clear();

    void compact();

    void put(byte c);

    String toDetailString();

    ByteBuf buffer();

    interface Marker {

    }

    ByteBuf slice(int start, int len);

    String asString(Charset fmt);

    String toString(String charset);

    int pokeBytes(int start, byte[] dst, int offt, int count);

    void writeTo(OutputStream dst) throws IOException;

    ByteBuf get(int index);

    boolean isMutable();

    boolean isImmutable();

    ByteBuf asReadOnly();

    ByteBuf asMutable();
}
