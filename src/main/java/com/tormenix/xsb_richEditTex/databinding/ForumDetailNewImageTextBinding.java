// View binding of layout forum_detail_new_image_text, in the form the view binding generator gives.
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tormenix.xsb_richEditTex.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root and the two child views found in it by id. The constructor is private, so
 * instances come only from inflate or bind.
 */
public final class ForumDetailNewImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clNewImageText;

  @NonNull
  public final RecyclerView recyclerImage;

  private ForumDetailNewImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clNewImageText, @NonNull RecyclerView recyclerImage) {
    this.rootView = rootView;
    this.clNewImageText = clNewImageText;
    this.recyclerImage = recyclerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailNewImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDetailNewImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here, so it can still supply layout params, and bind
    // always gets the layout's own root. With attachToParent true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.forum_detail_new_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDetailNewImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block keeps the id of the first
    // view not found, for the message below.
    missingId: {
      id = R.id.clNewImageText;
      LinearLayout clNewImageText = rootView.findViewById(id);
      if (clNewImageText == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      // The cast expects the view given to bind to be a LinearLayout, the type getRoot returns.
      return new ForumDetailNewImageTextBinding((LinearLayout) rootView, clNewImageText,
          recyclerImage);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
