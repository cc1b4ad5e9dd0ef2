/* Plain stand-in for the larger app's page at /common_page/common_page_channel_dialog_fragment (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/common_page/common_page_channel_dialog_fragment")
public class ChannelDialogPage extends StandInFragment {
    public ChannelDialogPage() {
        super("/common_page/common_page_channel_dialog_fragment");
    }
}
