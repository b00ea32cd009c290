/*
 * Shows the listings the current user has published in a paged, pull-to-refresh list, with a
 * title-bar popup that switches between all, selling and buying listings. Each request goes
 * through the MineIssuePresent from getP() and carries the user id and token stored in PreManager.
 * The public overloads that take a success flag act as the response handlers, filling the data
 * list and driving the adapter's load-more state. Two fields are shared by every path: position
 * selects which request a refresh, a load-more or a cancel sends, and current is the page number
 * the handlers check to choose between replacing and appending.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.activity.VipServerActivity;
import com.altedex.yunyou.ui.prop.adapter.MineIssueAdapter;
import com.altedex.yunyou.ui.prop.bean.MineIssueBean;
import com.altedex.yunyou.ui.prop.bean.MineIssueCancelBean;
import com.altedex.yunyou.ui.prop.present.MineIssuePresent;
import com.altedex.yunyou.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 **我发布的
 */
public class MineIssueActivity extends XActivity<MineIssuePresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;

    @BindView(R.id.msg_down)
    ImageView msg_down;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;

    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;

    Bundle bundle;

    MineIssueAdapter adapter;

    /**
     * Given to the adapter at creation and again on each first-page load; page-1 responses clear
     * and refill it, later pages append to it.
     */
    List<MineIssueBean.DataDTO> data = new ArrayList<>();

    /**
     * One-based page number: load-more raises it before requesting, a failed later page lowers it
     * back, and a refresh, a filter change or a cancel resets it to 1.
     */
    int current = 1;

    /**
     * Items asked for per page; a page with fewer items than this is treated as the last one.
     */
    private int pageSize = 20;
    /**
     * Active filter as an index into the popup: 0 all, 1 selling, 2 buying. Index 1 sends trade
     * type 0 and index 2 sends trade type 1.
     */
    int position = 0;

    private int clickPosition = -1;

    private int tradeType = 0;  //根据表传值：0是发布卖，1是发布买


    @Override
    public MineIssuePresent newP() {
        return new MineIssuePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_issue;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我发布的");
        rl_right_icon.setVisibility(View.GONE);
        msg_down.setVisibility(View.VISIBLE);
        // The adapter is created here, before the first request, because the response handlers use
        // it.
        initRecycler();
        initLisenter();
        mineIssueAll(1);
    }
    //根据type来区分
    final void mineIssue(int current, int type) {
        // type is the trade type the server filters on; the last argument is always "0" here.
        getP().mineIssue(
                PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), current, pageSize, type, "0");
    }
    final void mineIssueAll(int current) {
        getP().mineIssueAll(
                PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), current, pageSize, "0");
    }

    private void cancelDeal(String type, String tradeId) {
        getP().cancelDeal(
                PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), type, tradeId);
    }


    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineIssueAdapter(data);
        recyclerView.setAdapter(adapter);
        // Only a row's cancel button is handled: trade type 0 cancels as "sell", any other value
        // as "buy", and both pass the row's sell id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                if(data.get(position).getTradeType()==0){
                    cancelDealDialog("sell",data.get(position).getSellId());
                }else{
                    cancelDealDialog("buy",data.get(position).getSellId());
                }

            }
        });


    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                if (adapter != null) {
                    // Load-more is switched off while a refresh runs. The response handler switches
                    // it back on, on success through setNewData and on failure directly.
                    adapter.setEnableLoadMore(false);
                }
                // Repeats the request of the active filter, so a refresh reloads the list the user
                // chose.
                if (position == 1) {
                    mineIssue(1,0);
                }
                else if (position == 2) {
                    mineIssue(1,1);
                } else {
                    mineIssueAll(1);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched after 400 ms, and current is raised inside the delayed
                // task, so the number changes only when the request is sent; after page 1 the
                // first load-more asks for page 2.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        if (position == 1) {
                            mineIssue(current, 0);
                        }
                        else if (position == 2) {
                            mineIssue(current, 1);
                        } else {
                            mineIssueAll(current);
                        }
                    }
                }, 400);

            }
        }, recyclerView);
        // Runs while the list is still empty, letting the adapter hold load-more back while the
        // rows do not fill the list.
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Asks for confirmation in a non-cancellable dialog, so only its two buttons close it. Confirm
     * sends the cancel with the id as a string, and the list reloads only when the cancelDeal
     * response arrives.
     */
    private void cancelDealDialog(String type, int tradeId) {

        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_prop_mine_issue, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogview);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        Button btncancel = (Button) dialogview.findViewById(R.id.btn_cancel);
        Button btnconfirm = (Button) dialogview.findViewById(R.id.btn_confirm);
        btnconfirm.setOnClickListener(v -> {
            cancelDeal(type, tradeId + "");
            dialog.dismiss();
        });

        btncancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
    /**
     * Handles a page of the unfiltered list and stops the refresh spinner on either outcome. With
     * pageSize 20: a first page of 20 replaces the list and keeps load-more on, then a second page
     * of 7 is appended and ends loading because 7 < 20.
     */
    public void mineIssueAll(boolean isSuccess, MineIssueBean bean, String msg) {
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {

            if (current == 1) {
                if (bean.getData() != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    data.clear();

                    data.addAll(bean.getData());


                    adapter.setNewData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null data list on page 1 hides the whole list area.
                    refreshLayout.setVisibility(View.GONE);
                }
                if (bean.getData() == null || bean.getData().size() < pageSize) {
                    // Passing true hides BaseQuickAdapter's end-of-list footer, so a short first
                    // page shows no footer.
                    adapter.loadMoreEnd(true);
                }
            } else {
                // An empty later page ends loading and leaves the list as it is; a short non-empty
                // page is appended and then ends loading as well.
                if (bean.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    data.addAll(bean.getData());

                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page rolls the counter back so the retry asks for the same page: if
            // page 3 fails, current drops to 2 and the next load-more asks for 3 again. A failed
            // first page only turns load-more back on.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            } else {
                adapter.setEnableLoadMore(true);
            }
            showToast(context, msg, 2);
        }
    }
    /**
     * Same flow as the unfiltered handler but for the selling or buying filter; both share
     * current, data and the adapter.
     */
    public void mineIssue(boolean isSuccess, MineIssueBean bean, String msg) {
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {

            if (current == 1) {
                if (bean.getData() != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    data.clear();
                    data.addAll(bean.getData());
                    adapter.setNewData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (bean.getData() == null || bean.getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (bean.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    data.addAll(bean.getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            } else {
                adapter.setEnableLoadMore(true);
            }
            showToast(context, msg, 2);
        }
    }
    public void cancelDeal(boolean isSuccess, MineIssueCancelBean bean, String msg) {
        if (isSuccess) {

        // After a successful cancel, page 1 of the list for the filter in position is reloaded.
        current = 1;
        if (position == 1) {
            mineIssue(1, 0);
        } else if (position == 2) {
            mineIssue(1, 1);
        } else {
            mineIssueAll(1);
        }

            } else {
            // A failed cancel only shows the message; the list stays as it was.
            showToast(context, msg, 2);
        }
        }



    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.rl_title, R.id.rl_msg_down})
    public void onViewClicked(View view) {
        // All four bound click views arrive here; the title and the arrow area both open the
        // filter popup.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_title:
            case R.id.rl_msg_down:
                initPopWindow();
                break;
            case R.id.rl_right_icon:          //会员中心
                readyGo(VipServerActivity.class);
                break;
        }
    }

    private void initPopWindow() {

        View contentView = getLayoutInflater().inflate(R.layout.prop_mine_issue_pop, null);
        LinearLayout pop_layout = (LinearLayout) contentView.findViewById(R.id.layout_pop);
        // The size is 151 by 180 dp, converted to pixels; the last argument makes the popup
        // focusable, so it receives touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(contentView, SizeUtils.dp2px(context, 151.0f), SizeUtils.dp2px(context, 180.0f), true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that a tap outside closes
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window while the popup is open; the dismiss listener below sets it
        // back to full opacity.
        backgroundAlpha(0.5f);
        TextView sell_all = (TextView) contentView.findViewById(R.id.sell_all);
        TextView sell_tv = (TextView) contentView.findViewById(R.id.sell_tv);
        TextView buy_tv = (TextView) contentView.findViewById(R.id.buy_tv);
        // Marks the active filter's option with _333333 and the other options with _999999.
        if (position == 0) {
            sell_all.setTextColor(context.getResources().getColor(R.color._333333));
            sell_tv.setTextColor(context.getResources().getColor(R.color._999999));
            buy_tv.setTextColor(context.getResources().getColor(R.color._999999));
        } else if (position == 1) {
            sell_all.setTextColor(context.getResources().getColor(R.color._999999));
            sell_tv.setTextColor(context.getResources().getColor(R.color._333333));
            buy_tv.setTextColor(context.getResources().getColor(R.color._999999));
        } else if (position == 2) {
            sell_all.setTextColor(context.getResources().getColor(R.color._999999));
            sell_tv.setTextColor(context.getResources().getColor(R.color._999999));
            buy_tv.setTextColor(context.getResources().getColor(R.color._333333));
        }
        // Each option sets the title, closes the popup, stores its index in position and goes back
        // to page 1, so the next response replaces the list instead of appending to it.
        sell_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("全部");
                popupWindow.dismiss();
                position = 0;
                current = 1;


                mineIssueAll(1);
            }
        });

        sell_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("出售中");
                popupWindow.dismiss();
                // tradeType records the choice and is passed as the type of the request below.
                tradeType = 0;
                position = 1;
                current = 1;
                mineIssue(1,tradeType);
            }
        });
        buy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("求购中");
                popupWindow.dismiss();
                tradeType = 1;
                position = 2;
                current = 1;
                mineIssue(1,tradeType);
            }
        });
        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        int width = SizeUtils.getScreenWidth(context);
        int pattingStart = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));

        int pattingEnd = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.dp_95));
        int a = (int) context.getResources().getDimension(R.dimen.common_margin);
        int b = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));
        Log.d("11111", "a: " + a);
        Log.d("11111", "a: " + b);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = -(contentView.getMeasuredWidth() - msg_down.getWidth() - 20);
        Log.d("11111", "xOffset: " + xOffset);
        // Anchored below the title bar and moved right by the back button's width, so the popup
        // starts just after that button.
        popupWindow.showAsDropDown(rlTitleBg, rlBack.getWidth(), 0);
    } public void backgroundAlpha(float bgAlpha) {
        // The new alpha only takes effect once the changed attributes are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     无数据状态
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_message);
            tvEmpty.setText("");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }
}
