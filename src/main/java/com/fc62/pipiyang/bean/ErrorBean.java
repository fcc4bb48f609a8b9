/*
 * Gson maps list/error and list/answer into groups, each a catname with its DataBean rows.
 * ErrorSectionBean wraps these rows and their headers for a sectioned list.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 勘误表、电子版答案的分组左侧列表
 */
public class ErrorBean {
    public List<ListdataBean> listdata;

    public static class ListdataBean {
        public String catname;
        public List<DataBean> data;

        public static class DataBean {
            public String name;
            public String banben;
            public String xueke;
            public String catid;
            public String type;
            public String classes;
            /**
             * Defaults to false when the response has no check key; setCheck changes it
             * afterwards.
             */
            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
