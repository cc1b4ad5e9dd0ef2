/*
 * Declares the forum backend calls as annotated methods, each returning a BaseTask whose payload
 * is an RT wrapper around a response model. Every path is relative except the one for
 * getEmojiJson, which is absolute. Paths with %s placeholders pair with String or int parameters,
 * one per placeholder and in the same order, while the others take a request object. Callers get
 * an instance from NetApiInstance and hand the task to CreateTaskFactory, as PublishForumActivity
 * does with getRecommendTopics.
 */
package com.tormenix.xsb_richEditText.api;

import com.core.network.BaseTask;
import com.tormenix.xsb_richEditText.emojipanel.EmojiJsonGroup;
import com.tormenix.xsb_richEditText.models.ForumDetailData;
import com.tormenix.xsb_richEditText.models.ForumLikeListData;
import com.tormenix.xsb_richEditText.models.ForumSubjectData;
import com.tormenix.xsb_richEditText.models.ForumTagData;
import com.tormenix.xsb_richEditText.models.ForumTopicData;
import com.tormenix.xsb_richEditText.models.ReplyData;
import com.tormenix.xsb_richEditText.models.ReplyListData;
import com.tormenix.xsb_richEditText.request.AddReplyRequest;
import com.tormenix.xsb_richEditText.request.DelReplyRequest;
import com.tormenix.xsb_richEditText.request.ForumAuditRequest;
import com.tormenix.xsb_richEditText.request.ForumIdRequest;
import com.tormenix.xsb_richEditText.request.ForumRecoveryRequest;
import com.tormenix.xsb_richEditText.request.ForumWhistleRequest;
import com.tormenix.xsb_richEditText.request.GetAllTopicRequest;
import com.tormenix.xsb_richEditText.request.PublishForumRequest;
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest;
import com.tormenix.xsb_richEditText.response.GetRecommendTopicResponse;
import com.tormenix.xsb_richEditText.response.GetTenantInfoResponse;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;

import java.util.List;

/**
 * The HTTP verb comes from the annotation, not the method name. Some state-changing calls are
 * GETs, such as likePost and collectPost, while dislikePost is a POST.
 */
public interface NetApi {

    /**
     * Takes no parameters; the index endpoint returns tenant information as GetTenantInfoResponse.
     */
    @GET("bbs/api/index/index")
    BaseTask<RT<GetTenantInfoResponse>> getTenantInfo();
    /**
     * The path has no placeholders, so the query comes from the fields of GetAllTopicRequest.
     */
    @GET("bbs/api/subject/all")
    BaseTask<RT<List<ForumTopicData>>> getAllTopics(GetAllTopicRequest request);
    // 获取专题 所有 子标签
    @GET("bbs/api/label/subject/all?subjectId=%s&isUse=1")
    BaseTask<RT<List<ForumTagData>>> getSubjectTags(String subjectId);
    // 推荐圈子
    @GET("bbs/api/subject/list?recommend=1&size=%s")
    BaseTask<RT<GetRecommendTopicResponse>> getRecommendTopics(String size);
    // ==========================一组 发帖================================
    // 发帖保存
    @POST("bbs/api/post/save")
    BaseTask<RT<String>> savePost(PublishForumRequest publishForumBody);

