/*
 * Declares the app's HTTP endpoints as one interface. Each method pairs a GET or POST annotation
 * holding a relative path with its input: a request object, nothing, or String values for the
 * path's %s placeholders. It returns a BaseTask typed by RT of the class the reply is read into.
 * The interface holds no state and needs no call order. Several paths are declared more than once,
 * differing only in the MvpNetIsCache mode or in the response class, so callers pick behaviour by
 * picking the method.
 */
package com.pribevan.commone.api;

import com.core.network.BaseTask;
import com.pribevan.community.request.CommunityCommentRequest;
import com.pribevan.community.request.CommunitySubmitVideoRequest;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.community.request.PullBlackRequest;
import com.pribevan.community.request.ReportVideoRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.community.response.SubmitCommunityAddressResponse;
import com.pribevan.community.response.SubmitCommunityVideoResponse;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.web.bean.DuiBaRequest;
import com.pribevan.web.bean.DuiBaResponse;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.request.BatchSubscribeRequest;
import com.pribevan.xsb_news.request.DelNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.GetNewsVideoPlayRequest;
import com.pribevan.xsb_news.request.GetNewsVoiceAlbumProgrammeRequest;
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest;
import com.pribevan.xsb_news.request.GetWeatherDataRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest;
import com.pribevan.xsb_news.request.NewsHorizontalListRequest;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.request.NewsLiveTabRequest;
import com.pribevan.xsb_news.request.NewsLocalNumberAttentionListRequest;
import com.pribevan.xsb_news.request.PushLocalNumberRequest;
import com.pribevan.xsb_news.request.ReadTimeRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.GetWeatherDataResponse;
import com.pribevan.xsb_news.response.MineAccountDetailResponse;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveInformationResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsHorizontalListResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news.response.NewsLiveTabFragmentResponse;
import com.pribevan.xsb_news.response.NewsLocalNumberDetailResponse;
import com.pribevan.xsb_news.response.NewsMoreLocalNumberResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramDetailResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse;
import com.pribevan.xsb_news.response.NewsQuKanResponse;
import com.pribevan.xsb_news.response.NewsTabResponse;
import com.pribevan.xsb_news.response.NewsVoiceAlbumProgrammeListResponse;
import com.pribevan.xsb_news.response.NumberDetailAttentionBeanResponse;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;

/**
 * Methods sharing a path are told apart only by their names, so renaming, merging or deleting one
 * can silently switch a caller to a different cache mode or response class.
 */
public interface Api {

    /**
     * Shares area/nav with getLocalTabOnlyIfSuccess, which adds the ONLY_IF_SUCCESS cache mode;
     * this variant carries no cache annotation.
     */
    @GET("area/nav")
    BaseTask<RT<OtherCityListResponse>> getLocalTab(GetNewsLocalTabRequest request);

    /**
     * Write calls like this one read their reply only as BaseResponse, the shared base type,
     * instead of a feature-specific response class.
     */
    @POST("app_nav/update_by_user")
    BaseTask<RT<BaseResponse>> updateNav(BatchSubscribeRequest request);

    @POST("forum/report")
    BaseTask<RT<BaseResponse>> reportVideo(ReportVideoRequest request);

    /**
     * One of three declarations of article/channel_list_by_code: this one uses CacheMode.FIRST,
     * getChannelListByCode has no cache annotation, and getChannelListByCodeCacheOnly uses
     * ONLY_TO_CACHE.
     */
    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeCachedFirst(NewsListRequest request);

    @POST("article/video/play")
    BaseTask<RT<GetWeatherDataResponse>> getVideoPlayInfo(GetNewsVideoPlayRequest request);

    @GET("article/read_time")
    BaseTask<RT<BaseResponse>> readTime(ReadTimeRequest request);

    /**
     * Takes no argument, so the path alone defines the call. getSearchConditionList uses
     * article/post_option_list but reads into the same GetSearchConditionsResponse class.
     */
    @GET("article/search_param")
    BaseTask<RT<GetSearchConditionsResponse>> getSearchConditions();

    @POST("forum/post_thread")
    BaseTask<RT<SubmitCommunityVideoResponse>> submitFriendSpeak(CommunitySubmitVideoRequest request);

    @POST("place/push")
    BaseTask<RT<BaseResponse>> pushLocalNumber(PushLocalNumberRequest request);

    @POST("comment/delete")
    BaseTask<RT<BaseResponse>> deleteComment(DelNewsCommentRequest request);

    /**
     * Same path, request class and response class as getNewsDetailInfo, so the two are
     * interchangeable as declared.
     */
    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getNewsDetailList(GetNewsDetailRequest request);

    // %s is filled with the program item id
    @GET("quklive/channel/item/play_url?item_id=%s")
    BaseTask<RT<NewsQuKanProgramDetailResponse>> getQuKanProgramDetail(String itemId);

    /**
     * Three methods share place/attention/article_list: this one has no cache annotation,
     * getAttentionChannelList uses AFTER, and getAttentionChannelListCacheOnly uses ONLY_TO_CACHE.
     */
    @GET("place/attention/article_list")
    BaseTask<RT<NewsListResponse>> getNewsLocalNumberList(NewsListRequest request);

