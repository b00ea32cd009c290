package com.altedex.yunyou.weight.scrollerlayout;

import android.view.View;

import java.util.List;

/**
 * @desc 需要传递给ConsecutiveScrollerLayout控制其滚动的View要实现这个接口
 */

public interface IConsecutiveScroller {
    /**
     * 获取目前正在 被ConsecutiveScrollerLayout 子布局 竖直滚动的子view
     */
    View getCurrentScrollerView();

    /**
     * @return 你要控制其水平或竖直滚动的View
     */
    List<View> getScrolledViews();
}
