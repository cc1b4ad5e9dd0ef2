/*
 * Tests the home news navigation fragment and the video navigation fragment against the test
 * server's nav content: channel tabs and the page route behind each, weather, logo or banner,
 * top-bar buttons, channel edits and the error view. Pages and dialogs are StandInFragment
 * instances, whose path or describe text names their route and arguments. Edits and selections
 * reach the fragment as EventBus posts under two tags, and because the pager applies a selection
 * after a delay, afterDelay idles past it. Each test restarts the server first, and afterwards
 * closeScreen tears the screen down and resets the RxJava hooks.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestServer.idleUntil;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.qingyuan.HomeActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import standin.StandInFragment;
import standin.TestServer;

/** The home, the news and the video channels, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Every test sets this, through startHome or directly, because closeScreen uses it.
     */
    private ActivityController<? extends FragmentActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void resetContent() throws Exception {
        // Runs before each test because several tests change the server's nav content.
        TestServer.restart();
    }

    @After
    public void closeScreen() {
        // Moves the activity through pause, stop and destroy so its fragments leave before the
        // next test. RxJavaPlugins.reset clears the error handler that the tabs test sets.
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void homeShowsTheServersNewsChannelsWeatherAndLogo() {
        NewsNavigationFragment nav = startHome();
        // The test waits until both the weather text and the home logo are shown.
        idleUntil(() -> nav.tvWeatherLogo.getText().length() > 0 && nav.ivHomeLogo.getVisibility() == View.VISIBLE);
        assertEquals(asList("Headlines", "Policy Q&A", "TV", "Clips"), titles(nav.tabLayout));
        // Each page gives its route and then its arguments, one per line: the policy channel
        // carries only a url, and TV carries none.
        assertEquals(asList("/news/news_list_fragment\nid=1\nname=Headlines",
                "/common_page/common_page_ask_policy_fragment\nurl=policy/faq", "/tv/tv_fragment",
                "/news/short_video_list_fragment\nid=4\nname=Clips\ntype=128"), pages(nav));
        assertEquals("23 C°", nav.tvWeatherLogo.getText().toString());
        assertEquals(R.drawable.weather_sunny, shadowOf(nav.ivWeatherLogo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerUrlReplacesTheLogo() {
        // Adding a banner url to the nav content makes the screen load that image from the server.
        nav().addProperty("banner", TestServer.server.baseUrl() + "banner.png");
        NewsNavigationFragment nav = startHome();
        // Once the banner is applied, the search bar's background becomes colour 0 and the home
        // logo is hidden.
        idleUntil(() -> ((ColorDrawable) nav.rlSearch.getBackground()).getColor() == 0);
        assertEquals(View.GONE, nav.ivHomeLogo.getVisibility());
    }

    @Test
    public void topBarButtonsRouteAndOpenTheDialogs() {
        NewsNavigationFragment nav = startHome();
        click(nav, R.id.iv_tel);
        // The tel button shows a dialog in the child fragment manager under the tag TEL.
        assertEquals("/common_page/tel_dialog_fragment", ((StandInFragment) nav.getChildFragmentManager().findFragmentByTag("TEL")).path);
        click(nav, R.id.tab_add_tvId);
        Fragment dialog = nav.getChildFragmentManager().findFragmentByTag("TAB_DIALOG");
        assertEquals("/common_page/common_page_channel_dialog_fragment", ((StandInFragment) dialog).path);
        // The channel dialog gets the four selected channels in tab order, and 1001 and 6 as the
        // unselected ones.
        assertEquals(asList("1", "2", "3", "4"), ids(dialog.getArguments().getParcelableArrayList("dataSelected")));
        assertEquals(asList("1001", "6"), ids(dialog.getArguments().getParcelableArrayList("dataUnSelected")));
        click(nav, R.id.iv_top_search);
        // Here the route of the search tap shows up in the latest toast text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/search/search_activity"));
        click(nav, R.id.tv_weather_logo);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/weather/weather_activity"));
    }

    @Test
    public void videoChannelsWithoutEditor() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoNavigationFragment video = (VideoNavigationFragment) ARouter.getInstance()
                .build("/news/video_navigation_fragment").withString("type", "video").navigation();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        idleUntil(() -> video.tabLayout.getTabCount() == 3 && video.tvWeatherLogo.getText().length() > 0);
        assertEquals(asList("Picks", "Live", "Series"), titles(video.tabLayout));
        assertEquals(asList("/news/short_video_list_fragment2\nid=11\nname=Picks\ntype=5", "/tv/tv_broadcast_fragment",
                "/news/video_navigation_fragment2\nid=13"), pages(video));
        // The add-channel button is hidden on the video screen.
        assertEquals(View.GONE, video.addTab.getVisibility());
    }

    @Test
    public void editSendsSortsInNewOrderAndDeletedIdsThenSelectsTheAddedChannel() {
        NewsNavigationFragment nav = startHome();
        // The server orders by the sorts received (TV 1, Headlines 3, Sports 6) and unselects 2 and 4.
        post(edit("6", asList(channel("3", 3), channel("1", 1), channel("6", 6)), asList(channel("2", 2), channel("4", 4))));
        idleUntil(() -> titles(nav.tabLayout).equals(asList("TV", "Headlines", "Sports")));
        afterDelay();
        // firstAdded is 6, Sports, which now sits at index 2, so the pager selects it after its
        // delay.
        assertEquals(2, nav.viewPager.getCurrentItem());
    }

    @Test
    public void tabsFollowThePostedIdThenTheKeptChannelElseStayAtTheIndex() {
        NewsNavigationFragment nav = startHome();
        // A posted channel id selects that channel's tab: id 3, TV, is index 2 in Headlines,
        // Policy Q&A, TV, Clips.
        EventBus.getDefault().post("3", "commonpage/haved_verpager_page_pass_channel_id");
        afterDelay();
        assertEquals(2, nav.viewPager.getCurrentItem());

        post(edit("", asList(channel("2", 2), channel("3", 3), channel("4", 4)), asList(channel("1", 1))));
        idleUntil(() -> titles(nav.tabLayout).equals(asList("Policy Q&A", "TV", "Clips")));
        afterDelay();
        // Deleting channel 1 moves the selected channel, TV, from index 2 to index 1.
        assertEquals(1, nav.viewPager.getCurrentItem());

        nav.viewPager.setCurrentItem(0);
        post(edit("", asList(channel("2", 1), channel("4", 3)), asList(channel("3", 2))));
        idleUntil(() -> titles(nav.tabLayout).equals(asList("Policy Q&A", "Clips")));
        afterDelay();
        // Although the pager was moved to 0, the expected index after TV is deleted is 1, the
        // index TV held.
        assertEquals(1, nav.viewPager.getCurrentItem());

        // the selected last channel is deleted: the pager falls back to the new last tab
        List<Throwable> thrown = new ArrayList<>();
        // Collects every error handed to RxJava's global handler, so a failure during the delayed
        // selection shows up as a non-empty list.
        RxJavaPlugins.setErrorHandler(thrown::add);
        // Selects Clips, the last of the two tabs, at index 1.
        EventBus.getDefault().post("4", "commonpage/haved_verpager_page_pass_channel_id");
        afterDelay();
        post(edit("", asList(channel("2", 1)), asList(channel("4", 3))));
        idleUntil(() -> titles(nav.tabLayout).equals(asList("Policy Q&A")));
        afterDelay();
        // Only one tab remains, so the pager lands on index 0.
        assertEquals(0, nav.viewPager.getCurrentItem());
        assertEquals(asList(), thrown);
    }

    @Test
    public void aPostedIdPastThePagesKeptAliveIsSelected() {
        JsonArray news = nav().getAsJsonObject("channels").getAsJsonArray("news");
        // Adds 12 channels with ids 100 to 111 and sorts from 10 upward.
        for (int i = 0; i < 12; i++) {
            // deepCopy is needed so that setting id and sort leaves the first channel itself
            // unchanged.
            JsonObject channel = news.get(0).getAsJsonObject().deepCopy();
            channel.addProperty("id", String.valueOf(100 + i));
            channel.addProperty("sort", 10 + i);
            news.add(channel);
        }
        NewsNavigationFragment nav = startHome();
        // index 15, while the pager holds pages 0 to 10 only
        EventBus.getDefault().post("111", "commonpage/haved_verpager_page_pass_channel_id");
        afterDelay();
        assertEquals(15, nav.viewPager.getCurrentItem());
    }

    @Test
    public void failedChannelRequestShowsErrorAndRetryReloads() {
        // Removing channels makes the channel request fail. The removed value is kept so it can be
        // put back before the retry.
        JsonElement channels = nav().remove("channels");
        NewsNavigationFragment nav = startHome();
        View error = nav.getView().findViewById(R.id.commonres_error);
        // This is checked right after startHome, which waits only for the loading view to go.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, nav.viewPager.getVisibility());
        nav().add("channels", channels);
        error.performClick();
        // Four tabs come back once the channels are restored.
        idleUntil(() -> nav.tabLayout.getTabCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, nav.viewPager.getVisibility());
    }

    private static JsonObject nav() {
        // Returns the server's live nav object, so changes made through it shape the next request.
        return TestServer.server.content.getAsJsonObject("nav");
    }

    private NewsNavigationFragment startHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The home activity's first fragment is cast to the news navigation fragment.
        NewsNavigationFragment nav = (NewsNavigationFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> nav.getView().findViewById(R.id.commonres_loading).getVisibility() == View.GONE);
        return nav;
    }

    /** Past the pager's 100 ms delayed selection. */
    private static void afterDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        // Runs the work the click queued, such as showing a dialog, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(SlidingTabLayout tabs) {
        return IntStream.range(0, tabs.getTabCount()).mapToObj(i -> tabs.getTitleView(i).getText().toString()).collect(toList());
    }

    private static List<String> pages(Fragment screen) {
        // Every child fragment must be a StandInFragment, or the cast fails.
        return screen.getChildFragmentManager().getFragments().stream().map(p -> ((StandInFragment) p).describe()).collect(toList());
    }

    private static List<String> ids(List<Channel> channels) {
        return channels.stream().map(Channel::getChannelId).collect(toList());
    }

    private static Channel channel(String id, int sort) {
        Channel channel = new Channel();
        channel.setChannelId(id);
        channel.setChannelSortId(sort);
        return channel;
    }

    private static NewChannelEvent edit(String firstAdded, List<Channel> selected, List<Channel> deleted) {
        NewChannelEvent event = new NewChannelEvent();
        // An empty string is used when no channel was added.
        event.firstAddChannelId = firstAdded;
        event.selectedDatas = selected;
        event.delChannels = deleted;
        return event;
    }

    private static void post(NewChannelEvent event) {
        // Edits travel on this tag, while single selections use the pass_channel_id tag.
        EventBus.getDefault().post(event, "commonpage/haved_verpager_page_pass_all_data");
    }
}
