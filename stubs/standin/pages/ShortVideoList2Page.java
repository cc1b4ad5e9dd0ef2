/* Plain stand-in for the larger app's page at /news/short_video_list_fragment2 (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/short_video_list_fragment2")
public class ShortVideoList2Page extends StandInFragment {
    public ShortVideoList2Page() {
        super("/news/short_video_list_fragment2");
    }
}
