/*
 * Connects an ImageLiveHolder to its inflated row. The constructor looks up each of the seven
 * views by id inside source and stores it in the holder's matching field, and unbind later sets
 * them all back to null. After unbind the holder's view fields are null, so it cannot be bound
 * again.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonpage.R;

public class ImageLiveHolder_ViewBinding implements Unbinder {
  private ImageLiveHolder target;

  @UiThread
  public ImageLiveHolder_ViewBinding(ImageLiveHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another class, so the row layout must contain all seven ids with these types.
    target.llImageLive = Utils.findRequiredViewAsType(source, R.id.llImageLive, "field 'llImageLive'", LinearLayout.class);
    target.rlTimeLine = Utils.findRequiredViewAsType(source, R.id.rl_timeline, "field 'rlTimeLine'", RelativeLayout.class);
    target.smallCircle = Utils.findRequiredViewAsType(source, R.id.small_circle, "field 'smallCircle'", ImageView.class);
    target.imageLiveInfo = Utils.findRequiredViewAsType(source, R.id.image_live_info, "field 'imageLiveInfo'", TextView.class);
    target.imageLiveName = Utils.findRequiredViewAsType(source, R.id.image_live_name, "field 'imageLiveName'", TextView.class);
    target.imageLiveContent = Utils.findRequiredViewAsType(source, R.id.image_live_content, "field 'imageLiveContent'", TextView.class);
    target.imageLiveImage = Utils.findRequiredViewAsType(source, R.id.image_live_image, "field 'imageLiveImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLiveHolder target = this.target;
    // target is taken and cleared before the fields are nulled, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageLive = null;
    target.rlTimeLine = null;
    target.smallCircle = null;
    target.imageLiveInfo = null;
    target.imageLiveName = null;
    target.imageLiveContent = null;
    target.imageLiveImage = null;
  }
}
