/*
 * Declares the personal-brand screen's contract. The screen receives focus and like data,
 * impressions, fields, contributed articles and article content. It is told when a user-info
 * update succeeds or fails, and when a field or impression was added to an article. It also
 * exposes its article adapter so that callers can work with the list directly.
 */
package com.velvotix.app.business.fishtool.view;

import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.business.fishtool.bean.Impression;

import java.util.List;

/**
 * 个人品牌
 */
public interface IPersonBrandView {

    void showError(String error);

    void updateUserInfoSuccuss(String title, String msg);

    void updateUserInfoError(String title, String msg);

    void notifyFoucsALike(BrandLikeAndFocus foucsALike);

    void notifyImpression(List<Impression> impressions, SearchTypeEnum type);

    AbstractAdapter getArticleAdapter();

    void notifyContent(ArticleContent articleContent, Article article);

    void notifyFiled(List<Impression> filedList, SearchTypeEnum filed);

    void addFieldSuccuss(int articleId, int filedId);

    void addImpressSuccuss(int articleId, int impressId);

    void onLoadMoreComplete();

    void notifyContribute(List<Article> articles, SearchTypeEnum contribute);
}