    /**
     * Same path as getMoreLocalNumberClassification, but the reply is read into
     * SubmitCommunityAddressResponse instead of NewsMoreLocalNumberResponse. The method chosen
     * decides which class the reply must map onto.
     */
    @GET("app_nav/local_number_classfications")
    BaseTask<RT<SubmitCommunityAddressResponse>> getLocalNumberList();

    @POST("live/original/comment")
    BaseTask<RT<BaseResponse>> postLiveComment(NewsDetailLiveCommentRequest request);

    /**
     * Takes the same request class as shoucang; only the path differs, favorite/like here and
     * favorite/collect there.
     */
    @POST("favorite/like")
    BaseTask<RT<BaseResponse>> postZanOrCollection(NewsDetailZanOrCollectionRequest request);

    /**
     * Identical in path, request class and response class to getForumVideoList.
     */
    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getForumVideo(CommunityVideoListRequest request);

    @GET("live/original/information/list")
    BaseTask<RT<NewsDetailLiveInformationResponse>> getLiveInformationListNew(NewsDetailLiveInformationRequest request);

    /**
     * Takes no argument and uses CacheMode.AFTER, the same mode as getAttentionChannelList and
     * getOtherCityList.
     */
    @GET("user_mumber/account_detail")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<MineAccountDetailResponse>> getAccountDetail();

    /**
     * Shares path, request class and response class with getKeyWordSuggestion. getSearchList sends
     * the same request class to article/search and reads a NewsListResponse instead.
     */
    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getSearchSuggestion(NewsKeyWordSearchRequest request);

    @GET("article/search")
    BaseTask<RT<NewsListResponse>> getSearchList(NewsKeyWordSearchRequest request);

