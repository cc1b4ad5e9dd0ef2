/*
 * Declares the Retrofit calls of the news list: the blocks of one list id page by page, and the
 * sub-navigation menu of an id, both wrapped in BaseEntity.
 */
package com.fenmevik.component.newstwo.mvp.list;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.matrixsub.bean.MatrixSubMenu;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsListService {

    /** The blocks of the list id, page counted from 0. */
    @GET("api/news/list")
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Query("id") String id, @Query("page") int page);

    /**
     * The sub-menu of id, with no paging.
     */
    @GET("api/news/sub_nav")
    Observable<BaseEntity<MatrixSubMenu>> getSubNav(@Query("id") String id);
}
