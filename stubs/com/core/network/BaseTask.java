/*
 * Stand-in for the vendor network library's task: one HTTP call of an API interface method, made by
 * CreateTaskFactory.createApi from the method's GET/POST annotation. T is the RT type of its answer.
 */
package com.core.network;

import java.lang.reflect.Type;

public class BaseTask<T> {
    public final String method;
    public final String path;
    public final Object request;
    public final Type type;

    public BaseTask(String method, String path, Object request, Type type) {
        this.method = method;
        this.path = path;
        this.request = request;
        this.type = type;
    }
}
