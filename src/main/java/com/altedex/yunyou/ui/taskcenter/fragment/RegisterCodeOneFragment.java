/*
 * Shows the user's registration code both as text and as a QR image. initData builds the QR code
 * for a share link that carries the stored code and title 0. It writes the image to a timestamped
 * jpg in the app's files area, decodes it into ivCode and then deletes the file; if generation
 * fails, a toast is shown instead. Lazy loading does nothing, and the other bound layouts are held
 * but not changed here.
 */
package com.altedex.yunyou.ui.taskcenter.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.util.QRCodeUtil;
import com.altedex.yunyou.util.SizeUtils;

import java.io.File;

/**
 * 注册码
 */
public class RegisterCodeOneFragment extends LazyLoadFragment {


    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_image_code)
    RelativeLayout rlImageCode;
    @BindView(R.id.rl_des)
    RelativeLayout rlDes;
    @BindView(R.id.rl_txt_code)
    RelativeLayout rlTxtCode;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_code_one;
    }

    @Override
    public Object newP() {
        // No presenter is used, so none is created.
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The timestamp makes every file name new, so each initData writes another file instead of
        // overwriting. The file is deleted once its bitmap is read.
        String filePath = getFileRoot(context) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";


        // The payload carries the stored user code and title 0. It is rendered at 300 by 300
        // pixels into filePath, and the call reports success as a boolean.
        boolean success = QRCodeUtil.createQRImage("http://share.example/register?id="+ PreManager.instance(context).getCode()+"&title=0",  300, 300,
                BitmapFactory.decodeResource(getResources(), 0), filePath);
        if (success) {
            // The bitmap must be decoded before the file is deleted below, since the image view
            // keeps only the decoded bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ivCode.setImageBitmap(bitmap);
        }else {
            showToast(context, "异常" ,2);
        }
        new File(filePath).delete();

         // The same stored code is shown as text beside the image.
         tvCode.setText(PreManager.instance(context).getCode());


        // The screen size and the two dp conversions are only logged, and nothing else uses them.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.d("12412", "width: " + screenWidth);
        Log.d("12412", "height: " + screenHeight);

        Log.d("12412", "initData:" + SizeUtils.dp2px(getContext(), 40));
        Log.d("12412", "initData:" + SizeUtils.dp2px(getContext(), 70));
    }

    /**
     * Prefers the app's external files directory when storage is mounted and that directory is
     * available. Otherwise it falls back to internal files, so a path is always returned.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
