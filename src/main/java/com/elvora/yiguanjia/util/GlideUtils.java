package com.elvora.yiguanjia.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 通过 Glide 加载图片：原样、圆形、圆角。
 */
public class GlideUtils {

    public static void loader(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    /**
     * 圆形头像，加载中和失败时显示 placeholder。
     */
    public static void loaderCircle(String url, ImageView iv, int placeholder) {
        Glide.with(iv.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(iv);
    }

    public static void loaderRound(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).transform(new GlideRoundTransforms(5)).into(iv);
    }
}
