/*
 * Wraps a RecyclerView cell that holds a standard GSYVideoPlayer, found once by its player id so
 * binding code can reach it directly.
 */
package com.altedex.yunyou.ui.mall.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.altedex.yunyou.R;

public class VideoHolder extends RecyclerView.ViewHolder {

    public StandardGSYVideoPlayer player;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);

    }
}
