package app.subtitle;

import android.graphics.Bitmap;

import fa.d_2;
import fa.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import media.bundle.a_2;

import app.executor.b0_2;
import app.executor.i_2;
import app.executor.l0_2;

/**
 * Decodes one PGS display set per call into bitmap cues. Nothing carries over between calls,
 * because the state is reset at the start of each call.
 */
public final class PgsDecoder implements p_2 {

    public final b0_2 input;
    public final b0_2 inflatedBuffer;
    public final DecoderState state;
    public Inflater inflater;

    public PgsDecoder() {
        this.input = new b0_2();
        this.inflatedBuffer = new b0_2();
        this.state = new DecoderState();
    }

    @Override
    public final void b(byte[] data, int offset, int length, final p_2.b_2 options, final i_2<d_2> callback) {
        int firstFragment;
        b0_2 parsableByteArray = this.input;
        parsableByteArray.D(length + offset, data);
        parsableByteArray.F(offset);
        // The Inflater is created on first use and then reused on later calls.
        if (this.inflater == null) {
            this.inflater = new Inflater();
        }
        Inflater inflater = this.inflater;
        int utilValue = l0_2.a_6;
        // 0x78 is the usual first byte of a zlib stream. When l0_2.y returns true, the input is
        // re-pointed at the inflated bytes.
        if (parsableByteArray.a() > 0 && (parsableByteArray.a[parsableByteArray.b] & 255) == 120) {
            b0_2 inflatedData = this.inflatedBuffer;
            if (l0_2.y(parsableByteArray, inflatedData, inflater)) {
                data = inflatedData.a;
                parsableByteArray.D(inflatedData.c, data);
            }
        }
        DecoderState state = this.state;
        // The state is cleared so a display set cut off in an earlier call cannot leak into this
        // one.
        state.videoWidth = 0;
        int[] palette = state.palette;
        b0_2 objectData = state.objectData;
        state.videoHeight = 0;
        state.offsetX = 0;
        state.offsetY = 0;
        state.objectWidth = 0;
        state.objectHeight = 0;
        objectData.C(0);
        state.paletteReady = false;
        ArrayList currentCues = new ArrayList();
        while (true) {
            // Each section header is 3 bytes: a type byte and a 2-byte length. Fewer bytes left
            // than that ends parsing.
            if (parsableByteArray.a() < 3) {
                break;
            }
            int limit = parsableByteArray.c;
            int sectionType = parsableByteArray.t();
            int sectionLength = parsableByteArray.z();
            int sectionEnd = sectionLength + parsableByteArray.b;
            a_2 subtitle = null;
            // A section claiming to run past the data is not parsed. Jumping to the limit ends the
            // loop on the next check.
            if (sectionEnd > limit) {
                parsableByteArray.F(limit);
            } else if (sectionType != 128) {
                switch (sectionType) {
                    case 20:
                        // Palette sections hold 2 header bytes plus 5-byte entries (index, Y, Cr,
                        // Cb, alpha). For example, 2 entries give a length of 12, and 12 / 5 = 2.
                        if (sectionLength % 5 == 2) {
                            parsableByteArray.G(2);
                            // Indices not listed in this section stay fully transparent (zero).
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int paletteIndex = parsableByteArray.t();
                                int y = parsableByteArray.t();
                                double luma = y;
                                int cr = parsableByteArray.t();
                                double crDelta = cr - 128;
                                double blueFactor = 1.772d;
                                double redFactor = 1.402d;
                                int cb = parsableByteArray.t();
                                double cbDelta = cb - 128;
                                // YCrCb plus alpha to ARGB
                                palette[paletteIndex] = (l0_2.h((int) ((luma - (0.34414d * cbDelta)) - (crDelta * 0.71414d)), 0, 255) << 8) | (parsableByteArray.t() << 24) | (l0_2.h((int) ((crDelta * redFactor) + luma), 0, 255) << 16) | l0_2.h((int) ((blueFactor * cbDelta) + luma), 0, 255);
                            }
                            state.paletteReady = true;
                            break;
                        }
                        break;
                    case 21:
                        // The first 4 bytes are 3 skipped bytes and a flag byte. Bit 0x80 of the
                        // flag marks the first fragment of an object.
                        if (sectionLength >= 4) {
                            parsableByteArray.G(3);
                            if ((parsableByteArray.t() & 128) != 0) {
                                firstFragment = 1;
                            } else {
                                firstFragment = 0;
                            }
                            int remaining = sectionLength - 4;
                            if (firstFragment != 0) {
                                // A first fragment also carries a 3-byte data length, a 2-byte
                                // width and a 2-byte height, 7 bytes in all, so its pixel data
                                // starts after 11 bytes.
                                if (remaining < 7) {
                                    break;
                                }
                                int objectDataLength = parsableByteArray.w();
                                if (objectDataLength < 4) {
                                    break;
                                }
                                state.objectWidth = parsableByteArray.z();
                                state.objectHeight = parsableByteArray.z();
                                // The stated data length includes the 4 width/height bytes, so the
                                // buffer is sized 4 smaller.
                                objectData.C(objectDataLength - 4);
                                remaining = sectionLength - 11;
                            }
                            int writePosition = objectData.b;
                            // Later fragments append at the current write position. Bytes beyond
                            // the buffer's size are dropped.
                            if (writePosition < objectData.c && remaining > 0) {
                                int min = Math.min(remaining, objectData.c - writePosition);
                                parsableByteArray.e(objectData.a, writePosition, min);
                                objectData.F(writePosition + min);
                                break;
                            }
                        }
                        break;
                    case 22:
                        // The fields read here span 2+2+11+2+2 = 19 bytes.
                        if (sectionLength >= 19) {
                            state.videoWidth = parsableByteArray.z();
                            state.videoHeight = parsableByteArray.z();
                            parsableByteArray.G(11);
                            state.offsetX = parsableByteArray.z();
                            state.offsetY = parsableByteArray.z();
                            break;
                        }
                        break;
                }
            } else {
                // The end section renders only when the size, a complete object and a palette are
                // all present. The long product keeps the pixel array size within int range.
                if (state.videoWidth != 0 && state.videoHeight != 0 && state.objectWidth != 0 && state.objectHeight != 0
                        && (long) state.objectWidth * state.objectHeight <= Integer.MAX_VALUE) {
                    int objectLimit = objectData.c;
                    // A write position equal to the limit means every fragment arrived.
                    if (objectLimit != 0 && objectData.b == objectLimit && state.paletteReady) {
                        objectData.F(0);
                        int pixelCount = state.objectWidth * state.objectHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount) {
                            int colorIndex = objectData.t();
                            // A non-zero byte is a single pixel of that palette index.
                            if (colorIndex != 0) {
                                int next = pixelIndex + 1;
                                pixels[pixelIndex] = palette[colorIndex];
                                pixelIndex = next;
                            } else {
                                int runFlags = objectData.t();
                                // A zero flag byte after a zero adds no pixels. Bit 0x40 selects a
                                // 14-bit length, and bit 0x80 says a colour index follows;
                                // otherwise palette[0] is used. For example, 00 C1 2C 05 gives 300
                                // pixels of palette[5].
                                if (runFlags != 0) {
                                    int runLength = (runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | objectData.t();
                                    int runColor = (runFlags & 128) == 0 ? palette[0] : palette[objectData.t()];
                                    // Runs are clamped so an over-long run cannot write past the
                                    // bitmap.
                                    int runEnd = Math.min(pixelIndex + runLength, pixelCount);
                                    Arrays.fill(pixels, pixelIndex, runEnd, runColor);
                                    pixelIndex = runEnd;
                                }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, state.objectWidth, state.objectHeight, Bitmap.Config.ARGB_8888);
                        float offsetX = state.offsetX;
                        float videoWidth = state.videoWidth;
                        float offsetY = state.offsetY;
                        float videoHeight = state.videoHeight;
                        a_2.a_3 subtitleBuilder = new a_2.a_3();
                        subtitleBuilder.b = bitmap;
                        // Positions and sizes are fractions of the video frame. For example, an
                        // offset of 960 in a 1920-wide video gives 0.5.
                        subtitleBuilder.h = offsetX / videoWidth;
                        subtitleBuilder.i = 0;
                        subtitleBuilder.e = offsetY / videoHeight;
                        subtitleBuilder.f = 0;
                        subtitleBuilder.g = 0;
                        subtitleBuilder.l = state.objectWidth / videoWidth;
                        subtitleBuilder.m = state.objectHeight / videoHeight;
                        subtitle = subtitleBuilder.a();
                    }
                }
                // State is cleared after every end section so the next display set starts empty.
                state.videoWidth = 0;
                state.videoHeight = 0;
                state.offsetX = 0;
                state.offsetY = 0;
                state.objectWidth = 0;
                state.objectHeight = 0;
                objectData.C(0);
                state.paletteReady = false;
            }
            // Seeking to the declared end skips any field this decoder did not read.
            if (sectionEnd <= limit) {
                parsableByteArray.F(sectionEnd);
            }
            if (subtitle != null) {
                currentCues.add(subtitle);
            }
        }
        callback.accept(new d_2(-9223372036854775807L, -9223372036854775807L, currentCues));
    }

    /**
     * Holds the parts of one display set while its sections are parsed.
     */
    public static final class DecoderState {
        public final b0_2 objectData;
        public final int[] palette;
        public boolean paletteReady;
        public int videoWidth;
        public int videoHeight;
        public int offsetX;
        public int offsetY;
        public int objectWidth;
        public int objectHeight;

        public DecoderState() {
            this.objectData = new b0_2();
            // 256 entries cover every value of the one-byte palette index.
            this.palette = new int[256];
        }
    }
}
