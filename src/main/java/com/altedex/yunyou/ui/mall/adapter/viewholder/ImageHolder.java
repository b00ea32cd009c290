/*
 * Wraps a RecyclerView cell whose root view is an ImageView.
 */
package com.altedex.yunyou.ui.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // The cast throws ClassCastException unless the item's root view is an ImageView.
        imageView = (ImageView) itemView;

    }
}
