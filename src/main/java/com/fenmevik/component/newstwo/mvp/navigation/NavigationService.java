/*
 * Declares the Retrofit calls of the navigation screens, each answered as a BaseEntity.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The channel menu, the top banner and the channel order on the server.
 */
public interface NavigationService {

    @GET("news/advert_top")
    Observable<BaseEntity<String>> advertTop();

    @GET("news/navigation")
    Observable<BaseEntity<MenuEntity>> getNavigation(@Query("type") String type);

    /**
     * Retrofit requires FormUrlEncoded for the Field parameters, which it sends in the request
     * body as form fields named sort and del_ids.
     */
    @FormUrlEncoded
    @POST("news/navigation/sort")
    Observable<BaseEntity<Object>> sort(@Field("sort") String sortJson, @Field("del_ids") String delChannelIds);
}
