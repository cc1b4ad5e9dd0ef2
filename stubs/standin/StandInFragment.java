/*
 * Shared base of the plain stand-ins for pages and dialogs of the larger app that are not in these
 * files: it shows its route path and the arguments it was given,
 * so the screen that holds it runs. One tiny subclass per path lives in standin.pages, e.g.
 *
 *   @Route(path = "/x/y_fragment") public class XyPage extends StandInFragment {
 *       public XyPage() { super("/x/y_fragment"); } }
 */
package standin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StandInFragment extends DialogFragment {
    public final String path;

    public StandInFragment(String path) {
        this.path = path;
    }

    /** The path, then one "key=value" line per argument. */
    public String describe() {
        StringBuilder text = new StringBuilder(path);
        Bundle args = getArguments();
        if (args != null) {
            for (String key : new java.util.TreeSet<>(args.keySet())) {
                text.append('\n').append(key).append('=').append(args.get(key));
            }
        }
        return text.toString();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(describe());
        return view;
    }
}
