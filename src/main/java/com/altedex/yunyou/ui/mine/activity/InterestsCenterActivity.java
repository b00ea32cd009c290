/*
 * Shows the user's cards and coupons under two tabs, 卡包 and 券包, which share one list and one
 * adapter. Selecting a tab, starting the screen and returning to it each ask the presenter for the
 * current tab's list, and the three-argument cardList and couponsList take the results, either
 * refilling the shared list or showing the empty view. index records the current tab and can be
 * set from elsewhere through a DelMsgEvent; onResume then uses it to choose the tab and reload.
 * Tapping an item opens a detail screen chosen by its cardCaseId.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.DelMsgEvent;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.ui.home.bean.MineCardListBean;
import com.altedex.yunyou.ui.mine.adapter.InterestsCenterAdapter;
import com.altedex.yunyou.ui.mine.present.InterestsCenterPresent;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @about 我的页面 -- 权益中心
 */
public class InterestsCenterActivity extends XActivity<InterestsCenterPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    InterestsCenterAdapter adapter;

    /**
     * Filled in initData in mTitles order, so tab 0 is cards and tab 1 is coupons.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    private String[] mTitles = {"卡包", "券包"};

    /**
     * Shared by both tabs and handed to the adapter as this same instance, so results are copied
     * into it instead of assigning a new list.
     */
    List<MineCardListBean.DataDTO> data = new ArrayList<>();
    /**
     * Current tab, 0 for cards; onResume treats any other value as the coupons tab.
     */
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interests_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("权益中心");

        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        tabLayout.setTabData(mTabEntities);
        // Switching tabs reloads from the server every time, and index is updated first so
        // onResume reopens the same tab.
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                index = position;
                if (position == 0) {
                    cardList();
                } else if (position == 1) {
                    getCouponsList();
                }
            }
        });

        // The adapter has to exist before any result arrives, because both callbacks call
        // notifyDataSetChanged on it.
        initRecyclerAdapter();
        cardList();
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InterestsCenterAdapter(context, data);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. cardCaseId 1 to 5 chooses the detail
        // screen: 1 to 3 also pass the card name, 4 and 5 pass only the id, and any other id does
        // nothing, e.g. 2 opens BlackWhaleCardActivity with its name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item:
                    if (data.get(position).getCardCaseId() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId", data.get(position).getCardCaseId());
                        bundle.putString("cardName", data.get(position).getCardName());
                        readyGo(ChangyouCardActivity.class, bundle);
                    } else if (data.get(position).getCardCaseId() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId", data.get(position).getCardCaseId());
                        bundle.putString("cardName", data.get(position).getCardName());
                        readyGo(BlackWhaleCardActivity.class, bundle);
                    } else if (data.get(position).getCardCaseId() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId", data.get(position).getCardCaseId());
                        bundle.putString("cardName", data.get(position).getCardName());
                        readyGo(VoucherCardActivity.class, bundle);
                    } else if (data.get(position).getCardCaseId() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId", data.get(position).getCardCaseId());
                        readyGo(AllWorldCardActivity.class, bundle);
                    } else if (data.get(position).getCardCaseId() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId", data.get(position).getCardCaseId());
                        readyGo(NewPeopleVoucherActivity.class, bundle);
                    }
                    break;
            }
        });
    }

    private void cardList() {
        getP().cardList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void getCouponsList() {
        getP().couponsList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Result for the card tab, which closes the progress indicator first in every case. A
     * non-empty list replaces data and redraws, an empty list shows the empty view with the card
     * image and text, and a failure shows msg as a toast.
     */
    public void cardList(boolean isSuccess, MineCardListBean model, String msg) {
        DismissPg();
        if (isSuccess) {
            if (model.getData().size() > 0) {
                includeEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                data.clear();
                data.addAll(model.getData());
                adapter.notifyDataSetChanged();
            } else {
                includeEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageResource(R.mipmap.ic_empty_card);
                tvEmpty.setText("暂无卡券～");
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Coupon-tab result, handled exactly like cardList, including the same empty image and text.
     */
    public void couponsList(boolean isSuccess, MineCardListBean model, String msg) {
        DismissPg();
        if (isSuccess) {
            if (model.getData().size() > 0) {
                includeEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                data.clear();
                data.addAll(model.getData());
                adapter.notifyDataSetChanged();
            } else {
                includeEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageResource(R.mipmap.ic_empty_card);
                tvEmpty.setText("暂无卡券～");
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Only stores the index; the tab and list change on the next onResume, e.g. an event with
     * index 1 brings the screen back on the coupon tab.
     */
    @Subscribe
    public void onEvent(DelMsgEvent msg) {
        index = msg.getIndex();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so events arrive for the
        // activity's whole life, including while another screen is on top.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public InterestsCenterPresent newP() {
        return new InterestsCenterPresent();
    }

    /**
     * rl_back closes the screen and user_record opens the usage history.
     */
    @OnClick({R.id.rl_back, R.id.user_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.user_record:
                readyGo(CardVoucherUsageRecordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Maps index to a tab, so 0 stays 0 and 2 becomes 1, then reloads that tab's list so
        // changes made on a detail screen show on return.
        tabLayout.setCurrentTab(index == 0 ? 0 : 1);
        if (index == 0) {
            cardList();
        } else {
            getCouponsList();
        }
    }
}
