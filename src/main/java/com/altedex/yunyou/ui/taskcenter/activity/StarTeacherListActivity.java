/*
 * Shows a list of star-teacher records in a pull-to-refresh RecyclerView and opens a description
 * screen from the title bar's right icon. initData sets up the title bar and the list, wires the
 * refresh gesture, then asks the presenter for records. The three-argument methods take a success
 * flag, a bean and a message; they either fill the shared list or open the next screen, and on
 * failure they show a toast. Both requests pass the user id and token from PreManager.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.altedex.yunyou.ui.StarTeacherDesActivity;
import com.altedex.yunyou.ui.home.adapter.StarTeacherAdapter;
import com.altedex.yunyou.ui.home.present.StarTeacherListPresent;
import com.altedex.yunyou.ui.prop.bean.StarTeacherRecordBean;
import com.altedex.yunyou.ui.prop.bean.TeacherBean;

import java.util.ArrayList;
import java.util.List;

public class StarTeacherListActivity extends XActivity<StarTeacherListPresent> {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Handed to the adapter when it is created, then only cleared and refilled, never reassigned.
     */
    private List<StarTeacherRecordBean.DataBean> datas = new ArrayList<>();
    Bundle bundle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;

    StarTeacherAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        rlRightIcon.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_wen_hao);
        tvTitle.setText("星级奖励");
        // The adapter is created before the first request so that the result handler can call
        // notifyDataSetChanged on it.
        initRecycle();
        initLisenter();
        mineStarTeacherRecord();
    }

    final void mineStarTeacherRecord() {
        getP().mineStarTeacherRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Clicks on any other id fall through and do nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                starTeacher();
                break;
            default:
                break;
        }
    }

    private void starTeacher() {
        getP().starTeacher(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends the same request again, and the result handler stops the spinner.
                mineStarTeacherRecord();
            }
        });
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new StarTeacherAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * On success the content string is passed to StarTeacherDesActivity under the key "content".
     * On failure the server message is shown.
     */
    public void starTeacher(boolean b, TeacherBean bean, String str) {
        if (b) {
            bundle = new Bundle();
            // A new bundle is built on each success, and bean.getData() is assumed to be present
            // whenever b is true.
            bundle.putString("content", bean.getData().getContent());
            readyGo(StarTeacherDesActivity.class, bundle);
        } else {
            showToast(context, str, 2);
        }
    }

    public void mineStarTeacherRecord(boolean b, StarTeacherRecordBean bean, String str) {
        DismissPg();
        // Runs for both outcomes, so the progress dialog and the spinner stop even on failure.
        // refreshLayout is nulled by the binding's unbind, so a result that arrives after unbind
        // skips the spinner.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (b) {
            // On success the old rows are replaced, not added to: a result with three entries
            // leaves exactly three rows. On failure the current rows stay and only the message is
            // shown.
            datas.clear();
            datas.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            showToast(context, str, 2);
        }
    }

    @Override
    public StarTeacherListPresent newP() {
        return new StarTeacherListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_teacher_list;
    }
}
