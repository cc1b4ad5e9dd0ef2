// View binding of layout activity_search_circles, in the form the view binding generator gives.
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pribevan.view.loading.LoadingView;
import com.pribevan.view.tablayout.VerticalTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.tormenix.xsb_richEditTex.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the root and eight child views of the search circles layout. inflate
 * always inflates unattached and adds the root itself when asked. bind then looks up each required
 * child by id in a fixed order; the first id that is not found stops the lookup and raises a
 * NullPointerException naming that resource. The root must be a LinearLayout, because bind casts
 * it.
 */
public final class ActivitySearchCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText retSearch;

  @NonNull
  public final TextView tvRecentUsedCircles;

  @NonNull
  public final RecyclerView rvRecentUsedCircles;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final VerticalTabLayout vtlVTabHotNew;

  @NonNull
  public final XRecyclerView xrvContent;

  @NonNull
  public final TextView trvEmpty;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivitySearchCirclesBinding(@NonNull LinearLayout rootView, @NonNull EditText retSearch,
      @NonNull TextView tvRecentUsedCircles, @NonNull RecyclerView rvRecentUsedCircles,
      @NonNull TextView tvSearchTitle, @NonNull VerticalTabLayout vtlVTabHotNew,
      @NonNull XRecyclerView xrvContent, @NonNull TextView trvEmpty,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.retSearch = retSearch;
    this.tvRecentUsedCircles = tvRecentUsedCircles;
    this.rvRecentUsedCircles = rvRecentUsedCircles;
    this.tvSearchTitle = tvSearchTitle;
    this.vtlVTabHotNew = vtlVTabHotNew;
    this.xrvContent = xrvContent;
    this.trvEmpty = trvEmpty;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the root takes layout params from parent when
    // one is given and the add below happens at most once. attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCirclesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, which
    // the code after the block turns into the message.
    missingId: {
      // Lookups follow the order of the fields; findViewById searches the whole subtree, so a view
      // is found at any depth.
      id = R.id.retSearch;
      EditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.tvRecentUsedCircles;
      TextView tvRecentUsedCircles = rootView.findViewById(id);
      if (tvRecentUsedCircles == null) {
        break missingId;
      }

      id = R.id.rvRecentUsedCircles;
      RecyclerView rvRecentUsedCircles = rootView.findViewById(id);
      if (rvRecentUsedCircles == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.vtlVTabHotNew;
      VerticalTabLayout vtlVTabHotNew = rootView.findViewById(id);
      if (vtlVTabHotNew == null) {
        break missingId;
      }

      id = R.id.xrvContent;
      XRecyclerView xrvContent = rootView.findViewById(id);
      if (xrvContent == null) {
        break missingId;
      }

      id = R.id.trvEmpty;
      TextView trvEmpty = rootView.findViewById(id);
      if (trvEmpty == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySearchCirclesBinding((LinearLayout) rootView, retSearch,
          tvRecentUsedCircles, rvRecentUsedCircles, tvSearchTitle, vtlVTabHotNew, xrvContent,
          trvEmpty, loadingView);
    }
    // getResourceName gives the full name of the id in the package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
