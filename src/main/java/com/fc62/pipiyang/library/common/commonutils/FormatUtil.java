/*
 * Checks a mobile number with a regular expression; matches tests the whole string, so spaces
 * around it fail, and null input throws.
 */
package com.fc62.pipiyang.library.common.commonutils;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * 手机号：11 位数字，1 开头，第二位 3~9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
