/*
 * Declares the contract of a draft-article editing screen. Its getters hand over the main image,
 * title, subtitle, body, status, draft id and edit flag. Its notify methods deliver loaded
 * articles, categories, dictionaries and impressions, each tagged with a SearchTypeEnum naming the
 * lookup that produced them.
 */
package com.velvotix.app.business.fishtool.view;

import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.Impression;

import java.util.List;

/**
 * 修改草稿
 */
public interface IArticleView {

    String getMainImg();

    String getArticleTitle();

    String getSubTitle();

    String getArticleContent();

    int getStatus();
    // 获取草稿ID
    int getDraftArticleId();

    boolean isEdit();

    void showError(String error);

    void publisArticleSuccuss(String msg);

    List<Category> getPublishDataList();

    void nofityDraftArticle(List<Article> articles, ArticleContent content, SearchTypeEnum type);

    void nofityArticle(List<Category> categoryArrayList, SearchTypeEnum type);

    void notifyCategory(List<Dicts> dicts, SearchTypeEnum type);

    void notifyFliedData(List<Impression> impressions, SearchTypeEnum type);
}
