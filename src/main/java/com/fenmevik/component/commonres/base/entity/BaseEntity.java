package com.fenmevik.component.commonres.base.entity;

/**
 * The envelope of every answer of the app's API: {"code":200,"msg":"...","data":...}; 200 is success.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
