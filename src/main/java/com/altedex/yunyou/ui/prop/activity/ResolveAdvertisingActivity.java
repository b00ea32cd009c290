/*
 * Takes the prop's id, usable count, labels and images from the launch intent, then runs two
 * requests through ResolveAdPresent. The confirm button checks the typed count and sends a request
 * with third argument 0. resolveAd turns that reply into a dialog whose sure button sends the same
 * id and count with third argument 1, and resolveAdConfirm closes the page if that succeeds. Every
 * request is preceded by ShowPg and each reply handler calls DismissPg, so the two must stay
 * paired.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.prop.bean.ResolveAdBean;
import com.altedex.yunyou.ui.prop.body.ResolveAdBody;
import com.altedex.yunyou.ui.prop.present.ResolveAdPresent;
import com.altedex.yunyou.util.GlideUtils;

/**
 * 转换云游宝: turns a count of one prop into points and contribution. Opened from PropMineFragment
 * with the prop's extras; the server first tells what the count gives, the user confirms, then the
 * conversion is made.
 */
public class ResolveAdvertisingActivity extends XActivity<ResolveAdPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_resolve)
    TextView tv_resolve;
    @BindView(R.id.et_count)
    EditText et_count;

    /**
     * Both fall back to 0 when the extra is absent. With useCount 0, every positive count fails
     * the limit check.
     */
    private int advertisingId;
    private int useCount;
    /**
     * count is set only after the checks on the confirm press. The dialog text and the second
     * request read it again, so both use the value that was checked.
     */
    private int count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resolve_advertising;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("转换云游宝");
        ImmersionBar.with(context)
                .statusBarColor(R.color.bg_theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        advertisingId = getIntent().getIntExtra("advertisingId", 0);
        useCount = getIntent().getIntExtra("useCount", 0);
        tv_level.setText(getIntent().getStringExtra("advertisingName"));
        tv_weight.setText(getIntent().getStringExtra("weightName"));
        // A missing extra shows up as the word null, because string concatenation turns null into
        // that text.
        tv_resolve.setText("每个可转换" + getIntent().getStringExtra("resolveIntegral") + "积分、"
                + getIntent().getStringExtra("resolveContribution") + "贡献值");
        // Number-only input blocks signs and decimals, but a long string of digits can still
        // exceed the int range.
        et_count.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_count.setHint("请输入转换云游宝的数量，可用" + useCount);
        GlideUtils.initImages(context, getIntent().getStringExtra("propLogo"), image);
        // backPic picks the card background through checkLevel.
        checkLevel(getIntent().getStringExtra("backPic"));
    }

    @Override
    public ResolveAdPresent newP() {
        return new ResolveAdPresent();
    }

    @OnClick({R.id.rl_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_confirm:
                String text = et_count.getText().toString().trim();
                try {
                    // Empty text or a count of zero gets the enter-a-count toast. A value above
                    // Integer.MAX_VALUE, such as 99999999999, throws instead and the catch shows
                    // the maximum-count toast.
                    if (TextUtils.isEmpty(text) || Integer.parseInt(text) <= 0) {
                        showToast(context, "请输入转换数量", 1);
                        return;
                    }
                    count = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    showToast(context, "最大可用数量：" + useCount, 1);
                    return;
                }
                // Example: with useCount 5, typing 6 stops here, while typing 5 goes on to the
                // request.
                if (count > useCount) {
                    showToast(context, "最大可用数量：" + useCount, 1);
                    return;
                }
                ShowPg();
                getP().resolveAd(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                        new ResolveAdBody(advertisingId, count, 0));
                break;
        }
    }

    public void resolveAd(boolean success, ResolveAdBean bean, String msg) {
        DismissPg();
        if (success) {
            // The server's useStr is used only when both data and useStr are present and useStr is
            // non-empty. Otherwise the default question includes count, so a typed 3 produces a
            // question about 3.
            String content = bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUseStr())
                    ? bean.getData().getUseStr() : "确定转换" + count + "个云游宝？";
            CurrencyDialog dialog = new CurrencyDialog(context, content, "取消", "确定");
            dialog.show();
            // The dialog closes before the progress appears. The second request sends the same
            // advertisingId and count, with third argument 1.
            dialog.setOnSureClickListener(v -> {
                dialog.dismiss();
                ShowPg();
                getP().resolveAdConfirm(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                        new ResolveAdBody(advertisingId, count, 1));
            });
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * On failure the page stays open and shows the server message, so the user can change the
     * count and press confirm again.
     */
    public void resolveAdConfirm(boolean success, ResolveAdBean bean, String msg) {
        DismissPg();
        if (success) {
            showToast(context, "转换成功", 0);
            finish();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Only failures are reported. A success does nothing, and this handler never touches the
     * progress indicator.
     */
    public void bindByUser(boolean success, BaseHttpModel model, String msg) {
        if (!success) {
            showToast(context, msg, 2);
        }
    }

    /**
     * Matches backPic against the strings 0 to 5 for six shapes. Null, any other text or padded
     * digits such as " 1" get the last shape, and calling equals on the literal keeps a null from
     * throwing.
     */
    private void checkLevel(String backPic) {
        if ("0".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round8_fff7f7f7));
        } else if ("1".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2eb_round8));
        } else if ("2".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_f3f6ff_round8));
        } else if ("3".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff8e4_round8));
        } else if ("4".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2f7_round8));
        } else if ("5".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffeded_round8));
        } else {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));
        }
    }
}
