// Stand-in for the anko SQLite helpers: only what this app calls.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** 列类型 */
class SqlType(val name: String)

val TEXT = SqlType("TEXT")

/** 把一行（列名 -> 值）转成对象 */
interface MapRowParser<out T> {
    fun parseRow(columns: Map<String, Any?>): T
}

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val defs = columns.joinToString(", ") { "`${it.first}` ${it.second.name}" }
    execSQL("CREATE TABLE ${if (ifNotExists) "IF NOT EXISTS " else ""}`$tableName`($defs)")
}

fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long {
    val cv = ContentValues()
    for ((key, value) in values) {
        // Anko stores each value by its type. This stub stores the value's toString() text.
        if (value == null) cv.putNull(key) else cv.put(key, value.toString())
    }
    return insert(tableName, null, cv)
}

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

/** 整表查询 */
class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {

    fun <T : Any> parseList(parser: MapRowParser<T>): List<T> {
        val result = ArrayList<T>()
        db.query(tableName, null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val row = HashMap<String, Any?>()
                for (i in 0 until cursor.columnCount) {
                    // 本应用的列都是 TEXT
                    row[cursor.getColumnName(i)] = if (cursor.isNull(i)) null else cursor.getString(i)
                }
                result.add(parser.parseRow(row))
            }
        }
        return result
    }
}
