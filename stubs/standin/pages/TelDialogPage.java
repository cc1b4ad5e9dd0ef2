/* Plain stand-in for the larger app's page at /common_page/tel_dialog_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/common_page/tel_dialog_fragment")
public class TelDialogPage extends StandInFragment {
    public TelDialogPage() {
        super("/common_page/tel_dialog_fragment");
    }
}
