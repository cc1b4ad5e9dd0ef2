/*
 * Declares the Retrofit call of the tip list: a GET on tip/list with the page as a query
 * parameter, answered as a BaseEntity wrapping a list of tips.
 */
package com.fenmevik.component.fact.mvp.FactList.model;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FactService {
    /** Tips newest first, 10 a page; page starts at 1. */
    @GET("tip/list")
    Observable<BaseEntity<List<Tip>>> tipList(@Query("page") int page);
}
