/* Plain stand-in for the larger app's page at /tv/tv_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/tv/tv_fragment")
public class TvPage extends StandInFragment {
    public TvPage() {
        super("/tv/tv_fragment");
    }
}
