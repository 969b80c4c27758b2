/*
 * Builds the app's lists in memory: template drawables, lessons that all point at one raw video,
 * and illustration rows whose images are read from the database for each type.
 */
package com.allelix.ake.wallpaper.util;

import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.entity.DataModel;
import com.allelix.ake.fkl.entity.Tab2Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's content: doodle templates, video lessons by category, and illustration rows whose
 * images come from data.db.
 */
public class ContentRepository {
    /**
     * The android.resource address of the raw lesson video, shared by every lesson.
     */
    private static final String VIDEO = "android.resource://com.allelix.ake.fkl/" + R.raw.lesson;
    private static final String[] TYPES = {"动漫", "风景", "萌宠", "插画"};

    public static List<Integer> getHomeList() {
        return Arrays.asList(R.drawable.template_1, R.drawable.template_2, R.drawable.template_3,
                R.drawable.template_4);
    }

    /** count lessons of a category; itemType picks Tab3Adapter's layout. */
    private static List<DataModel> lessons(String category, int itemType, int count) {
        List<DataModel> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Cover names cycle through 1.png to 6.png. itemType 1 with i 1 gives (2 % 6) + 1 = 3,
            // and itemType 2 with i 5 gives (7 % 6) + 1 = 2.
            String img = "file:///android_asset/img/" + ((i + itemType) % 6 + 1) + ".png";
            list.add(new DataModel(category + " 第" + i + "课", img, VIDEO, itemType));
        }
        return list;
    }

    public static List<DataModel> getFeaturedMaterials() {
        // The short lists and the category lists share titles and covers, so the first four of
        // getCategoryOne equal getFeaturedMaterials.
        return lessons("精选", 1, 4);
    }

    public static List<DataModel> getHotMaterials() {
        return lessons("热门", 2, 4);
    }

    public static List<DataModel> getMaterialList() {
        return lessons("入门", 3, 4);
    }

    public static List<DataModel> getCategoryOne() {
        return lessons("精选", 1, 8);
    }

    public static List<DataModel> getCategoryTwo() {
        return lessons("热门", 2, 8);
    }

    public static List<DataModel> getCategoryThree() {
        return lessons("入门", 3, 8);
    }

    /** One row a type, with the type's images from offset on: the cover and five for the grid. */
    private static List<Tab2Model> rows(String kind, int offset) {
        List<Tab2Model> list = new ArrayList<>();
        for (String type : TYPES) {
            List<String> imgs = DatabaseHelper.queryImages(type, offset, 5);
            // The cover is the first image of the same list the grid shows, so each type needs at
            // least one image at that offset.
            list.add(new Tab2Model(type, kind + type + "插画", imgs.get(0), imgs));
        }
        return list;
    }

    public static List<Tab2Model> getDiscoverList() {
        // The two offsets, 0 and 5, differ by the five images asked for each row.
        return rows("发现", 0);
    }

    public static List<Tab2Model> getHotList() {
        return rows("热门", 5);
    }
}
