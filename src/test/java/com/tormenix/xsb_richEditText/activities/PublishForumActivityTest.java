package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.tormenix.xsb_richEditTex.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import standin.TestServer;
import standin.routes.LoginRoute;
import standin.routes.PostImageTextRoute;
import standin.routes.PostLinkRoute;
import standin.routes.SubjectRoute;
import standin.routes.SubjectSquareRoute;

@RunWith(RobolectricTestRunner.class)
public class PublishForumActivityTest {
    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        // Sign-in state lives on the application singleton, so it is set here for every test; the
        // signed-out test overrides it afterwards.
        XSBCoreApplication.getInstance().setLogin(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the sheet by its route, as PublishForumActivity.startActivity does. */
    private PublishForumActivity open(Bundle extras) {
        PublishForumActivity.startActivity(host, extras);
        // Under Robolectric startActivity only records the intent, so the test takes it and builds
        // the sheet from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PublishForumActivity.class.getName(), target(intent));
        return Robolectric.buildActivity(PublishForumActivity.class, intent).setup().get();
    }

    private String target(Intent intent) {
        ResolveInfo info = host.getPackageManager().resolveActivity(intent, 0);
        // Gives null when nothing matches, so the assertEquals calls on a class name fail cleanly
        // rather than throwing.
        return info == null ? null : info.activityInfo.name;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the next recorded start and removes it; null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Bundle extras(String key, int value) {
        Bundle extras = new Bundle();
        extras.putInt(key, value);
        return extras;
    }

    @Test
    public void routeShowsTenRecommendedCirclesAndATagOpensItsLink() throws Exception {
        PublishForumActivity sheet = open(new Bundle());
        RecyclerView tags = sheet.findViewById(R.id.rv_tags);
        TestServer.idleUntil(() -> tags.getChildCount() > 0);

        // The adapter holds 10 circles even when fewer rows are laid out; only rows 0 and 2 are
        // read.
        assertEquals(10, tags.getAdapter().getItemCount());
        assertEquals("摄影", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("跑步", ((TextView) tags.getChildAt(2)).getText().toString());
        tags.getChildAt(2).performClick();
        Intent circle = shadowOf(sheet).getNextStartedActivity();
        // The circle's id, 4, travels in the query of its subject route.
        assertEquals("qingyuan://forum/subject?id=4", circle.getDataString());
        assertEquals(SubjectRoute.class.getName(), target(circle));

        Intent select = click(sheet, R.id.ll_post_ImageTextForum);
        // Without a subjectId, the image-text entry goes to circle selection with type 1; the link
        // entry below uses type 2.
        assertEquals("qingyuan://forum/select_topic", select.getDataString());
        assertEquals(1, select.getIntExtra("intent_select_type", 0));
        assertEquals("40001 社区 点击发图文帖", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals(2, click(sheet, R.id.ll_post_link_Forum).getIntExtra("intent_select_type", 0));
    }

    @Test
    public void entriesFollowUsePostTypeAndIsPiecewise() {
        // Each row holds usePostType, isPiecewise, and the expected visibility of the image-text
        // and link entries. -1 means no extras at all, which shows both. usePostType 1 shows only
        // image-text and 2 only link. 0 with isPiecewise 1 also shows only image-text.
        int[][] cases = {{-1, -1, View.VISIBLE, View.VISIBLE}, {1, 0, View.VISIBLE, View.GONE},
                {2, 0, View.GONE, View.VISIBLE}, {0, 1, View.VISIBLE, View.GONE}};
        for (int[] c : cases) {
            Bundle extras = extras("usePostType", c[0]);
            extras.putInt("isPiecewise", c[1]);
            PublishForumActivity sheet = open(c[0] == -1 ? new Bundle() : extras);
            assertEquals(c[2], sheet.ll_post_ImageTextForum.getVisibility());
            assertEquals(c[3], sheet.ll_post_link_Forum.getVisibility());
        }
    }

    @Test
    public void signedOutEntryAsksSignInAndReplaysTheClickAfterIt() {
        XSBCoreApplication.getInstance().setLogin(false);
        PublishForumActivity sheet = open(new Bundle());
        ShadowActivity shadow = shadowOf(sheet);

        sheet.ll_post_link_Forum.performClick();
        // A signed-out click starts sign-in for a result, using a request code that belongs to the
        // clicked entry.
        ShadowActivity.IntentForResult cancelled = shadow.getNextStartedActivityForResult();
        assertEquals(PublishForumActivity.ll_post_link_ForumCode, cancelled.requestCode);
        // Clearing the recorded starts makes the later getNextStartedActivity calls see only what
        // the result triggers.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in starts nothing.
        assertNull(shadow.getNextStartedActivity());

        sheet.ll_post_ImageTextForum.performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(PublishForumActivity.ll_post_ImageTextForumCode, login.requestCode);
        assertEquals(LoginRoute.class.getName(), target(login.intent));
        LoginRoute page = Robolectric.buildActivity(LoginRoute.class, new Intent(login.intent)).setup().get();
        ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadow.clearNextStartedActivities();
        // An OK result under the image-text code makes the sheet replay that click, opening circle
        // selection with type 1.
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);

        Intent replay = shadow.getNextStartedActivity();
        assertEquals("qingyuan://forum/select_topic", replay.getDataString());
        assertEquals(1, replay.getIntExtra("intent_select_type", 0));
    }

    @Test
    public void subjectIdOpensTheEditorsAndMoreTopicTheSquareWithTheTenant() {
        Bundle extras = new Bundle();
        extras.putString("subjectId", "7");
        PublishForumActivity sheet = open(extras);

        Intent imageText = click(sheet, R.id.ll_post_ImageTextForum);
        assertEquals(PostImageTextRoute.class.getName(), target(imageText));
        assertEquals("7", imageText.getStringExtra("subjectId"));
        // The default of -1 proves the extra was actually put with 0, not merely missing.
        assertEquals(0, imageText.getIntExtra("Specially_Subject_canChange", -1));
        Intent link = click(sheet, R.id.ll_post_link_Forum);
        assertEquals(PostLinkRoute.class.getName(), target(link));
        assertEquals("7", link.getStringExtra("subjectId"));

        Intent square = click(sheet, R.id.more_topic);
        assertEquals(SubjectSquareRoute.class.getName(), target(square));
        // With no tenant tag set, the link keeps the placeholder as it is; once a tenant is set it
        // is filled in.
        assertEquals("qingyuan://forum/subject_square?tenantId=%s", square.getDataString());
        XSBCoreApplication.getInstance().setTag(R.id.xsb_forum_tenant_id, "t9");
        assertEquals("qingyuan://forum/subject_square?tenantId=t9", click(sheet, R.id.more_topic).getDataString());
        // The tag is on the application singleton, so it is cleared to keep the tenant out of
        // later tests.
        XSBCoreApplication.getInstance().setTag(R.id.xsb_forum_tenant_id, null);
    }

    @Test
    public void closePlaysTheExitAnimationAndFinishesAfterIt() throws Exception {
        PublishForumActivity sheet = open(new Bundle());
        sheet.img_close.performClick();
        // The click only starts the exit animation; finishing comes once the looper has run it.
        assertFalse(sheet.isFinishing());
        TestServer.idleUntil(sheet::isFinishing);
    }

    @Test
    public void failedRequestLeavesNoTags() throws Exception {
        // Points requests at a path the server does not serve, so the sheet's load gets a 404;
        // finally restores the address for the other tests.
        System.setProperty("qingyuan.base_url", TestServer.server.baseUrl() + "missing/");
        try {
            PublishForumActivity sheet = open(new Bundle());
            // The failure is logged under the CreateTaskFactory tag, and the first entry names the
            // 404.
            TestServer.idleUntil(() -> !ShadowLog.getLogsForTag("CreateTaskFactory").isEmpty());
            assertTrue(ShadowLog.getLogsForTag("CreateTaskFactory").get(0).msg.contains("404"));
            assertEquals(0, sheet.rv_tags.getAdapter().getItemCount());
        } finally {
            System.setProperty("qingyuan.base_url", TestServer.server.baseUrl());
        }
    }
}
