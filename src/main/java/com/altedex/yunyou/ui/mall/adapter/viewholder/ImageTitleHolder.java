/*
 * Wraps a RecyclerView cell with image and title fields, and caches the image view found when the
 * holder is built.
 */
package com.altedex.yunyou.ui.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView imageView;

    public ImageTitleHolder(@NonNull View itemView) {
        super(itemView);
        // The view is found by id once here, so binding code can reuse it without searching the
        // item again.
        imageView = itemView.findViewById(R.id.image);

    }
}
