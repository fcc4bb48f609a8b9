/*
 * Gson reads praise as an int, so a missing key yields 0.
 */
package com.fc62.pipiyang.bean;

/**
 * 点赞后的状态：1 已赞，0 未赞
 */
public class PraiseBean {
    private int praise;

    public int getPraise() {
        return praise;
    }
}
