/*
 * Builds a GIF89a byte stream in a fixed order. start writes the signature. The first addFrame
 * fixes the size and writes the screen descriptor, the palette and an optional loop block. Every
 * addFrame then writes a control block, an image descriptor and LZW data, and finish writes the
 * trailer. The started and firstFrame flags carry that order between calls, and frames offered
 * before start or after finish are refused. Each frame's pixels become palette indices by keeping
 * only the top bits of each channel, with no dithering.
 */
package com.app.gif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Small animated GIF (GIF89a) encoder: every frame is mapped onto one fixed 256-colour palette
 * (3 bits red, 3 bits green, 2 bits blue) and LZW-compressed. The screen size is the first frame's.
 * Use: start(out), setDelay(ms), setRepeat(n), addFrame(bitmap)..., finish().
 */
public class AnimatedGifEncoder {

    private OutputStream out;
    private boolean started;
    private int width;
    private int height;
    private int delay;          // frame delay in 1/100 s
    private int repeat = -1;    // -1: no loop block, 0: loop forever, n: n repeats
    private boolean firstFrame = true;

    /** Delay between frames in milliseconds (GIF keeps hundredths, e.g. 83 ms gives 8). */
    public void setDelay(int ms) {
        // Rounds to the nearest hundredth: 85 ms gives 8.5, which rounds to 9, and 4 ms gives 0.
        delay = Math.round(ms / 10.0f);
    }

    /** Number of times the animation plays again; 0 loops forever. Must be set before the first frame. */
    public void setRepeat(int iter) {
        // A negative value is ignored and the previous setting stays, so once a loop count is set
        // it cannot be turned back to -1.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /** Starts a GIF on the stream (which the caller closes); false if the stream is null or fails. */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        // Bytes are buffered, so they are surely written to the stream only after finish flushes.
        out = new BufferedOutputStream(os);
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        // Resetting this lets a reused encoder write a fresh screen descriptor and palette for the
        // new stream.
        firstFrame = true;
        return true;
    }

    /** Adds one frame; frames of another size than the first are scaled to it. */
    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
                writeScreenDescriptor();
                writePalette();
                // The loop block is written only here, before the first frame, so a later
                // setRepeat has no effect on this stream.
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            Bitmap frame = im;
            if (im.getWidth() != width || im.getHeight() != height) {
                // Frames of another size are stretched to the first frame's size, since every
                // image descriptor uses the stored width and height.
                frame = Bitmap.createScaledBitmap(im, width, height, true);
            }
            byte[] indexed = indexPixels(frame);
            if (frame != im) {
                // Only the scaled copy made here is recycled. The caller's bitmap stays usable.
                frame.recycle();
            }
            writeGraphicControlExt();
            writeImageDescriptor();
            new LzwEncoder(indexed).encode(out);
            // Cleared only after the frame is fully written. If the first frame throws, the next
            // call writes the screen descriptor again.
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer and flushes; false if nothing was started or writing fails. */
    public boolean finish() {
        if (!started) {
            return false;
        }
        // The flag is cleared before writing, so even a failed finish ends the stream for later
        // addFrame calls.
        started = false;
        try {
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private byte[] indexPixels(Bitmap frame) {
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            // Packs red into bits 7-5, green into bits 4-2 and blue into bits 1-0. For example
            // r=255, g=128, b=64 gives 224 | 16 | 1 = 241. Alpha is dropped.
            indexed[i] = (byte) (((r >> 5) << 5) | ((g >> 5) << 2) | (b >> 6));
        }
        return indexed;
    }

    private void writeScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        out.write(0x80 | 0x70 | 0x07); // global colour table, 8-bit colour resolution, 256 entries
        out.write(0);                  // background colour index
        out.write(0);                  // pixel aspect ratio
    }

    private void writePalette() throws IOException {
        for (int i = 0; i < 256; i++) {
            // Maps each index back to full-range channels with integer division. Index 241 becomes
            // red 7*255/7=255, green 4*255/7=145 and blue 1*255/3=85.
            out.write(((i >> 5) & 7) * 255 / 7);
            out.write(((i >> 2) & 7) * 255 / 7);
            out.write((i & 3) * 255 / 3);
        }
    }

