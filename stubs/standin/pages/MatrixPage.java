/* Plain stand-in for the larger app's page at /matrix/fragment_matrix (see standin.StandInFragment). */
package standin.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInFragment;

@Route(path = "/matrix/fragment_matrix")
public class MatrixPage extends StandInFragment {
    public MatrixPage() {
        super("/matrix/fragment_matrix");
    }
}
