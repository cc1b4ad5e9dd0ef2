// View binding of layout forum_detail_fragment, in the form the view binding generator gives.
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tormenix.xsb_richEditTex.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the forum detail layout and keeps only its LinearLayout root. inflate always inflates
 * unattached and adds the root to the parent itself when asked, throwing a NullPointerException
 * when attachToParent is set with no parent. bind checks only that the root is not null and then
 * casts it.
 */
public final class ForumDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ForumDetailFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDetailFragmentBinding bind(@NonNull View rootView) {
    // The only check here, since there are no child views to look up; a root of another type fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ForumDetailFragmentBinding((LinearLayout) rootView);
  }
}
