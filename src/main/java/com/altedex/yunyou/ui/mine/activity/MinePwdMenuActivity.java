/*
 * Password menu screen with no presenter. It sets the title, and each row opens a password
 * activity; the reset-transaction row also closes this menu. A delayed keyboard hide is scheduled
 * at start and again on resume, pause and restart.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;

import java.util.Timer;
import java.util.TimerTask;

public class MinePwdMenuActivity extends XActivity {


    @BindView(R.id.tv_title_common)
    TextView tvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_pwd_menu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("修改密码");

        //欺骗性隐藏键盘
        hideWindowSoftInput();

    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Each listed id is handled by one case below.
     */
    @OnClick({R.id.rl_back,  R.id.rl_updateLoginPwd,
            R.id.rl_restartTransactionPwd, R.id.rl_updateTransactionPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_updateLoginPwd:
                readyGo(ForGetPasswordActivity.class);
                break;

            // This row also finishes the menu, so back from RestartPwdActivity skips it; the other
            // rows leave the menu on the stack.
            case R.id.rl_restartTransactionPwd:
                readyGo(RestartPwdActivity.class);
                finish();
                break;

            case R.id.rl_updateTransactionPwd:
                readyGo(UpdateTransactionPwdActivity.class);
                break;
        }
    }


    /**
     * Schedules a one-shot task on a Timer thread 50 ms later. The task cancels its own timer
     * first so the thread ends, then hides the keyboard for the decor view's window. If
     * peekDecorView returns null because no decor exists yet, nothing is hidden.
     */
    private void hideWindowSoftInput() {

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                timer.cancel();
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getWindow().peekDecorView();
                if (v != null) {
                    m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }

        }, 50);

    }


    /**
     * Each resume, pause and restart schedules another delayed hide after the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideWindowSoftInput();

    }

    @Override
    protected void onPause() {
        super.onPause();
        hideWindowSoftInput();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideWindowSoftInput();
    }
}
