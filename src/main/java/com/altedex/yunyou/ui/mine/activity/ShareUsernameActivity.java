/*
 * Shows the user's joint co-managed accounts for one side, userType 1 or 2, and drives the dialogs
 * that accept, reject or remove those relations. Each ShareUsernamePresent request is answered by
 * a public callback of the same name: manageAccount, detailJf, detail, applyFail, accountAgree,
 * removeApply or accountRemove. Most callbacks react to success by re-running manageAccount with
 * the current userType. userType is shared state: it is read from the intent, toggled by the
 * title-bar button, replaced by the first returned account's type, and forced to 2 by
 * ShareUserTypeEvent. In every callback except detailJf, a code of -2 clears the saved user id and
 * restarts at LoginActivity in a fresh task.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ApplyFailBody;
import com.altedex.yunyou.body.ManageAccountBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.ShareUserTypeEvent;
import com.altedex.yunyou.event.UnBindAccountEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ShareUserNameBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.ShareUsernamePresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.ManageAccountAdapter;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareUsernameActivity extends XActivity<ShareUsernamePresent> {
    /**
     * Account id taken from the last UnBindAccountEvent and sent by the confirm buttons of
     * removeDialog and removeNewDialog; it stays empty until such an event arrives. The accountId
     * parameters of configDialog, tradePwdDialog and optionDialog shadow this field.
     */
    String accountId = "";

    /**
     * The back arrow finishes the screen. tv_right flips userType, so 2 becomes 1 and any other
     * value becomes 2, relabels the button for the opposite side and reloads the list for the new
     * side.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                if (userType == 2) {
                    userType = 1;
                    tvRight.setText("切换投入方");
                } else {
                    userType = 2;
                    tvRight.setText("切换执行方");
                }
                // The label is set before the reply arrives. A successful manageAccount reply can
                // then overwrite userType with the first returned account's type.
                getP().manageAccount(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ManageAccountBody(userType));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the account id first, because both dialogs read the field when confirmed. A manager
     * coin below the invest coin picks the dialog_remove_share_new layout: for example, manager 10
     * and invest 50 opens removeNewDialog, while 50 and 50 opens removeDialog. Both send the same
     * removeApply request.
     */
    @Subscribe
    public void onEvent(UnBindAccountEvent event) {
        accountId = event.getId();
        if (event.getManagerCoin() < event.getInvestCoin()) {
            removeNewDialog();
        } else {
            removeDialog();
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_em)
    LinearLayout ll_em;
    @BindView(R.id.btn_create)
    Button btn_create;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Built over the datas list itself, so manageAccount refreshes it by clearing and refilling
     * that same list and calling notifyDataSetChanged. Assigning a new list to datas would leave
     * the adapter showing the old one.
     */
    ManageAccountAdapter adapter;

    List<ShareUserNameBean.ShareUserName> datas = new ArrayList<>();

    /**
     * Handed to the adapter in initRecyclerAdapter. Because a double is passed by value, the
     * adapter receives whatever this field holds at that moment. detailJf assigns the field later.
     */
    double privateCoin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the two @Subscribe onEvent handlers receive events. It is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list with the current userType whenever the activity returns from the
        // stopped state, so changes made on other screens show up.
        getP().manageAccount(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new ManageAccountBody(userType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the "type" extra, which defaults to 1, and sets the toggle label and empty-state text
     * for that side. For side 2 the create button is INVISIBLE, so it keeps its layout space. The
     * adapter is attached before the first manageAccount request so the reply has a list to fill.
     * detailJf then fetches the user's private coin.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvRight.setVisibility(View.VISIBLE);
        userType = getIntent().getIntExtra("type", 1);
        if (userType == 2) {
            tvRight.setText("切换执行方");
            tv.setText("您还没有投入方的共管账号，快让执行方创建账号吧");
            btn_create.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setText("切换投入方");
            tv.setText("您还没有联合任务，请先创建吧！");
            btn_create.setVisibility(View.VISIBLE);
        }
        // The create button only shows a toast here; it starts no request or screen.
        btn_create.setOnClickListener(v -> showToast(context, "联合任务系统升级,暂无法创建！", 1));
        initRecyclerAdapter();
        tvTitle.setText("联合任务");
        getP().manageAccount(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new ManageAccountBody(userType));
        getP().detailJf(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ManageAccountAdapter(datas, privateCoin);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Updates privateCoin only when the call succeeds with code 0; failures and other codes are
     * ignored without any message.
     */
    public void detailJf(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                privateCoin = model.getData().getPrivateCoin();
            }
        }
    }

    @Override
    public ShareUsernamePresent newP() {
        return new ShareUsernamePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_share_username;
    }

    /**
     * The side being viewed. Branches in this class treat 2 as one side and every other value as
     * side 1.
     */
    private int userType = 1;

    /**
     * Switches to side 2 whatever the event carries, and requests side 2 directly rather than
     * reading userType.
     */
    @Subscribe
    public void onEvent(ShareUserTypeEvent event) {
        userType = 2;
        tvRight.setText("切换执行方");
        getP().manageAccount(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new ManageAccountBody(2));
    }

    /**
     * Handles the account list. With success, code 0 and a non-empty list, it rebuilds datas,
     * opens a dialog for each account needing an answer, then shows either the list or the empty
     * state. One dialog opens per matching account, so several can stack.
     */
    public void manageAccount(boolean isSuccess, ShareUserNameBean model, NetError error) {
        if (isSuccess && model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
            // The first account's type decides the side for the whole screen, including the toggle
            // label and the empty-state text.
            userType = model.getData().get(0).getUserType();
            if (userType == 2) {
                tvRight.setText("切换执行方");
            } else {
                tvRight.setText("切换投入方");
            }
            datas.clear();
            for (int i = 0; i < model.getData().size(); i++) {
                // Collect the accounts shown in the list by relation status and user type
                if (model.getData().get(i).getRelationStatus() == 2 && model.getData().get(i).getUserType() == 1) {
                    // An account joins the list when its status is 2 with type 1, 6 with type 2,
                    // or 1 or 5 with any type. These three tests never match the same account, so
                    // none is added twice. For example, status 2 with type 1 is listed with no
                    // dialog, while status 2 with type 2 is not listed and gets a removal-request
                    // dialog.
                    datas.add(model.getData().get(i));
                }
                if (model.getData().get(i).getRelationStatus() == 6 && model.getData().get(i).getUserType() == 2) {
                    datas.add(model.getData().get(i));
                }
                if (model.getData().get(i).getRelationStatus() == 1 || model.getData().get(i).getRelationStatus() == 5) {
                    datas.add(model.getData().get(i));
                }
                // Pending requests from the other side are answered through a dialog
                if (model.getData().get(i).getRelationStatus() == 2) {
                    // Inside this branch the type is 2, so the ternary always takes
                    // getManagerName. Passing type 1 makes confirm call accountRemove and cancel
                    // send ApplyFailBody with "5".
                    if (model.getData().get(i).getUserType() == 2) {
                        optionDialog(1, "用户：" + (model.getData().get(i).getUserType() == 1 ? model.getData().get(i).getInvestorName() : model.getData().get(i).getManagerName()) + "，对方请求和您解除关系，是否同意？", model.getData().get(i).getAccountId() + "");
                    }
                } else if (model.getData().get(i).getRelationStatus() == 6) {
                    if (model.getData().get(i).getUserType() == 1) {
                        // Here the type is 1, so the ternary always takes getInvestorName.
                        optionDialog(1, "用户：" + (model.getData().get(i).getUserType() == 1 ? model.getData().get(i).getInvestorName() : model.getData().get(i).getManagerName()) + "，对方请求和您解除关系，是否同意？", model.getData().get(i).getAccountId() + "");
                    }
                } else if (model.getData().get(i).getRelationStatus() == 0) {
                    if (model.getData().get(i).getUserType() == 2) {
                        // Status 0 with type 2 opens the configuration dialog, whose confirm leads
                        // to the trade-password check.
                        configDialog(0, model.getData().get(i), model.getData().get(i).getAccountId() + "");
                    } else {
                        // Status 0 with type 1 opens the success screen and finishes this one. The
                        // loop and the rest of the method still run for the remaining accounts.
                        readyGo(CreateShareUsernameSuccessActivity.class);
                        finish();
                    }
                }
            }
            // Uses datas, not the raw response. A non-empty response whose accounts all fail the
            // filters therefore still shows the empty state.
            if (CollectionUtils.isNotEmpty(datas)) {
                recyclerView.setVisibility(View.VISIBLE);
                ll_em.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                ll_em.setVisibility(View.VISIBLE);
                if (userType == 2) {
                    tv.setText("您还没有投入方的共管账号，快让执行方创建账号吧");
                    btn_create.setVisibility(View.INVISIBLE);
                } else {
                    tv.setText("您还没有联合任务，请先创建吧！");
                    btn_create.setVisibility(View.VISIBLE);
                }
            }
        } else if (model != null && model.getCode() == -2) {
            // -2 is handled as a session failure: the stored user id is blanked, and the
            // CLEAR_TASK flag with NEW_TASK removes this screen's task before LoginActivity
            // starts.
            showToast(context, model.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Reached on network failure, on a code other than 0 or -2, or on an empty list. datas
            // and the adapter are left as they were; only visibility and texts change.
            recyclerView.setVisibility(View.GONE);
            ll_em.setVisibility(View.VISIBLE);
            if (userType == 2) {
                tv.setText("您还没有投入方的共管账号，快让执行方创建账号吧");
                btn_create.setVisibility(View.INVISIBLE);
            } else {
                tv.setText("您还没有联合任务，请先创建吧！");
                btn_create.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Non-cancelable, so only its two buttons close it. Apply hands over to the trade-password
     * dialog. Cancel sends ApplyFailBody with "4", and on success applyFail reloads the list.
     */
    private void configDialog(int type, ShareUserNameBean.ShareUserName bean, String accountId) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_config, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_userName = (TextView) v.findViewById(R.id.tv_userName);
        TextView tv_fqf = (TextView) v.findViewById(R.id.tv_fqf);
        TextView tv_zxf = (TextView) v.findViewById(R.id.tv_zxf);
        TextView tv_jf = v.findViewById(R.id.tv_jf);
        tv_userName.setText(MessageFormat.format("用户姓名：{0}", bean.getManagerName()));
        tv_fqf.setText(MessageFormat.format("投入方比例：{0}", bean.getManagerProportion()));
        tv_zxf.setText(MessageFormat.format("执行方比例：{0}", bean.getInvestorProportion()));
        tv_jf.setText("投入积分：" + bean.getInvestCoin());
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) v.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v1 -> {
            tradePwdDialog(accountId);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v1 -> {
            getP().applyFail(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(), new ApplyFailBody(accountId, "4"));
            dialog.dismiss();
        });
    }

    /**
     * These carry the entered password and the chosen account from tradePwdDialog to the later
     * detail callback, which runs after the dialog is gone.
     */
    String tempPwd = "";
    String tempAccountId = "";

    /**
     * Clears tempPwd on each opening so an older entry cannot be compared. Confirm only stores the
     * text and requests the user detail; the comparison happens in detail. Cancel leaves
     * tempAccountId set but sends nothing.
     */
    private void tradePwdDialog(String accountId) {
        tempPwd = "";
        tempAccountId = accountId;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_trade_pwd, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextInputEditText edit_pwd = v.findViewById(R.id.edit_pwd);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) v.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v1 -> {
            tempPwd = edit_pwd.getText().toString();
            getP().detail(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v1 -> dialog.dismiss());
    }

    /**
     * On success with code 0, compares tempPwd with the returned tradePassword; a match sends
     * accountAgree for tempAccountId, and a mismatch shows a toast. Network failures and codes
     * other than 0 and -2 produce no message.
     */
    public void detail(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            // The entered trade password is checked before agreeing to the account
            if (StringUtils.equals(tempPwd, model.getData().getTradePassword())) {
                getP().accountAgree(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(),
                        tempAccountId);
            } else {
                showToast(context, "密码不正确", 1);
            }
        } else if (model != null && model.getCode() == -2) {
            showToast(context, model.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * A type of 0 makes confirm call accountAgree and cancel send reason "4". Any other type makes
     * confirm call accountRemove and cancel send reason "5". Every call in this class passes 1.
     */
    private void optionDialog(int type, String content, String accountId) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) v.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v1 -> {
            if (type == 0) {
                getP().accountAgree(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), accountId);
            } else {
                getP().accountRemove(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), accountId);
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v1 -> {
            if (type == 0) {
                getP().applyFail(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ApplyFailBody(accountId, "4"));
            } else {
                getP().applyFail(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ApplyFailBody(accountId, "5"));
            }
            dialog.dismiss();
        });
    }

    /**
     * Code 0 reloads the list for the current side. Another code shows the server message, and a
     * transport failure shows the NetError message.
     */
    public void applyFail(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                getP().manageAccount(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ManageAccountBody(userType));
            } else if (model != null && model.getCode() == -2) {
                showToast(context, model.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Same outcome handling as applyFail. A successful agreement reloads the list, so the accepted
     * account's new status shows up.
     */
    public void accountAgree(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                getP().manageAccount(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ManageAccountBody(userType));
            } else if (model != null && model.getCode() == -2) {
                showToast(context, model.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * On code 0 it tells the user to wait for the other side, then reloads the list.
     */
    public void removeApply(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "请等待对方解除", 0);
                getP().manageAccount(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ManageAccountBody(userType));
            } else if (model != null && model.getCode() == -2) {
                showToast(context, model.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Confirm sends removeApply with the accountId field stored by the UnBindAccountEvent handler;
     * cancel only closes the dialog.
     */
    private void removeDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_remove_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) v.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v1 -> {
            getP().removeApply(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(), accountId);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v1 -> dialog.dismiss());
    }

    /**
     * Behaves the same as removeDialog and differs only in the inflated layout.
     */
    private void removeNewDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_remove_share_new, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) v.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v1 -> {
            getP().removeApply(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(), accountId);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v1 -> dialog.dismiss());
    }

    /**
     * On code 0 it confirms the submission with a toast and reloads the list; other outcomes are
     * handled as in applyFail.
     */
    public void accountRemove(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "提交成功", 0);
                getP().manageAccount(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ManageAccountBody(userType));
            } else if (model != null && model.getCode() == -2) {
                showToast(context, model.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }


}
