package com.fenmevik.component.commonres.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmevik.component.commonres.R;

/**
 * Wraps the content (its children in the layout) and shows instead of it either the loading, the
 * empty or the error view; a tap on the error view calls the retry listener.
 */
public class LoadingLayout extends FrameLayout {
    private final View mLoading;
    private final ImageView mLoadingImage;
    private final View mEmpty;
    private final View mError;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.commonres_loading_layout, this);
        mLoading = findViewById(R.id.commonres_loading);
        mLoadingImage = findViewById(R.id.commonres_loading_image);
        mEmpty = findViewById(R.id.commonres_empty);
        mError = findViewById(R.id.commonres_error);
    }

    public void setLoadingImage(int drawableRes) {
        mLoadingImage.setImageResource(drawableRes);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mError.setOnClickListener(listener);
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }

    /** Shows the given state view alone, or with null the content alone. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoading || child == mEmpty || child == mError;
            child.setVisibility(child == state || (state == null && !isState) ? VISIBLE : GONE);
        }
    }
}
