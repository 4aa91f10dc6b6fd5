/*
 * CursorFactory with two modes chosen by a. Mode 0 gives the query to a SupportSQLiteQuery and
 * then builds a plain SQLiteCursor. Any other mode forwards all four arguments to a function
 * stored in b and returns its cursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.functions.Function4

class a_2(@JvmField val a: Int, @JvmField val b: Any) :
    SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? {
        when (a) {
            0 -> {
                val sqLiteQuery = b as SupportSQLiteQuery
                // query!! throws NullPointerException if query is null; b receives the wrapped
                // query before the cursor is built over it.
                sqLiteQuery.b(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // Any nonzero a lands here, and the returned cursor may be null.
                val invoke = b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>
                return invoke.invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
