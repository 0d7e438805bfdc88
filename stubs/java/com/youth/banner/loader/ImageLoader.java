// Stand-in for com.youth.banner.loader.ImageLoader (Banner 1.4.x, not served): draws one banner item into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
