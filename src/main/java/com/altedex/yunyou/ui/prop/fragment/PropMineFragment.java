/*
 * Shows the user's own prop items with three counters and routes to related screens.
 * exchangeMineList() asks PropMinePresent for the data using the stored user id and token, and the
 * reply arrives in the three-argument exchangeMineList, which fills the counters and refills
 * datas, the list the adapter was built on. The list is requested when data is initialised, on
 * every resume, on each hidden-state change and after a swipe-refresh. Item buttons open the
 * convert or use screen with the item's fields in a Bundle, and header buttons open the sell, buy,
 * issue and record screens.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.prop.activity.MineIssueActivity;
import com.altedex.yunyou.ui.prop.activity.MineSellActivity;
import com.altedex.yunyou.ui.prop.activity.ResolveAdvertisingActivity;
import com.altedex.yunyou.ui.prop.activity.UseAdvertisingActivity;
import com.altedex.yunyou.ui.prop.activity.UseRecordActivity;
import com.altedex.yunyou.ui.prop.adapter.PropMineAdapter;
import com.altedex.yunyou.ui.prop.bean.PropExchangeMineListBean;
import com.altedex.yunyou.ui.prop.present.PropMinePresent;

import java.util.ArrayList;
import java.util.List;

public class PropMineFragment extends XFragment<PropMinePresent> {
    @BindView(R.id.recyclerView)
    RecyclerView recycleview;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.mine_issue)
    TextView mine_issue;
    @BindView(R.id.mine_sell)
    TextView mine_sell;
    @BindView(R.id.mine_buy)
    TextView mine_buy;
    /**
     * Built over datas; that list instance is only assigned at its declaration, so clearing and
     * refilling it in the reply is enough before notifyDataSetChanged.
     */
    private PropMineAdapter adapter;
    private List<PropExchangeMineListBean.DataDTO.DataDto> datas = new ArrayList<>();
    /**
     * Shared by every click path; a new Bundle is created before each launch that sends extras.
     */
    Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Title bar setup: the right-hand text is wired to UseRecordActivity in onViewClicked,
        // shown beside an icon.
        tv_title.setText("我的");
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText("使用记录");
        rl_right_icon.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_withdrawal_record);

        // The recycler and adapter are set up before the first request, because the reply writes
        // to adapter.
        initRecycle();
        initLisenter();
        exchangeMineList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the first show sends this request in addition to the one from
        // initData.
        exchangeMineList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called both when the fragment is hidden and when it is shown again, so each toggle sends
        // a request.
        exchangeMineList();
    }

    @Override
    public PropMinePresent newP() {
        return new PropMinePresent();
    }

    private void initRecycle() {
        recycleview.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        adapter = new PropMineAdapter(datas);
        recycleview.setAdapter(adapter);

        // position indexes datas directly, the same list the adapter displays.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_change:
                    // Convert opens only when the item has at least one exchange record.
                    // resolveIntegral, resolveContribution and advertisingId come from the first
                    // record.
                    if (datas.get(position).getAdvertisingExchangeRecords() != null
                            && datas.get(position).getAdvertisingExchangeRecords().size() > 0) {
                        // The extras mix the item's own fields with fields taken from its first
                        // exchange record; useCount carries the item's amount.
                        bundle = new Bundle();
                        bundle.putInt("advertisingLevel", datas.get(position).getAdvertisingLevel());
                        bundle.putInt("useCount", datas.get(position).getAmount());
                        bundle.putString("advertisingName", datas.get(position).getAdvertisingName());
                        bundle.putString("propLogo", datas.get(position).getLogo());
                        bundle.putString("resolveIntegral", datas.get(position).getAdvertisingExchangeRecords().get(0).getResolveIntegral());
                        bundle.putString("resolveContribution", datas.get(position).getAdvertisingExchangeRecords().get(0).getResolveContribution());
                        bundle.putInt("advertisingId", datas.get(position).getAdvertisingExchangeRecords().get(0).getAdvertisingId());
                        bundle.putInt("advertisingId", datas.get(position).getAdvertisingExchangeRecords().get(0).getAdvertisingId());
                        bundle.putInt("weight", datas.get(position).getWeight());
                        bundle.putString("backPic", datas.get(position).getBackPic());
                        bundle.putString("weightName", datas.get(position).getWeightName());
                        readyGo(ResolveAdvertisingActivity.class, bundle);
                    } else {
                        showToast(context, "您还没有可转换的云游宝", 1);
                    }
                    break;
                // Same guard on the exchange records as the convert path; this bundle adds
                // rewardCount and validity and leaves out resolveContribution.
                case R.id.rl_use:
                    if (datas.get(position).getAdvertisingExchangeRecords() != null
                            && datas.get(position).getAdvertisingExchangeRecords().size() > 0) {
                        bundle = new Bundle();
                        bundle.putInt("advertisingLevel", datas.get(position).getAdvertisingLevel());
                        bundle.putInt("useCount", datas.get(position).getAmount());
                        bundle.putString("advertisingName", datas.get(position).getAdvertisingName());
                        bundle.putString("propLogo", datas.get(position).getLogo());
                        bundle.putString("resolveIntegral", datas.get(position).getAdvertisingExchangeRecords().get(0).getResolveIntegral());
                        bundle.putInt("advertisingId", datas.get(position).getAdvertisingExchangeRecords().get(0).getAdvertisingId());
                        bundle.putInt("weight", datas.get(position).getWeight());
                        bundle.putInt("rewardCount", datas.get(position).getRewardCount());
                        bundle.putInt("validity", datas.get(position).getValidity());
                        bundle.putString("backPic", datas.get(position).getBackPic());
                        bundle.putString("weightName", datas.get(position).getWeightName());
                        readyGo(UseAdvertisingActivity.class, bundle);
                    } else {
                        showToast(context, "您还没有可使用的云游宝", 1);
                    }
                    break;
            }
        });
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list request goes out 400 ms after the swipe; the reply handler stops the
                // spinner.
                new Handler().postDelayed(() -> exchangeMineList(), 400);
            }
        });
    }

    /**
     * Sends the request only; the result comes back through the three-argument overload of the
     * same name.
     */
    public void exchangeMineList() {
        getP().exchangeMineList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @OnClick({R.id.rl_back, R.id.rl_issue, R.id.rl_sell, R.id.rl_buy, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                getActivity().finish();
                break;
            // Sell and buy open the same MineSellActivity, told apart only by propType 0 or 1 in
            // the bundle; the order fragments map 0 and 1 to circle "1" and "2".
            case R.id.rl_sell:
                bundle = new Bundle();
                bundle.putInt("propType", 0);
                readyGo(MineSellActivity.class, bundle);
                break;
            case R.id.rl_buy:
                bundle = new Bundle();
                bundle.putInt("propType", 1);
                readyGo(MineSellActivity.class, bundle);
                break;
            // The issue and record screens are opened without extras.
            case R.id.rl_issue:
                readyGo(MineIssueActivity.class);
                break;
            case R.id.txt_right:
                readyGo(UseRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback: on success the three labels get count0, count1 and count2 after their
     * fixed prefixes and datas is replaced by the returned list; on failure msg is shown and the
     * previous list stays.
     */
    public void exchangeMineList(boolean isSuccess, PropExchangeMineListBean propExchangeMineListBean, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            // Only a running spinner is stopped, so a reply to a load from initData, resume or a
            // visibility change leaves the layout as it is.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        if (isSuccess) {
            mine_issue.setText("我发布的 " + propExchangeMineListBean.getData().getCount0());
            mine_sell.setText("我转出的 " + propExchangeMineListBean.getData().getCount1());
            mine_buy.setText("我转入的 " + propExchangeMineListBean.getData().getCount2());
            datas.clear();
            datas.addAll(propExchangeMineListBean.getData().getData());
            adapter.notifyDataSetChanged();
        } else {
            showToast(context, msg, 2);
        }
    }
}
