/*
 * Shows a form for adding or editing one receiving payment method, either a bank card or an
 * ALIPAY_TYPE account, chosen by the launching intent. initData reads the intent extras, shows the
 * matching pair of fields and, in edit mode, asks the presenter to load the stored entry by objId.
 * The presenter answers through getAdvertisingPayment, saveAccount and advertisingDelete. These
 * either fill the form, or post an EventBus event and finish. The type and objId read in initData
 * are shared by every click handler and callback, so all of them act on the same kind of entry.
 * The bank account field is reformatted into groups of four characters while it is edited.
 */
package com.altedex.yunyou.ui.paymentmethod.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentBean;
import com.altedex.yunyou.ui.paymentmethod.present.AddOrEditBankMethodPresent;
import com.altedex.yunyou.ui.prop.body.SaveAccountBody;
import com.altedex.yunyou.ui.prop.event.DeletePaymentEvent;
import com.altedex.yunyou.ui.prop.event.UpdatePaymentEvent;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditBankAndAlipayMethodActivity extends XActivity<AddOrEditBankMethodPresent> {
    /**
     * Values of the "type" intent extra; they are also sent unchanged in SaveAccountBody and in
     * both posted events.
     */
    public static final String ALIPAY_TYPE = "0";
    public static final String BANK_TYPE = "1";
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_bank_layout)
    LinearLayout llBankLayout;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.ll_alipay_layout)
    LinearLayout llAlipayLayout;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private boolean isUpdate = false;       //false表示新增，true表示修改
    /**
     * The initializer is overwritten in initData by the "type" extra, which is null when the extra
     * is absent. Every branch tests only BANK_TYPE.equals(type), so a null type is handled like
     * ALIPAY_TYPE.
     */
    private String type = ALIPAY_TYPE;      //0表示支付宝，1表示银行卡
    /**
     * Id of the entry being edited, read from the "objId" extra. It is null when the list screen
     * starts the add flow, whose bundle holds no objId. It is sent with saves and deletes and
     * copied into the posted events.
     */
    private String objId;
    /**
     * Created anew on each tap of the delete icon; advertisingDelete dismisses whichever dialog
     * was created last.
     */
    private CurrencyDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_method;
    }

    @Override
    public AddOrEditBankMethodPresent newP() {
        return new AddOrEditBankMethodPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read before any view is configured because the layout choice, title and
        // button text all depend on them.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        type = getIntent().getStringExtra("type");
        objId = getIntent().getStringExtra("objId");
        if (BANK_TYPE.equals(type)) {
            llBankLayout.setVisibility(View.VISIBLE);
            llAlipayLayout.setVisibility(View.GONE);
        } else {
            llAlipayLayout.setVisibility(View.VISIBLE);
            llBankLayout.setVisibility(View.GONE);
        }
        if (isUpdate) {
            tvTitle.setText("修改收款方式");
            btnSure.setText("保存");
            rlRightIcon.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_delete_payment);
            // Edit mode only: the saved name and account arrive later in getAdvertisingPayment.
            getP().getAdvertisingPayment(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), objId);
        } else {
            tvTitle.setText("新增收款方式");
            btnSure.setText("确认");
        }
        // Installed in both modes, so text that getAdvertisingPayment writes into the bank account
        // field is also split into groups of four.
        bankCardNumAddSpace(etBankAccount);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:        //删除
                // The delete request is sent only after the user confirms in the dialog; its
                // result comes back in advertisingDelete.
                deleteDialog = new CurrencyDialog(context, "是否删除收款方式？");
                deleteDialog.show();
                deleteDialog.setOnSureClickListener(v -> {
                    getP().advertisingDelete(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), objId);
                });
                break;
            case R.id.btn_sure:
                // Nothing is sent unless checkContent finds both fields of the visible type
                // filled.
                if (checkContent()) {
                    if (BANK_TYPE.equals(type)) {
                        // The bank account text still holds the spaces inserted by the formatting
                        // watcher, because trim removes only leading and trailing blanks. In add
                        // mode objId is null here.
                        SaveAccountBody body = new SaveAccountBody();
                        body.setAccount(etBankAccount.getText().toString().trim());
                        body.setName(etBankName.getText().toString().trim());
                        body.setType(type);
                        body.setObjId(objId);
                        // The outcome arrives in saveAccount.
                        getP().saveAccount(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                    } else {
                        SaveAccountBody body = new SaveAccountBody();
                        body.setAccount(etAlipayAccount.getText().toString().trim());
                        body.setName(etAlipayName.getText().toString().trim());
                        body.setType(type);
                        body.setObjId(objId);
                        getP().saveAccount(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                    }
                }
                break;
        }
    }

    /**
     * Checks the name first and then the account, on the pair of fields matching type. It stops at
     * the first empty one with a toast naming it. Whitespace-only input counts as empty.
     */
    private boolean checkContent() {
        if (BANK_TYPE.equals(type)) {
            if (TextUtils.isEmpty(etBankName.getText().toString().trim())) {
                showToast(context, "请输入姓名！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etBankAccount.getText().toString().trim())) {
                showToast(context, "请输入银行卡号！", 1);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etAlipayName.getText().toString().trim())) {
                showToast(context, "请输入姓名！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())) {
                showToast(context, "请输入支付宝账号！", 1);
                return false;
            }
        }
        return true;
    }

    /**
     * 新增或修改收款方式
     *
     * @param isSuccess
     * @param baseHttpModel
     * @param tips
     */
    public void saveAccount(boolean isSuccess, BaseHttpModel baseHttpModel, String tips) {
        // On success the event is built from the current form text rather than from the server
        // reply, so listeners receive exactly what was submitted.
        if (isSuccess) {
            UpdatePaymentEvent updatePaymentEvent = new UpdatePaymentEvent();
            if (BANK_TYPE.equals(type)) {
                updatePaymentEvent.setAccount(etBankAccount.getText().toString().trim());
                updatePaymentEvent.setName(etBankName.getText().toString().trim());
            } else {
                updatePaymentEvent.setAccount(etAlipayAccount.getText().toString().trim());
                updatePaymentEvent.setName(etAlipayName.getText().toString().trim());
            }
            updatePaymentEvent.setPaymentType(type);
            updatePaymentEvent.setId(objId);
            EventBus.getDefault().post(updatePaymentEvent);
            finish();
        } else {
            // On failure the form stays open with its contents so the user can retry.
            showToast(context, tips, 2);
        }
    }

    /**
     * 根据对象id获取广告收款方式
     *
     * @param isSuccess
     * @param baseHttpModel
     * @param tips
     */
    public void getAdvertisingPayment(boolean isSuccess, GetAdvertisingPaymentBean baseHttpModel, String tips) {
        if (isSuccess) {
            // Server values are written only into the visible pair of fields. Setting the bank
            // account text fires the formatting watcher.
            if (BANK_TYPE.equals(type)) {
                etBankName.setText(baseHttpModel.getData().getName());
                etBankAccount.setText(baseHttpModel.getData().getAccount());
            } else {
                etAlipayName.setText(baseHttpModel.getData().getName());
                etAlipayAccount.setText(baseHttpModel.getData().getAccount());
            }
        } else {
            showToast(context, tips, 2);
        }
    }

    /**
     * 根据id删除广告收款方式
     *
     * @param isSuccess
     * @param baseHttpModel
     * @param tips
     */
    public void advertisingDelete(boolean isSuccess, BaseHttpModel baseHttpModel, String tips) {
        if (isSuccess) {
            // The dialog that started the delete is closed before the screen finishes.
            deleteDialog.dismiss();
            // The event carries the type and objId of the removed entry.
            EventBus.getDefault().post(new DeletePaymentEvent(type, objId));
            finish();
        } else {
            showToast(context, tips, 2);
        }
    }

    /**
     * 银行卡每4位之间添加空格
     *
     * @param mEditText
     */
    protected void bankCardNumAddSpace(EditText mEditText) {
        // The watcher keeps state across the three callbacks of one edit. beforeTextChanged
        // records the old length and space count. onTextChanged copies the new text and decides
        // whether to reformat. afterTextChanged rewrites the field.
        mEditText.addTextChangedListener(new TextWatcher() {
            private char[] tempChars;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0; //记录光标的位置
            // Holds the new text between onTextChanged and afterTextChanged; it is cleared at the
            // start of every edit.
            private StringBuffer buffer = new StringBuffer();

            // Number of spaces in the text before the edit. It is compared with the spaces after
            // reformatting to decide how far to move the cursor.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {   //计算空格数
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // No reformat happens when the length did not change, when the text has three
                // characters or fewer, or when isChanged is already set. The last case is the
                // nested change caused by setText in afterTextChanged. There the flag is cleared
                // and the method returns, so the rewrite does not loop.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // Cursor position in the text as typed, taken before spaces are stripped and
                    // reinserted.
                    location = mEditText.getSelectionEnd();    //光标的位置
                    int index = 0;
                    // index advances only when no character is removed, so runs of consecutive
                    // spaces are all deleted.
                    while (index < buffer.length()) {    //如果有空格则去掉空格
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }


                    index = 0;
                    int konggeNumberC = 0;  //空格数
                    // Each insert lengthens the buffer and index then moves past the new space, so
                    // 4, 9, 14 and 19 fall after every four characters. For example, 123456789
                    // becomes 1234 5678 9 with two spaces. At most four spaces are added, each
                    // only while the buffer is long enough to reach that index.
                    while (index < buffer.length()) {  //插入空格
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of spaces gained. Typing a fifth digit
                    // after 1234 (no spaces before, one after) moves it from 5 to 6, just after
                    // 1234 5. When spaces are lost, as on deletion, it is not moved back.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);  //长度的增量
                    }

                    tempChars = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChars, 0);
                    String str = buffer.toString();
                    // Clamped to the new text so setSelection receives a valid offset.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher, and the isChanged check in onTextChanged
                    // stops that nested pass.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();

                    // The cursor is restored only while the trimmed text is at most 25 characters;
                    // otherwise the selection stays where setText left it.
                    if (mEditText.getText().toString().trim().length() <= 25) {
                        Selection.setSelection(etable, location);

                    }

                    // Cleared so the next edit starts unflagged.
                    isChanged = false;
                }
            }


        });
    }

}
