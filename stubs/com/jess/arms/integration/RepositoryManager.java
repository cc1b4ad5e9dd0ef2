/* Stand-in for MVPArms' repository manager: one Retrofit service object per interface. */
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public final class RepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return (T) s;
    }
}
