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

        // Each DataModel's item type must be 1, 2 or 3 to match one of these layouts.
        addItemType(1, 2131427498);
        addItemType(2, 2131427500);
        addItemType(3, 2131427499);

    }

    /**
     * One bind serves all three types, so every layout needs the same image and title views.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder,DataModel data) {
        Glide.with(getContext()).load(data.getImg())
                .placeholder(2131492876)
                .into((ImageView)holder.findView(2131231050));
        holder.setText(R.id.title,data.getTitle());

    }

}
