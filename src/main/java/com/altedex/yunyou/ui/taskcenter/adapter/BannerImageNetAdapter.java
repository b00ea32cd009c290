/*
 * Feeds a banner carousel with mini-program entries, one page per DataBean. The banner library
 * calls onCreateHolder to inflate each page, and MyViewHolder caches that page's image and label
 * views. onBindView then loads the entry's image with Glide and styles the label from the entry's
 * status. The context given to the constructor serves both inflation and color lookups.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.taskcenter.GetMiniProgramBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageNetAdapter extends BannerAdapter<GetMiniProgramBean.DataBean, BannerImageNetAdapter.MyViewHolder> {
    private Context context;

    public BannerImageNetAdapter(List<GetMiniProgramBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_mini_progress, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, GetMiniProgramBean.DataBean data, int position, int size) {
        // Glide is tied to the page view, so the load follows that view's lifecycle.
        Glide.with(holder.itemView)
                .load(data.getImage())
                .into(holder.image);
        // Only the exact string "0" gets the gradient "go browse" style. Any other status, null
        // included, falls to the grey "already browsed" style.
        if ("0".equals(data.getStatus())) {
            holder.tvBrowse.setBackgroundResource(R.drawable.shape_gradient_round13_ffdd10_ffbf10);
            holder.tvBrowse.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));
            holder.tvBrowse.setText("去浏览");
        } else {
            holder.tvBrowse.setBackgroundResource(R.drawable.shape_round13_bfbfbf);
            holder.tvBrowse.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvBrowse.setText("已浏览");
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        TextView tvBrowse;

        public MyViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tvBrowse = view.findViewById(R.id.tv_browse);
        }
    }
}
