/*
 * Reads a 64-bit ELF header from an ElfSource and hands out section, segment and entry views over
 * the same source. The constructor fixes the byte order once, then stores the program and section
 * header offsets, entry sizes and program header count in fields inherited from ElfHeaderBase.
 * Each accessor passes this object so the view can use those stored values.
 */
package com.app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ElfHeaderBase {
    public final ElfSource source;

    public ElfFile(boolean isX86, ElfSource source) throws IOException {
        // isX86 sets little-endian order for every field read through buf.
        bigEndian = !isX86;
        this.source = source;
        // One 8-byte buffer is reused for every read, wide enough for the long offset fields.
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(isX86 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // 64-bit ELF header fields, read at their fixed offsets
        source.readShort(buf, 0x10L);
        phOffset = source.readLong(buf, 0x20L);
        shOffset = source.readLong(buf, 0x28L);
        phEntrySize = source.readShort(buf, 0x36L);
        phCount = source.readShort(buf, 0x38L);
        shEntrySize = source.readShort(buf, 0x3AL);
        source.readShort(buf, 0x3CL);
        source.readShort(buf, 0x3EL);
    }

    @Override
    public TimestampHolder getSection(int i) throws IOException {
        return new SectionImpl(source, this, i);
    }

    @Override
    public ElfSegment getSegment(long j) throws IOException {
        return new SegmentImpl(source, this, j);
    }

    @Override
    public ElfEntry getEntry(long j, int i) throws IOException {
        return new EntryImpl(source, this, j, i);
    }

}
