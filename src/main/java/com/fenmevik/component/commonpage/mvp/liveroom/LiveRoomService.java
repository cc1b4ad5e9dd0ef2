package com.fenmevik.component.commonpage.mvp.liveroom;

import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveRoomService {

    /** One page of a room's posts, newest first; a page past the end has no posts. */
    @GET("api/live/detail")
    Observable<BaseEntity<LiveRoomDetailEntity>> getLiveDetail(@Query("id") String id, @Query("page") int page);

    /** Counts one visit of the room; the data is the room's visit count. */
    @POST("api/live/visit")
    Observable<BaseEntity<Integer>> visit(@Query("id") String id);
}
