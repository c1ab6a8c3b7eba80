/*
 * Reads a single font or a font collection and returns one table directory (i_2) per font. A
 * 4-byte signature picks the font type, and an unknown signature gives an empty list. Font headers
 * and required-table reads are queued in a priority queue ordered by a long key, and each entry
 * moves the stream relative to its current position before it is read. Header entries list the
 * tables and queue reads for maxp and cmap, sharing buffers through tableCache. After the queue
 * drains, a second pass gives each directory's required tables their bytes.
 */
package com.microsoft.clarity.d;

import com.microsoft.clarity.r.l_2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import sorting.QueueKey;
import text.StringConcat;

public final class h_2 {
    /**
     * Each parsed font must contain every table named here; if any is missing, the whole call
     * fails with an IOException.
     */
    public final List a = Arrays.asList(new String[]{"maxp", "cmap"});

    /**
     * fontOffset is added to every font and table offset. Tables that extend past fontFileSize are
     * dropped, and wantedTables is stored on each directory.
     */
    public final ArrayList a(com.microsoft.clarity.e.b_2 reader, int fontOffset, int fontFileSize, Set wantedTables) throws IOException {
        a_2 tableCacheEntry;
        ArrayList fonts = new ArrayList();
        // Each entry is an a_2 holding an offset, a size and a buffer. Fonts in one collection
        // that point at the same offset and size share a single entry, so those bytes are read
        // once.
        ArrayList tableCache = new ArrayList();
        byte[] signature = reader.a(4);
        int fontType;
        if (Arrays.equals(signature, c_2.a)) {
            fontType = 1;
        } else if (Arrays.equals(signature, c_2.b)) {
            fontType = 2;
        } else if (Arrays.equals(signature, c_2.c)) {
            fontType = 3;
        } else {
            fontType = 4;
        }
        // An unrecognised signature returns an empty list rather than throwing.
        if (fontType == 4) {
            return fonts;
        }
        PriorityQueue priorityQueue = new PriorityQueue(Comparator.comparingLong(new QueueKey()));
        if (fontType == 3) {
            // Collection header: fixed-point version, then one offset per contained font
            int versionHigh = reader.a();
            int versionLow = reader.a();
            // The OR of two ints is negative if either one is, so a negative result from either
            // read raises EOFException.
            if ((versionHigh | versionLow) < 0) {
                throw new EOFException();
            }
            // Version is the two bytes as a signed short plus the next value over 65536; e.g.
            // bytes 0 and 2 with minor 0 give 2.0, and three extra values after the offsets are skipped.
            float version = reader.c() / 65536.0F + (short) ((versionHigh << 8) + versionLow);
            int fontCount = (int) reader.b();
            // Any count outside 1 to 1024 is rejected before the offsets are read.
            if (fontCount <= 0 || fontCount > 1024) {
                throw new IOException(StringConcat.concat(fontCount, "Invalid number of fonts: "));
            }
            for (int i = 0; i < fontCount; i++) {
                // Each stored offset becomes a d_2 header entry, handled later when the queue
                // polls it.
                priorityQueue.add(new d_2(reader.b()));
            }
            if (version >= 2.0F) {
                reader.b();
                reader.b();
                reader.b();
            }
        } else {
            // A single font has one header entry at relative offset 0.
            priorityQueue.add(new d_2(0L));
        }

        // Entries are processed in queue order, skipping forward through the stream
        while (!priorityQueue.isEmpty()) {
            e_2 fontQueueEntry = (e_2) priorityQueue.poll();
            com.microsoft.clarity.n.d_2 stream = reader.a;
            // The move is the target (entry offset plus fontOffset) minus the current position b.
            // For example, entry 12, fontOffset 100 and position 40 give a move of 72. toIntExact
            // throws if the distance does not fit in an int.
            stream.a(Math.toIntExact(fontQueueEntry.a() + (long) fontOffset - stream.b), false);
            if (fontQueueEntry instanceof d_2) {
                if (fontType == 3) {
                    // Collection members skip 4 more bytes at the start of their header before the
                    // table count.
                    reader.a.a(Math.toIntExact(4L), false);
                }

                i_2 fontDirectory = new i_2();
                fontDirectory.c = wantedTables;

                // Only the table count is kept; the three values after it are read and dropped.
                int numTables = reader.c();
                reader.c();
                reader.c();
                reader.c();

                for (int i = 0; i < numTables; i++) {
                    // ISO-8859-1 maps each of the 4 tag bytes to exactly one char, so tags compare
                    // byte for byte.
                    Charset charset = StandardCharsets.ISO_8859_1;
                    byte[] bytes = reader.a(4);
                    String str = new String(bytes, charset);

                    com.microsoft.clarity.f.e_2 fontTableRecord;
                    if (str.equals("cmap")) {
                        fontTableRecord = new com.microsoft.clarity.f.c_2();
                    } else if (str.equals("maxp")) {
                        fontTableRecord = new com.microsoft.clarity.f.d_2();
                    } else {
                        fontTableRecord = new com.microsoft.clarity.f.e_2();
                    }
                    fontTableRecord.a = str;
                    // The value between the tag and the offset is read and discarded.
                    reader.b();

                    long tableOffset = reader.b();
                    fontTableRecord.b = tableOffset;

                    long tableSize = reader.b();
                    fontTableRecord.c = tableSize;

                    // Zero-length records are dropped unless the tag is glyf.
                    if (tableSize == 0L && !str.equals("glyf")) {
                        fontTableRecord = null;
                    }
                    if (fontTableRecord == null) {
                        continue;
                    }

                    long recordSize = fontTableRecord.c;
                    // Checked after adding fontOffset; e.g. offset 900, fontOffset 100, size 300
                    // ends at 1300, past a 1000-byte file. A skipped required table fails below.
                    if (fontTableRecord.b + (long) fontOffset + recordSize > fontFileSize) {
                        l_2.e("Skip table '" + fontTableRecord.a + "' which goes past the file size; offset: " + fontTableRecord.b + ", size: " + recordSize + ", font size: " + fontFileSize);
                    } else {
                        fontDirectory.b.put(fontTableRecord.a, fontTableRecord);
                    }
                }

                fonts.add(fontDirectory);

                // Queue a read for each required table whose bytes are not cached yet
                for (int i = 0; i < a.size(); i++) {
                    com.microsoft.clarity.f.e_2 requiredTable = (com.microsoft.clarity.f.e_2) fontDirectory.b.get(a.get(i));
                    // This throws even after earlier fonts parsed, so the partly built list is
                    // lost.
                    if (requiredTable == null) {
                        throw new IOException("Missing required table: " + a.get(i));
                    }
                    long requiredOffset = requiredTable.b;
                    long requiredSize = requiredTable.c;
                    Iterator it = tableCache.iterator();

                    byte[] cachedBytes;
                    // Linear search of the cache for an entry with the same offset and size.
                    while (true) {
                        if (it.hasNext()) {
                            a_2 tmp = (a_2) it.next();
                            if (tmp.a == requiredOffset && tmp.b == requiredSize) {
                                cachedBytes = tmp.c;
                                break;
                            }
                        } else {
                            cachedBytes = null;
                            break;
                        }
                    }

                    // On a cache hit nothing is queued; the second pass still finds the shared
                    // buffer. For example, two fonts whose cmap is at offset 500 with size 200
                    // share one 200-byte array.
                    if (cachedBytes != null) {
                        tableCacheEntry = null;
                    } else {
                        // toIntExact throws if the size exceeds the int range.
                        byte[] newBytes = new byte[Math.toIntExact(requiredSize)];
                        tableCacheEntry = new a_2(requiredOffset, requiredSize, newBytes);
                        tableCache.add(tableCacheEntry);
                    }
                    if (tableCacheEntry == null) {
                        continue;
                    }
                    // The f_2 entry is polled later, and the stream is first moved to this table's
                    // offset.
                    priorityQueue.add(new f_2(tableCacheEntry));
                }
            } else {
                byte[] data = ((f_2) fontQueueEntry).a.c;
                // Fills the entire cached buffer from the stream at the current position.
                reader.a.a(data, 0, data.length, false);
            }
        }

        // Runs only after every queued read has finished, so each cached buffer is complete.
        for (int i = 0; i < fonts.size(); i++) {
            i_2 fontDirectoryObj = (i_2) fonts.get(i);
            for (int j = 0; j < a.size(); j++) {
                com.microsoft.clarity.f.e_2 table = (com.microsoft.clarity.f.e_2) fontDirectoryObj.b.get(a.get(j));
                if (table == null) {
                    continue;
                }
                long offset = table.b;
                long size = table.c;
                Iterator it2 = tableCache.iterator();

                byte[] fullBytes;
                while (true) {
                    if (it2.hasNext()) {
                        a_2 tmp2 = (a_2) it2.next();
                        if (tmp2.a == offset && tmp2.b == size) {
                            fullBytes = tmp2.c;
                            break;
                        }
                    } else {
                        fullBytes = null;
                        break;
                    }
                }

                // The record gets its bytes before a(fontDirectoryObj) is called on it, so that
                // call can use them together with its directory.
                if (fullBytes != null) {
                    table.d = fullBytes;
                    table.a(fontDirectoryObj);
                }
            }
        }

        return fonts;
    }
}
