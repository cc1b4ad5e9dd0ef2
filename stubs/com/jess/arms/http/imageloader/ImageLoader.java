/* Stand-in for MVPArms' ImageLoader: presenters receive it; these files load images with EasyGlide. */
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
