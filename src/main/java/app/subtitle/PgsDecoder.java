/*
 * Turns a buffer of bitmap subtitle sections into Media3 cues. parse may first inflate a
 * zlib-wrapped buffer, then walks sections made of one type byte and a two-byte length. Palette
 * and object sections fill the shared DecoderState, a dimensions section records the video size
 * and offset, and an end section turns the collected state into a bitmap Cue and clears it. The
 * callback gets every cue found, in a single CuesWithTiming, after the whole buffer is read.
 */
package app.subtitle;

import android.graphics.Bitmap;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import androidx.media3.common.text.Cue;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;

public final class PgsDecoder implements SubtitleParser {

    /**
     * Reader over the caller's bytes, or over inflatedBuffer's bytes once a zlib payload has been
     * expanded.
     */
    public final ParsableByteArray input;
    /**
     * Reused target for Util.maybeInflate.
     */
    public final ParsableByteArray inflatedBuffer;
    /**
     * Accumulates palette, object and position data across sections until an end section consumes
     * it.
     */
    public final DecoderState state;
    /**
     * Created on the first parse and reused by later calls.
     */
    public Inflater inflater;

    public PgsDecoder() {
        this.input = new ParsableByteArray();
        this.inflatedBuffer = new ParsableByteArray();
        this.state = new DecoderState();
    }

