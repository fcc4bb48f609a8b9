/*
 * Holds a shared constant string used as the debug logging tag.
 */
package com.fc62.pipiyang.library.common.baseapp;

public class AppConfig {

    /**
     * debug标签
     */
    public static final String DEBUG_TAG = "logger";
}
