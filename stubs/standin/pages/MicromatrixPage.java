/* Plain stand-in for the larger app's page at /news/news_micromatrix_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/news_micromatrix_fragment")
public class MicromatrixPage extends StandInFragment {
    public MicromatrixPage() {
        super("/news/news_micromatrix_fragment");
    }
}
