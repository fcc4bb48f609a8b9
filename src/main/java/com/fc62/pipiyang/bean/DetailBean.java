/*
 * Gson fills listdata from list/info by field name, one title, inputtime and thumb per entry.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 列表右侧的一页详细条目，thumb 是阅读页地址
 */
public class DetailBean {
    public List<ListdataBean> listdata;

    public static class ListdataBean {
        public String title;
        public String inputtime;
        public String thumb;
    }
}
