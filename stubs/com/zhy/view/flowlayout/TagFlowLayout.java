// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served by any registry), written from the
// app's calls: a FlowLayout that builds its tags from a TagAdapter and reports taps on them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChanged(this::buildTags);
        buildTags();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Each tag sits in a clickable frame that reports the tap, so a tag view made clickable itself
     * takes the tap and is not reported.
     */
    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams frameParams = tagParams == null ? (MarginLayoutParams) generateDefaultLayoutParams()
                    : (MarginLayoutParams) generateLayoutParams(tagParams);
            tag.setLayoutParams(new FrameLayout.LayoutParams(frameParams.width, frameParams.height));
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(tag);
            final int position = i;
            frame.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, position, this);
                }
            });
            addView(frame, frameParams);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
