package audio.processing;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import androidx.media3.common.audio.AudioProcessor;

/** Base class for {@link AudioProcessor} implementations. */
public abstract class BaseAudioProcessor implements AudioProcessor {

  /**
   * The configured input audio format.
   */
  public AudioFormat inputAudioFormat;

  /**
   * The configured output audio format.
   */
  public AudioFormat outputAudioFormat;

  /**
   * Every buffer starts as EMPTY_BUFFER and every format as NOT_SET, so a new processor is
   * inactive and has no output until it is configured and flushed.
   */
  public BaseAudioProcessor() {
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
    inputAudioFormat = AudioFormat.NOT_SET;
    outputAudioFormat = AudioFormat.NOT_SET;
    pendingInputAudioFormat = AudioFormat.NOT_SET;
    pendingOutputAudioFormat = AudioFormat.NOT_SET;
  }

  /**
   * Returns the output format for the given input, or NOT_SET to make this processor inactive.
   */
  public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException;

  /**
   * Called when the processor is flushed. Subclasses may override this method to clear queued
   * input and other state.
   */
  public void onFlush() {}

  /**
   * Called when the processor is reset.
   */
  public void onReset() {}

  @Override
  public final AudioFormat configure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    this.inputAudioFormat = inputAudioFormat;
    outputAudioFormat = onConfigure(inputAudioFormat);
    // An inactive processor reports NOT_SET instead of the format it stored.
    return isActive() ? outputAudioFormat : AudioFormat.NOT_SET;
  }

  @Override
  public boolean isActive() {
    return outputAudioFormat != AudioFormat.NOT_SET;
  }

  @Override
  public final void flush() {
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
    // Configured formats become the pending ones only here, and queued input is read against the
    // pending formats, so a new configure takes effect after the next flush.
    pendingInputAudioFormat = inputAudioFormat;
    pendingOutputAudioFormat = outputAudioFormat;
    onFlush();
  }

  @Override
  public boolean isEnded() {
    // Ended only when end of stream was queued and getOutput has already handed over the last
    // output.
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  /**
   * Called when {@link #queueEndOfStream()} is called. Subclasses may override this method if they
   * have remaining data to queue.
   */
  public void onQueueEndOfStream() {}

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // Each output buffer is returned once; a second call returns EMPTY_BUFFER until new output is
    // produced.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  /**
   * The input audio format.
   */
  public AudioFormat pendingInputAudioFormat;

  /**
   * The output format.
   */
  public AudioFormat pendingOutputAudioFormat;

  /** A buffer containing output data since the most recent call to getOutput(). */
  public ByteBuffer outputBuffer;

  public ByteBuffer buffer;

  /**
   * Flag indicating if input stream ended.
   */
  public boolean inputEnded;

  /**
   * Makes a buffer of at least {@code size} bytes the output buffer and returns it.
   */
  public final ByteBuffer replaceOutputBuffer(int size) {
    // The same buffer is reused when large enough and reallocated, in native byte order, only when
    // too small. Output from an earlier call is overwritten.
    if (buffer.capacity() < size) {
      buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }
    outputBuffer = buffer;
    return buffer;
  }

  @Override
  public final void queueEndOfStream() {
    inputEnded = true;
    onQueueEndOfStream();
  }

  @Override
  public final void reset() {
    // Flushing first runs onFlush before the buffer and all formats are dropped.
    flush();
    buffer = EMPTY_BUFFER;
    inputAudioFormat = AudioFormat.NOT_SET;
    outputAudioFormat = AudioFormat.NOT_SET;
    pendingInputAudioFormat = AudioFormat.NOT_SET;
    pendingOutputAudioFormat = AudioFormat.NOT_SET;
    onReset();
  }
}
