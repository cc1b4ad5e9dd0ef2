package com.tormenix.xsb_richEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.mvp.utils.ForumTextAndImageUtilsKt;
import com.tormenix.xsb_richEditTex.databinding.ForumDetailNewImageTextBinding;
import com.tormenix.xsb_richEditText.fragment.ForumNewImageTextDetailFragment;
import com.tormenix.xsb_richEditText.fragment.ImagePreViewFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ForumImageTextDetailTest {
    private ForumNewImageTextDetailFragment fragment;

    @BeforeClass
    public static void startServer() throws IOException {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** Shows the post's detail in a plain host, as the forum post screen would. */
    private ForumDetailNewImageTextBinding show(String postId) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ForumNewImageTextDetailFragment();
        Bundle args = new Bundle();
        // The post ids p3, p4 and p0 pick sample posts whose image counts the tests below rely on:
        // three, four and none.
        args.putString("id", postId);
        fragment.setArguments(args);
        // Adding into android.R.id.content gives the fragment a real container, so its views are
        // created and laid out; commitNow makes that happen before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The binding stays null until the post's content has loaded; the wait fails after 10 s.
        TestServer.idleUntil(() -> fragment.getContentLayoutBinding() != null);
        return fragment.getContentLayoutBinding();
    }

    @Test
    public void threeImagesFillTheGridAndATapOpensThePreviewAtThatImage() throws Exception {
        ForumDetailNewImageTextBinding content = show("p3");
        RecyclerView images = content.recyclerImage;
        assertEquals(View.VISIBLE, content.clNewImageText.getVisibility());
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        // Grid children exist only after layout passes, so the test waits for all three before
        // reading one.
        TestServer.idleUntil(() -> images.getChildCount() == 3);
        ImageView third = (ImageView) images.getChildAt(2);
        // A drawable on the third cell shows that its image actually loaded.
        assertNotNull(third.getDrawable());

        third.performClick();
        TestServer.idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("ImagePreViewFragment") != null);
        ImagePreViewFragment preview = (ImagePreViewFragment) fragment.getChildFragmentManager().findFragmentByTag("ImagePreViewFragment");
        // The preview is opened without a delete option when it is reached from the detail screen.
        assertFalse(preview.getHasDel());
        TestServer.idleUntil(() -> preview.getView() != null);
        FrameLayout page = (FrameLayout) preview.getView();
        // The pager opens on index 2, the tapped third image; the text beside it gives that
        // position one-based over the total, hence "3/3".
        assertEquals(2, ((ViewPager) page.getChildAt(0)).getCurrentItem());
        assertEquals("3/3", ((TextView) page.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, page.getChildAt(2).getVisibility());
    }

    @Test
    public void fourImagesTakeTwoColumnsOnTwoThirdsOfTheUsableWidth() throws Exception {
        RecyclerView images = show("p4").recyclerImage;
        assertEquals(2, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) images.getLayoutParams();
        // Usable width is the screen width less the list's side margins. The list must take two
        // thirds of it, with the multiplication done first. For example, a usable width of 1001
        // gives 2002 / 3 = 667, whereas 1001 / 3 * 2 would give 666.
        int usable = ForumTextAndImageUtilsKt.getScreenWidth() - params.leftMargin - params.rightMargin;
        assertEquals(usable * 2 / 3, params.width);
    }

    @Test
    public void noImagesHideTheImageList() throws Exception {
        ForumDetailNewImageTextBinding content = show("p0");
        assertEquals(View.VISIBLE, content.clNewImageText.getVisibility());
        // A post without images still shows its content block; only the image list is hidden.
        assertEquals(View.GONE, content.recyclerImage.getVisibility());
    }
}
