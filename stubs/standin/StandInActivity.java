/*
 * Shared base of the plain stand-ins for the larger app's screens that these screens open by an intent
 * route: it shows its route and its extras. One empty subclass per
 * route lives in standin.routes, registered in the manifest with an intent filter for that route.
 */
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class StandInActivity extends Activity {

    /** The route, then one "key=value" line per extra. */
    public String describe() {
        StringBuilder text = new StringBuilder(String.valueOf(getIntent().getData()));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append('\n').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setPadding(32, 32, 32, 32);
        view.setText(describe());
        setContentView(view);
    }
}
