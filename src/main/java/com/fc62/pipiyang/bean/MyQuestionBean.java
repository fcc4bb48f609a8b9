/*
 * One page of forum/myQuestion, parsed by Gson. Field names must match the response keys, so
 * renaming tid or tie leaves them silently null. listdata is null when the response has no such
 * key.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 我的提问的一页
 */
public class MyQuestionBean {
    private List<ListdataBean> listdata;

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public static class ListdataBean {
        private String tid;
        private String subject;
        private String bankuai;
        private String dateline;
        private String tie;

        public String getTid() {
            return tid;
        }

        public String getSubject() {
            return subject;
        }

        public String getBankuai() {
            return bankuai;
        }

        public String getDateline() {
            return dateline;
        }

        public String getTie() {
            return tie;
        }
    }
}
