/*
 * A plain mutable row record; ContentRepository sets img to the first entry of imgs.
 */
package com.allelix.ake.fkl.entity;

import java.util.List;

/**
 * One illustration row: title, description, cover and the images of its grid.
 */
public class Tab2Model {
    public String title;
    public String des;
    public String img;
    public List<String> imgs;

    public Tab2Model(String title, String des, String img, List<String> imgs) {
        this.title = title;
        this.des = des;
        this.img = img;
        this.imgs = imgs;
    }
}
