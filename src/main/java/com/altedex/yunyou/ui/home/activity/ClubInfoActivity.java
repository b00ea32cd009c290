/*
 * Shows one club's details and lets the user join, leave or dissolve it. initData reads the club
 * id from the intent and asks ClubInfoPresent for details, and onRestart asks again. The presenter
 * answers through details(), which fills the views and sets isJoin and isCreate; those two flags
 * decide which confirmation the option button opens. Dissolving takes a longer path:
 * tradePwdDialog stores the typed text in tempPwd, detail() compares it with the fetched user
 * data, and only a match reaches quitClub. A response code of -2 clears the stored user id and
 * restarts the app at LoginActivity.
 */
package com.altedex.yunyou.ui.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ClubInfoBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.ClubInfoPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.StringUtils;

public class ClubInfoActivity extends XActivity<ClubInfoPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clubPic)
    ImageView ivClubPic;
    @BindView(R.id.tv_clubName)
    TextView tvClubName;
    @BindView(R.id.tv_clubCreateUser)
    TextView tvClubCreateUser;
    @BindView(R.id.tv_clubActivity)
    TextView tvClubActivity;
    @BindView(R.id.tv_clubCity)
    TextView tvClubCity;
    @BindView(R.id.tv_clubContent)
    TextView tvClubContent;
    @BindView(R.id.btn_options)
    Button btnOptions;
    @BindView(R.id.tv_right)
    TextView tvRight;


    /**
     * Read once from the "clubId" extra; it is sent with every request and handed to the member
     * screen.
     */
    private String clubId;
    /**
     * isJoin and isCreate are set only by a successful details() call, so a tap before that leads
     * to the join prompt.
     */
    private boolean isJoin = false;
    private boolean isCreate=false;

    /**
     * Rebuilt on each navigation click, so extras from one target never reach the other.
     */
    Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_club_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("俱乐部详情");

        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // club id.
        clubId = getIntent().getStringExtra("clubId");
        getP().details(PreManager.instance(context)
                .getUserId(), PreManager.instance(context).getToken(), clubId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requesting again on restart refreshes the screen when the user comes back, for example
        // after editing the club in ClubCreateActivity.
        getP().details(PreManager.instance(context)
                .getUserId(), PreManager.instance(context).getToken(), clubId);
    }

    @Override
    public ClubInfoPresent newP() {
        return new ClubInfoPresent();
    }

    /**
     * Last successful club data, passed as the "info" extra for editing; it stays null until
     * details() succeeds.
     */
    ClubInfoBean.ClubInfo info;

    /**
     * Presenter callback. A failed request or a nonzero code changes nothing, so the views keep
     * whatever they showed before.
     */
    public void details(boolean isSuccess, ClubInfoBean clubInfoBean, NetError error) {
        if (isSuccess && clubInfoBean.getCode() == 0) {
            info = clubInfoBean.getData();
            ILFactory.getLoader().loadNet(ivClubPic,
                    clubInfoBean.getData().getHeadImage(), null);
            tvClubName.setText(clubInfoBean.getData().getClubName());
            tvClubCreateUser.setText(clubInfoBean.getData().getCreateName());
            // Concatenating with an empty string turns the level into text, so setText never
            // treats a number as a resource id.
            tvClubActivity.setText("" + clubInfoBean.getData().getActivityLevel());
            tvClubCity.setText(clubInfoBean.getData().getAddress());
            tvClubContent.setText(clubInfoBean.getData().getIntroduce());
            isJoin = clubInfoBean.getData().getIsJoin() == 1;
            isCreate = clubInfoBean.getData().getIsCreateUser() == 1;
            // The creator gets the edit link and the dissolve label; other users get leave or join
            // depending on isJoin, and INVISIBLE keeps the link's layout space.
            if (clubInfoBean.getData().getIsCreateUser() == 1) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("修改信息");
                btnOptions.setText("解散俱乐部");
            } else {
                btnOptions.setText(clubInfoBean.getData().getIsJoin() == 1 ? "退出俱乐部" : "加入俱乐部");
                tvRight.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Holds the typed password between tradePwdDialog and the detail() response; it is reset each
     * time the dialog opens.
     */
    String tempPwd = "";

    @OnClick({R.id.iv_title_back, R.id.rl_clubMember, R.id.btn_options, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.rl_clubMember://俱乐部成员
                bundle = new Bundle();
                bundle.putString("clubId", clubId);
                readyGo(ClubMemberActivity.class, bundle);
                break;
            case R.id.btn_options:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                // Dissolve is offered only when both flags are true. With isJoin=1 and isCreate=1
                // it dissolves; with isJoin=1 and isCreate=0 it leaves; with isJoin=0 it joins,
                // whatever isCreate is.
                if (isJoin) {
                    if (isCreate){
                        builder.setMessage("是否解散该俱乐部");
                        // A yes here opens the password dialog rather than sending a request
                        // straight away.
                        builder.setPositiveButton("是", (dialog, which) -> tradePwdDialog());
                    }else {
                        builder.setMessage("是否退出该俱乐部");
                        builder.setPositiveButton("是", (dialog, which) -> getP().quitClub(PreManager.instance(context)
                                .getUserId(), PreManager.instance(context).getToken(), clubId));
                    }
                } else {
                    builder.setMessage("是否加入该俱乐部");
                    builder.setPositiveButton("是", (dialog, which) -> getP()
                            .joinClub(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), clubId));
                }

                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.tv_right:
                bundle = new Bundle();
                bundle.putBoolean("isUpdate",true);
                // putSerializable only compiles because ClubInfo is Serializable.
                bundle.putSerializable("info",info);
                readyGo(ClubCreateActivity.class, bundle);
                break;
        }
    }

    /**
     * 加入俱乐部
     *
     * @param isSuccess     网络请求是否成功
     * @param loginBaseBean 返回内容实体
     * @param error         错误
     */
    public void joinClub(boolean isSuccess, BaseModel loginBaseBean, NetError error) {
        // Code 0 confirms and closes the screen, -2 sends the user to login, and any other code
        // shows the server's message.
        if (isSuccess) {
            if (loginBaseBean.getCode() == 0) {
                showToast(context, "已加入俱乐部", 0);
                finish();
            } else {
                if (loginBaseBean != null && loginBaseBean.getCode() == -2) {
                    showToast(context, loginBaseBean.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to
                    // this screen after login is forced.
                    startActivity(new Intent(context, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    showToast(context, loginBaseBean.getMsg(), 1);
                }
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    //交易密码弹窗
    private void tradePwdDialog() {
        tempPwd = "";
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_trade_pwd, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Not cancelable, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.show();

        TextInputEditText editPwd = dialogView.findViewById(R.id.edit_pwd);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            tempPwd = editPwd.getText().toString();
            // The answer arrives in detail(), where tempPwd is checked before anything is quit.
            getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * On code 0 it compares tempPwd with the returned trade password. A match calls quitClub with
     * the same club id that leaving uses, and a mismatch shows a toast. A failed request does
     * nothing.
     */
    public void detail(boolean isSuccess, UserBean loginBaseBean, NetError error) {
        if (isSuccess&&loginBaseBean.getCode()==0){
            if (StringUtils.equals(tempPwd,loginBaseBean.getData().getTradePassword())){
                getP().quitClub(PreManager.instance(context)
                        .getUserId(), PreManager.instance(context).getToken(), clubId);
            }else {
                showToast(context,"密码不正确",1);
            }
        }
    }

    /**
     * Handles both leaving and dissolving. With isCreate and code 0 it shows the dissolved toast;
     * with code 0 otherwise it shows the left toast; -2 forces login. Each of these closes the
     * screen.
     */
    public void quitClub(boolean isSuccess, BaseModel loginBaseBean, NetError error) {
        if (isSuccess) {
            if (loginBaseBean.getCode() == 0 || loginBaseBean.getCode() == -2) {
                if (isCreate && loginBaseBean.getCode() == 0){
                    showToast(context, "已解散俱乐部", 0);
                }else {
                    if (loginBaseBean != null && loginBaseBean.getCode() == -2) {
                        showToast(context, loginBaseBean.getMsg(), 2);
                        PreManager.instance(context).saveUserId("");
                        startActivity(new Intent(context, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        showToast(context, "已退出俱乐部", 0);
                    }
                }
                // Reached for both code 0 and code -2, so the screen closes on either.
                finish();
            } else {
                showToast(context, loginBaseBean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }
}
