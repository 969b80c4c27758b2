/*
 * Binds DataModel items to item_more rows, loading each image with Glide and showing the item's
 * title.
 */
package com.allelix.ake.fkl.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.entity.DataModel;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,DataModel data) {
        // Glide is tied to the adapter's context, and the placeholder shows until the image loads;
        // item_more must hold an ImageView under the image id.
        Glide.with(getContext()).load(data.getImg())
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView)holder.findView(R.id.image));
        holder.setText(R.id.title,data.getTitle());


    }
}
