/*
 * Acts as SQLite's cursor factory so each query it creates is reported to the observer, wrapped as
 * a Program, before a standard SQLiteCursor is built for it. The observer therefore sees each
 * query ahead of any rows.
 */
package data.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import data.sqlite.api.QueryObserver

class QueryObservingCursorFactory(val observer: QueryObserver) : SQLiteDatabase.CursorFactory {
  override fun newCursor(
    db: SQLiteDatabase?,
    masterQuery: android.database.sqlite.SQLiteCursorDriver?,
    editTable: String?,
    query: SQLiteQuery?,
  ): Cursor {
    observer.onQuery(SqliteProgramWrapper(query!!))
    return SQLiteCursor(masterQuery, editTable, query)
  }
}
