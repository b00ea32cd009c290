/*
 * Splash-style guide screen: initData asks the presenter for guide items, and indexSetList fills
 * the background banner with their images and makes items that have a URL clickable. Whether or
 * not the request succeeded, a 3-second countdown then starts. When it ends, it opens the login
 * screen if no user id is stored, or the main screen otherwise. Tapping a linked item cancels the
 * countdown, opens that same login-or-main screen plus a web page for the item, and closes the
 * guide.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.present.IndexSetGuidePresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GuideActivity extends XMainActivity<IndexSetGuidePresent> {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;
    @BindView(R.id.btn_guide_enter)
    TextView btnGuideEnter;

    /**
     * Kept in the same order as the images passed to the banner, so a click position indexes the
     * matching item.
     */
    List<IndexSetListBean.IndexSetList> datas = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result arrives later in indexSetList, which also starts the countdown.
        getP().indexSetList(2);
    }

    private void setListener() {
        // Registers btn_guide_enter as the foreground banner's enter view, with 0 as the skip id
        // and an empty callback; this runs on every presenter callback.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(0, R.id.btn_guide_enter, () -> {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public IndexSetGuidePresent newP() {
        return new IndexSetGuidePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_guide;
    }

    public void indexSetList(boolean pull, IndexSetListBean model, NetError error) {
        setListener();

        if (pull) {
            // A zero code with an empty list is treated like a failure: the banner stays empty,
            // but the countdown still runs.
            if (model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
                datas = model.getData();
                mBackgroundBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        Glide.with(context).load(model)
                                .into(itemView);
                    }
                });

                // The second list holds one empty tip per image because setData takes matching
                // image and tip lists; for example, 3 items give 3 URLs and 3 empty strings.
                List<String> list = new ArrayList<>();
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < model.getData().size(); i++) {
                    list.add(model.getData().get(i).getImage());
                    list1.add("");
                }

                mBackgroundBanner.setData(list, list1);
                mBackgroundBanner.setDelegate(new BGABanner.Delegate() {

                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                        // Items without a URL ignore clicks and leave the countdown running.
                        if (!StringUtils.isEmpty(datas.get(position).getUrl())) {
                            countDownTimer.cancel();
                            //调转到指定界面
                            if (StringUtils.isEmpty(PreManager.instance(context).getUserId())) {
                                readyGo(LoginActivity.class);
                            } else {
                                readyGo(MainActivity.class);
                            }
                            // The web page is started after the login or main screen so it opens
                            // on top of it; finishing the guide leaves that screen underneath.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", datas.get(position).getUrl());
                            readyGo(WebLoadUrlActivity.class, bundle);
                            finish();
                        }
                    }
                });
            }
        }

        //请求成功或失败都跳转
        countDownTimer.start();
    }

    /**
     * Created with the activity, so it exists before the presenter callback starts it. Each tick
     * shows the whole seconds left (for example, 2400 ms remaining shows "2s") and keeps the enter
     * button disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            btnGuideEnter.setText(MessageFormat.format("{0}s", second));
            btnGuideEnter.setEnabled(false);
        }

        @Override
        public void onFinish() {
            //跳到登录页或首页
            if (StringUtils.isEmpty(PreManager.instance(context).getUserId())) {
                readyGo(LoginActivity.class);
            } else {
                readyGo(MainActivity.class);
            }
            // Finishing removes the guide from the back stack, so Back from the next screen does
            // not return to it.
            GuideActivity.this.finish();
        }
    };

    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked() {
    }
}
