/*
 * Image and video file helpers. bitmapCompress downsamples an image file with getSampleSize,
 * re-encodes it as a quality-60 JPEG and writes it under a forced ".jpg" name; bitmapToFile writes
 * a given Bitmap the same way. The other methods classify paths by extension, read a file's byte
 * count, and grab a video frame through MediaMetadataRetriever.
 */
package com.elberel.sjdl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * 加载图片，转化图片，保存图片路径
 *
 */
public class
ImgReduceUtil {
    /**进行图片压缩**/
    public static File bitmapCompress(File imgFile, String savePath, int compressWidthMax, int compressHeightMax) {
        // A missing file throws, while an empty savePath returns null.
        if (imgFile == null || !imgFile.exists()) {
            throw new RuntimeException("图片文件不存在");
        }
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }

        String saveJpgPath;
        // The extension is swapped only when the last dot is in the file name: "/a/photo.png"
        // becomes "/a/photo.jpg", while "/a.b/photo" becomes "/a.b/photo.jpg".
        if (savePath.lastIndexOf(".") > savePath.lastIndexOf(File.separator)) {
            saveJpgPath =  savePath.substring(0, savePath.lastIndexOf(".")) + ".jpg";
        } else {
            saveJpgPath = savePath + ".jpg";
        }

        //读取图片的大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        options.inSampleSize = getSampleSize(options.outWidth, options.outHeight, compressWidthMax, compressHeightMax);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        // A file that does not decode as an image gives null.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);//质量压缩方法，把压缩后的数据存放到baos中
        // The bitmap is recycled as soon as its JPEG bytes are in memory.
        bitmap.recycle();
        File img = new File(saveJpgPath);
        FileOutputStream outStream = null;
        try {
            // An existing file at saveJpgPath is overwritten.
            if (!img.exists())
                img.createNewFile();
            outStream = new FileOutputStream(img);
            outStream.write(baos.toByteArray());
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A failed write returns null, as an empty savePath does.
        return img;
    }
    /**
     * 根据实际大小计算 SampleSize
     */
    public static int getSampleSize(int w, int h, int reqWidth, int reqHeight) {
        // Each side is halved until it fits its limit, doubling a factor that starts at 2, and the
        // larger factor wins. Example: 4000x3000 into 1080x1920 gives width 4000→2000→1000 (factor
        // 4) and height 3000→1500 (factor 2), so 4. A side already within its limit gives 0, which
        // BitmapFactory treats as 1.
        int inSampleW = 0;
        int inSampleH = 0;
        while (w > reqWidth) {
            w = w / 2;
            inSampleW = inSampleW == 0 ? 2 : inSampleW * 2;
        }
        while (h > reqHeight) {
            h = h / 2;
            inSampleH = inSampleH == 0 ? 2 : inSampleH * 2;
        }
        return inSampleW > inSampleH ? inSampleW : inSampleH;
    }

    /**
     * 判断文件是不是视频，
     *
     * @return true:视频，false:非视频
     */
    public static boolean isVideo(String path) {
        // The extension match is case-insensitive, as in isPicture.
        return path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".3gp") || path.toLowerCase().endsWith(".avi") || path.toLowerCase().endsWith(".rmvb");
    }

    /**
     * 判断是不是图片格式文件
     */
    public static boolean isPicture(String path) {
        // Each extension is matched with its leading dot.
        return path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpeg")  || path.toLowerCase().endsWith(".HEIC") || path.toLowerCase().endsWith(".heic");
    }

    /**
     * 获取流的大小
     */
    public static int getSize(String path) {

        //根据路径构建一个file对象
        File file = new File(path);
        if (!file.exists()) {

            //文件不存在
            return 0;
        }

        // Stays 0 if opening or reading the file fails.
        int size = 0;
        try {

            //根据路径构建一个输入流
            FileInputStream fis = new FileInputStream(file);

            //计算文件大小
            size = fis.available();
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }

    // 获取视频的一帧作为图片
    public static Bitmap getVideoPhoto(String path){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            // Any failure, such as an unreadable path, returns null; the retriever is released
            // either way.
            Bitmap bitmap = media.getFrameAtTime();
            return bitmap;
        }catch (Exception e){
            return null;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 图片转成file文件保存本地
     *
     * @param bitmap:需要转换的Bitmap对象
     * @return 保存后的文件
     */
    public static File bitmapToFile(String path, Bitmap bitmap) {
        //根据路径创建文件
        File img = new File(path);
        // A null bitmap returns the File without writing anything.
        if (bitmap == null) {
            return img;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);//质量压缩方法，把压缩后的数据存放到baos中
        // The caller's bitmap is recycled here and cannot be drawn afterward.
        bitmap.recycle();
        FileOutputStream outStream = null;
        try {
            if (!img.exists())
                img.createNewFile();
            outStream = new FileOutputStream(img);
            outStream.write(baos.toByteArray());
            outStream.flush();
        } catch (Exception e) {
            // Unlike bitmapCompress, a failed write is only logged and the File is still returned.
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return img;
    }

}
