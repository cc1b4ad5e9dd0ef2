/* Stand-in for the ImagePreview library's progress listener (cc.shinichi.library). */
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
