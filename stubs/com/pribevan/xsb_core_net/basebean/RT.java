/* Stand-in for the vendor network library's answer wrapper: {"code": 0 on success, "msg": ..., "data": payload}. */
package com.pribevan.xsb_core_net.basebean;

public class RT<T> {
    public int code;
    public String msg;
    public T data;
}
