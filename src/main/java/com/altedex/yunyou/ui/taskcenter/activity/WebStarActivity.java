/*
 * Screen with a progress bar and a title. On setup it asks StarWebPresent for teacher data using
 * the stored user id and token, and starTeacher puts the returned data's title into the header.
 * The back icon only finishes the activity.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.StarWebPresent;
import com.altedex.yunyou.ui.prop.bean.TeacherBean;

public class WebStarActivity extends XActivity<StarWebPresent> {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int type;
    private String title;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.layout_star_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().starTeacher(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public StarWebPresent newP() {
        return new StarWebPresent();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked() {
        finish();
    }

    public void starTeacher(boolean isSuc, TeacherBean message, String error) {
        tvTitle.setText(message.getData().getTitle());
    }
}
