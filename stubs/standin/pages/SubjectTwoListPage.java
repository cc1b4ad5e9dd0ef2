/* Plain stand-in for the larger app's page at /news/subject_two_list_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/news/subject_two_list_fragment")
public class SubjectTwoListPage extends StandInFragment {
    public SubjectTwoListPage() {
        super("/news/subject_two_list_fragment");
    }
}
