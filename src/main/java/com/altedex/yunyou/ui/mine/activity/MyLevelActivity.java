/*
 * Shows one of six account detail screens, chosen by the integer "type" intent extra: user level,
 * star level, contribution, activity, travel points or today's points. initData sets the title,
 * label and visible header views for that type, attaches the matching list adapter, and sends the
 * list request plus a user-detail request through the presenter. The public handlers named like
 * those requests take a success flag, a response bean and a NetError. They fill the shared list
 * and adapter, and for paged lists they keep pageNo in step with BaseQuickAdapter's load-more
 * state. A response code of -2 in any list handler clears the stored user id and restarts at
 * LoginActivity.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.mobel.HYBean;
import com.altedex.yunyou.mobel.JFBean;
import com.altedex.yunyou.mobel.MyLevelBean;
import com.altedex.yunyou.mobel.MyStarBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.MyLevelPresent;
import com.altedex.yunyou.ui.mine.adapter.MyGXAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyHYAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyJFAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyLevelAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyStarAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyLevelActivity extends XActivity<MyLevelPresent> {

    /**
     * These view fields are assigned by MyLevelActivity_ViewBinding and set back to null by its
     * unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.ll_gx)
    LinearLayout llGx;
    @BindView(R.id.ll_hyd)
    LinearLayout llHyd;

    /**
     * Read once in initData; every handler and the help button branch on it. A value outside 0-5
     * sets no adapter and sends no list request, and detail() then only saves the user data.
     */
    private int type = 0;//0-等级；1-星级；2-贡献值；3-活跃度；4-旅游币；5-今日积分
    /**
     * Backing lists are handed to the adapters and changed in place, so each handler ends with
     * notifyDataSetChanged. jfList serves both type 4 and type 5, which both use MyJFAdapter.
     */
    private List<MyLevelBean.MyLevel> levelList = new ArrayList<>();
    private List<MyStarBean.MyStar> starList = new ArrayList<>();
    private List<GXBean.GX> gxList = new ArrayList<>();
    private List<HYBean.HY> hyList = new ArrayList<>();
    private List<JFBean.JF> jfList = new ArrayList<>();
    /**
     * Only the adapter for the current type is created and the others stay null, which is why the
     * failure branches null-check their adapter before calling loadMoreFail.
     */
    MyLevelAdapter levelAdapter;
    MyStarAdapter starAdapter;
    MyGXAdapter gxAdapter;
    MyHYAdapter hyAdapter;
    MyJFAdapter jfAdapter;
    /**
     * One-based page last requested, shared by every paged type. Handlers treat pageNo == 1 as a
     * first load that replaces the list, and any larger value as a page to append; a failed later
     * page steps it back by one.
     */
    private int pageNo = 1;

    /**
     * Registers the loading and empty views with the state controller; initData runs this first so
     * later showLoading and showEmpty calls have a view to display.
     */
    private void initContentLayout() {
        View emptyView = View.inflate(context, R.layout.view_loading, null);
        controller.loadingView(emptyView);

        View emptyView1 = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(emptyView1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_level;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        // A missing extra defaults to 0, the level screen.
        type = getIntent().getIntExtra("type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (type == 0) {//用户等级
            tvTitle.setText("用户等级");
            tvName.setText("您当前等级");
            tvData.setVisibility(View.VISIBLE);
            ll_level.setVisibility(View.VISIBLE);
            levelAdapter = new MyLevelAdapter(levelList);
            recyclerView.setAdapter(levelAdapter);
            showLoading(controller);
            // Every request passes the user id and token stored in PreManager. Level data comes in
            // a single request with no paging, so type 0 sets no load-more listener.
            getP().myLevel(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else if (type == 1) {//星级导师明细
            tvTitle.setText("星级导师明细");
            tvName.setText("您当前星级");
            ivData.setVisibility(View.VISIBLE);
            ll_level.setVisibility(View.VISIBLE);
            starAdapter = new MyStarAdapter(starList);
            recyclerView.setAdapter(starAdapter);
            // The listener waits 400 ms, then increments pageNo before requesting, so the handler
            // sees a page above 1 and appends. Example: with page 1 shown, scrolling to the end
            // raises pageNo to 2 and requests page 2.
            starAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().myStarRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            // While the list is still empty this keeps load-more off; myStarRecord turns it back
            // on once a first page of at least 5 rows arrives.
            starAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            showLoading(controller);
            getP().myStarRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 2) {//贡献值明细
            tvTitle.setText("贡献值明细");
            tvName.setText("您当前的贡献值");
            tvData.setVisibility(View.VISIBLE);
            llGx.setVisibility(View.VISIBLE);
            gxAdapter = new MyGXAdapter(gxList);
            recyclerView.setAdapter(gxAdapter);
            // Same delayed paging as the star list, but it requests contribution records.
            gxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().myContRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            gxAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            showLoading(controller);
            getP().myContRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 3) {//活跃度明细
            tvTitle.setText("活跃度明细");
            tvName.setText("您当前活跃度");
            tvData.setVisibility(View.VISIBLE);
            hyAdapter = new MyHYAdapter(hyList);
            recyclerView.setAdapter(hyAdapter);
            // Same delayed paging, but it requests activity records.
            hyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().activityRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            hyAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            // Type 3 hides llHyd rather than showing an extra header block.
            llHyd.setVisibility(View.GONE);
            showLoading(controller);
            getP().activityRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 4) {//旅游币
            tvTitle.setText("旅游积分明细");
            tvName.setText("您当前的旅游积分");
            tvData.setVisibility(View.VISIBLE);
            jfAdapter = new MyJFAdapter(jfList);
            recyclerView.setAdapter(jfAdapter);
            // Same delayed paging, but it requests coin records.
            jfAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
                pageNo++;
                getP().coinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
            }, 400), recyclerView);
            jfAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            showLoading(controller);
            getP().coinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 5) {//今日积分
            tvTitle.setText("今日积分明细");
            tvName.setText("您当前的今日积分");
            tvData.setVisibility(View.VISIBLE);
            // Reuses jfList and MyJFAdapter as type 4 does; only the request differs.
            jfAdapter = new MyJFAdapter(jfList);
            recyclerView.setAdapter(jfAdapter);
            jfAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
                pageNo++;
                getP().coinRecordToday(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
            }, 400), recyclerView);
            jfAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            showLoading(controller);
            getP().coinRecordToday(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        }
        // Sent for every type, including unknown ones, so that detail() can save the user data and
        // fill the header value.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * 等级
     */
    public void myLevel(boolean result, final MyLevelBean levelBean, NetError error) {
        // & binds tighter than &&, so the bean is read only when result is true. An empty data
        // list falls through to the empty state even when code is 0.
        if (result && levelBean.getCode() == 0 & CollectionUtils.isNotEmpty(levelBean.getData())) {
            showContent(controller);
            levelList.clear();
            levelList.addAll(levelBean.getData());
            levelAdapter.notifyDataSetChanged();
        } else if (levelBean != null && levelBean.getCode() == -2) {
            // Code -2 ends the session: the stored user id is overwritten with an empty string,
            // and LoginActivity starts in a new task that clears this one before finish().
            showToast(context, levelBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
        }
    }

    /**
     * 星级导师
     */
    public void myStarRecord(boolean result, MyStarBean starBean, NetError error) {
        // Null data goes to the failure branch. An empty first page shows the empty state and
        // leaves the list untouched.
        if (result && starBean.getCode() == 0 & starBean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (starBean.getData().size() == 0) showEmpty(controller);
                else {
                    starList.clear();
                    starList.addAll(starBean.getData());
                    // Load-more is switched on only when the first page holds at least 5 rows; a
                    // shorter first page is treated as the whole list.
                    if (starList.size() >= 5) starAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty later page ends paging and undoes the increment. For example, pageNo 3
                // returning nothing leaves pageNo at 2.
                if (starBean.getData().size() == 0) {
                    pageNo--;
                    starAdapter.loadMoreEnd();
                } else {
                    starList.addAll(starBean.getData());
                    starAdapter.loadMoreComplete();
                }
            }
            starAdapter.notifyDataSetChanged();
        } else if (starBean != null && starBean.getCode() == -2) {
            showToast(context, starBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Failure shows the empty state. On a later page pageNo is rolled back, so the retry
            // offered by loadMoreFail asks for the same page again: a failed page 3 leaves pageNo
            // at 2, and the retry raises it back to 3.
            showEmpty(controller);
            if (pageNo != 1) pageNo--;
            if (starAdapter != null) starAdapter.loadMoreFail();
        }
    }

    /**
     * 贡献值
     */
    public void myContRecord(boolean result, GXBean starBean, NetError error) {
        // Same first-page, append, end and failure rules as myStarRecord, applied to gxList and
        // gxAdapter.
        if (result && starBean.getCode() == 0 & starBean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (starBean.getData().size() == 0) showEmpty(controller);
                else {
                    gxList.clear();
                    gxList.addAll(starBean.getData());
                    if (gxList.size() >= 5) gxAdapter.setEnableLoadMore(true);
                }
            } else {
                if (starBean.getData().size() == 0) {
                    gxAdapter.loadMoreEnd();
                    pageNo--;
                } else {
                    gxList.addAll(starBean.getData());
                    gxAdapter.loadMoreComplete();
                }
            }
            gxAdapter.notifyDataSetChanged();
        } else if (starBean != null && starBean.getCode() == -2) {
            showToast(context, starBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
            if (pageNo != 1) pageNo--;
            if (gxAdapter != null) gxAdapter.loadMoreFail();
        }
    }

    /**
     * 活跃度
     */
    public void activityRecord(boolean result, HYBean starBean, NetError error) {
        // Same paging rules as myStarRecord, applied to hyList and hyAdapter.
        if (result && starBean.getCode() == 0 & starBean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (starBean.getData().size() == 0) showEmpty(controller);
                else {
                    hyList.clear();
                    hyList.addAll(starBean.getData());
                    if (hyList.size() >= 5) hyAdapter.setEnableLoadMore(true);
                }
            } else {
                if (starBean.getData().size() == 0) {
                    hyAdapter.loadMoreEnd();
                    pageNo--;
                } else {
                    hyList.addAll(starBean.getData());
                    hyAdapter.loadMoreComplete();
                }
            }
            hyAdapter.notifyDataSetChanged();
        } else if (starBean != null && starBean.getCode() == -2) {
            showToast(context, starBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
            if (pageNo != 1) pageNo--;
            if (hyAdapter != null) hyAdapter.loadMoreFail();
        }
    }

    /**
     * 旅游积分
     */
    public void coinRecord(boolean result, JFBean bean, NetError error) {
        // Same first-page and failure handling as the other paged lists, applied to jfList and
        // jfAdapter for type 4.
        if (result && bean.getCode() == 0 & bean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (bean.getData().size() == 0) showEmpty(controller);
                else {
                    jfList.clear();
                    jfList.addAll(bean.getData());
                    if (jfList.size() >= 5) jfAdapter.setEnableLoadMore(true);
                }
            } else {
                if (bean.getData().size() == 0) {
                    jfAdapter.loadMoreEnd();
                } else {
                    jfList.addAll(bean.getData());
                    jfAdapter.loadMoreComplete();
                }
            }
            jfAdapter.notifyDataSetChanged();
        } else if (bean != null && bean.getCode() == -2) {
            showToast(context, bean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
            if (pageNo != 1) pageNo--;
            if (jfAdapter != null) jfAdapter.loadMoreFail();
        }
    }

    /**
     * 今日积分
     */
    public void coinRecordToday(boolean result, JFBean bean, NetError error) {
        // Same paging rules as myStarRecord, on the jfList shared with type 4.
        if (result && bean.getCode() == 0 & bean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (bean.getData().size() == 0) showEmpty(controller);
                else {
                    jfList.clear();
                    jfList.addAll(bean.getData());
                    if (jfList.size() >= 5) jfAdapter.setEnableLoadMore(true);
                }
            } else {
                if (bean.getData().size() == 0) {
                    jfAdapter.loadMoreEnd();
                    pageNo--;
                } else {
                    jfList.addAll(bean.getData());
                    jfAdapter.loadMoreComplete();
                }
            }
            jfAdapter.notifyDataSetChanged();
        } else if (bean != null && bean.getCode() == -2) {
            showToast(context, bean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
            if (pageNo != 1) pageNo--;
            if (jfAdapter != null) jfAdapter.loadMoreFail();
        }
    }

    /**
     * On code 0 it saves the returned user data for every type, then writes the header value for
     * the current type. Any other code or a failed request leaves the header as it was.
     */
    public void detail(boolean result, UserBean bean, NetError error) {
        if (result && bean.getCode() == 0) {
            UserData.saveUserData(context, bean.getData());
            // Example: user level 3 displays as Lv3. Type 3 joins basic and additional activity
            // with a plus sign, so 10 and 5 give 10+5. MessageFormat groups the digits of number
            // arguments by locale, so 1234 can appear as 1,234.
            if (type == 0) tvData.setText(MessageFormat.format("Lv{0}", bean.getData().getUserLevel()));
            else if (type == 1) {//星级导师
                // Star levels 0 to 5 each pick their own image; any other value falls back to the
                // zero-star image.
                switch (bean.getData().getStarLevel()) {
                    case 0:
                        ivData.setImageResource(R.mipmap.star_zore);
                        break;
                    case 1:
                        ivData.setImageResource(R.mipmap.star_one);
                        break;
                    case 2:
                        ivData.setImageResource(R.mipmap.star_two);
                        break;
                    case 3:
                        ivData.setImageResource(R.mipmap.star_three);
                        break;
                    case 4:
                        ivData.setImageResource(R.mipmap.star_four);
                        break;
                    case 5:
                        ivData.setImageResource(R.mipmap.star_five);
                        break;
                    default:
                        ivData.setImageResource(R.mipmap.star_zore);
                        break;
                }
            } else if (type == 2)
                tvData.setText(MessageFormat.format("{0}", bean.getData().getContribution()));
            else if (type == 3)
                tvData.setText(MessageFormat.format("{0}+{1}", bean.getData().getBasicsActivity(), bean.getData().getAdditionActivity()));
            else if (type == 4) tvData.setText(MessageFormat.format("{0}", bean.getData().getGoldCoin()));
            else if (type == 5) tvData.setText(MessageFormat.format("{0}", bean.getData().getTodayCoin()));
        }
    }

    @Override
    public MyLevelPresent newP() {
        return new MyLevelPresent();
    }

    /**
     * Back closes the screen. The right icon passes a help id to readyGo with HelpDocInfoActivity,
     * as both int "type" and string "guidId". Type 0 maps to 15, 1 to 4, 2 to 3, 3 to 2, and 4 or
     * 5 to 1; any other type sends an empty bundle.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                if (type == 0) {
                    bundle.putInt("type", 15);
                    bundle.putString("guidId", "15");
                } else if (type == 1) {
                    bundle.putInt("type", 4);
                    bundle.putString("guidId", "4");
                } else if (type == 2) {
                    bundle.putInt("type", 3);
                    bundle.putString("guidId", "3");
                } else if (type == 3) {
                    bundle.putInt("type", 2);
                    bundle.putString("guidId", "2");
                } else if (type == 4 || type == 5) {
                    bundle.putInt("type", 1);
                    bundle.putString("guidId", "1");
                }
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
        }
    }
}
