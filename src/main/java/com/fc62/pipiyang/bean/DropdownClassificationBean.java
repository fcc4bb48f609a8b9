/*
 * Gson fills these private fields by name from forum/classification, and only getters are exposed,
 * so entries stay as parsed. AppConstant.ListDatas holds these entries.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 发帖分类：每个版块(fid)下可选的课程
 */
public class DropdownClassificationBean {
    private List<ListdataBean> listdata;

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public static class ListdataBean {
        private String fid;
        private String name;
        private List<String> course;

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public List<String> getCourse() {
            return course;
        }
    }
}
