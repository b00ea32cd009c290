/*
 * Wraps a RecyclerView cell with a public title field; the constructor only hands the item view to
 * the superclass.
 */
package com.altedex.yunyou.ui.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(@NonNull View itemView) {
        super(itemView);
    }
}
