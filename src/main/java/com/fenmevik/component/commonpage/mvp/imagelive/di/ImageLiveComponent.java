/*
 * Dagger component that injects the image live fragment at fragment scope, combining
 * ImageLiveModule with the app-wide AppComponent. The builder needs the view instance and the
 * AppComponent before build, and the view then becomes injectable within the graph.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.di;

import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveContract;
import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ImageLiveModule.class, dependencies = AppComponent.class)
public interface ImageLiveComponent {
    void inject(ImageLiveFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImageLiveContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageLiveComponent build();
    }
}
