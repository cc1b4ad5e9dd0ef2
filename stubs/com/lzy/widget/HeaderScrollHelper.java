/* Stand-in for HeaderViewPager's HeaderScrollHelper (com.lzy.widget): the one interface the pages implement. */
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    /** A page whose scrollable view takes over once the header has scrolled away. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
