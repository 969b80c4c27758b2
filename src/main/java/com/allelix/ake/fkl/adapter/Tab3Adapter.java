/*
 * Shows DataModel items in three layouts chosen by each item's type, but binds them all the same
 * way: the image through Glide and the title as text.
 */
package com.allelix.ake.fkl.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.entity.DataModel;

import java.util.List;

public class Tab3Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3Adapter(List<DataModel> data) {
        super(data);

        // Types 1, 2 and 3 map to the featured, hot and list layouts; an item whose type matches
        // none of these has no layout registered here.
        addItemType(1, R.layout.item_tab3_featured);
        addItemType(2, R.layout.item_tab3_hot);
        addItemType(3, R.layout.item_tab3_list);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,DataModel data) {
        // Because one convert serves all three types, each layout must contain both the image and
        // title views.
        Glide.with(getContext()).load(data.getImg())
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView)holder.findView(R.id.image));
        holder.setText(R.id.title,data.getTitle());

    }

}
