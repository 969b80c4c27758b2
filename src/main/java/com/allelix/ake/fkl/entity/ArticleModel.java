/*
 * Serializable so it can travel in an Intent extra; url is its only content.
 */
package com.allelix.ake.fkl.entity;

import java.io.Serializable;

/**
 * An article, passed to ArticleDetailActivity as the "model" extra.
 */
public class ArticleModel implements Serializable {
    public String url;
}
