/*
 * Covers the two screens that pair an activity list with tips. One is the fragment at the
 * activity-and-tip-list route, shown in a plain host. The other is the report activity, opened
 * through its route with launch. Each test checks the tab titles and the fragment class on each
 * pager page, then taps buttons and checks the route, dialog or started activity each one leads
 * to.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TestServer.idleUntil;
import static standin.TestServer.lost;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.fact.mvp.FactList.FactListFragment;
import com.fenmevik.component.newstwo.MapTestSupport;
import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestServer;
import standin.pages.ActivityListPage;
import standin.pages.ReportSubmitPage;
import standin.pages.TelDialogPage;

@RunWith(RobolectricTestRunner.class)
public class ActivityAndFactTest extends MapTestSupport {

    @Test
    public void listScreenShowsActivitiesAndTheTipListAndItsButtonsRoute() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // For a fragment route, ARouter's navigation returns the fragment instance, which is then
        // added by hand.
        Fragment screen = (Fragment) ARouter.getInstance().build("/news/news_activity_and_factlist_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        View root = screen.getView();
        assertTabs(root, R.id.tabLayoutId, "活动", "投稿");
        assertTrue(page(root, R.id.activity_fact_viewpagerId, 0) instanceof ActivityListPage);
        // The tip page is the fact module's real FactListFragment, so its first page of ten is
        // loaded from the test server.
        FactListFragment tips = (FactListFragment) page(root, R.id.activity_fact_viewpagerId, 1);
        ((SlidingTabLayout) root.findViewById(R.id.tabLayoutId)).getTitleView(1).performClick();
        RecyclerView list = tips.getView().findViewById(com.fenmevik.component.fact.R.id.fact_fragment_fact_list_recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        root.findViewById(R.id.iv_top_search).performClick();
        lost("/search/search_activity");
        root.findViewById(R.id.iv_weather_logo).performClick();
        lost("/weather/weather_activity");
        // Clears what has been recorded, so the next weather check can pass only because of the
        // text view's own tap and not the image's earlier one.
        TestServer.LOST.clear();
        root.findViewById(R.id.tv_weather_logo).performClick();
        lost("/weather/weather_activity");
        root.findViewById(R.id.iv_tel).performClick();
        // The tel tap shows a dialog in the child fragment manager under the tag TEL, so the test
        // waits for it.
        idleUntil(() -> screen.getChildFragmentManager().findFragmentByTag("TEL") instanceof TelDialogPage);
        root.findViewById(R.id.iv_report).performClick();
        // The report button starts ActivityAndFactActivity by intent, so the test reads it from
        // the started-activity queue and not through lost.
        assertEquals(ActivityAndFactActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reportScreenShowsSubmitAndSignupTabsAndBackFinishesIt() throws Exception {
        ActivityAndFactActivity activity = launch(ARouter.getInstance().build("/news/news_activity_and_factlist_activity"));
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.containerId).getView();
        assertTabs(root, R.id.tablayout_activity_factId, "新闻投稿", "活动报名");
        assertTrue(page(root, R.id.activity_fact_viewpagerId, 0) instanceof ReportSubmitPage);
        assertTrue(page(root, R.id.activity_fact_viewpagerId, 1) instanceof ActivityListPage);
        // The back button finishes the activity itself.
        root.findViewById(R.id.fragment_activity_fact_backId).performClick();
        assertTrue(activity.isFinishing());
    }
}
