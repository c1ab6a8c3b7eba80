/*
 * Adds execution to the program wrapper: binding is inherited, while updates and inserts run on
 * the same statement and return the affected row count or the new row id.
 */
package data.sqlite

import android.database.sqlite.SQLiteStatement
import data.sqlite.api.Statement

class SqliteStatementWrapper(
  val statement: SQLiteStatement

) : SqliteProgramWrapper(statement), Statement {
  override fun executeUpdateDelete(): Int {
    return statement.executeUpdateDelete()
  }

  override fun executeInsert(): Long {
    return statement.executeInsert()
  }
}
