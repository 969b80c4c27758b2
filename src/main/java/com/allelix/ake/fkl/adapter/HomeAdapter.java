/*
 * Shows a list of drawable resource ids as images, one item_home row per id.
 */
package com.allelix.ake.fkl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allelix.ake.fkl.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public HomeAdapter(List<Integer> list) {
        super(R.layout.item_home,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is itself the drawable resource id placed into model_image.
        helper.setImageResource(R.id.model_image,item);

    }
}
