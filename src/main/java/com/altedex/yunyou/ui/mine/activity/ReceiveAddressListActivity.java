/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list and lets a tap make one
 * address the default. Requests go through the presenter, which answers by calling
 * addressFindAll(boolean, ...) and setDefaultAddress(boolean, ...) back on this activity. The
 * pageNo field is shared state between requests and responses: page 1 results replace mList, later
 * pages append to it, and a failed later page steps it back. addressId holds the selected address.
 * After a successful default change the activity posts FreshOrderAddressEvent, and it listens for
 * FreshReceiveAddressListEvent to reload and reselect. It registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.AddressListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.adapter.ReceiveAddressListAdapter;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressListBean;
import com.altedex.yunyou.ui.mine.event.FreshOrderAddressEvent;
import com.altedex.yunyou.ui.mine.event.FreshReceiveAddressListEvent;
import com.altedex.yunyou.ui.mine.present.ReceiveAddressListPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveAddressListActivity extends XActivity<ReceiveAddressListPresent> {



    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backs the adapter, and every change to it is followed by notifyDataSetChanged so the rows
     * match it.
     */
    private List<ReceiveAddressListBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private ReceiveAddressListAdapter adapter;
    /**
     * Page the last request asked for. The response handler reads it, load-more raises it, and
     * refresh, resume and the refresh event reset it to 1.
     */
    int pageNo =1;
    private int pageSize = 20;
    /**
     * Id of the selected address as text, compared with String.valueOf of each item's objId when
     * marking rows. A row tap and the refresh event both replace it.
     */
    private String addressId;
    /**
     * When true, a successful default-address response does not close the screen. Row taps clear
     * it and freshListData sets it.
     */
    private boolean isNewOrEdit=false;
    private boolean isUserInfo = false;// 是否是用户信息跳转过来的
   /**
    * Row index of the last tapped item, used to read that item's objId.
    */
   private int clickAddressPos ;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addressId = getIntent().getStringExtra("addressId");//是否是从确认订单页面过来的 有是 无不是
        isUserInfo = getIntent().getBooleanExtra("isUserInfo",false);

        tvTitle.setText("收货地址");

        // initRecycler must run before initListener, which attaches the load-more listener to the
        // adapter created there.
        initRecycler();
        initListener();
        ShowPg();
        addressFindAll(pageNo);
    }


    private void initListener() {

        // Both refresh and load-more wait 400 ms before requesting. Refresh resets pageNo to 1 so
        // the response replaces the list instead of appending to it.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo =1;
                addressFindAll(pageNo);
            }
        },400));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo is raised before the request. If that page fails, the response
                        // handler lowers it again so the next load-more retries the same page.
                        pageNo ++;
                        addressFindAll(pageNo);
                    }
                },400);
            }
        },rvList);
        // Checked against the rows present when the listener is set up.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This resets the pageNo field to 1, because the response handler chooses between replace
        // and append by the field.
        pageNo = 1;
        addressFindAll(pageNo);
    }


    /**
     * 获取所有地址
     */
    final void addressFindAll(int pageNo) {
        // The pageNo parameter only fills the request body, while the response handler reads the
        // pageNo field, so callers set the field first. Page number and page size go as strings,
        // with the user id and token from PreManager.
        AddressListBody addressListBody = new AddressListBody();
        addressListBody.setPageNo(pageNo+"");
        addressListBody.setPageSize(pageSize+"");
        getP().addressFindAll(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), addressListBody);
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(String id) {
        // The presenter answers through setDefaultAddress(boolean, ...), which marks rows by
        // addressId, so callers set addressId before calling this.
        getP().setDefaultAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives isUserInfo at construction along with mList.
        adapter = new ReceiveAddressListAdapter(mList,isUserInfo);
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_edit_address://编辑地址
                    Bundle bundle = new Bundle();
                    bundle.putInt("intentType", 1);
                    // Edit opens the address form with intentType 1 and the row's objId. The
                    // new-address button uses intentType 0 and no id.
                    bundle.putString("id", mList.get(position).getObjId()+"");
                    bundle.putBoolean("isUserInfo", isUserInfo);
                    readyGo(NewReceiveAddressActivity.class, bundle);
                    break;

                case R.id.rl_item://选中地址
                    isNewOrEdit= false;
                    clickAddressPos = position;
                    if (TextUtils.isEmpty(addressId)) {

                    }else {
                        // Runs only when an addressId came in: the tapped address becomes
                        // addressId and is sent as the new default. Because isNewOrEdit was
                        // cleared above, the response then marks it, posts the order event and
                        // closes the screen.
                        ShowPg();
                        addressId = mList.get(clickAddressPos).getObjId()+"";
                        setDefaultAddress(mList.get(clickAddressPos).getObjId() + "");
                    }


                    break;
            }
        });

    }

    @Override
    public ReceiveAddressListPresent newP() {
        return new ReceiveAddressListPresent();
    }

    @OnClick({R.id.rl_back, R.id.btn_new_build_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_new_build_address:
                Bundle bundle = new Bundle();
                bundle.putInt("intentType", 0);
                bundle.putBoolean("isUserInfo", isUserInfo);
                readyGo(NewReceiveAddressActivity.class, bundle);
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address_list;
    }

    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private void showEmpty(boolean show) {
        if (show) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_address);
            tvEmpty.setText("暂无收货地址～");

        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }
    /**
     * Runs when the default-address request returns. On success, rows whose objId matches
     * addressId are marked and all others cleared, an order-address event carries that id, and the
     * screen closes unless isNewOrEdit is set. On failure only a toast appears.
     */
    public void setDefaultAddress(boolean isSuccess, BaseHttpModel model, String errorMsg) {
        DismissPg();
        if (isSuccess) {
            for (ReceiveAddressListBean.DataBeanX.DataBean item:mList) {
                if (String.valueOf(item.getObjId()).equals(addressId)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new FreshOrderAddressEvent(addressId));
            if (!isNewOrEdit){
                finish();
            }
        } else {
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Runs when a page request returns, with pageNo still holding the page that was asked for. The
     * refresh spinner is stopped whatever the outcome.
     */
    public void addressFindAll(boolean isSuccess, ReceiveAddressListBean model, String errorMsg) {
        DismissPg();
        if (refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (pageNo == 1) {
                // An empty first page hides the list and shows the empty view instead.
                if (model.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    showEmpty(true);
                } else {
                    showEmpty(false);
                    refreshLayout.setVisibility(View.VISIBLE);
                    mList.clear();
                    mList.addAll(model.getData().getData());
                    adapter.setNewData(mList);
                    // Selection marks are reapplied from addressId after each reload, since the
                    // new items replace the old ones.
                    if (!TextUtils.isEmpty(addressId)) {
                        for (ReceiveAddressListBean.DataBeanX.DataBean item:mList) {
                            if (String.valueOf(item.getObjId()).equals(addressId)) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Fewer rows than pageSize means there is no further page. For example, 12 rows
                // against 20 ends loading here, with true asking the adapter to hide the end
                // footer.
                if (model.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (model.getData().getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    mList.addAll(model.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                // Example: page 2 returning 7 rows appends them, completes the load, then ends
                // loading because 7 is under 20. An empty page ends loading at once.
                if (model.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A failed page 1 keeps pageNo at 1 and only shows a toast. A failed later page is
            // rolled back and marked failed on the adapter.
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Handles the list-refresh event on the main thread. It takes the event's address id, reloads
     * page 1, and then either posts an order-address event with an empty id or makes that id the
     * default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshListData(FreshReceiveAddressListEvent event) {
        addressId = event.getAddressId();
        pageNo =1;
        addressFindAll(pageNo);
        if (TextUtils.isEmpty(addressId)) {
            EventBus.getDefault().post(new FreshOrderAddressEvent(""));
        }else {
            ShowPg();
            setDefaultAddress(addressId);
        }
        // Set after the default request is sent. The response handler finishes the screen only
        // while this is false.
        isNewOrEdit =true;

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
