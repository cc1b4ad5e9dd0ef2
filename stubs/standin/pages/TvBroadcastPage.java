/* Plain stand-in for the larger app's page at /tv/tv_broadcast_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/tv/tv_broadcast_fragment")
public class TvBroadcastPage extends StandInFragment {
    public TvBroadcastPage() {
        super("/tv/tv_broadcast_fragment");
    }
}
