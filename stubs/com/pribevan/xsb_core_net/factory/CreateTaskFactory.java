/*
 * Stand-in for the vendor network library's task runner. createApi gives an API interface whose methods
 * return the BaseTask their GET/POST annotation describes (%s filled in order from the arguments, URL
 * encoded; the argument after those is the request object: its fields are the query of a GET, its JSON
 * the body of a POST). createTask runs a task with OkHttp against ServerSettings.baseUrl(), parses the
 * RT answer with Gson and calls, on the main thread, the callback's @MvpNetResult method of that
 * request code: the success one with the payload, or the failure one with the message and code.
 */
package com.pribevan.xsb_core_net.factory;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.core.network.BaseTask;
import com.fenmevik.qingyuan.ServerSettings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CreateTaskFactory {
    private static final String TAG = "CreateTaskFactory";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private CreateTaskFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <A> A createApi(Class<A> api) {
        return (A) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            GET get = method.getAnnotation(GET.class);
            String path = get != null ? get.value() : method.getAnnotation(POST.class).value();
            Object[] values = args == null ? new Object[0] : args;
            Object[] filled = new Object[path.split("%s", -1).length - 1];
            for (int i = 0; i < filled.length; i++) {
                filled[i] = URLEncoder.encode(String.valueOf(values[i]), "UTF-8");
            }
            return new BaseTask<>(get != null ? "GET" : "POST", String.format(path, filled),
                    values.length > filled.length ? values[filled.length] : null,
                    ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        });
    }

    public static void createTask(NetCallBack callback, BaseTask<?> task, int requestCode) {
        CLIENT.newCall(request(task)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, requestCode, task, String.valueOf(e), -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    RT<?> rt = GSON.fromJson(body.string(), task.type);
                    if (rt.code == 0) {
                        deliver(callback, requestCode, true, rt.data);
                    } else {
                        fail(callback, requestCode, task, rt.msg == null ? "" : rt.msg, rt.code);
                    }
                } catch (IOException | RuntimeException e) {
                    fail(callback, requestCode, task, String.valueOf(e), response.code());
                }
            }
        });
    }

    private static Request request(BaseTask<?> task) {
        HttpUrl url = HttpUrl.get(ServerSettings.baseUrl()).resolve(task.path);
        if ("POST".equals(task.method)) {
            String json = task.request == null ? "{}" : GSON.toJson(task.request);
            return new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        }
        HttpUrl.Builder query = url.newBuilder();
        if (task.request != null) {
            for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(task.request).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                query.addQueryParameter(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return new Request.Builder().url(query.build()).build();
    }

    private static void fail(NetCallBack callback, int requestCode, BaseTask<?> task, String message, int code) {
        Log.w(TAG, task.path + " failed: " + code + " " + message);
        deliver(callback, requestCode, false, message, code);
    }

    private static void deliver(NetCallBack callback, int requestCode, boolean success, Object... args) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Class<?> type = callback.getClass(); type != NetCallBack.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    MvpNetResult result = method.getAnnotation(MvpNetResult.class);
                    if (result != null && result.isSuccess() == success && result.netRequestCode() == requestCode) {
                        method.setAccessible(true);
                        try {
                            method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                        return;
                    }
                }
            }
        });
    }
}
