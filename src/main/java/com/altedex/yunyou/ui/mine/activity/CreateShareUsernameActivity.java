/*
 * Collects a partner account, a points amount and a split of ten shares between the investment and
 * operating sides. After the user confirms a dialog, it passes them to the presenter's
 * accountCreate call along with the stored user id and token. The presenter answers through the
 * public accountCreate(boolean, BaseModel, NetError) method. That method opens the success screen
 * on code 0, clears the saved user id and restarts at login on code -2, and otherwise shows the
 * server message. Both bottom sheets read the proportion list that initData fills, so initData
 * must run before either sheet opens.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.CreateShareUserNameBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.CreateShareUsernamePresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CreateShareUsernameActivity  extends XActivity<CreateShareUsernamePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_username)
    TextInputEditText editUsername;
    @BindView(R.id.tv_investmentRatio)
    TextView tvInvestmentRatio;
    @BindView(R.id.tv_operatingRatio)
    TextView tvOperatingRatio;
    @BindView(R.id.edit_gold)
    TextInputEditText edit_gold;
    /**
     * Share options 1 through 10 in order, so sheet position p maps to the value p + 1. Both item
     * handlers index this list rather than their ratios argument, which works only because the
     * same list is passed in.
     */
    List<Integer> proportion = new ArrayList<>();
    /**
     * investorProportion holds the investment share and managerProportion the operating share, as
     * text. Both stay empty until a sheet item is picked, and then they always add up to 10.
     */
    String investorProportion="";
    String managerProportion ="";

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_share_username;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("创建联合任务");
        // Builds the ten choices once per initData call; each further call would append another
        // 1..10 run and double the sheet items.
        for (int i = 1; i <= 10; i++) {
            proportion.add(i);
        }
    }

    @Override
    public CreateShareUsernamePresent newP() {
        return new CreateShareUsernamePresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_investmentRatio, R.id.tv_operatingRatio, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_investmentRatio:
                showInvestmentSheetList("投资比例", proportion);
                break;
            case R.id.tv_operatingRatio:
                showOperatingSheetList("经营比例", proportion);
                break;

            case R.id.btn_create:
                // The checks run in this order and stop at the first failure: account text, then
                // points text, then a picked ratio.
                if (StringUtils.isEmpty(editUsername.getText().toString())) {
                    editUsername.setError("请输入对方账号");
                    return;
                }
                if (StringUtils.isEmpty(edit_gold.getText().toString())) {
                    edit_gold.setError("请输入投入方积分");
                    return;
                }

                // Testing only investorProportion is enough, because each sheet handler sets both
                // share strings together.
                if (StringUtils.isEmpty(investorProportion)) {
                    showToast(context, "请选择比例", 1);
                    return;
                }
                boolean goldTooLarge;
                // Text that is not a whole number in int range, such as "12.5" or "3000000000",
                // makes parseInt throw and is refused like an oversized amount. For example,
                // "1000000" passes and "1000001" is rejected.
                try {
                    goldTooLarge = Integer.parseInt(edit_gold.getText().toString())> 1000000;
                } catch (NumberFormatException e) {
                    goldTooLarge = true;
                }
                if (goldTooLarge){
                    edit_gold.setError("积分数额过大");
                    return;
                }
                // Nothing is sent until the user confirms. The body takes points, account, investorProportion
                // and managerProportion in that order.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确认创建联合任务？");
                // User id and token are read from PreManager when the positive button is pressed,
                // not when create was tapped.
                builder.setPositiveButton("确定", (dialog, which) -> getP().accountCreate(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new CreateShareUserNameBody(edit_gold.getText().toString(), editUsername.getText().toString(), investorProportion, managerProportion)));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    /**
     * Presenter callback in which isSuccess picks between the response in data and the failure in
     * error. Code 0 moves on to the success screen, -2 forces a new login, and any other code
     * shows the server's message.
     */
    public void accountCreate(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                readyGo(CreateShareUsernameSuccessActivity.class);
                finish();
            } else if (data != null && data.getCode() == -2) {
                showToast(context, data.getMsg(), 2);
                // The stored user id is cleared before LoginActivity starts with NEW_TASK and
                // CLEAR_TASK. Those flags remove the task's existing activities, so Back cannot
                // lead here again.
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else
                showToast(context, data.getMsg(), 1);
        } else showToast(context, error.getErrorMessage(), 2);
    }

    private void showInvestmentSheetList(CharSequence text, List<Integer> ratios) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true).setTitle(text).setAddCancelBtn(true).
                setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Picking investment share n sets the operating share to 10 - n; for example,
                    // position 2 gives investment 3 and operating 7.
                    tvInvestmentRatio.setText(MessageFormat.format("{0}", proportion.get(position)));
                    int value = 10 - proportion.get(position);
                    investorProportion = ""+ String.valueOf(proportion.get(position));
                    managerProportion = ""+ value;
                    tvOperatingRatio.setText(MessageFormat.format("{0}",value));
                    dialog.dismiss();
                });

        for (int ratio : ratios) {
            builder.addItem(""+ratio);
        }
        builder.build().show();
    }

    private void showOperatingSheetList(CharSequence text, List<Integer> ratios) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true).setTitle(text).setAddCancelBtn(true).
                setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Mirror of the investment sheet: the picked value becomes the operating share
                    // and the remainder goes to investment, so whichever sheet was used last
                    // decides both values.
                    tvOperatingRatio.setText(MessageFormat.format("{0}", proportion.get(position)));
                    int value = 10 - proportion.get(position);
                    tvInvestmentRatio.setText(MessageFormat.format("{0}", value));
                    managerProportion = ""+String.valueOf(proportion.get(position));
                    investorProportion = ""+value;
                    dialog.dismiss();
                });
        for (int ratio : ratios) {
            builder.addItem(""+ratio);
        }
        builder.build().show();
    }
}