    @Override
    public final void parse(byte[] data, int offset, int length, final SubtitleParser.OutputOptions options, final Consumer<CuesWithTiming> callback) {
        int firstFragment;
        ParsableByteArray parsableByteArray = this.input;
        // The limit is offset plus length, so only the caller's window is parsed.
        parsableByteArray.reset(data, length + offset);
        parsableByteArray.setPosition(offset);
        if (this.inflater == null) {
            this.inflater = new Inflater();
        }
        Inflater inflater = this.inflater;
        int utilValue = Util.SDK_INT;
        // 0x78 is the usual first byte of a zlib stream. When Util.maybeInflate returns true, the input is
        // re-pointed at the inflated bytes.
        if (parsableByteArray.bytesLeft() > 0 && (parsableByteArray.getData()[parsableByteArray.getPosition()] & 255) == 120) {
            ParsableByteArray inflatedData = this.inflatedBuffer;
            if (Util.maybeInflate(parsableByteArray, inflatedData, inflater)) {
                data = inflatedData.getData();
                parsableByteArray.reset(data, inflatedData.limit());
            }
        }
        // State is cleared at the start of every call, so a display left unfinished by an earlier
        // buffer never carries over.
        DecoderState state = this.state;
        state.videoWidth = 0;
        int[] palette = state.palette;
        ParsableByteArray objectData = state.objectData;
        state.videoHeight = 0;
        state.offsetX = 0;
        state.offsetY = 0;
        state.objectWidth = 0;
        state.objectHeight = 0;
        objectData.reset(0);
        state.paletteReady = false;
        ArrayList currentCues = new ArrayList();
        while (true) {
            // Fewer than three bytes cannot hold a section header, so parsing stops.
            if (parsableByteArray.bytesLeft() < 3) {
                break;
            }
            int limit = parsableByteArray.limit();
            int sectionType = parsableByteArray.readUnsignedByte();
            int sectionLength = parsableByteArray.readUnsignedShort();
            // sectionEnd is where the next header starts; every branch below rejoins there.
            int sectionEnd = sectionLength + parsableByteArray.getPosition();
            Cue subtitle = null;
            // A section claiming more bytes than remain moves to the limit, which ends the loop at
            // the next check.
            if (sectionEnd > limit) {
                parsableByteArray.setPosition(limit);
            } else if (sectionType != 128) {
                switch (sectionType) {
                    case 20:
                        // Two header bytes are skipped, then five-byte entries of index, Y, Cr, Cb
                        // and alpha follow; a length of 12 holds 2 entries. Other lengths leave
                        // the palette untouched.
                        if (sectionLength % 5 == 2) {
                            parsableByteArray.skipBytes(2);
                            // Entries not listed in this section stay 0, fully transparent.
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int paletteIndex = parsableByteArray.readUnsignedByte();
                                int y = parsableByteArray.readUnsignedByte();
                                // With Y 128 and both chroma bytes 128 the deltas are 0, so red,
                                // green and blue all come out 128; each channel is clamped to
                                // 0..255 and alpha goes in the top byte.
                                double luma = y;
                                int cr = parsableByteArray.readUnsignedByte();
                                double crDelta = cr - 128;
                                double blueFactor = 1.772d;
                                double redFactor = 1.402d;
                                int cb = parsableByteArray.readUnsignedByte();
                                double cbDelta = cb - 128;
                                // YCrCb plus alpha to ARGB
                                palette[paletteIndex] = (Util.constrainValue((int) ((luma - (0.34414d * cbDelta)) - (crDelta * 0.71414d)), 0, 255) << 8) | (parsableByteArray.readUnsignedByte() << 24) | (Util.constrainValue((int) ((crDelta * redFactor) + luma), 0, 255) << 16) | Util.constrainValue((int) ((blueFactor * cbDelta) + luma), 0, 255);
                            }
                            // The end section builds a bitmap only after this is set.
                            state.paletteReady = true;
                            break;
                        }
                        break;
                    case 21:
                        // The first three bytes are skipped; bit 0x80 of the fourth marks the
                        // first fragment of an object.
                        if (sectionLength >= 4) {
                            parsableByteArray.skipBytes(3);
                            if ((parsableByteArray.readUnsignedByte() & 128) != 0) {
                                firstFragment = 1;
                            } else {
                                firstFragment = 0;
                            }
                            int remaining = sectionLength - 4;
                            if (firstFragment != 0) {
                                // A first fragment needs 7 more bytes: a three-byte data length,
                                // then width and height.
                                if (remaining < 7) {
                                    break;
                                }
                                int objectDataLength = parsableByteArray.readUnsignedInt24();
                                if (objectDataLength < 4) {
                                    break;
                                }
                                state.objectWidth = parsableByteArray.readUnsignedShort();
                                state.objectHeight = parsableByteArray.readUnsignedShort();
                                // The stated length counts the four width and height bytes, so
                                // 1004 sizes the buffer to 1000. Its limit is the expected total
                                // and its position is how much has arrived.
                                objectData.reset(objectDataLength - 4);
                                remaining = sectionLength - 11;
                            }
                            // Each fragment's payload is appended at the current position, clipped
                            // to the room left.
                            int writePosition = objectData.getPosition();
                            if (writePosition < objectData.limit() && remaining > 0) {
                                int min = Math.min(remaining, objectData.limit() - writePosition);
                                parsableByteArray.readBytes(objectData.getData(), writePosition, min);
                                objectData.setPosition(writePosition + min);
                                break;
                            }
                        }
                        break;
                    case 22:
                        // Reads video width and height, skips 11 bytes, then reads the object's x
                        // and y offset: 4 + 11 + 4 = 19 bytes.
                        if (sectionLength >= 19) {
                            state.videoWidth = parsableByteArray.readUnsignedShort();
                            state.videoHeight = parsableByteArray.readUnsignedShort();
                            parsableByteArray.skipBytes(11);
                            state.offsetX = parsableByteArray.readUnsignedShort();
                            state.offsetY = parsableByteArray.readUnsignedShort();
                            break;
                        }
                        break;
                }
            } else {
                // An end section yields a cue only if both sizes are known, the pixel count fits
                // an int, every expected object byte has arrived and a palette was loaded.
                if (state.videoWidth != 0 && state.videoHeight != 0 && state.objectWidth != 0 && state.objectHeight != 0
                        && (long) state.objectWidth * state.objectHeight <= Integer.MAX_VALUE) {
                    int objectLimit = objectData.limit();
                    if (objectLimit != 0 && objectData.getPosition() == objectLimit && state.paletteReady) {
                        objectData.setPosition(0);
                        int pixelCount = state.objectWidth * state.objectHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount) {
                            // A non-zero byte is a single pixel in that palette colour; a zero
                            // introduces a run.
                            int colorIndex = objectData.readUnsignedByte();
                            if (colorIndex != 0) {
                                int next = pixelIndex + 1;
                                pixels[pixelIndex] = palette[colorIndex];
                                pixelIndex = next;
                            } else {
                                int runFlags = objectData.readUnsignedByte();
                                // Bit 0x40 makes a 14-bit length using the next byte, and bit 0x80
                                // takes the colour from a following index, else palette[0]. Flags
                                // 0x45 then 0x10 give 5 << 8 | 16 = 1296 pixels of palette[0]. A
                                // zero flags byte advances nothing.
                                if (runFlags != 0) {
                                    int runLength = (runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | objectData.readUnsignedByte();
                                    int runColor = (runFlags & 128) == 0 ? palette[0] : palette[objectData.readUnsignedByte()];
                                    // Runs are clipped at pixelCount.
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
                        Cue.Builder subtitleBuilder = new Cue.Builder();
                        subtitleBuilder.setBitmap(bitmap);
                        // Offsets and sizes become fractions of the video frame with start
                        // anchors; offsetX 480 in a 1920-wide video puts the left edge at 0.25.
                        subtitleBuilder.setPosition(offsetX / videoWidth);
                        subtitleBuilder.setPositionAnchor(0);
                        subtitleBuilder.setLine(offsetY / videoHeight, 0);
                        subtitleBuilder.setLineAnchor(0);
                        subtitleBuilder.setSize(state.objectWidth / videoWidth);
                        subtitleBuilder.setBitmapHeight(state.objectHeight / videoHeight);
                        subtitle = subtitleBuilder.build();
                    }
                }
                // Cleared after every end section, whether or not a cue was built, so the next
                // display set starts empty.
                state.videoWidth = 0;
                state.videoHeight = 0;
                state.offsetX = 0;
                state.offsetY = 0;
                state.objectWidth = 0;
                state.objectHeight = 0;
                objectData.reset(0);
                state.paletteReady = false;
            }
            // Jumping to sectionEnd skips any bytes a branch did not read, including whole
            // sections of unknown type.
            if (sectionEnd <= limit) {
                parsableByteArray.setPosition(sectionEnd);
            }
            if (subtitle != null) {
                currentCues.add(subtitle);
            }
        }
        // All cues from this buffer go out together, even an empty list; both times are Media3's
        // unset value.
        callback.accept(new CuesWithTiming(currentCues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * palette is indexed by an unsigned byte, so its 256 entries cover every index.
     */
    public static final class DecoderState {
        public final ParsableByteArray objectData;
        public final int[] palette;
        public boolean paletteReady;
        public int videoWidth;
        public int videoHeight;
        public int offsetX;
        public int offsetY;
        public int objectWidth;
        public int objectHeight;

        public DecoderState() {
            this.objectData = new ParsableByteArray();
            this.palette = new int[256];
        }
    }
}
