/*
 * One page of forum/myCollection, parsed by Gson into private fields that have getters only. Each
 * entry names its thread by id, whereas MyQuestionBean and SingleModuleBean use tid. Field names
 * must match the JSON keys.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 我的收藏的一页
 */
public class MyCollectionBean {
    private List<ListdataBean> listdata;

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public static class ListdataBean {
        private String id;
        private String title;
        private String bankuai;
        private String dateline;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBankuai() {
            return bankuai;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
