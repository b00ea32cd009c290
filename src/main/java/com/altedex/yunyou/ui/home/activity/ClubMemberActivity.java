/*
 * Lists a club's members page by page, with a search by real name. initData prepares the loading
 * and empty views, reads the club id, wires up search and the recycler, and then requests page 1.
 * Results return through clubUsers: page 1 replaces the list, and later pages append to it. The
 * search box, load-more and that callback share pageNo and realName. A -2 code sends the user to
 * login.
 */
package com.altedex.yunyou.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.altedex.yunyou.body.ClubUserBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.ClubMemberBean;
import com.altedex.yunyou.present.ClubMemberPresent;
import com.altedex.yunyou.ui.home.adapter.ClubMemberAdapter;
import com.altedex.yunyou.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class ClubMemberActivity extends XActivity<ClubMemberPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * The adapter uses this same list instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<ClubMemberBean.ClubMember> datas = new ArrayList<>();
    ClubMemberAdapter adapter;
    /**
     * The name filter that load-more reuses; the first request sends it empty.
     */
    private String clubId, realName = "";
    /**
     * 1-based page number. It is raised before a load-more request and lowered again when that
     * page is empty or fails.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_club_member;
    }

    private void initContentLayout() {
        // The loading and empty views must reach the controller before showLoading or showEmpty
        // can display them.
        View view_loading = View.inflate(context, R.layout.view_loading, null);
        controller.loadingView(view_loading);
        View view_empty = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(view_empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("俱乐部成员");
        clubId = getIntent().getStringExtra("clubId");

        initRecycler();

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Going back to page 1 makes the callback replace the list rather than append to
                // it.
                pageNo = 1;
                // keep the search text so later pages use the same filter
                realName = editSearch.getText().toString();
                getP().clubUsers(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new ClubUserBody(clubId, editSearch.getText().toString()), pageNo);
                return true;
            }
            return false;
        });

        getP().clubUsers(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new ClubUserBody(clubId, realName), pageNo);

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClubMemberAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next-page request starts 400 ms after load-more fires.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getP().clubUsers(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(), new ClubUserBody(clubId, realName), pageNo);
                    }
                }, 400);

            }
        }, recyclerView);
        // Turns load-more off when the items do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    public void clubUsers(boolean isSuccess, ClubMemberBean clubMemberBean, NetError error) {
        // Success needs code 0 and non-null data; anything else goes to the error branch.
        if (isSuccess && clubMemberBean.getCode() == 0 && clubMemberBean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                if (clubMemberBean.getData().size() == 0) {
                    showEmpty(controller);
                } else {
                    datas.clear();
                    datas.addAll(clubMemberBean.getData());
                    // Load-more is switched on only when the first page holds at least 5 members;
                    // with 3, it stays as it was.
                    if (datas.size() >= 5) {
                        adapter.setEnableLoadMore(true);
                    }
                }
            } else {
                if (clubMemberBean.getData().size() == 0) {
                    // An empty later page restores the page number and ends load-more. For
                    // example, an empty page 3 sets pageNo back to 2.
                    pageNo--;
                    adapter.loadMoreEnd();
                } else {
                    datas.addAll(clubMemberBean.getData());
                    adapter.loadMoreComplete();
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            if (clubMemberBean != null && clubMemberBean.getCode() == -2) {
                showToast(context, clubMemberBean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                // A failed later page restores pageNo so a retry asks for the same page; a failed
                // first page shows the empty view.
                if (pageNo != 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                } else {
                    showEmpty(controller);
                }
            }
        }
    }

    @Override
    public ClubMemberPresent newP() {
        return new ClubMemberPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
        }
    }
}
