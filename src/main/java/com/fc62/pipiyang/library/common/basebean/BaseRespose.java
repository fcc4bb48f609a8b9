package com.fc62.pipiyang.library.common.basebean;

import java.io.Serializable;

/**
 * 服务器返回的统一外层：code 为 200 表示成功，其余时 msg 是拒绝的原因，data 是业务数据
 */
public class BaseRespose<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return code == 200;
    }
}
