/*
 * Stand-in for the ImagePreview library (cc.shinichi.library): a full-screen pager of images that
 * opens on a given index. The images and the index travel in the intent; the other settings are
 * read from this instance by ImagePreviewActivity. The download folder, zoom duration, drag close
 * and download button are kept but not acted on.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    /** Layout with a ProgressBar sh_progress_view and a TextView sh_progress_text. */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = com.fenmevik.qingyuan.R.layout.sh_default_progress_layout;
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IMAGES = "images";

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    String folderName;
    int zoomTransitionDuration;
    boolean enableClickClose;
    boolean enableDragClose;
    boolean showCloseButton;
    boolean showDownButton;
    boolean showIndicator;
    int errorPlaceHolder;
    int progressLayoutId = -1;
    OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.zoomTransitionDuration = duration;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        this.enableClickClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        this.showIndicator = show;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int drawableRes) {
        this.errorPlaceHolder = drawableRes;
        return this;
    }

    public ImagePreview setProgressLayoutId(int layoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = layoutId;
        this.progressListener = listener;
        return this;
    }

    /**
     * This stub checks nothing before starting: a null context fails only at the intent and
     * startActivity calls, and an empty image list opens the pager anyway. The library instead
     * rejects a missing context or an empty list with an IllegalArgumentException.
     */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(imageList));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
