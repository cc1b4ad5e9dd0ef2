package com.tormenix.xsb_richEditText;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.loading.LoadingView;
import com.pribevan.view.tablayout.VerticalTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity;
import com.tormenix.xsb_richEditText.fragment.SelectCircleSingleCategoryFragment;
import com.tormenix.xsb_richEditText.models.ForumSubjectData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SelectCirclesTest {
    private SelectCirclesActivity activity;

    /**
     * The server is started and stopped around each test rather than once per class, because the
     * last test stops it partway through and later tests still need it.
     */
    @Before
    public void startServer() throws IOException {
        TestServer.start();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    /** Opens the screen by its route, as the post-type sheet does, and waits for the first list. */
    private void open() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.are_router_select_topic)))
                .putExtra("intent_select_type", 1);
        // Resolving the route through the package manager proves the manifest sends this URI to
        // SelectCirclesActivity before the test builds it directly.
        assertEquals(SelectCirclesActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        activity = Robolectric.buildActivity(SelectCirclesActivity.class, intent).setup().get();
        // The loading view goes GONE once the first list is shown.
        TestServer.idleUntil(() -> loading().getVisibility() == View.GONE);
    }

    private LoadingView loading() {
        return activity.findViewById(R.id.loadingView);
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        // Reading the adapter's data rather than the rows on screen includes circles that have not
        // been laid out yet.
        for (Object circle : ((XRecyclerView) activity.findViewById(R.id.xrvContent)).getAdapter().getData()) {
            names.add(((ForumSubjectData) circle).getName());
        }
        return names;
    }

    private void search(String keyword) throws InterruptedException {
        EditText search = activity.findViewById(R.id.retSearch);
        search.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the same listener as the
        // keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The progress bar is already visible right after the call, which shows the search started
        // a request synchronously.
        assertEquals(View.VISIBLE, loading().getProgressBar().getVisibility());
        // Done when results hide the whole loading view, or when only the progress bar hides
        // because an empty or error page now shows in its place.
        TestServer.idleUntil(() -> loading().getVisibility() == View.GONE || loading().getProgressBar().getVisibility() == View.GONE);
    }

    private static void tapRow(RecyclerView list, String name) throws InterruptedException {
        // Rows are bound only after layout, so the row is waited for before it is clicked.
        TestServer.idleUntil(() -> row(list, name) != null);
        row(list, name).performClick();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares against any CharSequence, styled or not. Each row is assumed
            // to be a TextView.
            if (name.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private Intent editor() throws InterruptedException {
        // Choosing a circle starts the editor and finishes this screen, so the test waits for
        // finishing and then takes the started intent.
        TestServer.idleUntil(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsHotThenNewFiltersByKeywordAndChoosesACircleWithoutTags() throws Exception {
        open();
        assertEquals("输入圈子名称", ((EditText) activity.findViewById(R.id.retSearch)).getHint().toString());
        assertEquals("全部圈子", ((TextView) activity.findViewById(R.id.tvSearchTitle)).getText().toString());
        // image-text circles only (数码 takes links only), hottest first
        assertEquals(asList("摄影", "美食", "旅行", "电影", "跑步", "骑行", "宠物", "钓鱼", "读书", "园艺", "书法", "亲子", "家居"), listed());

        VerticalTabLayout tabs = activity.findViewById(R.id.vtlVTabHotNew);
        // Child 1 of the tab strip is the second tab, which lists the newest circles.
        tabs.getContentLayout().getChildAt(1).performClick();
        TestServer.idleUntil(() -> "电影".equals(listed().get(0)));
        assertEquals(asList("电影", "家居", "骑行", "亲子"), listed().subList(0, 4));

        search("书");
        assertEquals(asList("书法", "读书"), listed());
        // An empty keyword brings back the full list of 13.
        search("");
        assertEquals(13, listed().size());

        // 电影 has no tags, so a tap goes straight to the editor with no dialog.
        tapRow(((XRecyclerView) activity.findViewById(R.id.xrvContent)).getRecyclerView(), "电影");
        Intent editor = editor();
        assertEquals(activity.getString(R.string.are_router_post_ImageText_forum), editor.getDataString());
        assertEquals("14", editor.getStringExtra("subjectId"));
        // The chosen circle is stored as the first entry of the recently used circles.
        assertEquals("电影", RecentPublishCircleKt.getUserRecentPublishCircle().get(0).getName());
    }

    @Test
    public void keepsOnlyListedRecentCirclesAndATaggedOneOpensTheTagDialog() throws Exception {
        // Seeds the recent circles with id 99, which the server does not list, and with 摄影 (id 1).
        // Only the listed one is kept, hence the single row awaited below.
        RuntimeEnvironment.getApplication().getSharedPreferences("xsb_forum", Context.MODE_PRIVATE).edit()
                .putString("recent_publish_circles", "[{\"id\":\"99\",\"name\":\"已关闭\"},{\"id\":\"1\",\"name\":\"摄影\"}]")
                .commit();
        open();
        RecyclerView recent = activity.findViewById(R.id.rvRecentUsedCircles);
        assertEquals(View.VISIBLE, recent.getVisibility());
        TestServer.idleUntil(() -> recent.getChildCount() == 1);

        // 摄影 has tags, so the tap opens the tag dialog instead of the editor.
        tapRow(recent, "摄影");
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TagSelectDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TagSelectDialog");
        LinearLayout tags = (LinearLayout) dialog.getView();
        // the tags in use only: 风光 and 人像, between the title and the button
        assertEquals(4, tags.getChildCount());
        // Index 2 is the second tag: the title is at 0 and 风光 at 1.
        CheckBox portrait = (CheckBox) tags.getChildAt(2);
        assertEquals("人像", portrait.getText().toString());
        portrait.setChecked(true);
        ((Button) tags.getChildAt(3)).performClick();

        Intent editor = editor();
        assertEquals("1", editor.getStringExtra("subjectId"));
        // Only the checked tag's id is passed on to the editor.
        assertEquals(asList("102"), editor.getStringArrayListExtra("labelIds"));
    }

    @Test
    public void showsTheEmptyPageForNoResultAndTheErrorPageForAFailure() throws Exception {
        open();
        search("不存在");
        assertEquals(asList(), listed());
        assertEquals(View.VISIBLE, loading().getVisibility());
        assertEquals(activity.getString(R.string.forum_VideoCommentFragment_empty), loading().getTextView().getText().toString());
        // The drawable's source resource tells the empty page apart from the error page.
        assertEquals(R.mipmap.defaultpage_collection, shadowOf(loading().getImageView().getDrawable()).getCreatedFromResId());

        // With the server gone, the next request fails and the error page shows.
        TestServer.stop();
        search("");
        assertEquals(View.VISIBLE, loading().getVisibility());
        assertEquals(R.mipmap.defaultpage_404, shadowOf(loading().getImageView().getDrawable()).getCreatedFromResId());
        // The error text only has to be non-empty; its exact wording is not fixed here.
        assertTrue(loading().getTextView().getText().length() > 0);

        // a failed pull-to-refresh stops the list's indicator
        XRecyclerView list = activity.findViewById(R.id.xrvContent);
        // Sets the refreshing state by hand, as a pull would, then asks the first category
        // fragment for a FLASH load. The wait passes only if the failure handler ends the refresh;
        // otherwise it times out after 10 s.
        list.setRefreshing(true);
        ((SelectCircleSingleCategoryFragment) activity.getSupportFragmentManager().getFragments().get(0)).getData(LoadType.FLASH);
        TestServer.idleUntil(() -> !list.isRefreshing());
    }
}
