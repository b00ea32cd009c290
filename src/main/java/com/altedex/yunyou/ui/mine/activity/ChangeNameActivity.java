/*
 * Screen for editing the user's name. It pre-fills an input with the nickname passed in the intent
 * and shows a clear icon only while the input has text. On submit it sends the text through the
 * presenter with the stored user id and token. The presenter reports back through changeUserName,
 * which closes the screen on success and shows an error toast otherwise.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.body.UpdateUserNameBody;
import com.altedex.yunyou.ui.mine.present.ChangeNamePresent;

public class ChangeNameActivity extends XActivity<ChangeNamePresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;

    private String nickname;

    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    /**
     * Request body created once in initData and refilled on each submit, so repeated submits reuse
     * the same object.
     */
    UpdateUserNameBody body;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改昵称");
        // Null if the caller passed no extra; setText then shows an empty field.
        nickname = getIntent().getStringExtra("nickname");
        // The text is set before the watcher is attached, so this prefill does not update the
        // clear icon; its initial visibility comes from the layout.
        nameTv.setText(nickname);
        body = new UpdateUserNameBody();
        initChange();
    }
    private void initChange() {

        nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // show the clear button only while there is text
                if (charSequence.length() > 0) {
                    cleanIv.setVisibility(View.VISIBLE);
                } else {
                    cleanIv.setVisibility(View.GONE);
                }



            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }
    @Override
    public ChangeNamePresent newP() {
        return new ChangeNamePresent();
    }

    @OnClick({R.id.rl_back, R.id.clean_iv, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.clean_iv:
               // Emptying the field fires the watcher, which then hides the clear icon.
               nameTv.setText("");
                break;
            case R.id.submit:
                // The text is sent as typed, with no trimming or empty check.
                body.setRealName(nameTv.getText().toString());
                getP().changeUserName(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body);
                break;
        }
    }

    public void changeUserName(boolean isOk, BaseHttpModel lzyResponse, String desc) {
        // Short-circuit evaluation keeps lzyResponse from being read when the call failed; a reply
        // with any nonzero code also counts as failure.
        if (isOk&&lzyResponse.getCode()==0){
            finish();
        }else{
            showToast(context, "更改昵称失败",1 );
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }
}
