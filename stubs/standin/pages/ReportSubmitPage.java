/* Plain stand-in for the larger app's page at /report/report_submit_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/report/report_submit_fragment")
public class ReportSubmitPage extends StandInFragment {
    public ReportSubmitPage() {
        super("/report/report_submit_fragment");
    }
}
