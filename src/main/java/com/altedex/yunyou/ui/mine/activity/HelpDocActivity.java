/*
 * Help-guide list screen. initData sets the title, attaches an adapter to the RecyclerView and
 * asks the presenter for guide documents. Those documents arrive in noviceGuid and replace the
 * list contents. Tapping an item opens HelpDocInfoActivity with the item's position and id.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.HelpDocBean;
import com.altedex.yunyou.present.HelpDocPresent;
import com.altedex.yunyou.ui.mine.adapter.HelpDocAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HelpDocActivity extends XActivity<HelpDocPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HelpDocAdapter adapter;
    private List<HelpDocBean.HelpDoc> data = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新手指南");

        // The adapter must exist before the request, because noviceGuid notifies it when the data
        // arrives.
        initAdapter();
        getP().noviceGuid();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares this list object, so noviceGuid changes it in place rather than
        // assigning a new list.
        adapter = new HelpDocAdapter(data);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到文档
            Bundle bundle = new Bundle();
            // The type is one-based: the first item (position 0) sends type 1. The id is sent as a
            // string.
            bundle.putInt("type", position + 1);
            bundle.putString("guidId", data.get(position).getGuidId() + "");
            readyGo(HelpDocInfoActivity.class, bundle);
        });
    }

    public void noviceGuid(boolean pull, HelpDocBean model, NetError error) {
        if (pull) {
            // On a failed request, a non-zero code or an empty list, the items already shown stay
            // as they are.
            if (model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
                data.clear();

                if (model.getData() != null) {
                    data.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public HelpDocPresent newP() {
        return new HelpDocPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_help_doc;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
