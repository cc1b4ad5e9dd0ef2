/* Plain stand-in for the larger app's page at /activity/activity_list_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/activity/activity_list_fragment")
public class ActivityListPage extends StandInFragment {
    public ActivityListPage() {
        super("/activity/activity_list_fragment");
    }
}
