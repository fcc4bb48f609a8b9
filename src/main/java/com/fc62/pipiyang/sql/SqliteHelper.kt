/*
 * Keeps one shared SQLite helper for database.db at schema version 1 and creates the video table,
 * with eleven TEXT columns, the first time the file is opened. getInstance is synchronized, so
 * threads racing on the first call still build only one helper.
 */
package com.fc62.pipiyang.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.fc62.pipiyang.sql.table.VideoTable

import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable

class SqliteHelper(context: Context) : SQLiteOpenHelper(context, SQL_NAME, null, VERSION) {

    companion object {
        val SQL_NAME = "database.db"
        val VERSION = 1
        private var instance: SqliteHelper? = null
        @Synchronized
        fun getInstance(ctx: Context): SqliteHelper {
            if (instance == null) {
                // Caching the application context rather than the caller's keeps the singleton
                // from holding on to a short-lived activity or service.
                instance = SqliteHelper(ctx.applicationContext)
            }
            return instance!!
        }
    }

    /**
     * Runs only when the database file does not exist yet; the true flag makes this CREATE TABLE
     * IF NOT EXISTS.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Here you create tables
        db.createTable(VideoTable.TABLE_NAME, true,
                "catid" to TEXT, "subject" to TEXT,
                "title" to TEXT, "lang" to TEXT,
                "size" to TEXT, "name" to TEXT,
                "pass" to TEXT, "teacher" to TEXT,
                "listorder" to TEXT, "thumb" to TEXT, "link" to TEXT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    // Access property for Context
    val Context.database: SqliteHelper
        get() = getInstance(applicationContext)
}
