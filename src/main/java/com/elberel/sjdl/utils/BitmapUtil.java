/*
 * Loads images from a content Uri at reduced size, shrinks a bitmap by lowering JPEG quality, and
 * writes a bitmap to the app cache directory. decodeUri reads the image twice: first for its
 * dimensions, then for pixels at a power-of-two sample size. compressImage re-encodes in quality
 * steps of 10 until the JPEG fits within MAX_SIZE, and bitmapToFile saves at full quality.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取、压缩、保存
 */
public class BitmapUtil {

    /**
     * 质量压缩的目标大小（字节）
     */
    private static final int MAX_SIZE = 200 * 1024;

    /**
     * 按最大宽高采样读取图片，读取失败返回 null
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 先只读尺寸
            options.inJustDecodeBounds = true;
            // The Uri is opened twice because the bounds-only decode consumes the first stream;
            // the second open starts again from the beginning.
            InputStream input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, options);
            close(input);

            int sampleSize = 1;
            // The sample size doubles while one more halving still leaves both sides at or above
            // the limits. For a 4000x3000 image with a 1000x1000 limit, 2 passes (2000 and 1500),
            // but 4 fails (750 < 1000), so the image loads at 2000x1500.
            while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            input = context.getContentResolver().openInputStream(uri);
            // This returns null if the data cannot be decoded as an image.
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            close(input);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JPEG 质量压缩，直到不超过 MAX_SIZE 或质量降到 10
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality goes 100, 90, and so on down to 10, so there are at most ten encodes. An image
        // still over 200KB at quality 10 is returned at that quality.
        while (baos.size() > MAX_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The result is decoded from the compressed JPEG bytes, so it is a new bitmap that carries
        // the compression loss.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * 保存为缓存目录下的 JPEG 文件
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileName) {
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
        // The File is returned even when writing failed, so the caller can get a missing or
        // incomplete file.
        return file;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
