package com.altedex.yunyou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhotoUtils {

    /**
     * The file path of a photo the camera wrote: the file it was told to write, else the Uri's path.
     */
    public static String getUriPath(Uri uri, File cameraSavePath) {
        if (cameraSavePath != null) {
            return cameraSavePath.getAbsolutePath();
        }
        return uri == null ? null : uri.getPath();
    }

    /**
     * Where compressed images go.
     */
    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The image file as a JPEG upload part.
     */
    public static RequestBody bitmapToRequestBody(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
    }

    /** The content type of an image part, guessed from the file's name; null when unknown. */
    public static MediaType imageType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? null : MediaType.parse(type);
    }
}
