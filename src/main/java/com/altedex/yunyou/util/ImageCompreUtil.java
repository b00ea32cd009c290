/*
 * Shrinks images before they are written to a file. getimage first reads only the image size, then
 * decodes a subsampled Bitmap so its long side lands near 480 px wide or 800 px tall.
 * compressImage then lowers the JPEG quality in steps of 10 until the data is 100 KB or less and
 * writes those bytes to the given file. getFile wraps that path and turns any exception into null.
 */
package com.altedex.yunyou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompreUtil {


    /**
     * 压缩指定路径的图片并写入file，失败时返回null
     */
    public static File getFile(String path, File file) {
        try {
            // Any runtime failure in decoding or compression ends up here and is reported as null.
            return getimage(path, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 将Bitmap压缩到100KB以内后写入file
     */
    public static File compressImage(Bitmap image, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The first encode at quality 100 sets the size the loop tests against.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        int unit = 10;
        // The size is checked in whole kilobytes, so data just above 100 KB, such as 100.9 KB,
        // still passes as 100.
        while ((baos.toByteArray().length / 1024) > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= unit;
        }

        // The reduced bytes themselves are written to the file.
        try {
            // A write failure is only printed, and the file is still returned.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(baos.toByteArray());
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Bitmap转file
     */
    public static File saveBitmapFile(Bitmap bitmap,File file){
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Fixed JPEG quality 50 with no size check; null means writing failed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 按尺寸采样读取图片，再压缩写入file
     *
     * @param pathName 原图片文件路径
     */
    public static File getimage(String pathName, File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With only the bounds decoded, this call fills outWidth and outHeight but yields no
        // Bitmap.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // Landscape images are scaled by width against 480 and portrait ones by height against
        // 800; for example 1920x1080 gives 1920 / 480 = 4 and 1080x1920 gives 1920 / 800 = 2.
        // Square images fall through and keep 1.
        if (w > h && w > ww) {
            be = (int) (opts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (opts.outHeight / hh);
        }
        // Images smaller than the target give a ratio of 0 after the cast, so it is raised to 1,
        // meaning no subsampling.
        if (be <= 0) be = 1;
        opts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(pathName, opts);
        return compressImage(bitmap, file);
    }


}
