/*
 * An immutable lesson record that ContentRepository builds; its item type serves MultiItemEntity's
 * layout choice.
 */
package com.allelix.ake.fkl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A video lesson: title, cover image and the video's address (content). The item type (1, 2 or 3)
 * picks Tab3Adapter's layout.
 */
public class DataModel implements MultiItemEntity {
    private final String title;
    private final String img;
    private final String content;
    private final int itemType;

    public DataModel(String title, String img, String content, int itemType) {
        this.title = title;
        this.img = img;
        this.content = content;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    /**
     * ContentRepository fills content with the android.resource address of the raw lesson video.
     */
    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
