/*
 * Caches video list entries in a SQLite table and rebuilds them as a grouped list of playable
 * items. saveToTable turns network beans into row beans and inserts one row each; selectData reads
 * every row, groups rows by subject, orders each group by listorder and keeps only entries whose
 * title matches a key parsed from flag; clearTable empties the table. Each method gets the
 * writable database from SqliteHelper and closes it through use.
 */
package com.fc62.pipiyang.sql.table

import android.content.Context
import android.util.Log

import com.fc62.pipiyang.bean.VideoBean
import com.fc62.pipiyang.bean.VideoSqlBean
import com.fc62.pipiyang.library.common.commonutils.LogUtils
import com.fc62.pipiyang.sql.SqliteHelper
import com.fc62.pipiyang.sql.VideoTableBean
import com.fc62.pipiyang.sql.clear
import com.fc62.pipiyang.sql.parseList
import com.fc62.pipiyang.sql.toVarargArray
import com.google.gson.Gson

import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

object VideoTable {
    val TABLE_NAME = "VideoCache"

    fun saveToTable(data: List<VideoSqlBean.ListdataBean>, context: Context): Boolean {
        try {
            // Eleven fields are copied; each row bean's map is spread into column/value pairs for
            // insert.
            val result = data.map { VideoTableBean(it.catid, it.subject, it.title, it.lang, it.size, it.name, it.pass, it.teacher, it.listorder, it.link, it.thumb) }
            SqliteHelper.getInstance(context).writableDatabase.use { database ->
                result.forEach { database.insert(TABLE_NAME, *it.map.toVarargArray()) }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    //flag等于 2315247A2043F04A|path,5E52E654ABB573C4|path2,21C7ED34CE950A42|path3,

    fun selectData(context: Context, flag: String): VideoBean {
        val db = SqliteHelper.getInstance(context).writableDatabase
        val finalResult = VideoBean()

        //解析flag字段，保存可播放md5键值对
        val split = flag.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        //md5与path的键值对
        val map = HashMap<String, String>()
        for (item in split) {
            val parts = item.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            //含lss的md5取前13位，其余取前12位
            val key = if (parts[0].contains("lss")) parts[0].substring(0, 13) else parts[0].substring(0, 12)
            map[key] = parts[1]
        }
        // use closes the database once all rows are parsed.
        val sqlResult = db.use { db.select(TABLE_NAME).parseList { VideoTableBean(HashMap(it)) } }
        val groupBy = sqlResult.groupBy { it.subject }
        groupBy.forEach {
            //子列表
            val bean = VideoBean.ListdataBean()
            bean.subject = it.key
            //根据listorder 排序
            val sorted = it.value.sortedBy { it.listorder.toInt() }
            // The path is looked up by title, so only titles equal to a truncated key get one.
            bean.subject_list = sorted.map { VideoBean.ListdataBean.SubjectListBean(it.title, it.lang, it.size, it.name, it.pass, it.teacher, it.listorder, it.thumb, map.get(it.title)) }
            //丢掉path为null的元素(这些元素标题在flag中找不到)
            bean.subject_list = bean.subject_list.filter { it.path != null }
            bean.checked = false
            // Subjects left with no playable entries are omitted.
            if (bean.subject_list.size != 0)
                finalResult.listdata.add(bean)
        }

        LogUtils.logjson(Gson().toJson(finalResult))
        return finalResult
    }

    fun clearTable(context: Context){
        SqliteHelper.getInstance(context.applicationContext).writableDatabase.use {
            it.clear(TABLE_NAME)
            Log.i("sqlite","清理数据库成功")
        }
    }
}
