/*
 * View holder that shows or hides its row by changing both visibility and layout size, so a hidden
 * row takes no space in the list.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public class HideItemViewHolder extends BaseViewHolder {
    public HideItemViewHolder(View view) {
        super(view);
    }

    /**
     * Hiding sets the size to 0 by 0 as well as GONE, so the list leaves no gap for the row.
     * Showing restores a wrap-content height and match-parent width. The item's params must be
     * RecyclerView.LayoutParams, or the cast throws.
     */
    public void setVisibility(boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isVisible) {
            param.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, itemView.getContext().getResources().getDisplayMetrics());
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Reassigning the params requests a new layout, so the size change takes effect.
        itemView.setLayoutParams(param);
    }
}
