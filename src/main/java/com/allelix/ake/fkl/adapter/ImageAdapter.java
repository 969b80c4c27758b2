/*
 * Feeds a fixed six-cell image grid. Positions 0 to 4 load paths from imagePaths through Glide,
 * and position 5 is a "more" cell. Clicks go to optional listeners set through chained setters.
 * The listeners are read at click time, so they can be set after binding.
 */
package com.allelix.ake.fkl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.allelix.ake.fkl.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    protected Context context;
    protected List<String> imagePaths;

    public PathListener pathListener;
    public ClickListener moreListener;
    public ImageAdapter(Context context, List<String> imagePaths){
        this.context = context;
        this.imagePaths = imagePaths;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is an image cell and any other type is the more cell, matching
        // getItemViewType.
        if(viewType == 0){
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image,parent,
                    false));
        }else{
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_more,
                    parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ImageViewHolder){
            // The path at this position is loaded, with the placeholder shown until it arrives.
            Glide.with(holder.itemView).load(imagePaths.get(position))
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(((ImageViewHolder) holder).imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one that was bound, and the click reports
                    // the path at that index.
                    onItemClick(position,v);
                }
            });
        }else if(holder instanceof ImageAdapter.MoreViewHolder){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count does not follow imagePaths: it is always six, so the list must hold at least
        // five paths for positions 0 to 4 to bind.
        return 6;
    }



    @Override
    public int getItemViewType(int position) {
        // Only the last of the six cells, position 5, uses type 1, the more cell.
        if(position == 5){
            return 1;
        }else{
            return 0;
        }
    }


    private void onItemClick(int position,View v) {
        // With no listener set, the click does nothing.
        if(pathListener != null) {
            pathListener.onPathClick(imagePaths.get(position));
        }
    }

    private void onMoreClick(View v) {

        if(moreListener != null) {
            // The more cell always reports 1 as its position.
            moreListener.onClick(1);
        }
    }

    public ImageAdapter setPathListener(PathListener listener) {
        this.pathListener = listener;
        return this;
    }

    public ImageAdapter setMoreListener(ClickListener listener) {
        this.moreListener = listener;
        return this;
    }

    protected static class ImageViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView2 imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    protected static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
            ImageView img = itemView.findViewById(R.id.more_image);
        }
    }

    /**
     * Receives the image path of a tapped image cell.
     */
    public interface PathListener {
        void onPathClick(String path);
    }

    /**
     * Receives the position value of a tapped more cell, which ImageAdapter always passes as 1.
     */
    public interface ClickListener {
        void onClick(int position);
    }
}