    /**
     * Application extension block holding the loop count. A repeat of 0 means endless looping.
     */
    private void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicControlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        out.write(0);      // no disposal, no transparency
        // Delay is in hundredths of a second, as setDelay stores it.
        writeShort(delay);
        out.write(0);      // transparent colour index (unused)
        out.write(0);
    }

    private void writeImageDescriptor() throws IOException {
        out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0);      // global colour table, not interlaced
    }

    /**
     * Little-endian, as GIF requires: 300 is written as 0x2c and then 0x01.
     */
    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Only the low byte of each char is written, which is enough for the ASCII signature
            // and extension names.
            out.write((byte) s.charAt(i));
        }
    }

    /** GIF variable-length-code LZW for 8-bit indices, written as data sub-blocks. */
    private static final class LzwEncoder {
        /**
         * Codes are at most 12 bits wide, so the table holds up to 4096 codes. Codes 256 and 257
         * are reserved, and new strings start at 258.
         */
        private static final int MAX_BITS = 12;
        private static final int MAX_CODES = 1 << MAX_BITS;
        private static final int HSIZE = 5003;
        private static final int INIT_BITS = 9;
        private static final int CLEAR_CODE = 256;
        private static final int EOF_CODE = 257;

        private final byte[] pixels;
        /**
         * Open-addressed table. The key is (prefix code << 8) | next index, the value is the code
         * for that string, and -1 marks an empty slot.
         */
        private final int[] hashKeys = new int[HSIZE];
        private final int[] hashCodes = new int[HSIZE];
        private final byte[] block = new byte[255];
        private int blockLen;
        private int nBits;
        private int maxCode;
        private int freeEnt;
        private boolean clearFlag;
        private int cur;
        private int curBits;
        private OutputStream os;

        LzwEncoder(byte[] pixels) {
            this.pixels = pixels;
        }

        void encode(OutputStream os) throws IOException {
            this.os = os;
            // Minimum code size 8 matches the 8-bit palette indices.
            os.write(8); // minimum code size
            nBits = INIT_BITS;
            maxCode = (1 << nBits) - 1;
            freeEnt = CLEAR_CODE + 2;
            Arrays.fill(hashKeys, -1);
            output(CLEAR_CODE);
            if (pixels.length > 0) {
                int ent = pixels[0] & 0xff;
                for (int i = 1; i < pixels.length; i++) {
                    int c = pixels[i] & 0xff;
                    int key = (ent << 8) | c;
                    int h = (key % HSIZE + HSIZE) % HSIZE;
                    // Linear probing: the loop stops at the first slot that is either empty or
                    // holds this key.
                    while (hashKeys[h] != -1 && hashKeys[h] != key) {
                        h = (h + 1) % HSIZE;
                    }
                    // The string extended by c is already known, so the match grows and nothing is
                    // written yet.
                    if (hashKeys[h] == key) {
                        ent = hashCodes[h];
                        continue;
                    }
                    // Writes the code of the longest known string, then starts a new string at c.
                    output(ent);
                    ent = c;
                    if (freeEnt < MAX_CODES) {
                        hashKeys[h] = key;
                        hashCodes[h] = freeEnt++;
                    } else {
                        // When the table is full, it is emptied and a clear code is sent.
                        // clearFlag makes output drop back to 9-bit codes right after writing that
                        // clear code.
                        Arrays.fill(hashKeys, -1);
                        freeEnt = CLEAR_CODE + 2;
                        clearFlag = true;
                        output(CLEAR_CODE);
                    }
                }
                // Flushes the last pending string before the end code.
                output(ent);
            }
            output(EOF_CODE);
            os.write(0); // block terminator
        }

        private void output(int code) throws IOException {
            // Packs codes least-significant bit first and writes each complete byte.
            cur |= code << curBits;
            curBits += nBits;
            while (curBits >= 8) {
                byteOut(cur & 0xff);
                cur >>>= 8;
                curBits -= 8;
            }
            // Code width is adjusted only after a code has been written at the old width. At 9
            // bits, maxCode is 511, so once freeEnt reaches 512 the following code is written at 9
            // bits and later codes at 10.
            if (freeEnt > maxCode || clearFlag) {
                if (clearFlag) {
                    nBits = INIT_BITS;
                    maxCode = (1 << nBits) - 1;
                    clearFlag = false;
                } else {
                    nBits++;
                    // At 12 bits, maxCode becomes 4096. freeEnt never exceeds 4096 because of the
                    // table-full check, so the width stays 12.
                    maxCode = nBits == MAX_BITS ? MAX_CODES : (1 << nBits) - 1;
                }
            }
            if (code == EOF_CODE) {
                // Pads the remaining bits into a final partial byte, then flushes the last
                // sub-block.
                while (curBits > 0) {
                    byteOut(cur & 0xff);
                    cur >>>= 8;
                    curBits -= 8;
                }
                curBits = 0;
                cur = 0;
                flushBlock();
            }
        }

        private void byteOut(int b) throws IOException {
            block[blockLen++] = (byte) b;
            // GIF data sub-blocks hold at most 255 bytes, and each is preceded by its length byte.
            if (blockLen == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            // An empty block is skipped, because a zero length byte would be read as the block
            // terminator.
            if (blockLen > 0) {
                os.write(blockLen);
                os.write(block, 0, blockLen);
                blockLen = 0;
            }
        }
    }
}
