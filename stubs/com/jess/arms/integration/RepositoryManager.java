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
    public synchronized <T> T obtainRetrofitService(Class<T> serviceClass) {
        Object service = mServices.get(serviceClass);
        if (service == null) {
            service = mRetrofit.create(serviceClass);
            mServices.put(serviceClass, service);
        }
        return (T) service;
    }
}
