/*
 * Checked exception whose message is the server's error text, passed unchanged to Exception.
 */
package com.fc62.pipiyang.library.common.baserx;

public class ServerException extends Exception {

    /**
     * 服务器返回的错误信息封装
     *
     * @param msg 服务器返回的错误信息
     */
    public ServerException(String msg) {
        super(msg);
    }
}
