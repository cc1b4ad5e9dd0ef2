/* Plain stand-in for the larger app's page at /news/short_video_list_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/short_video_list_fragment")
public class ShortVideoListPage extends StandInFragment {
    public ShortVideoListPage() {
        super("/news/short_video_list_fragment");
    }
}
