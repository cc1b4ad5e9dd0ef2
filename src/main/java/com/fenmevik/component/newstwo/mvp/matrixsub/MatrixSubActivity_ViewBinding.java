/*
 * Binds MatrixSubActivity's toolbar title view to its publicToolbarTitle field and clears it again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given view.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class MatrixSubActivity_ViewBinding implements Unbinder {
  private MatrixSubActivity target;

  @UiThread
  public MatrixSubActivity_ViewBinding(MatrixSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatrixSubActivity_ViewBinding(MatrixSubActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not a TextView.
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatrixSubActivity target = this.target;
    // unbind works once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarTitle = null;
  }
}
