package com.fenmevik.component.commonres.base.fragment;

/**
 * A fragment that takes the back press before its activity does.
 */
public interface FragmentBackHandler {

    /** True when the press was consumed. */
    boolean onBackPressed();
}
