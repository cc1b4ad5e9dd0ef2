/* Plain stand-in for the larger app's page at /news/news_list_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/news_list_fragment")
public class NewsListPage extends StandInFragment {
    public NewsListPage() {
        super("/news/news_list_fragment");
    }
}