    @GET("place/attention/article_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsListResponse>> getAttentionChannelList(NewsListRequest request);

    @GET("article/channel_list_by_code")
    BaseTask<RT<NewsListResponse>> getChannelListByCode(NewsListRequest request);

    @GET("article/live_channel_list")
    BaseTask<RT<NewsLiveTabFragmentResponse>> getNewsLiveTabData(NewsLiveTabRequest request);

    /**
     * Takes the same AttentionLocalNumberRequest as attentionLocalNumber; this one posts to
     * place/batch_push, the other to place/attention.
     */
    @POST("place/batch_push")
    BaseTask<RT<BaseResponse>> batchAttentionLocalNumber(AttentionLocalNumberRequest request);

    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeCacheOnly(NewsListRequest request);

    @POST("place/attention")
    BaseTask<RT<BaseResponse>> attentionLocalNumber(AttentionLocalNumberRequest request);

    /**
     * Reuses listComment's GetNewsCommentRequest and NewsCommentResponse; only the path differs.
     */
    @GET("forum/video/comment_list")
    BaseTask<RT<NewsCommentResponse>> forumVideoCommentList(GetNewsCommentRequest request);

    @GET("article/audio_album_list")
    BaseTask<RT<NewsVoiceAlbumProgrammeListResponse>> getVoiceAlbumProgrammeList(GetNewsVoiceAlbumProgrammeRequest request);

    @GET("hot_word/list")
    BaseTask<RT<NewsHotSearchResponse>> getHotSearchList();

    // %s placeholders are filled with the channel id and the day
    @GET("quklive/channel/item/list?id=%s&day=%s")
    BaseTask<RT<NewsQuKanProgramResponse>> getProgramList(String id, String day);

    /**
     * Declared exactly like getVideoListMore: same path, request class and response class.
     */
    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getMoreList(NewsDetailVerticalVideoViewPagerRequest request);

    /**
     * Takes no argument and uses CacheMode.FIRST, the same mode as the cached-first channel list
     * calls.
     */
    @GET("app_nav/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsTabResponse>> getNewsTabList();

    @GET("comment/list")
    BaseTask<RT<NewsCommentResponse>> listComment(GetNewsCommentRequest request);

    @GET("area/area_list")
    BaseTask<RT<OtherCityListResponse>> getOtherCityListNew(LocalFragmentRequest request);

    @GET("place/attention/article_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getAttentionChannelListCacheOnly(NewsListRequest request);

    /**
     * Reads the same CommentResponse as postComment but takes a CommunityCommentRequest instead of
     * GetNewsCommentRequest.
     */
    @POST("forum/post_comment")
    BaseTask<RT<CommentResponse>> forumVideoComment(CommunityCommentRequest request);

    @GET("app_nav/local_number_classfications")
    BaseTask<RT<NewsMoreLocalNumberResponse>> getMoreLocalNumberClassification();

    @POST("user_center/do_third_task")
    BaseTask<RT<BaseResponse>> postQuKanDoTask(GetQuKanDoTaskRequest request);

    /**
     * article/channel_list has four declarations: this plain one, getChannelListCacheOnly with
     * ONLY_TO_CACHE, getChannelListCachedFirst with FIRST, and getLocalNumberDetail.
     */
    @GET("article/channel_list")
    BaseTask<RT<NewsListResponse>> getChannelList(NewsListRequest request);

    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListCacheOnly(NewsListRequest request);

    /**
     * Same path and request class as getChannelList, but the reply is read into
     * NewsLocalNumberDetailResponse rather than NewsListResponse.
     */
    @GET("article/channel_list")
    BaseTask<RT<NewsLocalNumberDetailResponse>> getLocalNumberDetail(NewsListRequest request);

    @GET("area/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<OtherCityListResponse>> getOtherCityList();

    @GET("weather/tenant_weather")
    BaseTask<RT<GetWeatherDataResponse>> getWeatherData(GetWeatherDataRequest request);

    @GET("article/dfh_channel_list")
    BaseTask<RT<NewsListResponse>> getDfhChannelList(NewsListRequest request);

    @GET("article/banner_list")
    BaseTask<RT<NewsHorizontalListResponse>> getNewsBannerList(NewsHorizontalListRequest request);

    @POST("area/update")
    BaseTask<RT<BaseResponse>> updateChosenArea(SaveChooseSubordinateRequest request);

    /**
     * NewsDetailLiveRequest is shared by four calls: this one, remindLiveNotice, postLiveLikedNum
     * and getNewsDetailLiveList. This one and remindLiveNotice both read a
     * NewsDetailLiveNoticeResponse.
     */
    @GET("live/original/notice/list")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> getLiveDetailNoticeList(NewsDetailLiveRequest request);

    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getKeyWordSuggestion(NewsKeyWordSearchRequest request);

    // %s is filled with the channel id
    @GET("quklive/channel/info?id=%s")
    BaseTask<RT<NewsQuKanResponse>> getChannelInfo(String id);

    /**
     * The only method using the request and response types from the web.bean package.
     */
    @GET("duiba/score_mall_login")
    BaseTask<RT<DuiBaResponse>> getDuiBaLogin(DuiBaRequest request);

    @GET("live/original/notice/remind")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> remindLiveNotice(NewsDetailLiveRequest request);

    @GET("article/subject_group_list")
    BaseTask<RT<NewsListResponse>> getSpecialPageListNew(NewsDetailTopicListRequest request);

    @POST("live/original/like")
    BaseTask<RT<BaseResponse>> postLiveLikedNum(NewsDetailLiveRequest request);

    @POST("forum/pull_black")
    BaseTask<RT<BaseResponse>> pullBlackUser(PullBlackRequest request);

    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getVideoListMore(NewsDetailVerticalVideoViewPagerRequest request);

    /**
     * Takes the same request class as getLiveInformationListNew, but reads a
     * NewsDetailLiveCommentResponse from a different path.
     */
    @GET("live/original/comment/list")
    BaseTask<RT<NewsDetailLiveCommentResponse>> getLiveCommentListNew(NewsDetailLiveInformationRequest request);

    /**
     * Sends the same NewsKeyWordSearchRequest as the search calls, but to article/post_list.
     */
    @GET("article/post_list")
    BaseTask<RT<NewsListResponse>> searchNewInformation(NewsKeyWordSearchRequest request);

    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getNewsDetailInfo(GetNewsDetailRequest request);

    /**
     * Comment likes go to comment/like with GetNewsCommentZanRequest, while forumVideoCommentLike
     * posts a CommunityZanRequest to forum/like.
     */
    @POST("comment/like")
    BaseTask<RT<BaseResponse>> postZan(GetNewsCommentZanRequest request);

    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListCachedFirst(NewsListRequest request);

    /**
     * Counterpart of getLocalTab and the only method here using ONLY_IF_SUCCESS; path, request
     * class and response class are otherwise identical.
     */
    @GET("area/nav")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_IF_SUCCESS)
    BaseTask<RT<OtherCityListResponse>> getLocalTabOnlyIfSuccess(GetNewsLocalTabRequest request);

    @POST("favorite/collect")
    BaseTask<RT<BaseResponse>> shoucang(NewsDetailZanOrCollectionRequest request);

    /**
     * Shares LocalFragmentRequest and OtherCityListResponse with getOtherCityListNew; the paths
     * differ, area/local here and area/area_list there.
     */
    @GET("area/local")
    BaseTask<RT<OtherCityListResponse>> getLocalList(LocalFragmentRequest request);

    @GET("live/original/home")
    BaseTask<RT<NewsDetailLiveResponse>> getNewsDetailLiveList(NewsDetailLiveRequest request);

    @GET("place/attention/list")
    BaseTask<RT<NumberDetailAttentionBeanResponse>> getAllAttentionList(NewsLocalNumberAttentionListRequest request);

    /**
     * Uses the same GetNewsCommentRequest as listComment. Creating reads a CommentResponse, while
     * listing reads a NewsCommentResponse.
     */
    @POST("comment/create")
    BaseTask<RT<CommentResponse>> postComment(GetNewsCommentRequest request);

    @POST("forum/like")
    BaseTask<RT<BaseResponse>> forumVideoCommentLike(CommunityZanRequest request);

    @GET("article/post_option_list")
    BaseTask<RT<GetSearchConditionsResponse>> getSearchConditionList();

    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getForumVideoList(CommunityVideoListRequest request);
}
