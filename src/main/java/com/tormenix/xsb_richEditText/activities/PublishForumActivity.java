/*
 * Lets the user start a new forum post, either image-and-text or link, or open a recommended
 * subject. initView reads the intent extras subjectId, usePostType and isPiecewise, which decide
 * which entry points are visible and where a tap leads. It also requests ten recommended subjects
 * for a wrapping tag list and plays the entering animation. Closing plays the leaving animation
 * and finishes only when it ends. Tapping a post entry while logged out starts login with a
 * request code, and onActivityResult replays that tap once login returns OK.
 */
package com.tormenix.xsb_richEditText.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daily.news.analytics.Analytics;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditTex.R2;
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumItemClickListener;
import com.tormenix.xsb_richEditText.adapters.viewholder.PublishForumRecommendSubjectViewHolder;
import com.tormenix.xsb_richEditText.api.NetApiInstance;
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter;
import com.tormenix.xsb_richEditText.models.ForumSubjectData;
import com.tormenix.xsb_richEditText.response.GetRecommendTopicResponse;
import com.tormenix.xsb_richEditText.utils.RequestUtil;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

public class PublishForumActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.root)
    View root;
    @BindView(R2.id.ll_post_ImageTextForum)
    LinearLayout ll_post_ImageTextForum;
    @BindView(R2.id.ll_post_link_Forum)
    LinearLayout ll_post_link_Forum;
    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_bg)
    ImageView imgBg;
    @BindView(R2.id.more_topic)
    View more_topic;
    @BindView(R2.id.rv_tags)
    RecyclerView rv_tags;

    // type 1:只能发图文 2:只能发连接
    public int usePostType = 0;
    // 为1时 不显示链接帖入口
    public int isPiecewise = 0;
    // 专题发帖的专题id
    public String subjectId;
    /**
     * Computed once in initView. True routes both post entries through the subject picker; false
     * opens the post screen directly for subjectId.
     */
    boolean isSubjectIdEmpty;

    /**
     * Opens this screen through the router path are_router_post_forum. The bundle supplies the
     * extras that initView reads.
     */
    public static void startActivity(Activity mActivity, Bundle mBundle){
        JumpUtils.activityJump(mActivity,R.string.are_router_post_forum,mBundle);
    }

    /**
     * Request codes passed to the login check and matched in onActivityResult to resume the entry
     * that was tapped.
     */
    public static final int ll_post_ImageTextForumCode = 121;
    public static final int ll_post_link_ForumCode = 122;

    /**
     * True plays the entering animation on root. False plays the leaving one and calls finish only
     * in onAnimationEnd, so the screen stays until the animation completes.
     */
    public void bgAnim(boolean isDown){
        Animation startAnimation = AnimationUtils.loadAnimation(this,isDown?R.anim.forum_down_top_in:R.anim.forum_top_down_out);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isDown){
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(startAnimation);
    }

    @Override
    public void finishAnim() {
        // No animation for the screen coming back and forum_activity_out for this one as it
        // leaves.
        overridePendingTransition(0,R.anim.forum_activity_out);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(IBasePresenter presenter) {
        subjectId = JumpUtils.getString("subjectId",getIntent());
        usePostType = JumpUtils.getInt("usePostType",getIntent());
        // A value of -1 is folded into 0, the default under which both entries are shown.
        if (usePostType == -1){
            usePostType = 0;
        }
        isSubjectIdEmpty = TextUtils.isEmpty(subjectId);
        isPiecewise = JumpUtils.getInt("isPiecewise",getIntent());
        if (isPiecewise == -1){
            isPiecewise = 0;
        }
        // The link entry hides when isPiecewise is 1 or usePostType is 1, and the image-text entry
        // hides only when usePostType is 2. For example, usePostType 1 leaves just image-text, and
        // usePostType 2 with isPiecewise 1 hides both.
        ll_post_link_Forum.setVisibility(isPiecewise==1||usePostType==1?View.GONE:View.VISIBLE);
        ll_post_ImageTextForum.setVisibility(usePostType==2?View.GONE:View.VISIBLE);

        img_close.setOnClickListener(this);
        ll_post_ImageTextForum.setOnClickListener(this);
        ll_post_link_Forum.setOnClickListener(this);
        more_topic.setOnClickListener(this);

        // A wrapping row layout, so subject tags flow left to right and break onto new lines as
        // they fill the width.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this,FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_tags.setLayoutManager(layoutManager);

        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Tapping a recommended subject opens its own link URL through the router.
        adapter.register(ForumSubjectData.class, new PublishForumRecommendSubjectViewHolder(new ForumItemClickListener() {
            @Override
            public void onClickItem(@NonNull ForumSubjectData data, int position) {
                JumpUtils.activityJump(PublishForumActivity.this,data.getLinkUrl());
            }
        }));
        rv_tags.setAdapter(adapter);
        // Asks for 10 recommended subjects. On success the adapter's items are replaced wholesale;
        // a null body or null records keeps what was there. Failures are ignored, so the list
        // stays as it was.
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = true)
            public void success(GetRecommendTopicResponse bean) {
                if(bean!=null&&bean.getRecords()!=null) {
                    adapter.setItems(bean.getRecords());
                    adapter.notifyDataSetChanged();
                }
            }

            @MvpNetResult(isSuccess = false)
            public void fail(@Nullable String error_message, int error_code_http) {
            }
        }, NetApiInstance.INSTANCE.getNetApi().getRecommendTopics(String.valueOf(10)),0);
        bgAnim(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes only when the result is OK and the user is now logged in; any other result does
        // nothing.
        if(resultCode!=RESULT_OK||!XSBCoreApplication.getInstance().isLogin()) {
            return;
        }
        // Replays the original tap, so onClick runs its login check again, which now passes.
        if(requestCode==ll_post_ImageTextForumCode) {
            // 图文贴
            onClick(ll_post_ImageTextForum);
        }else if(requestCode==ll_post_link_ForumCode) {
            // 链接贴
            onClick(ll_post_link_Forum);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            bgAnim(false);
        } else if (id == R.id.ll_post_ImageTextForum) {
            // 未登录时先去登录
            if(RequestUtil.Companion.checkLoginAndToLogin(this,ll_post_ImageTextForumCode)) {
                return;
            }
            Bundle mBundle = new Bundle();
            // Without a subject, the picker opens with intent_select_type 1 (2 for the link entry
            // below). With a subject, the post screen gets subjectId and
            // Specially_Subject_canChange set to 0.
            if(isSubjectIdEmpty) {
                // 发帖选择圈子
                mBundle.putInt("intent_select_type",1);
                // The analytics event is sent only on the picker path, not when posting into a
                // given subject.
                Analytics.create(this,"40001","社区",false).setEventName("点击发图文帖").build().send();
            }else {
                mBundle.putString("subjectId", subjectId);
                mBundle.putInt("Specially_Subject_canChange",0);
            }
            JumpUtils.activityJump(this,isSubjectIdEmpty?R.string.are_router_select_topic:R.string.are_router_post_ImageText_forum,mBundle);
        } else if (id == R.id.ll_post_link_Forum) {
            // 未登录时先去登录
            if(RequestUtil.Companion.checkLoginAndToLogin(this,ll_post_link_ForumCode)) {
                return;
            }
            // Same routing as the image-text branch, but with select type 2, the link post route
            // and its own analytics event.
            Bundle mBundle = new Bundle();
            if(isSubjectIdEmpty) {
                // 发帖选择圈子
                mBundle.putInt("intent_select_type", 2);
                Analytics.create(this,"40002","社区",false).setEventName("点击发链接帖").build().send();
            }else {
                mBundle.putString("subjectId", subjectId);
                mBundle.putInt("Specially_Subject_canChange",0);
            }
            JumpUtils.activityJump(this,isSubjectIdEmpty?R.string.are_router_select_topic:R.string.are_router_post_link_forum,mBundle);
        } else if (id == R.id.more_topic) {
            // The subject square path is formatted with the tenant id when one is stored as a
            // String. Otherwise the raw path is used unformatted.
            Object tenantId = XSBCoreApplication.getInstance().getTag(R.id.xsb_forum_tenant_id,false);
            String path = getResources().getString(R.string.are_router_subject_square);
            JumpUtils.activityJump(this,tenantId instanceof String?String.format(path,tenantId):path);
        }
    }

}
