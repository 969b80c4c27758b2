/*
 * Binds Tab2Model cards, each with a title, a description, a header image and a nested
 * three-column grid of images driven by a fresh ImageAdapter. Clicks on nested images and on the
 * grid's more cell are relayed through this adapter's own listeners. A screen therefore sets one
 * pair of listeners on Tab2Adapter instead of on every nested adapter.
 */
package com.allelix.ake.fkl.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.decoration.GridSpaceItemDecoration;
import com.allelix.ake.fkl.entity.Tab2Model;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {
    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder,Tab2Model data) {
        holder.setText(R.id.title,data.title);
        holder.setText(R.id.des,data.des);

        Glide.with(getContext()).load(data.img)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView)holder.findView(R.id.image));

        RecyclerView subRV = holder.getView(R.id.sub_list);
        // A new three-column layout manager is set on every bind, including on recycled holders.
        subRV.setLayoutManager(new GridLayoutManager(getContext(),3));
        // a recycled holder already carries the spacing decoration
        if (subRV.getItemDecorationCount() == 0) {
            // Both spacing arguments are 12 dp, converted to pixels for the current display.
            subRV.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(),12),
                    QMUIDisplayHelper.dp2px(getContext(),12)));
        }
        // A new ImageAdapter is built on each bind over this card's imgs list. The list needs at
        // least five paths, because ImageAdapter always shows six cells.
        ImageAdapter imageAdapter = new ImageAdapter(getContext(),data.imgs);
        subRV.setAdapter(imageAdapter);
        imageAdapter.setPathListener(new ImageAdapter.PathListener() {
            @Override
            public void onPathClick(String path) {
                // Forwarding through onSubPathClick reads pathListener at click time, so a
                // listener set after binding still receives the path.
                onSubPathClick(path);
            }
        });

        imageAdapter.setMoreListener(new ImageAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                // moreListener is also read at click time; the position it receives comes from
                // ImageAdapter's more cell.
                if(moreListener != null) {
                    moreListener.onClick(position);
                }
            }
        });
    }

    /**
     * Null until set; with no listener, clicks on nested images are dropped.
     */
    public ImageAdapter.PathListener pathListener;
    public ImageAdapter.ClickListener moreListener;

    public Tab2Adapter setPathListener(ImageAdapter.PathListener listener) {
        this.pathListener = listener;
        return this;
    }
    public Tab2Adapter setMoreListener(ImageAdapter.ClickListener listener) {
        this.moreListener = listener;
        return this;
    }
    private void onSubPathClick(String path){
        if(pathListener != null) {
            pathListener.onPathClick(path);
        }
    }
}
