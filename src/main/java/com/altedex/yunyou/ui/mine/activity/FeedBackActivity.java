/*
 * Sends user feedback. The text from the content field is wrapped in a FeedBackBody and passed to
 * the presenter with the stored user id and token. The result comes back through feedBack, which
 * closes the screen on code 0 and otherwise shows a failure toast. On start, the activity also
 * requests settings list 7, and the answer arrives in indexSetList. When that list is non-empty,
 * the first entry's HTML content is converted to plain text and added to the input hint.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.FeedBackBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.present.FeedBackPresent;
import com.altedex.yunyou.util.StringUtils;

import org.apache.commons.collections4.CollectionUtils;

public class FeedBackActivity extends XActivity<FeedBackPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;
    /**
     * Plain text of the first settings entry; it is set only when indexSetList gets a non-empty
     * list and stays null otherwise.
     */
    private String wx;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        // The argument 7 selects which settings list the presenter fetches.
        getP().indexSetList(7);
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                if (StringUtils.isEmpty(editContent.getText().toString())) {
                    editContent.setError("请输入您要反馈的内容");
                    return;
                }
                getP().feedBack(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new FeedBackBody(editContent.getText().toString()));
                break;
        }
    }

    /**
     * A failed call, a non-zero code or an empty list all leave the layout's hint unchanged, with
     * no message to the user.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(model.getData())) {
                    // Html.fromHtml strips the markup, so only the entry's text goes into the
                    // hint.
                    wx = Html.fromHtml(model.getData().get(0).getContent()).toString();
                    editContent.setHint("请留下您的宝贵意见,如需沟通可加客服微信" + wx + ".");
                }
            }
        }
    }

    /**
     * A network failure and a non-zero code show the same toast, and the screen stays open so the
     * text can be sent again.
     */
    public void feedBack(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "提交成功", 0);
                finish();
            } else showToast(context, "提交失败", 1);
        } else showToast(context, "提交失败", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback;
    }
}
