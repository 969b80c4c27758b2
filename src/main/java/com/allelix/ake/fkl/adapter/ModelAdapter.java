/*
 * Lists drawable resource ids as item_model rows and shows a check mark on the selected row, with
 * none selected at first.
 */
package com.allelix.ake.fkl.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allelix.ake.fkl.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ModelAdapter(List<Integer> list) {
        super(R.layout.item_model,list);
        // -1 lies outside every valid position, so no row shows the check until
        // setSelectedPosition picks one.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.model_image,item);
        // The row's index is looked up from the item itself and compared with the selection to
        // decide whether the check is visible.
        helper.setVisible(R.id.iv_check,getItemPosition(item)==selectedPosition);

    }
}
