/* Plain stand-in for the larger app's page at /news/subject_one_list_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/subject_one_list_fragment")
public class SubjectOneListPage extends StandInFragment {
    public SubjectOneListPage() {
        super("/news/subject_one_list_fragment");
    }
}
