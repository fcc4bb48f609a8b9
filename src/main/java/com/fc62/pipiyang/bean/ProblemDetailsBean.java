/*
 * Detail of one forum thread from forum/details: info is the question and answer holds the replies
 * in response order. Gson fills the private fields by name, and only getters exist. Lists that are
 * absent from the response stay null, so callers must check answer and message_thumb before
 * iterating over them.
 */
package com.fc62.pipiyang.bean;

import java.util.List;

/**
 * 问题详情：问题本身和它的回答
 */
public class ProblemDetailsBean {
    private InfoBean info;
    private List<AnswerBean> answer;

    public InfoBean getInfo() {
        return info;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public static class InfoBean {
        private String author;
        private String thumb;
        private String dateline;
        private String message_content;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<String> message_thumb;
        /**
         * Both favorite and praise are ints, so a missing key reads as 0.
         */
        private int favorite;
        private int praise;

        public String getAuthor() {
            return author;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMessage_content() {
            return message_content;
        }

        public List<String> getMessage_thumb() {
            return message_thumb;
        }

        public int getFavorite() {
            return favorite;
        }

        public int getPraise() {
            return praise;
        }
    }

    /**
     * Has avatar where InfoBean has thumb, and has no favorite or praise fields.
     */
    public static class AnswerBean {
        private String author;
        private String avatar;
        private String dateline;
        private String message_content;
        private List<String> message_thumb;

        public String getAuthor() {
            return author;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMessage_content() {
            return message_content;
        }

        public List<String> getMessage_thumb() {
            return message_thumb;
        }
    }
}
