/*
 * Drives the tip list fragment, obtained through its router path, against a local test server.
 * Each test hosts the fragment in a bare activity, waits with idleUntil for the adapter count,
 * then checks the loading, empty and error views, the row text and the routes that taps lead to.
 * The server starts once per class and restarts before each test, so content edits such as an
 * empty tips array are undone. Pages hold ten tips: a full page lets paging continue, and a
 * shorter one ends it.
 */
package com.fenmevik.component.fact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static standin.TestServer.idleUntil;
import static standin.TestServer.lost;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.fact.mvp.MainActivity;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FactListTest {
    /**
     * Holds the view the helpers search from. showListByRoute sets it to the fragment's view, and
     * the module-screen test sets it to the activity's container.
     */
    private View root;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Restarting before each test undoes content edits, such as the empty tips array, made by
        // an earlier test.
        TestServer.restart();
        TestServer.recordLostRoutes();
    }

    /** The list by its route; first page behind the loading view, two row kinds, taps route. */
    @Test
    public void tipListShowsTheFirstPageAndRoutes() {
        showListByRoute();
        // This is checked before any idling, so the loading view must already be shown while the
        // first request is still pending.
        assertEquals(View.VISIBLE, root.findViewById(R.id.commonres_loading).getVisibility());
        idleUntil(() -> rows() == 10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.fact_fragment_fact_list_refreshLayout).getVisibility());
        // newest first: tip 23 has no title (sender and text), tip 22 a title
        View row = row(0);
        assertEquals("读者123", text(row, R.id.fact_item_fact_list_nickname));
        // Row 0 shows the full yyyy.MM.dd date of its seconds value, while row 1 below uses the
        // relative news date format.
        assertEquals(DateFormatUtils.TimeFormat(1583801551L, "yyyy.MM.dd"), text(row, R.id.fact_item_fact_list_date2));
        assertEquals("隆宫乡：路灯不亮已有一周", text(row(1), R.id.fact_item_fact_list_title));
        assertEquals(DateFormatUtils.getNewsDateIndex20190610(1583542214L), text(row(1), R.id.fact_item_fact_list_date));

        row(1).performClick();
        // Tapping a row passes that tip's id, 22 here, as the FactDetailActivityId extra.
        assertEquals(22, lost("/common_page/report_list_activity").getExtras().getInt("FactDetailActivityId"));
        click(R.id.rb_send_fact);
        lost("/report/report_submit_activity");
        click(R.id.rb_my_fact);
        // assertSame shows that the my-tips route is opened with the Application as its context.
        assertSame(RuntimeEnvironment.getApplication(), lost("/report/report_my_list_activity").getContext());
    }

    /** The module screen holds the list found by its route; its text routes to submitting. */
    @Test
    public void tipModuleScreenHostsTheListAndRoutesSubmit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.findViewById(R.id.fact_activity_main_containId);
        // The list inside the module screen loads the same first page of ten.
        idleUntil(() -> rows() == 10);
        click(R.id.fact_activity_main_textviewId);
        // the router serves the Application of this test, not of an earlier one
        assertSame(RuntimeEnvironment.getApplication(), lost("/report/report_submit_activity").getContext());
    }

    @Test
    public void loadMoreUntilAShortPageThenRefreshReloadsPageOne() throws Exception {
        showListByRoute();
        idleUntil(() -> rows() == 10);
        SmartRefreshLayout refresh = root.findViewById(R.id.fact_fragment_fact_list_refreshLayout);
        // whenIdle waits for the layout's state to return to None before each pull, so every pull
        // starts after the previous one has finished.
        whenIdle(refresh).autoLoadMore();
        // The second page adds ten more rows, making twenty.
        idleUntil(() -> rows() == 20);
        whenIdle(refresh).autoLoadMore();
        // The third page holds only the last 3 of the 23 tips.
        idleUntil(() -> rows() == 23);
        // 3 < 10 ended paging: a further pull asks nothing (the server is down) and says so
        TestServer.stop();
        whenIdle(refresh).autoLoadMore();
        idleUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The row count stays at 23 and the error view stays gone, so the extra pull made no
        // failed request.
        assertEquals(23, rows());
        assertEquals(View.GONE, root.findViewById(R.id.commonres_error).getVisibility());
        TestServer.restart();
        // Refreshing drops the loaded pages and shows page one's ten rows again.
        whenIdle(refresh).autoRefresh();
        idleUntil(() -> rows() == 10);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        // Replacing the tips array with an empty one leaves page one empty.
        TestServer.server.content.add("tips", new JsonArray());
        showListByRoute();
        idleUntil(() -> root.findViewById(R.id.commonres_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
    }

    @Test
    public void failedRequestShowsTheErrorViewAndRetryLoadsPageOne() throws Exception {
        // Stopping the server before the fragment exists makes the very first request fail.
        TestServer.stop();
        showListByRoute();
        View error = root.findViewById(R.id.commonres_error);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        TestServer.restart();
        error.performClick();
        // Retry shows the loading view at once, before any idling.
        assertEquals(View.VISIBLE, root.findViewById(R.id.commonres_loading).getVisibility());
        idleUntil(() -> rows() == 10);
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * Waits for the layout to reach state None and returns the same layout, so a pull can be
     * chained onto the call.
     */
    private static SmartRefreshLayout whenIdle(SmartRefreshLayout refresh) {
        idleUntil(() -> refresh.getState() == RefreshState.None);
        return refresh;
    }

    private void showListByRoute() {
        // For a fragment route, navigation returns a new Fragment instance instead of starting a
        // screen.
        Fragment list = (Fragment) ARouter.getInstance().build("/report/report_list_fragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is already set on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        root = list.getView();
    }

    private RecyclerView list() {
        return root.findViewById(R.id.fact_fragment_fact_list_recyclerView);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private View row(int position) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for a
        // position with no bound holder.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int id) {
        idleUntil(() -> true);
        // The search starts from the window's root view because some targets, such as the module
        // screen's text, lie outside root.
        root.getRootView().findViewById(id).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
