/*
 * Adapts an Android SQLiteProgram to the Program interface by forwarding each bind and close call
 * to the delegate unchanged. The overrides are final, so subclasses such as the statement wrapper
 * can add behaviour but cannot change binding.
 */
package data.sqlite

import android.database.sqlite.SQLiteProgram
import data.sqlite.api.Program

open class SqliteProgramWrapper(
  val delegate: SQLiteProgram,
) : Program {

  final override fun bindLong(index: Int, value: Long) {
    delegate.bindLong(index, value)
  }

  final override fun bindDouble(index: Int, value: Double) {
    delegate.bindDouble(index, value)
  }

  final override fun bindBlob(index: Int, value: ByteArray) {
    delegate.bindBlob(index, value)
  }

  final override fun bindNull(index: Int) {
    delegate.bindNull(index)
  }

  final override fun close() {
    delegate.close()
  }

  final override fun bindString(index: Int, value: String) {
    delegate.bindString(index, value)
  }
}
