/*
 * Lets the user add a new delivery address or edit an existing one, depending on the intentType
 * extra. In edit mode (1) the address is loaded by its id and a delete action is offered. On save,
 * the name, phone, area chosen in AreaSelectedDialog, street detail and default switch are
 * collected into a ReceiveAddressBody, validated, and sent through NewReceiveAddressPresent with
 * the stored user id and token. The presenter answers through the public addAddress,
 * updateAddress, deleteAddress and addressFindId callbacks. Each callback hides the progress
 * indicator shown before its request. On success it finishes the screen and, unless isUserInfo is
 * set, posts a FreshReceiveAddressListEvent.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AddAddressBean;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressItemBean;
import com.altedex.yunyou.ui.mine.bean.SelectedAddressBean;
import com.altedex.yunyou.ui.mine.body.ReceiveAddressBody;
import com.altedex.yunyou.ui.mine.dialog.AreaSelectedDialog;
import com.altedex.yunyou.ui.mine.event.FreshReceiveAddressListEvent;
import com.altedex.yunyou.ui.mine.present.NewReceiveAddressPresent;
import com.altedex.yunyou.util.MaxTextLengthFilter;
import com.altedex.yunyou.util.ValidationUtils;
import com.altedex.yunyou.util.blur.BlurUtil;

import org.greenrobot.eventbus.EventBus;

public class NewReceiveAddressActivity extends XActivity<NewReceiveAddressPresent> {


    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_right_txt)
    RelativeLayout rlRightTxt;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.st_setting_address)
    Switch stSettingAddress;
    @BindView(R.id.btn_save_and_use)
    Button btnSaveAndUse;
    BlurUtil blurUtil;


    /**
     * initTitle treats 1 as edit and anything else as new. The save handler adds only for 0 and
     * updates for any other value.
     */
    private int intentType = 0;
    /**
     * Ids and names of the chosen province, city and county. They stay null until the area dialog
     * returns or addressFindId fills them, and they are handed to the dialog each time it opens.
     */
    private String provinceId, cityId, countyId;
    private String provinceName, cityName, countyName;
    private String addressId;
    /**
     * Kept so that a successful deleteAddress can dismiss it. It is reset to null whenever the
     * dialog is dismissed.
     */
    private CurrencyDialog deleteDialog;
    /**
     * isDefault mirrors the switch. isUserInfo changes the save button text and stops the
     * list-refresh event from being posted.
     */
    private boolean isDefault, isUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra("intentType", 0);
        addressId=getIntent().getStringExtra("id");
        // The fallback passed here is the field's own starting value, false, so a missing extra
        // leaves isUserInfo false.
        isUserInfo = getIntent().getBooleanExtra("isUserInfo", isUserInfo);
        initTitle();
        initListener();
        if (isUserInfo)
            btnSaveAndUse.setText("保存并使用");
    }


    private void initTitle() {
        // Edit mode shows a grey delete action in the title bar and starts loading the stored
        // address. The result arrives in addressFindId.
        if (intentType == 1) {
            //请求接口，获取地址信息
            tvTitle.setText("编辑收货地址");
            rlRightTxt.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("删除");
            tvTitleRight.setTextColor(ContextCompat.getColor(context, R.color._999999));
            tvTitleRight.setOnClickListener(v -> {
                //弹窗提示是否删除
                deleteDialog = new CurrencyDialog(context, "地址删除后无法恢复\n是否删除地址？");
                deleteDialog.show();
                deleteDialog.setOnSureClickListener(view -> {
                    // Deletes the address whose id came from the "id" extra. The reply goes to
                    // deleteAddress.
                    getP().deleteAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), addressId);
                });
                deleteDialog.setOnDismissListener(dialog -> {
                    // Clearing the reference on dismiss means deleteAddress only touches a dialog
                    // that still exists.
                    deleteDialog = null;
                });
            });
            // The progress shown here is hidden by the addressFindId callback, whether or not the
            // request succeeds.
            ShowPg();
            getP().addressFindId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), addressId);
        } else {
            tvTitle.setText("新增收货地址");
            rlRightTxt.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        stSettingAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This also fires when addressFindId checks the switch, so a loaded default
                // address keeps isDefault true unless the user turns it off.
                if (isChecked)
                    isDefault = true;
                else
                    isDefault = false;
            }
        });
        // Limits the street detail to 40 characters, as measured by MaxTextLengthFilter.
        etDetailAddress.setFilters(new InputFilter[]{new MaxTextLengthFilter(40)});
    }

    /**
     * Shows progress before the request. The presenter replies through the overloaded
     * addAddress(boolean, AddAddressBean, String), which hides it again.
     */
    private void addAddress(ReceiveAddressBody body) {
        ShowPg();
        getP().addAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);

    }

    /**
     * Works like addAddress, but the reply goes to updateAddress(boolean, BaseHttpModel, String).
     */
    private void updateAddress(ReceiveAddressBody body) {
        ShowPg();
        getP().updateAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);

    }

    @Override
    public NewReceiveAddressPresent newP() {
        return new NewReceiveAddressPresent();
    }


    @OnClick({R.id.rl_back, R.id.tv_area, R.id.btn_save_and_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_area:
                // The dialog receives the current selection, which is null on a new address. On
                // finish, the listener replaces all six values and shows the names separated by
                // spaces, for example "P C D".
                AreaSelectedDialog areaDialog = new AreaSelectedDialog(context, provinceId, cityId, countyId, provinceName, cityName, countyName);
                areaDialog.show(getSupportFragmentManager(), "");
                areaDialog.setOnSelectedFinishListener(new AreaSelectedDialog.OnSelectedFinishListener() {
                    @Override
                    public void finish(SelectedAddressBean addressBean) {
                        provinceId = addressBean.getProvinceId();
                        cityId = addressBean.getCityId();
                        countyId = addressBean.getCountyId();
                        provinceName = addressBean.getProvinceName();
                        cityName = addressBean.getCityName();
                        countyName = addressBean.getCountyName();
                        tvArea.setText(provinceName + " " + cityName + " " + countyName);

                    }
                });
                break;
            case R.id.btn_save_and_use:
                // The body is filled before validation. If checkContent fails, the body is simply
                // dropped and no request is sent.
                ReceiveAddressBody body = new ReceiveAddressBody();
                body.setReceiveName(etName.getText().toString().trim());
                body.setPhone(etPhone.getText().toString().trim());
                body.setProvinceName(provinceName);
                body.setProvinceId(provinceId);
                body.setCityName(cityName);
                body.setCityId(cityId);
                body.setAreaName(countyName);
                body.setAreaId(countyId);
                body.setAddress(etDetailAddress.getText().toString().trim());
                body.setDefault(isDefault);
                // Only an update needs objId, so the edited address's id is attached on that
                // branch alone.
                if (intentType == 0) {
                    if (checkContent()) {
                        addAddress(body);
                    }
                } else {
                    if (checkContent()) {
                        body.setObjId(addressId);
                        updateAddress(body);
                    }
                }
                break;

        }

    }

    /**
     * Runs the checks in order and stops at the first failure, showing its toast. For example, a
     * filled name with the phone "123" passes the empty check but fails isMobile, so the area and
     * street are not checked. The area check reads tvArea's text, so it passes once the dialog or
     * addressFindId has filled it.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast(context, "请填写收货人姓名！", 1);
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showToast(context, "请填写收货人手机号码！", 1);
            return false;
        }
        if (!ValidationUtils.isMobile(etPhone.getText().toString().trim())) {
            showToast(context, "请填写正确的手机号码！", 1);
            return false;
        }
        if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            showToast(context, "请选择所在地区！", 1);
            return false;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            showToast(context, "请填写具体街道、楼牌号等！", 1);
            return false;
        }
        return true;
    }


    /**
     * Reply to the add request. On success, the returned data is turned into text for the refresh
     * event; on failure, the server message is shown and the form stays open.
     */
    public void addAddress(boolean success, AddAddressBean body, String message) {
        DismissPg();
        if (success) {
            if (!isUserInfo)
                EventBus.getDefault().post(new FreshReceiveAddressListEvent(body.getData() + ""));
            finish();
        } else {
            showToast(this, message, 2);
        }
    }

    public void updateAddress(boolean success, BaseHttpModel body, String message) {
        DismissPg();
        if (success) {
            // Shows the server's own message before leaving, which the add path does not do.
            showToast(context, body.getMsg(), 0);
            if (!isUserInfo)
                EventBus.getDefault().post(new FreshReceiveAddressListEvent(addressId));
            finish();
        } else {
            showToast(this, message, 2);
        }

    }

    public void deleteAddress(boolean success, BaseHttpModel body, String message) {
        DismissPg();
        if (success) {
            // The dialog may already have been closed by the user, so it is dismissed only when
            // still showing.
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            if (!isUserInfo)
                EventBus.getDefault().post(new FreshReceiveAddressListEvent(""));
            showToast(context, body.getMsg(), 0);
            finish();
        } else {
            showToast(this, message, 2);
        }
    }

    public void addressFindId(boolean success, ReceiveAddressItemBean body, String message) {
        DismissPg();
        if (success) {
            // The ids are turned into strings by concatenation, so a numeric id 12 becomes "12",
            // the same form the area dialog returns.
            provinceId = body.getData().getProvinceId() + "";
            cityId = body.getData().getCityId() + "";
            countyId = body.getData().getAreaId() + "";

            provinceName = body.getData().getProvinceName();
            cityName = body.getData().getCityName();
            countyName = body.getData().getAreaName();

            etName.setText(body.getData().getReceiveName());
            etPhone.setText(body.getData().getPhone());

            // Here the names are joined without separators, while the area dialog's listener
            // separates them with spaces.
            tvArea.setText(body.getData().getProvinceName() + body.getData().getCityName() + body.getData().getAreaName());
            etDetailAddress.setText(body.getData().getAddress());
            // The switch is only ever turned on here. It starts unchecked, so a non-default
            // address leaves it, and isDefault, false.
            if (body.getData().isIsDefault()) {
                stSettingAddress.setChecked(true);
            }
        } else {
            showToast(this, message, 2);
        }

    }
}
