/* Plain stand-in for the larger app's page at /news/news_town_index_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/news_town_index_fragment")
public class TownIndexPage extends StandInFragment {
    public TownIndexPage() {
        super("/news/news_town_index_fragment");
    }
}
