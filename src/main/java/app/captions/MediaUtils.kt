package app.captions

import androidx.media3.common.util.ParsableByteArray as z_2
import kotlin.time.DurationUnit as f_2
import kotlin.time.toTimeUnit

/**
 * Time unit conversion and media parsing helpers.
 */
object MediaUtils {
    
    /**
     * Converts a duration from one time unit to another.
     *
     * @param duration The duration value to convert
     * @param sourceUnit The time unit of the input duration
     * @param targetUnit The time unit to convert to
     * @return The converted duration value
     */
    @JvmStatic
    fun convertTime(duration: Long, sourceUnit: f_2, targetUnit: f_2): Long {
        // convertDuration performs the same conversion.
        return targetUnit.toTimeUnit()
            .convert(duration, sourceUnit.toTimeUnit())
    }

    /**
     * Converts a duration from one time unit to another.
     *
     * @param duration The duration value to convert
     * @param sourceUnit The time unit of the input duration
     * @param targetUnit The time unit to convert to
     * @return The converted duration value
     */
    @JvmStatic
    fun convertDuration(duration: Long, sourceUnit: f_2, targetUnit: f_2): Long {
        // Identical to convertTime.
        return targetUnit.toTimeUnit()
            .convert(duration, sourceUnit.toTimeUnit())
    }

    /**
     * Shifts [pts] right by [offset] and keeps the low five bits.
     *
     * @param pts The value to process
     * @param offset The number of bits to shift by
     * @return The extracted 5-bit value
     */
    @JvmStatic
    fun extractBits(pts: Int, offset: Int): Int {
        // `shr` and `and` bind left to right. For example, extractBits(108, 2) gives 108 shr 2 =
        // 27, and 27 and 31 = 27.
        return pts shr offset and 31
    }

    /**
     * Reads the 33-bit timestamp carried in the adaptation field of the packet at [position],
     * if the packet has no error flag, matches [expectedMarker] and carries a timestamp.
     *
     * @param data The packet data
     * @param position The position of the packet in the data
     * @param expectedMarker The packet identifier the packet must carry
     * @return The timestamp value, or -9223372036854775807 if there is none
     */
    @JvmStatic
    fun readTimestamp(data: z_2, position: Int, expectedMarker: Int): Long {
        data.setPosition(position)
        // Fewer than 5 remaining bytes means no timestamp.
        if (data.bytesLeft() < 5) return -9223372036854775807L
        val encoded = data.readInt()
        // In the header, 0x800000 is the error flag, bits 8 to 20 hold the 13-bit packet
        // identifier, and 0x20 marks an adaptation field.
        return if ((encoded and 0x800000) != 0 || ((encoded and 0x1fff00) shr 8) != expectedMarker) {
            -9223372036854775807L
        } else {
            if ((encoded and 32) != 0) {
                // The first q() value must be at least 7 with 7 bytes left, and the next q() value
                // must have bit 0x10 set.
                if (data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7) {
                    if ((data.readUnsignedByte() and 16) == 16) {
                        val scratch = ByteArray(6)
                        // Six bytes are read, but only the first five build the value. For
                        // example, 00 00 00 01 80 gives 2 | 1 = 3.
                        data.readBytes(scratch, 0, scratch.size)
                        ((scratch[0].toLong() and 255L shl 25)
                            .or(scratch[1].toLong() and 255L shl 17)
                            .or(scratch[2].toLong() and 255L shl 9)
                            .or(scratch[3].toLong() and 255L shl 1)
                            .or(scratch[4].toLong() and 255L shr 7))
                    } else -9223372036854775807L
                } else -9223372036854775807L
            } else -9223372036854775807L
        }
    }

    /**
     * Trims the strings of an array, dropping null and blank ones.
     *
     * @param input The string array to process
     * @return The trimmed non-empty strings, or null if there are none
     */
    @JvmStatic
    fun trimNonEmpty(input: Array<String?>): Array<String>? {
        val list = ArrayList<String>()
        for (value in input) {
            if (value != null) {
                // Strips every character up to and including the space, which covers control
                // characters as well as spaces.
                val trimmed = value.trim { it <= ' ' }
                if (trimmed.length > 0) {
                    list.add(trimmed)
                }
            }
        }

        // Returns null rather than an empty array.
        if (list.size > 0) {
            return list.toTypedArray()
        }

        return null
    }
}
