/*
 * Decodes a byte buffer laid out as two null-terminated strings followed by two longs. It returns
 * a DecodedBuffer with a single DecodedEntry that holds the two strings, the two longs and a copy
 * of the bytes left between the reader's position and its limit.
 */
package app.decoder;

import app.executor.ParsableByteArray;

import app.media.player.DecodedBuffer;

import buffers.Options;

import decoding.BaseDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BufferDecoder extends BaseDecoder {

	public BufferDecoder(int i) {
		super(i);
	}

	@Override
	public final DecodedBuffer decode(Options options, ByteBuffer byteBuffer) {
		Object sharedState = ParsableByteArray.d;
		// ByteBuffer.array throws when the buffer has no accessible backing array.
		byte[] array = byteBuffer.array();
		int limit = byteBuffer.limit();
		ParsableByteArray reader = new ParsableByteArray(limit, array);
		String first = reader.readNullTerminatedString();
		// getClass acts as a null check on each string read.
		first.getClass();
		String second = reader.readNullTerminatedString();
		second.getClass();
		long firstValue = reader.readLong();
		long secondValue = reader.readLong();
		return new DecodedBuffer(
			new DecodedBuffer.Entry[]{
				new DecodedEntry(
					first,
					second,
					firstValue,
					secondValue,
					Arrays.copyOfRange(reader.data, reader.position, reader.limit)
				)
			}
		);
	}
}
