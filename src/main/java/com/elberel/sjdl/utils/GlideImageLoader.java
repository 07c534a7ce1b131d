package com.elberel.sjdl.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.elberel.sjdl.R;

import java.io.File;

/**
 * Adapts Glide to the image picker's ImageLoader interface. Only displayImage loads anything: it
 * reads a local file path as a file Uri into the ImageView, showing the merchant default image
 * while loading and on failure.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, final String path, ImageView imageView, int width, int height) {
        // width and height are not used; fitCenter scales the image to the view, and decoded
        // results are cached on disk.
        Glide.with(activity)					//配置上下文
                .load(Uri.fromFile(new File(path)))			//设置图片路径
                .error(R.mipmap.merchant_default)				//设置错误图片
                .placeholder(R.mipmap.merchant_default)			//设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .fitCenter()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, final String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
