/*
 * A two-step region picker. initData requests provinces, and provinces shows them. A province tap
 * saves the province's name and coordinates and requests its cities by city id. cities replaces
 * the list with the cities; tapping one posts a SelectedCityEvent and closes the screen. If the
 * city response fails or is empty, the event carries the saved province name and coordinates
 * instead.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.SelectedCityEvent;
import com.altedex.yunyou.mobel.ProvincesBean;
import com.altedex.yunyou.present.PoiPresent;
import com.altedex.yunyou.ui.home.adapter.PoiAdapter;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class PoiActivity extends XActivity<PoiPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PoiAdapter adapter;
    /**
     * Name, longitude and latitude of the tapped province. They are filled on a province tap and
     * read by cities for the event text and for the fallback event.
     */
    String provinces = "";
    double lou;
    double lat;
    @Override
    public int getLayoutId() {
        return R.layout.layout_poi_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("俱乐部地区");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().provinces();
    }

    public void provinces(boolean isRefresh, ProvincesBean model, NetError error) {
        // If the province request fails or returns no data, nothing is shown.
        if (isRefresh && model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
            adapter = new PoiAdapter(model.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener reads from the captured response, so position indexes the same
                    // list the adapter was built from.
                    provinces = model.getData().get(position).getName();
                    lou = model.getData().get(position).getLongitude();
                    lat = model.getData().get(position).getLatitude();
                    // The numeric id is turned into a string by concatenating it with an empty
                    // string.
                    getP().cities(model.getData().get(position).getCityId() + "");
                }
            });
        }
    }

    public void cities(boolean isRefresh, ProvincesBean model, NetError error) {
        if (isRefresh && model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
            // Setting a new adapter swaps the same RecyclerView from provinces to cities.
            adapter = new PoiAdapter(model.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The event name joins the province and city names with no separator, for
                    // example "A" and "B" give "AB". The coordinates are the city's, not the
                    // province's.
                    EventBus.getDefault().post(new SelectedCityEvent(provinces + model.getData().get(position).getName(),
                            model.getData().get(position).getLongitude(), model.getData().get(position).getLatitude()));
                    finish();
                }
            });
        } else {
            // When there are no cities to choose from, the saved province name and coordinates are
            // posted instead, so the caller still gets a result.
            EventBus.getDefault().post(new SelectedCityEvent(provinces, lou, lat));
            finish();
        }
    }

    @Override
    public PoiPresent newP() {
        return new PoiPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
