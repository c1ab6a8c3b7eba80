/*
 * Converts between bytes and Base64 text in the standard alphabet. decode drops trailing padding
 * and whitespace, shifts each symbol's 6 bits into an int accumulator, writes three bytes per four
 * symbols, then flushes any two- or three-symbol tail and trims the array. It returns null on any
 * character outside the alphabet or whitespace. encode maps each 3-byte group to four symbols and
 * pads the last partial group.
 */
package com.akamai.thirdparty.okio;

import java.io.UnsupportedEncodingException;

final class Base64 {
    // Standard Base64 alphabet: A-Z, a-z, 0-9, '+', '/'
    private static final byte[] MAP = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
            85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
            114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    private Base64() {
    }

    public static byte[] decode(String in) {
        // Ignore trailing padding and whitespace
        int limit = in.length();
        while (limit > 0) {
            char c = in.charAt(limit - 1);
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break;
            }
            limit--;
        }
        // Computed in long so large inputs don't overflow int; e.g. limit 8 gives 6 bytes.
        // Whitespace inside the text makes this too big, so the array is trimmed at the end.
        byte[] out = new byte[((int) ((((long) limit) * 6) / 8))];
        int outCount = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < limit; pos++) {
            char c2 = in.charAt(pos);
            byte decode;
            if (c2 >= 'A' && c2 <= 'Z') {
                decode = (byte) (c2 - 'A');
            } else if (c2 >= 'a' && c2 <= 'z') {
                // 'a' minus 'G' is 26, so lowercase lands on 26..51, and adding 4 maps '0' (48) to
                // 52.
                decode = (byte) (c2 - 'G');
            } else if (c2 >= '0' && c2 <= '9') {
                decode = (byte) (c2 + 4);
            } else if (c2 == '+') {
                decode = 62;
            } else if (c2 == '/') {
                decode = 63;
            } else if (c2 == '\n' || c2 == '\r' || c2 == ' ' || c2 == '\t') {
                continue;
            } else {
                return null;
            }
            // Older bits shift out of range; only the low 24 bits are ever read, through byte
            // casts.
            word = (word << 6) | decode;
            inCount++;
            // Every fourth symbol completes 24 bits, written as three bytes from high to low.
            if (inCount % 4 == 0) {
                int outCount2 = outCount + 1;
                out[outCount] = (byte) (word >> 16);
                int outCount3 = outCount2 + 1;
                out[outCount2] = (byte) (word >> 8);
                outCount = outCount3 + 1;
                out[outCount3] = (byte) word;
            }
        }
        int remainder = inCount % 4;
        // One leftover symbol carries only 6 bits, too few for a byte.
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            int outCount4 = outCount + 1;
            // Two leftover symbols hold 12 bits; the byte cast keeps their top 8 as one byte.
            out[outCount] = (byte) ((word << 12) >> 16);
            outCount = outCount4;
        } else if (remainder == 3) {
            // Three leftover symbols hold 18 bits; shifting by 6 aligns them to 24 so two whole
            // bytes come out.
            int word2 = word << 6;
            int outCount5 = outCount + 1;
            out[outCount] = (byte) (word2 >> 16);
            outCount = outCount5 + 1;
            out[outCount5] = (byte) (word2 >> 8);
        }
        if (outCount == out.length) {
            return out;
        }
        byte[] prefix = new byte[outCount];
        System.arraycopy(out, 0, prefix, 0, outCount);
        return prefix;
    }

    public static String encode(byte[] in) {
        // Over-estimates the output, e.g. 3 input bytes give 6 slots for 4 symbols; outCount holds
        // the real length.
        byte[] out = new byte[(((in.length + 2) * 4) / 3)];
        int end = in.length - (in.length % 3);
        int outCount = 0;
        for (int i = 0; i < end; i += 3) {
            out[outCount++] = MAP[(in[i] & 255) >> 2];
            out[outCount++] = MAP[((in[i] & 3) << 4) | ((in[i + 1] & 255) >> 4)];
            out[outCount++] = MAP[((in[i + 1] & 15) << 2) | ((in[i + 2] & 255) >> 6)];
            out[outCount++] = MAP[in[i + 2] & 63];
        }
        int remainder = in.length % 3;
        if (remainder == 1) {
            out[outCount++] = MAP[(in[end] & 255) >> 2];
            out[outCount++] = MAP[(in[end] & 3) << 4];
            out[outCount++] = 61;
            out[outCount++] = 61;
        } else if (remainder == 2) {
            out[outCount++] = MAP[(in[end] & 255) >> 2];
            out[outCount++] = MAP[((in[end] & 3) << 4) | ((in[end + 1] & 255) >> 4)];
            out[outCount++] = MAP[(in[end + 1] & 15) << 2];
            out[outCount++] = 61;
        }
        try {
            // Every byte written comes from MAP or the padding value, and US-ASCII is a charset
            // every Java platform must support.
            return new String(out, 0, outCount, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
