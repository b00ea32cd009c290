/*
 * Fills item_home_school_pic rows from study-list entries: a rounded cover, the file name, a hot
 * marker and a TagFlowLayout of the entry's tag strings. Each bind either builds a new TagAdapter
 * over the current tag array or empties the layout. That way every row ends up with exactly its
 * own entry's tags.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class HomeSchoolPicAdapter extends BaseQuickAdapter<StudyListBean.StudyList, BaseViewHolder> {

    public HomeSchoolPicAdapter(@Nullable List<StudyListBean.StudyList> data) {
        super(R.layout.item_home_school_pic, data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyListBean.StudyList item) {
        GlideUtils.initRoundImages(mContext, item.getCoverPhoto(), (ImageView) helper.getView(R.id.iv_pic), 8);
        helper.setText(R.id.tv_title, item.getFileName());
        // Only a hotspot value of 1 shows the marker. Any other value sets it to GONE, so it takes
        // no space in the row.
        if (item.getHotspot() == 1) {
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv).setVisibility(View.GONE);
        }
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        // With a null or empty tag array the tag layout is cleared.
        if (item.getTag() != null && item.getTag().length > 0) {
            String[] stringArray = item.getTag();
            // Arrays.asList gives a fixed-size list view of the tag array, and the TagAdapter
            // below uses that list as its data.
            List<String> list = Arrays.asList(stringArray);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            TagAdapter mFeedAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String labelStr) {
                    // The label is inflated with attachToRoot false so that TagFlowLayout can add
                    // it itself. The root of layout_label_view must be a TextView, or this cast
                    // throws.
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_label_view, tagFlowLayout, false);
                    tv.setText(labelStr);
                    tv.setClickable(true);
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(mFeedAdapter);
        } else {
            // Holders are recycled, so without this an untagged entry would show the tags of
            // whatever entry the row displayed before.
            tagFlowLayout.removeAllViews();
        }
    }

}
