/*
 * Shows the user's registration code as text and as a QR image, built as in the first code
 * fragment but with title 1, and adds a remaining-coupon line. initData casts the host to
 * UserShareActivity, registers with the default EventBus and renders the code. onDestroyView
 * unregisters, so FreshMyCardNumEvent updates reach freshCardTicket only while the view exists.
 * That handler chooses between showing the code views and the ivNoCode placeholder.
 */
package com.altedex.yunyou.ui.taskcenter.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshMyCardNumEvent;
import com.altedex.yunyou.ui.taskcenter.activity.UserShareActivity;
import com.altedex.yunyou.util.QRCodeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册推广
 */

public class RegisterCodeTwoFragment extends LazyLoadFragment {


    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_image_code)
    RelativeLayout rlImageCode;
    @BindView(R.id.rl_text_code)
    RelativeLayout rlTxtCode;
    @BindView(R.id.rl_des)
    RelativeLayout rlDes;
    @BindView(R.id.iv_no_code)
    ImageView ivNoCode;
    /**
     * Hold the counts and title of the last FreshMyCardNumEvent received.
     */
    private int ticket;
    private int card;
    private int title;
    private UserShareActivity activity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_code_two;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast throws ClassCastException if another activity hosts this fragment. The event
        // handler reads this activity's ticket and card fields.
        activity = (UserShareActivity) getActivity();
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // registers again, which would happen if initData ran twice before the view was destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String filePath = getFileRoot(context) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        // Same flow as the first code fragment, except that the payload carries title 1. The
        // temporary file is removed whether or not generation succeeded.
        boolean success = QRCodeUtil.createQRImage("http://share.example/register?id="+ PreManager.instance(context).getCode()+"&title=1",  300, 300,
                BitmapFactory.decodeResource(getResources(), 0), filePath);
        if (success) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ivCode.setImageBitmap(bitmap);
        }else {
            showToast(context, "异常" ,2);
        }
        new File(filePath).delete();
        tvCode.setText(PreManager.instance(context).getCode());
        // The screen size is only logged.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.d("12412", "width: " + screenWidth);
        Log.d("12412", "height: " + screenHeight);
    }

    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in initData, so a destroyed view receives no further
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshCardTicket(FreshMyCardNumEvent event) {
        ticket = event.getRemainingTicket();
        card = event.getRemainingCard();
        title = event.getTitle();
        // For title 1 with 2 tickets and 1 card left, the line reads 剩2张新人券,1张全球景点通. The code
        // views are then hidden behind ivNoCode if the activity's ticket or card count is 0.
        if (title == 1) {
            tvCardNum.setText("剩" + event.getRemainingTicket() + "张新人券," + event.getRemainingCard() + "张全球景点通");
            if (activity.ticket == 0 || activity.card == 0) {
                ivNoCode.setVisibility(View.VISIBLE);
                rlImageCode.setVisibility(View.GONE);
                rlTxtCode.setVisibility(View.GONE);
            } else {
                ivNoCode.setVisibility(View.GONE);
                rlImageCode.setVisibility(View.VISIBLE);
                rlTxtCode.setVisibility(View.VISIBLE);
            }

        } else {
            // Any other title shows fixed text and the ic_no_code_02 placeholder, and always hides
            // both code views.
            tvCardNum.setText("官方限时推广活动中获得");
            ivNoCode.setImageResource(R.mipmap.ic_no_code_02);
            ivNoCode.setVisibility(View.VISIBLE);
            rlImageCode.setVisibility(View.GONE);
            rlTxtCode.setVisibility(View.GONE);
        }
    }
}
