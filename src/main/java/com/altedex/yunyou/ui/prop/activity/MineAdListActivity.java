/*
 * Shows the user's own published trade orders as a paged list, filterable to all, frozen or normal
 * through a popup under the title bar. Requests go through the presenter with the user id and
 * token from PreManager, and the public three-argument methods of the same names take the results.
 * The fields current (1-based page) and position (filter) are shared by refresh, load-more, filter
 * choice and cancel. Each path sets current before requesting, because the result handlers read it
 * to choose between replacing and appending rows.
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
import com.altedex.yunyou.ui.prop.present.MineAdListPresent;
import com.altedex.yunyou.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MineAdListActivity extends XActivity<MineAdListPresent> {

    @BindView(R.id.msg_down)
    ImageView msg_down;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    Bundle bundle;
    private int index;

    /**
     * This is the same list object given to the adapter in initRecycler, and the result handlers
     * change it in place before notifying.
     */
    List<MineIssueBean.DataDTO> data = new ArrayList<>();
    /**
     * Page last requested, starting at 1. Load-more raises it before the request, and a failed
     * later page lowers it back.
     */
    int current = 1;
    /**
     * Rows asked for per request; a result shorter than this marks the last page.
     */
    private int pageSize = 20;

    MineIssueAdapter adapter;
    /**
     * 0 is the starting value: no filter has been picked, so requests go through mineIssueAll. A
     * popup choice sets it to tradeType + 1.
     */
    int position = 0;// popView中position 1全部 2冻结 3正常

    private int clickPosition = -1;
    private int tradeType = 0;//获取 交易类型  0:全部   1:冻结  2:正常

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("初级青铜");
        rl_right_icon.setVisibility(View.GONE);
        msg_down.setVisibility(View.VISIBLE);
        // initRecycler must run before initLisenter, which registers load-more on the adapter
        // created here. The first load then uses mineIssueAll, since position is still 0.
        initRecycler();
        initLisenter();
        mineIssueAll(1);
    }


    /**
     * 我发布的单子
     *
     * @param current
     * @param tradeType 获取 交易类型  0:全部   1:冻结  2:正常
     */
    final void mineIssue(int current, int tradeType) {
        // The current parameter shadows the field, but the result handler reads the field. Callers
        // therefore set the field to the same page before calling.
        getP().mineIssue(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), current, pageSize, tradeType, "0");
    }

    /**
     * 我发布的所有单子
     *
     * @param current
     */
    final void mineIssueAll(int current) {
        // Same rule for the current field as mineIssue; no tradeType is sent here.
        getP().mineIssueAll(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), current, pageSize, "0");
    }

    /**
     * 交易单主动取消订单
     *
     * @param tradeType 交易类型
     * @param sellId    交易订单id
     */
    private void cancelDeal(String tradeType, String sellId) {
        // sellId goes out as a string, and the outcome comes back through the three-argument
        // cancelDeal.
        getP().cancelDeal(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), tradeType, sellId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_ad;
    }

    @OnClick({R.id.rl_right_icon, R.id.rl_back, R.id.rl_title,R.id.rl_msg_down})
    public void onViewClicked(View view) {
        // rl_msg_down and rl_title fall through to the same case, so tapping either the arrow or
        // the title opens the filter popup.
        switch (view.getId()) {
            case R.id.rl_right_icon:
                readyGo(VipServerActivity.class);
                break;
            case R.id.rl_msg_down:
            case R.id.rl_title:
                initPopWindow();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initPopWindow() {
        // A new popup and content view are built on every open. The view is inflated with no
        // parent because the popup holds it.
        View convertView = getLayoutInflater().inflate(R.layout.prop_mine_ad_pop, null);
        LinearLayout layoutPop = convertView.findViewById(R.id.layout_pop);
        // Fixed size of 151 by 185 dp, converted to pixels. The last argument makes the popup
        // focusable, so it takes touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(convertView, SizeUtils.dp2px(context, 151), SizeUtils.dp2px(context, 185), true);
        popupWindow.setOutsideTouchable(true);
        // On older Android versions a popup without a background ignores outside touches. This
        // drawable, together with setOutsideTouchable, lets a tap elsewhere close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole activity window while the popup is open; the dismiss listener below
        // restores it.
        backgroundAlpha(0.5f);

        TextView allTv = convertView.findViewById(R.id.all_tv);
        TextView freezeTv = convertView.findViewById(R.id.freeze_tv);
        TextView normalTv = convertView.findViewById(R.id.normal_tv);
        // Each choice resets to page 1 and records both tradeType and position, with position =
        // tradeType + 1. For example, the frozen choice sends tradeType 1 and stores position 2,
        // which later refreshes map back to tradeType 1.
        allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                tvTitle.setText("全部");
                tradeType = 0;
                position = 1;
                current = 1;
                mineIssue(1, tradeType);
            }
        });
        freezeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                tvTitle.setText("冻结中");
                tradeType = 1;
                position = 2;
                current = 1;
                mineIssue(1, tradeType);
            }
        });
        normalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                tvTitle.setText("正常");
                tradeType = 2;
                position = 3;
                current = 1;
                mineIssue(1, tradeType);
            }
        });
        // Runs on every dismissal, whether from a choice, an outside tap or the back key, so each
        // way of closing undoes the dim.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        int screenWidth = SizeUtils.getScreenWidth(context); //获取屏幕宽，单位 px
        int margin = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));
        int titleHeight = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.dp_95));
        //获取布局margin，单位px
        int mDp2PxHeight_px = (int) (context.getResources().getDimension(R.dimen.common_margin));
        int mDp2PxHeight_dp = SizeUtils.dp2px(context, context.getResources().getDimension(R.dimen.common_margin));
        Log.d("11111", "a: " + mDp2PxHeight_px);
        Log.d("11111", "a: " + mDp2PxHeight_dp);
        convertView.measure(0, 0);
        //off_x =  -（弹窗宽度-箭头宽度-间距）
        int xOffset = -(convertView.getMeasuredWidth()-msg_down.getWidth()-20);
        Log.d("11111", "xOffset: " + xOffset);
        // Shown below the title bar and shifted right by the back button's width, so the popup
        // starts just past the back button.
        popupWindow.showAsDropDown(rlTitleBg, rlBack.getWidth(), 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // This alpha applies to the whole activity window: 0.5 dims it and 1 makes it fully opaque
        // again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public MineAdListPresent newP() {
        return new MineAdListPresent();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineIssueAdapter(data);
        recyclerView.setAdapter(adapter);
        // Only the tv_cancel child reacts. A row whose tradeType is 0 is cancelled as "sell", and
        // any other value as "buy". The lambda's position indexes data directly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                if (data.get(position).getTradeType() == 0) {
                    cancelDealDialog("sell", data.get(position).getSellId());
                } else {
                    cancelDealDialog("buy", data.get(position).getSellId());
                }
            }
        });
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The reload runs 400 ms later on the RecyclerView's handler. It resets current to
                // 1 and maps position 1, 2, 3 to tradeType 0, 1, 2, while position 0 uses
                // mineIssueAll.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current = 1;
                        if (position == 1)
                            mineIssue(1, 0);
                        else if (position == 2)
                            mineIssue(1, 1);
                        else if (position == 3)
                            mineIssue(1, 2);
                        else mineIssueAll(1);
                    }
                }, 400);
            }
        });

        // Load-more raises current before requesting, for example from 1 to 2. If that request
        // fails, the handler lowers it back to 1, so the retry asks for page 2 again. The
        // RecyclerView passed here is the one the adapter watches for the list's end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current += 1;
                        if (position == 1)
                            mineIssue(current, 0);
                        else if (position == 2)
                            mineIssue(current, 1);
                        else if (position == 3)
                            mineIssue(current, 2);
                        else mineIssueAll(current);
                    }
                }, 400);

            }
        }, recyclerView);

        // 不满一页时关闭加载更多
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * 取消dialog
     *
     * @param tradeType
     * @param sellId
     */
    private void cancelDealDialog(String tradeType, int sellId) {

        // sellId comes from the row as an int and is turned into a string only on confirm.
        View viewDialog = LayoutInflater.from(context)
                .inflate(R.layout.dialog_prop_mine_issue, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();
        // Not cancelable, so only the two buttons close the dialog; back or an outside tap does
        // nothing.
        dialog.setCancelable(false);
        dialog.show();
        Button btnCancel = (Button) viewDialog.findViewById(R.id.btn_cancel);
        Button btnComfirm = (Button) viewDialog.findViewById(R.id.btn_confirm);
        // Confirm sends the cancel request and closes the dialog at once, without waiting for the
        // result. The list reload happens in the cancelDeal result handler.
        btnComfirm.setOnClickListener(v -> {
            cancelDeal(tradeType, sellId + "");
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * 我发布的所有单子
     *
     * @param aBoolean
     * @param bean
     * @param msg
     */
    public void mineIssueAll(boolean aBoolean, MineIssueBean bean, String msg) {
        // The progress indicator is closed and the pull-to-refresh spinner stopped first, so
        // neither stays on after success or failure.
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (aBoolean) {
            // current tells a first page from a later one: page 1 replaces the rows and later
            // pages append.
            if (current == 1) {
                if (bean.getData() != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    data.clear();
                    data.addAll(bean.getData());
                    adapter.setNewData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null list on page 1 hides the whole list view, while the old rows stay in
                    // data.
                    refreshLayout.setVisibility(View.GONE);
                }
                // Fewer rows than pageSize ends paging. For example, 12 of 20 calls
                // loadMoreEnd(true), whose argument hides the end footer.
                if (bean.getData() == null || bean.getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // An empty later page ends paging. A non-empty one is appended and the footer
                // reset, and if it is also short paging then ends. For example, 7 rows on page 3
                // are appended and paging stops.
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
            // Only a later page is rolled back: current drops by one so the next load-more asks
            // for the same page, and loadMoreFail shows a retry footer. A failed first page keeps
            // the rows already shown. The message is shown in both cases.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * 我发布的单子
     *
     * @param aBoolean
     * @param bean
     * @param msg
     */
    public void mineIssue(boolean aBoolean, MineIssueBean bean, String msg) {
        // Handled the same way as the mineIssueAll result: page 1 replaces, later pages append,
        // short pages end paging, and a failed later page rolls current back.
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (aBoolean) {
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
            // Rolling back keeps current at the last page that loaded; for example, a failed page
            // 4 leaves current at 3.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * 交易单主动取消订单
     *
     * @param aBoolean
     * @param bean
     * @param msg
     */
    public void cancelDeal(boolean aBoolean, MineIssueCancelBean bean, String msg) {
        if (aBoolean) {
            // After a successful cancel, page 1 of the list for the filter in position is
            // requested.
            current = 1;
            // position 1, 2 and 3 map to tradeType 0, 1 and 2, and any other value uses the
            // unfiltered mineIssueAll, matching pull-to-refresh.
            if (position == 1)
                mineIssue(1, 0);
            else if (position == 2)
                mineIssue(1, 1);
            else if (position == 3)
                mineIssue(1, 2);
            else mineIssueAll(1);
        } else {
            // A failed cancel only shows the message; the list and current page are left as they
            // were.
            showToast(context, msg, 2);
        }
    }

    private void showEmpty(boolean show) {
        if (show) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_message);
            tvEmpty.setText("");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

}
