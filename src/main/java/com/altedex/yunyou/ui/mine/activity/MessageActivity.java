/*
 * Shows the user's notices in a list, filtered to all or to unread, and opens the screen that a
 * tapped notice's jump type names. Each load goes through the presenter with the user id and token
 * from PreManager. Its result is handled by the public notices(boolean, MessageBean, String)
 * overload, which refills the shared data list behind the adapter. A tap first records
 * clickPosition and asks for the notice to be marked read; the reload and any navigation happen
 * only in msgReadState(boolean, ...). Deletions arrive as DelMsgEvent over EventBus, and the title
 * popup changes currentTitle and reloads.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.DelMsgEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.MessageBean;
import com.altedex.yunyou.present.MessagePresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.bean.MessageReadBean;
import com.altedex.yunyou.ui.mine.adapter.MessageAdapter;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.ui.order.activity.ViewLogisticsActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.altedex.yunyou.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MessagePresent is the presenter type; newP creates it and getP() returns it for every request
 * below.
 */
public class MessageActivity extends XActivity<MessagePresent> {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.msg_down)
    ImageView msg_down;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    MessageAdapter adapter;
    /**
     * Changed only in place, by clear and addAll and never reassigned, so this is the same list
     * handed to the adapter and the one that clickPosition and the item-click listener index into.
     */
    List<MessageBean.Message> data = new ArrayList<>();

    /**
     * Replaced with a new Bundle for each jump that carries extras; jumps without extras leave it
     * untouched.
     */
    Bundle bundle;

    /**
     * Only decides which popup entry is drawn in the darker colour; both popup listeners set it to
     * the same value as currentTitle.
     */
    private int position = 0;//  0  全部， 1  未读

    /**
     * Stays -1 until the first tap; msgReadState(boolean, ...) indexes data with it, so a tap must
     * come before any read-state result.
     */
    private int clickPosition = -1;

    /**
     * The filter sent on every reload, as the string "0" or "1" (for example 1 + "" gives "1").
     */
    private int currentTitle = 0;

    private int index;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("全部消息");
        rl_right_icon.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_customer_service));
        msg_down.setVisibility(View.VISIBLE);
        initRecyclerAdapter();
        // currentTitle starts at 0, so the first load asks for "0", the all-messages list.
        notices(currentTitle + "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        notices(currentTitle + "");
    }

    private void notices(String s) {
        getP().notices(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                s);
    }

    private void msgReadState(String id) {
        getP().msgReadState(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                id);
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(context, data);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickPosition = position;
                // Sends the notice's relationId, not its list index, turned into a string by
                // concatenation.
                msgReadState(data.get(position).getRelationId() + "");
            }
        });
    }

    /**
     * On success the list is rebuilt from bean.getData(). An empty result shows the empty view and
     * hides the list without notifying the adapter, and a non-empty one does the reverse. On
     * failure the current rows stay and only the error text is shown.
     */
    public void notices(boolean success, MessageBean bean, String error) {
        if (success) {
            data.clear();
            data.addAll(bean.getData());
            if (data.size() == 0) {
                showEmpty(true);
                recyclerView.setVisibility(View.GONE);
            } else {
                showEmpty(false);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } else {
            showToast(context, error, 2);
        }
    }

    /**
     * On success it first requests a reload with the current filter and then picks the target from
     * the row at clickPosition. Jump type 0 and any value outside 1 to 5 open nothing.
     */
    public void msgReadState(boolean success, MessageReadBean bean, String error) {
        if (success) {
            notices(currentTitle + "");
            if (data.get(clickPosition).getJumpType() == 0) {
                //  不跳转

            } else if (data.get(clickPosition).getJumpType() == 1) {
//                1-跳转链接
                bundle = new Bundle();
                // The link is passed under the key "orderNo", the same key the order and logistics
                // branches use for their values.
                bundle.putString("orderNo", data.get(clickPosition).getJumpUrl());
                readyGo(WebLoadUrlActivity.class, bundle);
            } else if (data.get(clickPosition).getJumpType() == 2) {
//                任务中心
                readyGo(TaskCenterActivity.class);
            } else if (data.get(clickPosition).getJumpType() == 3) {
//                首页商城
                bundle = new Bundle();
                bundle.putString("goType", "mall");
                readyGo(MainActivity.class, bundle);
            } else if (data.get(clickPosition).getJumpType() == 4) {
//                订单详情
                bundle = new Bundle();
                bundle.putString("orderNo", data.get(clickPosition).getJumpUrl());
                readyGo(OrderDetailsActivity.class, bundle);
            } else if (data.get(clickPosition).getJumpType() == 5) {
//                物流详情
                bundle = new Bundle();
                bundle.putString("orderNo", data.get(clickPosition).getJumpUrl());
                readyGo(ViewLogisticsActivity.class, bundle);
            }
        } else {
            showToast(context, error, 2);
        }
    }

    @Subscribe
    public void onEvent(DelMsgEvent event) {
        index = event.getIndex();
        getP().noticesDelete(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                event.getMsgId() + "");
    }

    /**
     * The outcome is not inspected: success and failure both reload with the current filter.
     */
    public void noticesDelete(boolean success, BaseModel bean, NetError error) {
        notices(currentTitle + "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, and onDestroy unregisters, so events reach
        // this activity only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_message;
    }

    @Override
    public MessagePresent newP() {
        return new MessagePresent();
    }

    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.rl_msg_down, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                readyGo(VipServerActivity.class);
                break;
            case R.id.rl_msg_down:
            case R.id.rl_title:
                initPopWindow();
                break;
        }
    }

    /**
     * Builds a new 151 by 130 dp popup on every call and dims the activity window to half opacity.
     * The dismiss listener restores the window, whichever way the popup is closed.
     */
    private void initPopWindow() {
        //加载窗体的布局文件
        View popupView = getLayoutInflater().inflate(R.layout.msg_pop, null);

        LinearLayout layoutPop = (LinearLayout) popupView.findViewById(R.id.layout_pop);

        int width = SizeUtils.dp2px(context, 151.0F);
        int height = SizeUtils.dp2px(context, 130.0F);
        // Passing true makes the popup focusable, so it takes touches and the back key while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 弹窗时背景变暗
        backgroundAlpha(0.5f);

        // 查找布局内控件
        TextView allMsg = (TextView) popupView.findViewById(R.id.all_msg);
        TextView no_read_msg = (TextView) popupView.findViewById(R.id.no_read_msg);

        // The active filter is drawn in _333333 and the other entry in _999999.
        if (position == 0) {
            allMsg.setTextColor(context.getResources().getColor(R.color._333333));
            no_read_msg.setTextColor(context.getResources().getColor(R.color._999999));
        } else if (position == 1) {
            allMsg.setTextColor(context.getResources().getColor(R.color._999999));
            no_read_msg.setTextColor(context.getResources().getColor(R.color._333333));
        }

        allMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvTitle.setText("全部消息");
                // currentTitle and position always change together, so the following reload sends
                // "0".
                currentTitle = 0;
                position = 0;
                notices(currentTitle + "");
            }
        });

        no_read_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvTitle.setText("未读消息");
                // Switches to the unread filter, and the reload then sends "1".
                currentTitle = 1;
                position = 1;
                notices(currentTitle + "");
            }
        });

        // 控制弹出恢复透明背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 弹窗消失时背景恢复
                backgroundAlpha(1f);
            }
        });

        int screenWidth = SizeUtils.getScreenWidth(context);
        Integer dp = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));
        Integer dp1 = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.dp_95));
        int a = (int) context.getResources().getDimension(R.dimen.common_margin);
        int b = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));

        Log.d("11111", "a: " + a);
        Log.d("11111", "a: " + b);
        popupView.measure(0, 0);
        int xOffset = -(popupView.getMeasuredWidth() - msg_down.getWidth() - 20); //x轴向左偏移量
        Log.d("11111", "xOffset: " + xOffset);

        // Anchors the popup below the title bar with no vertical offset, moved right by the back
        // button's current width.
        popupWindow.showAsDropDown(rlTitleBg, rlBack.getWidth(), 0);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is open and 1 after
        // it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Sets the image and text each time the empty view is shown; hiding it changes only its
     * visibility.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_message);
            tvEmpty.setText("没有消息哦～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }
}
