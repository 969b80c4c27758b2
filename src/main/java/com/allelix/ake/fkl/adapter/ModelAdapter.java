package com.allelix.ake.fkl.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ModelAdapter(List<Integer> list) {
        super(2131427410,list);
        // -1 means nothing is selected until setSelectedPosition is called.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(2131231063,item);
        // The position is looked up from the item value, so each value should occur only once in
        // the list.
        helper.setVisible(2131231467,getItemPosition(item)==selectedPosition);

    }
}
