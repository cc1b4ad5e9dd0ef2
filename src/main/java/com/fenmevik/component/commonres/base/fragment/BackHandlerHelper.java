package com.fenmevik.component.commonres.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Hands a back press down to the child fragments of a fragment.
 */
public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    /**
     * Offers the press to each visible child that is a FragmentBackHandler, then pops the child back
     * stack. True when one of them consumed it.
     */
    public static boolean handleBackPress(Fragment fragment) {
        FragmentManager fm = fragment.getChildFragmentManager();
        for (Fragment child : fm.getFragments()) {
            if (child instanceof FragmentBackHandler && child.isVisible()
                    && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
