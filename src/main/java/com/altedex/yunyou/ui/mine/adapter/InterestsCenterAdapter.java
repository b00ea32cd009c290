/*
 * Binds each benefit card summary to a row with the card name, store text, logo, a count line and
 * a flow of label tags. convert fills the fixed fields first. It then either empties the
 * TagFlowLayout or attaches a fresh TagAdapter built from the card's labels, which inflates one
 * TextView per label. Registering rl_item sends taps on the row to the owner's item-child-click
 * listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.MineCardListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class InterestsCenterAdapter extends BaseQuickAdapter<MineCardListBean.DataDTO, BaseViewHolder> {
    Context context;

    public InterestsCenterAdapter(Context context,@Nullable List<MineCardListBean.DataDTO> data) {
        super(R.layout.item_interests_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,MineCardListBean.DataDTO item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.card_type,item.getCardName());
        helper.setText(R.id.title_tv,item.getGlobalStores());
        GlideUtils.initImages(mContext, item.getCardLogo(), (ImageView) helper.getView(R.id.iv_card));
        // The count line reads "共N张", e.g. a count of 3 is shown as "共3张".
        helper.setText(R.id.total_count,"共"+item.getCount()+"张");
        TagFlowLayout tagFlowLayout=helper.getView(R.id.tag_flow_layout);
        // Rows with null or empty label lists clear the tag layout's views and return here
        // without setting an adapter on it.
        if (item.getCardLabels() == null || item.getCardLabels().size() <= 0) {
            tagFlowLayout.removeAllViews();
            return;
        }

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A new TagAdapter is attached on every bind, so the tags shown always match this item
        // even when the row is recycled.
        tagFlowLayout.setAdapter(new TagAdapter<String>(item.getCardLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Inflating against tagFlowLayout with attachToRoot false gives the TextView the
                // parent's layout parameters without adding it. The flow layout adds the returned
                // view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_interests_center_label_view, tagFlowLayout, false);

                tv.setText(s);

                tv.setClickable(true);

                return tv;

            }
        });
    }
}