    /**
     * Post detail for ordinary reading; the audit section below has its own detail call for
     * review.
     */
    @GET("bbs/api/post/detail")
    BaseTask<RT<ForumDetailData>> getPostDetail(ForumIdRequest idRequest);
    // 专题详情
    @GET("bbs/api/subject/detail")
    BaseTask<RT<ForumSubjectData>> getSubjectDetail(SubjectDetailRequest request);
    // 帖子删除
    @POST("bbs/api/post/delete")
    BaseTask<RT<String>> deletePost(ForumIdRequest idRequest);
    // ======================举报=================
    // 发帖举报
    @POST("bbs/api/post/whistle")
    BaseTask<RT<BaseResponse>> whistlePost(ForumWhistleRequest whistlePostRequest);
    /**
     * Uses the same ForumWhistleRequest as whistlePost, so only the path separates a reply report
     * from a post report.
     */
    @POST("bbs/api/reply/whistle")
    BaseTask<RT<BaseResponse>> whistleReply(ForumWhistleRequest whistleReplyRequest);
    // ===============================点赞================================
    @GET("bbs/api/post/zan")
    BaseTask<RT<BaseResponse>> likePost(ForumIdRequest idRequest);
    // 帖子不喜欢
    @POST("bbs/api/post/dislike")
    BaseTask<RT<BaseResponse>> dislikePost(ForumIdRequest idRequest);
    /**
     * The reply id goes straight into the query, unlike likePost, which takes a ForumIdRequest.
     */
    @GET("bbs/api/reply/zan?id=%s")
    BaseTask<RT<BaseResponse>> likeReply(String replyId);
    // 以点赞列表
    @GET("bbs/api/zan/zan/list?current=%s&size=%s&postId=%s")
    BaseTask<RT<ForumLikeListData>> getLikeList(int offset,int pageSize,String postId);
    //==============================收藏==============================
    // 增加/取消 收藏
    @GET("bbs/api/post/collect")
    BaseTask<RT<BaseResponse>> collectPost(ForumIdRequest idRequest);
    //==============================分享==============================
    // 帖子分享
    @GET("bbs/api/post/share?id=%s")
    BaseTask<RT<String>> getPostShare(String postId);
    // ============================评论回复==============================
    // 评论列表
    @GET("bbs/api/reply/list?current=%s&size=%s&postId=%s")
    // 已改为 cursor 方式
    @Deprecated
    BaseTask<RT<ReplyListData>> getReplyList(int offset,int pageSize, String postId);
    // 分页方式为 cursor 模式
    @GET("bbs/api/reply/list/by/cursor?cursor=%s&size=%s&postId=%s")
    BaseTask<RT<ReplyListData>> getReplyListByCursor(String cursor,int pageSize,String postId);
    // 通过评论获取评论集合
    @GET("bbs/api/reply/listForComment?current=%s&size=%s&replyId=%s")
    BaseTask<RT<ReplyData>> getReplyListForComment(int current,int pageSize,String replyId);
    // 评论增加
    @POST("bbs/api/reply/edit")
    BaseTask<RT<BaseResponse>> editReply(AddReplyRequest addReplyRequest);
    /**
     * Returns a String payload like deletePost, whereas editReply returns a BaseResponse.
     */
    @POST("bbs/api/reply/delete")
    BaseTask<RT<String>> deleteReply(DelReplyRequest delReplyRequest);
    //==============================后台管理==============================
    // 获取帖子详情 此接口仅供管理审核使用
    @GET("bbs/api/audit/post/detail")
    BaseTask<RT<ForumDetailData>> getAuditPostDetail(ForumIdRequest idRequest);
    // 后台审核 管理员审核帖子
    @POST("bbs/api/audit/post/audit")
    BaseTask<RT<String>> auditPost(ForumAuditRequest forumAuditRequest);
    // 后台推荐 管理员推荐帖子
    @POST("bbs/api/audit/post/edit/recommend")
    BaseTask<RT<String>> editRecommendPost(ForumAuditRequest forumAuditRequest);
    // 后台删除 管理员删除帖子
    @POST("bbs/api/audit/post/delete")
    BaseTask<RT<String>> deleteAuditPost(ForumAuditRequest forumAuditRequest);
    // 回收站-还原帖子
    @POST("bbs/api/audit/post/recovery")
    BaseTask<RT<String>> recoverPost(ForumRecoveryRequest forumRecoveryRequest);

    // Other
    @GET("https://assets.example/emoji/emoji.json")
    BaseTask<RT<List<EmojiJsonGroup>>> getEmojiJson();

    // 是否关注
    @GET("bbs/api/mine/userFocus?userId=%s")
    BaseTask<RT<BaseResponse>> getUserFocus(String userId);
}
