/*
 * Shared shape of the list/word, list/hot and list/ware responses. checked is private, false
 * unless the response has that key, and changed through setChecked.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * word题库、每周热门题、课件的左侧列表
 */
public class WordBean {
    public List<ListdataBean> listdata;

    public static class ListdataBean {
        public String name;
        public String banben;
        public String xueke;
        public String catid;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
