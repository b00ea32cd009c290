/*
 * Writes a Bitmap as a JPEG into a "yyb" folder under external storage, then broadcasts a
 * media-scan request so the gallery picks the file up. Returns true only when the compression
 * reports success.
 */
package com.altedex.yunyou.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    public static boolean saveImageToGallery(Context context, Bitmap bmp, String filename) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yyb");
        // mkdir creates only this last directory level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, filename);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60; a file with this name is overwritten.
            boolean isComplete =bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 其次通知系统图库扫描该文件
            Uri data = Uri.fromFile(file);
            // The scan request is sent even when compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
            if (isComplete){
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
           return false;
        }
        return false;
    }
}
