/*
 * Turns a byte buffer into a one-entry RecordSet by parsing a single record from the buffer's
 * backing array.
 */
package app.media;

import decoder.BufferDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import media.buffer.ByteCountBuffer;

import parsing.ChatListener;

import records.RecordSet;

public final class BinaryRecordParser extends BufferDecoder {
    /**
     * Field order matters: a key string and a value string (both must be non-null), then two
     * longs, then every byte from position to limit as the payload. With limit 100 and position 40
     * after the fixed fields, the payload is 60 bytes.
     */
    public static ParsedRecord parseRecord(ChatListener chatListener) {
        String key = chatListener.readString();
        Objects.requireNonNull(key);
        String value = chatListener.readString();
        Objects.requireNonNull(value);
        long firstNumber = chatListener.readLong();
        long secondNumber = chatListener.readLong();
        byte[] payload = Arrays.copyOfRange(chatListener.data, chatListener.position, chatListener.limit);
        return new ParsedRecord(key, value, firstNumber, secondNumber, payload);
    }

    @Override
    public final RecordSet decode(ByteCountBuffer inputBuffer, ByteBuffer byteBuffer) {
        RecordSet.Entry[] entries = {parseRecord(new ChatListener(byteBuffer.limit(), byteBuffer.array()))};
        return new RecordSet(entries);
    }

    public BinaryRecordParser(int kind) {
        super(kind);
    }
}
