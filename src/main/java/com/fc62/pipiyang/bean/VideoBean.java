/*
 * Videos grouped by subject, from video/list. Each ListdataBean holds a subject name, its
 * SubjectListBean entries and a checked flag that callers can change. Fields are public and also
 * reachable through getters.
 */
package com.fc62.pipiyang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按科目分组的可播放视频
 */
public class VideoBean {
    /**
     * Starts as an empty list, so a response without listdata still yields a non-null list. An
     * explicit null in the JSON overwrites it with null.
     */
    public List<ListdataBean> listdata = new ArrayList<>();

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public static class ListdataBean {
        public String subject;
        public List<SubjectListBean> subject_list;
        /**
         * False unless the response carries checked; setChecked changes it afterwards.
         */
        public boolean checked;

        public String getSubject() {
            return subject;
        }

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class SubjectListBean {
            public String title;
            public String lang;
            public String size;
            public String name;
            public String pass;
            public String teacher;
            public String listorder;
            public String thumb;
            public String path;

            /**
             * All nine parameters are Strings, so swapping two arguments still compiles unnoticed.
             * Gson does not call this constructor because the class has no no-argument one, and
             * fills the fields directly instead.
             */
            public SubjectListBean(String title, String lang, String size, String name, String pass,
                                   String teacher, String listorder, String thumb, String path) {
                this.title = title;
                this.lang = lang;
                this.size = size;
                this.name = name;
                this.pass = pass;
                this.teacher = teacher;
                this.listorder = listorder;
                this.thumb = thumb;
                this.path = path;
            }

            public String getLang() {
                return lang;
            }

            public String getSize() {
                return size;
            }

            public String getName() {
                return name;
            }

            public String getPass() {
                return pass;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
