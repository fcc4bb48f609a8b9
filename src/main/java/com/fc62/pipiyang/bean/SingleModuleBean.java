/*
 * Module-level data for one forum module plus a page of its threads, from forum/module. Gson fills
 * the private fields by name, and only getters are offered. thread_list is null when the key is
 * missing, so callers must check it before iterating.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 一个版块：版块信息和一页帖子
 */
public class SingleModuleBean {
    private String moban;
    private String banzhu;
    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    private String num;
    private String icon;
    private List<ThreadListBean> thread_list;

    public String getMoban() {
        return moban;
    }

    public String getBanzhu() {
        return banzhu;
    }

    public String getNum() {
        return num;
    }

    public String getIcon() {
        return icon;
    }

    public List<ThreadListBean> getThread_list() {
        return thread_list;
    }

    public static class ThreadListBean {
        private String tid;
        private String subject;
        private String message;
        private String tie;
        private String dateline;

        public String getTid() {
            return tid;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public String getTie() {
            return tie;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
