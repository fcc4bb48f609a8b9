/*
 * Flat rows of the whole video catalogue from video/data, each carrying its own catid and subject;
 * a row has link where VideoBean entries have path.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 离线保存到数据库的整个视频目录
 */
public class VideoSqlBean {
    public List<ListdataBean> listdata;

    public static class ListdataBean {
        public String catid;
        public String subject;
        public String title;
        public String lang;
        public String size;
        public String name;
        public String pass;
        public String teacher;
        public String listorder;
        public String link;
        public String thumb;
    }
}
