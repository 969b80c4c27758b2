/*
 * Binds a list of image paths or URLs to item_image cells, the same layout ImageAdapter uses. Each
 * image is loaded by Glide, with a placeholder shown until it arrives.
 */
package com.allelix.ake.fkl.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allelix.ake.fkl.R;

public class Tab2SubAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab2SubAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String imgPath) {
        Glide.with(getContext()).load(imgPath)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView)holder.findView(R.id.image));

    }

}
