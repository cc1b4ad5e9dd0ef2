/*
 * Opens the matrix sub-menu through its route with a list id and checks the tabs built from the
 * server's entries: which entries become tabs, which page fragment each tab gets, and the icons on
 * the tab titles. openMenu must run first: it waits until at least one tab exists and sets the
 * activity and root fields that page and icon read.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestServer.idleUntil;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.MapTestSupport;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.matrixmap.BlueMapView;
import com.fenmevik.component.newstwo.mvp.matrixmap.MatrixMapFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.pages.TownIndexPage;

@RunWith(RobolectricTestRunner.class)
public class MatrixSubTest extends MapTestSupport {
    private MatrixSubActivity activity;
    private View root;

    private void openMenu(String id) throws Exception {
        activity = launch(ARouter.getInstance().build("/news/MATRIX_SUB_ACTIVITY").withString("id", id));
        // The decor view is used as root, so the search covers the toolbar, tabs and pager of the
        // hosted fragment.
        root = activity.getWindow().getDecorView();
        idleUntil(() -> ((SlidingTabLayout) root.findViewById(R.id.tabLayout)).getTabCount() > 0);
    }

    private Fragment page(int position) {
        return page(root, R.id.viewPager, position);
    }

    private int icon(int tab) {
        TextView title = ((SlidingTabLayout) root.findViewById(R.id.tabLayout)).getTitleView(tab);
        // Reads the left compound drawable, and returns 0 when there is none, so a tab without an
        // icon compares as 0 instead of failing in shadowOf.
        return title.getCompoundDrawables()[0] == null ? 0 : shadowOf(title.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void subActivityShowsTownAndDepartmentTabs() throws Exception {
        openMenu("2001");
        assertEquals("庆元号", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerId) instanceof MatrixSubFragment);
        assertTabs(root, R.id.tabLayout, "乡镇", "部门");
        assertEquals(R.drawable.matrix_sub_0, icon(0));
        assertEquals(R.drawable.matrix_sub_1, icon(1));
        // The town tab's page is a MatrixMapFragment given id 1001, and its map loads its 20
        // blocks from the server.
        MatrixMapFragment towns = (MatrixMapFragment) page(0);
        assertEquals("1001", towns.getArguments().getString("id"));
        BlueMapView map = towns.getView().findViewById(R.id.blueMapView);
        idleUntil(() -> map.getChildCount() == 20);
    }

    @Test
    public void onlyTypes101And77MakeTabsAndOnlyTheFirstTwoGetIcons() throws Exception {
        openMenu("2002");
        // List 2002 yields three tabs, in the server's order.
        assertTabs(root, R.id.tabLayout, "部门", "乡镇", "部门");
        // The first entry gets the town index page, whose describe text gives its route and then
        // its id, name and type arguments, one per line.
        assertEquals("/news/news_town_index_fragment\nid=1002\nname=县直部门\ntype=77", ((TownIndexPage) page(0)).describe());
        assertTrue(page(1) instanceof MatrixMapFragment);
        // The third tab's page is given the id argument 1004.
        assertEquals("1004", page(2).getArguments().getString("id"));
        assertEquals(R.drawable.matrix_sub_0, icon(0));
        assertEquals(R.drawable.matrix_sub_1, icon(1));
        // The third tab has no icon, so it reads as 0.
        assertEquals(0, icon(2));
    }
}
