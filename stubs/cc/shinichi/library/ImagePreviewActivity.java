/*
 * Stand-in for the ImagePreview library's preview screen (cc.shinichi.library): a pager of the
 * images opened on the given index, with an "n/total" indicator, the progress layout over each
 * image while it loads, the error drawable when it fails, and close on tap or by the close button.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    ViewPager pager;
    TextView indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview config = ImagePreview.getInstance();
        List<String> images = getIntent().getStringArrayListExtra(ImagePreview.EXTRA_IMAGES);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(config.showIndicator ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (config.showCloseButton) {
            TextView close = new TextView(this);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = page(config, images.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra(ImagePreview.EXTRA_INDEX, 0);
        pager.setCurrentItem(index, false);
        indicator.setText((index + 1) + "/" + images.size());
        setContentView(root);
    }

    private View page(ImagePreview config, String url) {
        FrameLayout page = new FrameLayout(this);
        // Each page in this stub is a plain ImageView that cannot be zoomed, unlike the
        // ImagePreview library, whose preview pages scale with gestures.
        ImageView image = new ImageView(this);
        page.addView(image);
        if (config.enableClickClose) {
            image.setOnClickListener(v -> finish());
        }
        View progress = config.progressLayoutId == -1 ? null
                : LayoutInflater.from(this).inflate(config.progressLayoutId, page, false);
        if (progress != null) {
            page.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            config.progressListener.progress(progress, 0);
        }
        Glide.with(this).load(url).error(config.errorPlaceHolder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                done(config, progress);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progress != null) {
                    config.progressListener.progress(progress, 100);
                }
                done(config, progress);
                return false;
            }
        }).into(image);
        return page;
    }

    private void done(ImagePreview config, View progress) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
            config.progressListener.finish(progress);
        }
    }
}
