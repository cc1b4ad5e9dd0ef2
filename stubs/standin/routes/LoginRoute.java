/* Stand-in for the larger app's sign-in screen (intent route are_router_login): one tap signs in and returns RESULT_OK. */
package standin.routes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class LoginRoute extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            XSBCoreApplication.getInstance().setLogin(true);
            setResult(RESULT_OK);
            finish();
        });
        setContentView(signIn);
    }
}
