/*
 * Renderer that reads camera-motion samples from its source ahead of playback and decodes each
 * 16-byte sample into three floats. It hands each result, with its time shifted by the stream
 * offset, to a listener set through handleMessage. Position resets and disabling tell the listener
 * to reset. render, onStreamChanged and onPositionReset share lastSampleTimeUs and streamOffsetUs.
 */
package cameramotion;

import media.MediaUtil;
import media.ParsableBytes;

import app.fragment.result.DeviceInfoTask;
import app.fragment.result.FormatHolder;
import app.fragment.result.RendererException;
import app.fragment.result.SupportFlags;

import decoder.InputBuffer;

import java.nio.ByteBuffer;

import format.CaptionFormat;

public final class CameraMotionRenderer extends DeviceInfoTask {
    public final InputBuffer decoderInputBuffer;
    public CameraMotionListener listener;
    /**
     * Time of the last sample read. It is set to Long.MIN_VALUE on a position reset so that
     * reading starts again from any position.
     */
    public long lastSampleTimeUs;
    public final ParsableBytes scratchParser;
    public long streamOffsetUs;

    public CameraMotionRenderer() {
        super(6);
        this.decoderInputBuffer = new InputBuffer(1);
        this.scratchParser = new ParsableBytes();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void handleMessage(int messageType, Object message) throws RendererException {
        // Only message type 8 sets the listener, and any other type is ignored. Passing null
        // clears the listener, so samples are read but not delivered.
        if (messageType == 8) {
            listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final void render(long positionUs, long elapsedUs) {
        // Reads ahead until the stream ends or the last sample reaches positionUs plus 100000
        // microseconds. At positionUs 2,000,000, reading stops once a sample at or beyond
        // 2,100,000 has been read.
        while (!hasReadStreamToEnd() && this.lastSampleTimeUs < 100000 + positionUs) {
            InputBuffer buffer = this.decoderInputBuffer;
            // Both holders are cleared before each read so that no data from the previous sample
            // is carried over.
            buffer.clear();
            FormatHolder holder = this.formatHolder;
            holder.clear();
            // Stops this render pass when the read result is anything other than -4 or the buffer
            // has flag 4 set.
            if (readSource(holder, buffer, 0) != -4 || buffer.hasFlag(4)) {
                return;
            }
            this.lastSampleTimeUs = buffer.timeUs;
            // Samples are consumed even when there is no listener or the buffer has the
            // Integer.MIN_VALUE flag; they are just not delivered.
            if (this.listener != null && !buffer.hasFlag(Integer.MIN_VALUE)) {
                buffer.flip();
                ByteBuffer byteBuffer = buffer.data;
                int apiLevel = MediaUtil.apiLevel;
                float[] rotation = null;
                // A sample holds 16 bytes: a 4-byte prefix followed by three floats.
                if (byteBuffer.remaining() == 16) {
                    byte[] bytes = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableBytes parser = this.scratchParser;
                    // The parser wraps the buffer's backing array up to its limit and skips the
                    // 4-byte prefix, counted from arrayOffset.
                    parser.reset(limit, bytes);
                    parser.setPosition(byteBuffer.arrayOffset() + 4);
                    float[] values = new float[3];
                    for (int index = 0; index < 3; index++) {
                        // Each float is rebuilt from the raw bits of a read int.
                        values[index] = Float.intBitsToFloat(parser.readInt());
                    }
                    rotation = values;
                }
                if (rotation != null) {
                    // The reported time is relative to the stream offset. A sample at 5,050,000
                    // with an offset of 1,000,000 is delivered as 4,050,000.
                    this.listener.onCameraMotion(this.lastSampleTimeUs - this.streamOffsetUs, rotation);
                }
            }
        }
    }

    @Override
    public final void onStreamChanged(CaptionFormat[] formats, long offsetUs, long streamOffsetUs) {
        // Only the stream offset is kept; the formats and the other offset are ignored.
        this.streamOffsetUs = streamOffsetUs;
    }

    @Override
    public final int supportsFormat(CaptionFormat format) {
        // Only the exact camera-motion MIME type gets support flag 4. Every other format gets
        // all-zero flags.
        return "application/x-camera-motion".equals(format.mimeType) ? SupportFlags.create(4, 0, 0) : SupportFlags.create(0, 0, 0);
    }

    @Override
    public final void onDisabled() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void onPositionReset(long timeUs, boolean offsetUs) {
        this.lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }
}
