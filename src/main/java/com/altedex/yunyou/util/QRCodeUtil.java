/*
 * Builds a QR code Bitmap from text with ZXing at the highest error-correction level and no quiet
 * zone, optionally draws an icon over its center, and saves it as a JPEG at filePath.
 * createQRImage returns true only when the file was written and compression reported success, and
 * false for empty contents, encoding or IO errors, or a failed logo step.
 */
package com.altedex.yunyou.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /***
     * @param contents 生成的二维码的内容
     * @param desiredWidth 生成的二维码的宽
     * @param desiredHeight 生成的二维码的高
     * @param icon 二维码中央的图片内容
     * @param filePath 图片存储的内存路径
     */
    public static boolean createQRImage(String contents, int desiredWidth, int desiredHeight, Bitmap icon, String filePath) {
        // Empty contents are refused before any encoding.
        if (contents == null || "".equals(contents)) {
            return false;
        }

        try {

            Map<EncodeHintType, Object> hints = new HashMap();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            /***
             * 设置纠错级别
             * 分为四级：
             * L (7%) M (15%) Q (25%)  H (30%) 设置容错率越高，可识别的图片残损更多，但也导致生成的图片更加密集
             */
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0); // default is 4
            //生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE,
                    desiredWidth, desiredHeight, hints);//生成二维码矩阵信息

            int width = desiredWidth; //二维码图片的宽度
            int height = desiredHeight; //二维码图片的高度

            // Only desiredWidth by desiredHeight cells of the matrix are read, each mapped to
            // opaque black when set and opaque white otherwise.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //创建二维码图片
            Bitmap codeBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels,0,width,0,0, width, height);//将上面的二维码颜色信息空值到bitmap对象中

            if(icon != null){
                // addLogo returns null on failure, and the null check below then makes the method
                // return false.
                codeBitmap = addLogo(codeBitmap,icon); //设置中间图标

            }
            // try-with-resources closes the stream even when compression fails.
            if (codeBitmap != null) {
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    if (codeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return true;
                    }
                }
            }

        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 图片中间添加logo
     *
     * @param createQRCodeBitmap
     *            二维码图片
     * @param iconBitmap
     *            logo图标
     */
    private static Bitmap addLogo(Bitmap createQRCodeBitmap, Bitmap iconBitmap) {
        if (createQRCodeBitmap == null) {
            return null;
        }
        if (iconBitmap == null) {
            return createQRCodeBitmap;
        }
        int qrCodeWidth = createQRCodeBitmap.getWidth();
        int qrCodeHeight = createQRCodeBitmap.getHeight();
        int width = iconBitmap.getWidth();
        int height = iconBitmap.getHeight();
        // A zero-sized code yields null, while a zero-sized icon just leaves the code as it is.
        if (qrCodeWidth == 0 || qrCodeHeight == 0) { // 二维码长宽为0
            return null;
        }
        if (width == 0 || height == 0) { // logo长宽为0
            return createQRCodeBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = qrCodeWidth * 1.0f / 5 / width;
        Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight,Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(createQRCodeBitmap, 0, 0, null);
            // Scaling around the center keeps the icon centered while shrinking it to a fifth of
            // the code width. Example: for a 500 px code and a 200 px icon the factor is 0.5, and
            // the icon drawn at 150..350 ends up at 200..300, which is 100 px wide.
            canvas.scale(scaleFactor, scaleFactor, qrCodeWidth / 2,qrCodeHeight / 2);
            // The offsets center the unscaled icon, and the scale above is what brings it to its
            // final size.
            canvas.drawBitmap(iconBitmap, (qrCodeWidth - width) / 2,(qrCodeHeight - height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        return bitmap;
    }
}
