/*
 * Reads an extended timestamp extra field when called with its header id and data size, ignoring
 * any other id. It reads a flags byte, checks the declared size against the bytes the set flags
 * need, then reads one value for each set bit into the modified, access or create reference.
 */
package app.util2

import f20.e0_2
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class ExtendedTimestampParser(
  private val source: e0_2,
  private val modifiedTime: Ref.ObjectRef<Int?>,
  private val accessTime: Ref.ObjectRef<Int?>,
  private val createTime: Ref.ObjectRef<Int?>
) : Function2<Int, Long, Unit> {
  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId != 0x5455) return
    // Extended time stamp (0x5455)
    var bit0 = false
    var bit1 = false
    var bit2 = false
    val flags: Byte
    // Counts the flags byte; each set bit adds 4, so flags 0x05 needs 1 + 4 + 4 = 9 bytes.
    var dataRead: Long = 1
    if (dataSize < dataRead) throw IOException("bad zip: extended timestamp extra too short")
    // Flags byte
    flags = source.readByte()
    with(flags.toInt()) {
      bit0 = and(0x01) == 0x01
      bit1 = and(0x02) == 0x02
      bit2 = and(0x04) == 0x04
    }
    if (bit0) dataRead += 4
    if (bit1) dataRead += 4
    if (bit2) dataRead += 4
    // Checks the full length before any time is read, so a short field throws before any reference
    // is changed.
    if (dataSize < dataRead) throw IOException("bad zip: extended timestamp extra too short")
    if (bit0) {
      modifiedTime.element = source.b1()
    }
    if (bit1) {
      accessTime.element = source.b1()
    }
    if (bit2) {
      createTime.element = source.b1()
    }
  }
}
