/*
 * Arranges its children left to right in rows and starts a new row when the next child, margins
 * included, would pass the available width. onMeasure measures every child, then compute walks
 * them in order with a running x, a running y and the tallest height in the current row. compute
 * stores each child's final bounds as a Rect in that child's tag and returns the total width and
 * height used to size the layout. onLayout only reads those tags back, so it depends on a measure
 * pass having run first, and any tag a child held before is replaced.
 */
package com.altedex.yunyou.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode, heightMode, widthSize, heightSize;

        //算出所有孩子的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int selfWidth = 0, selfHeight = 0;
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //计算出所有的childView的位置及整体宽高
        int width = widthSize - getPaddingRight();
        // The right padding is taken off here, while compute starts x at the left padding, so a
        // child wraps once its right edge plus margins would pass width minus right padding.
        Map<String, Integer> result = compute(width);
        // The width handles only EXACTLY and AT_MOST, so under UNSPECIFIED the measured width stays
        // 0. An UNSPECIFIED height, as in a vertical scroll container, is sized to the children.
        switch (widthMode) {
            case MeasureSpec.EXACTLY://精确值模式：当ViewGroup设置为确切的值，比如“100dp”,或者填充窗体“match_parent”,将父容器建议的尺寸返回
                selfWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST://最大值模式：比如ViewGroup的布局是“wrap_content”,此时控件尺寸,将父容器目前可用的尺寸当做最大的尺寸
                // With a single row this is the x reached after the last child, left padding and
                // all margins included; with wrapping it is the full width passed to compute.
                selfWidth = result.get("allChildWidth");
                break;
        }
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST://最大值模式：比如ViewGroup的布局是“wrap_content”,此时控件尺寸由子View决定
                // Children's total height from compute, bottom padding included.
                selfHeight = result.get("allChildHeight");
                break;
            case MeasureSpec.EXACTLY:
                selfHeight = heightSize;
                break;
        }
        setMeasuredDimension(selfWidth, selfHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            // The Rect was stored by compute during the last measure; a child without one would
            // make location null here.
            Rect location = (Rect) getChildAt(index).getTag();
            // Coordinates are relative to this layout, so l, t, r and b are not needed.
            child.layout(location.left, location.top, location.right, location.bottom);

        }
    }

    /**
     * FlowLayout的第一次循环，计算每个子View的位置以及FlowLayout的宽高
     * 子View的位置存入tag，在onLayout()中固定
     */
    private Map<String, Integer> compute(int maxWidth) {
        // With no children the loop does nothing, and the result is left padding for width and top
        // plus bottom padding for height.
        int childCount = this.getChildCount();
        int row = 1;//FlowLayout的行数
        int cd_x = getPaddingLeft();//初始x坐标为left边距

        int cd_y = getPaddingTop();//初始y坐标为top边距
        int itemHeight = 0;//初始每一行子View的高度

        //遍历子View
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);//子View
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Children get MarginLayoutParams from the generateLayoutParams overrides below.
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();

            //子View占据宽度
            int childWidthSpace = childWidth + params.leftMargin + params.rightMargin;
            //子View占据高度
            int childHeightSpace = childHeight + params.topMargin + params.bottomMargin;

            //获取最大行高
            itemHeight = Math.max(itemHeight, childHeightSpace);
            //决定是否换行
            if (cd_x + childWidthSpace > maxWidth) {
                cd_x = getPaddingLeft() + getPaddingRight();
                cd_y += itemHeight;
                row++;
                itemHeight = childHeightSpace;
            }
            childView.setTag(calcRect(params, childWidth, childHeight, cd_x, cd_y));
            // x advances by the full occupied width, so the right margin of one child and the left
            // margin of the next both count as spacing.
            cd_x += childWidthSpace;
        }

        //如果换行了，则allChildWidth直接为maxWidth
        Map<String, Integer> result = new HashMap<String, Integer>();
        if (row == 1) {
            result.put("allChildWidth", cd_x);
        } else {
            result.put("allChildWidth", maxWidth);
        }
        // y of the last row plus that row's height plus bottom padding.
        result.put("allChildHeight", cd_y + itemHeight + getPaddingBottom());//FlowLayout的实际高度
        return result;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params, which the cast in compute needs.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used for children added without params, so the cast in compute still succeeds.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 计算Flow中子View的坐标
     */
    private Rect calcRect(MarginLayoutParams lp, int width, int height, int cd_x, int cd_y) {
        //重新计算x坐标
        int left = cd_x + lp.leftMargin;
        // Only the left and top margins offset the Rect; right and bottom margins act only through
        // the occupied size used in compute.
        int right = cd_x + width + lp.leftMargin;
        //重新计算y坐标
        int top = cd_y + lp.topMargin;
        int bottom = cd_y + height + lp.topMargin;
        return new Rect(left, top, right, bottom);
    }
}
