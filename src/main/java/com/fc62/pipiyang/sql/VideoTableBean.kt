/*
 * Holds one video row as a mutable map keyed by the table's column names. Each String property
 * reads and writes its own key through map delegation, so a column map can be wrapped directly,
 * while the secondary constructor fills a new HashMap.
 */
package com.fc62.pipiyang.sql

import java.util.HashMap

data class VideoTableBean (val map: MutableMap<String, Any?>) {

    /**
     * Reading a property whose key is missing from the map throws NoSuchElementException.
     */
    var catid: String by map
    var subject: String by map
    var title: String by map
    var lang: String by map
    var size: String by map
    var name: String by map
    var pass: String by map
    var teacher: String by map
    var listorder: String by map
    var thumb: String by map
    var link: String by map

    /**
     * The parameters put link before thumb, unlike the property order.
     */
    constructor(catid: String, subject: String, title: String, lang: String, size: String, name: String, pass: String,
                teacher: String, listorder: String, link: String, thumb: String) : this(HashMap()) {
        this.catid = catid
        this.subject = subject
        this.title = title
        this.lang = lang
        this.size = size
        this.name = name
        this.pass = pass
        this.teacher = teacher
        this.listorder = listorder
        this.thumb = thumb
        this.link = link
    }
}
