package com.fc62.pipiyang.sql

import android.database.sqlite.SQLiteDatabase

import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.SelectQueryBuilder

/**
 * 删除表中所有行
 */
fun SQLiteDatabase.clear(tableName: String) {
    delete(tableName, null, null)
}

/**
 * 每一行以 列名 -> 值 的 Map 交给 parser
 */
fun <T : Any> SelectQueryBuilder.parseList(parser: (Map<String, Any?>) -> T): List<T> =
        parseList(object : MapRowParser<T> {
            override fun parseRow(columns: Map<String, Any?>): T = parser(columns)
        })

/**
 * Map 转成 insert 需要的 vararg Pair
 */
fun <K, V> Map<K, V>.toVarargArray(): Array<out Pair<K, V>> = map { it.key to it.value }.toTypedArray()
