/*
 * Binds message rows for a list in which each row sits inside a SlidingButtonView that can slide
 * open to reveal a delete button. convert fills in the title, body, formatted time, picture and an
 * unread marker, then wires the touch handlers. The adapter-wide field mMenu holds the row whose
 * menu is open. The slide listener sets it when a menu opens, and closeMenu clears it, so touching
 * or tapping another row can close that menu. Item taps go to the registered OnItemClickListener
 * with the holder's current adapter position. Deletion is not done here: it is posted as a
 * DelMsgEvent on the default EventBus.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.DelMsgEvent;
import com.altedex.yunyou.mobel.MessageBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;
import com.altedex.yunyou.weight.SlidingButtonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.Message, MessageAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    /**
     * The row whose sliding menu is open, or null when none is; it is shared across all rows so
     * that one row can close another row's menu.
     */
    private SlidingButtonView mMenu = null;
    Context context;

    public MessageAdapter(Context context, @Nullable List<MessageBean.Message> data) {
        super(R.layout.item_message, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, MessageBean.Message item) {

        // Status 0 shows the state marker and any other status hides it; both branches are needed
        // because a recycled holder keeps the previous row's visibility.
        if (item.getStatus() == 0) {
            helper.getView(R.id.state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.state).setVisibility(View.GONE);
        }

        helper.tv_title.setText(item.getTitle());
        helper.content.setText(item.getContent());
        // createTime is taken as epoch milliseconds and formatted to minute precision with the
        // pattern shown.
        helper.tv_time.setText(TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        GlideUtils.initImages(context, item.getPicture(), (ImageView) helper.getView(R.id.iv_goods));

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the open menu before reporting the click means a tap on a row also
                // dismisses any swiped-open delete button.
                closeMenu();
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured in convert, so the
                    // index stays current after rows above it are inserted or removed.
                    onItemClickListener.onItemClick(view, helper.getAdapterPosition());
                }
            }
        });
        ((SlidingButtonView) helper.getView(R.id.slideView)).setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                // The callback hands over the SlidingButtonView itself, which becomes the open
                // row.
                mMenu = (SlidingButtonView) view;
            }

            @Override
            public void onDownOrMove(SlidingButtonView slidingButtonView) {
                // When a different row starts being touched while a menu is open, that open menu
                // is closed; touching the open row itself leaves it as is.
                if (menuIsOpen()) {
                    if (mMenu != slidingButtonView) {
                        closeMenu();
                    }
                }
            }
        });
        // Sizes the content group (rl_group) to the screen width on every bind, so the row's
        // content spans the screen whatever the sliding view's total width.
        helper.ll.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
        helper.tv_delete.setOnClickListener(v -> {
            //点击删除按钮时 先关闭，后出发移除动画。
            if (menuIsOpen()) {
                closeMenu();
            }
            // The adapter removes nothing itself; removal is left to whatever receives the
            // DelMsgEvent, which carries the message id and the position at the moment of the tap.
            EventBus.getDefault().post(new DelMsgEvent(item.getMessageId(), helper.getAdapterPosition()));
        });
        helper.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the ll_item handler, this one reports the click without closing an open
                // menu first.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // With nothing open, this just leaves mMenu null.
        if (mMenu != null) {
            mMenu.closeMenu();
        }
        mMenu = null;
    }

    /**
     * 判断 菜单是否开启
     */
    public Boolean menuIsOpen() {
        // Open is judged only by mMenu being set, not by asking the view; the result is a boxed
        // Boolean.
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends BaseViewHolder {

        TextView tv_title, tv_time, content, state, tv_delete;
        ImageView iv_goods;
        ViewGroup rl_layout, ll;

        public ViewHolder(View view) {
            super(view);

            // Views are looked up once per holder and reused across binds; note that the field ll
            // holds the view with id rl_group.
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            content = view.findViewById(R.id.content);
            state = view.findViewById(R.id.state);
            tv_delete = view.findViewById(R.id.tv_delete);
            iv_goods = view.findViewById(R.id.iv_goods);
            ll = view.findViewById(R.id.rl_group);
            rl_layout = view.findViewById(R.id.rl_layout);
        }
    }


    /**
     * 设置条目点击事件
     */
    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        // Only one listener is kept, so a new call replaces the old one; passing null turns item
        // clicks off, since each click handler checks for null.
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {

        /**
         * 点击事件接口
         */
        void onItemClick(View view, int position);

    }
}
