/*
 * Lists shared accounts. Each row shows investor and manager names, accounts, proportions and coin
 * figures. Pressing a row's button posts an UnBindAccountEvent on the default EventBus. The event
 * carries that row's account id as a string plus its manager and invest coins, and any registered
 * subscriber reacts to it.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.UnBindAccountEvent;
import com.altedex.yunyou.mobel.ShareUserNameBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageAccountAdapter extends BaseQuickAdapter<ShareUserNameBean.ShareUserName, BaseViewHolder> {
    double privateCoin;

    public ManageAccountAdapter(@Nullable List<ShareUserNameBean.ShareUserName> data,double privateCoin) {
        super(R.layout.item_manage_account, data);
        this.privateCoin=privateCoin;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUserNameBean.ShareUserName item) {

        helper.setText(R.id.tv_realName1, item.getInvestorName());
        helper.setText(R.id.tv_userName1, item.getInvestorAccount());
        // Concatenating with "" turns the proportion into a CharSequence before setText.
        helper.setText(R.id.tv_proportion1, item.getInvestorProportion() + "");
        helper.setText(R.id.tv_realName2, item.getManagerName());
        helper.setText(R.id.tv_userName2, item.getManagerAccount());
        helper.setText(R.id.tv_proportion2, item.getManagerProportion() + "");
        helper.setText(R.id.tv_jf, "执行方积分：" + item.getManagerCoin() + "     投入积分：" + item.getInvestCoin());
        helper.setText(R.id.tv_oldJf,"执行方未创建时积分：" + item.getPrivateCoin());
        Button btn = helper.getView(R.id.btn);
        // The listener is replaced on every bind, so the lambda captures the item this recycled
        // row currently shows, not one bound earlier.
        btn.setOnClickListener(view -> {
            EventBus.getDefault().post(new UnBindAccountEvent(item.getAccountId() + "", item.getManagerCoin(), item.getInvestCoin()));
        });
    }
}
