/* Plain stand-in for the larger app's page at /common_page/common_page_ask_policy_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/common_page/common_page_ask_policy_fragment")
public class AskPolicyPage extends StandInFragment {
    public AskPolicyPage() {
        super("/common_page/common_page_ask_policy_fragment");
    }
}
