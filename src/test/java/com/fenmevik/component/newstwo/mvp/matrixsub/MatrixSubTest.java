package com.fenmevik.component.newstwo.mvp.matrixsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
    private SlidingTabLayout tabs;

    private void openMenu(String id) throws Exception {
        activity = launch(ARouter.getInstance().build("/news/MATRIX_SUB_ACTIVITY").withString("id", id));
        tabs = activity.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() > 0);
    }

    private Fragment page(int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private int icon(int tab) {
        return shadowOf(tabs.getTitleView(tab).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void subActivityShowsTownAndDepartmentTabs() throws Exception {
        openMenu("2001");
        assertEquals("庆元号", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerId) instanceof MatrixSubFragment);
        assertEquals(2, tabs.getTabCount());
        assertEquals("乡镇", tabs.getTitleView(0).getText().toString());
        assertEquals("部门", tabs.getTitleView(1).getText().toString());
        assertEquals(R.drawable.matrix_sub_0, icon(0));
        assertEquals(R.drawable.matrix_sub_1, icon(1));

        MatrixMapFragment towns = (MatrixMapFragment) page(0);
        assertEquals("1001", towns.getArguments().getString("id"));
        BlueMapView map = towns.getView().findViewById(R.id.blueMapView);
        waitFor(() -> map.getChildCount() == 20);
    }

    @Test
    public void onlyTypes101And77MakeTabsAndOnlyTheFirstTwoGetIcons() throws Exception {
        openMenu("2002");
        assertEquals(3, tabs.getTabCount());
        assertEquals("部门", tabs.getTitleView(0).getText().toString());
        assertEquals("乡镇", tabs.getTitleView(1).getText().toString());
        assertEquals("部门", tabs.getTitleView(2).getText().toString());
        TownIndexPage department = (TownIndexPage) page(0);
        assertEquals("1002", department.getArguments().getString("id"));
        assertEquals("县直部门", department.getArguments().getString("name"));
        assertEquals("77", department.getArguments().getString("type"));
        assertTrue(page(1) instanceof MatrixMapFragment);
        assertEquals("1004", page(2).getArguments().getString("id"));
        assertEquals(R.drawable.matrix_sub_0, icon(0));
        assertEquals(R.drawable.matrix_sub_1, icon(1));
        assertNull(tabs.getTitleView(2).getCompoundDrawables()[0]);
    }
}
