/* Plain stand-in for the larger app's page at /news/video_navigation_fragment2 (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/video_navigation_fragment2")
public class VideoNavigation2Page extends StandInFragment {
    public VideoNavigation2Page() {
        super("/news/video_navigation_fragment2");
    }
}
