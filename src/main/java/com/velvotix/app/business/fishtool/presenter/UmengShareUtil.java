/*
 * Static helpers that each start a Umeng ShareAction for one platform with the caller's title,
 * text, image location and target link. The five methods differ only in the SHARE_MEDIA constant,
 * and the given listener receives each share's outcome.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.app.Activity;

import com.velvotix.app.business.HpApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UmengShareUtil {

    /**
     * Base link that ends in an empty id parameter; appending an article id to it forms a full
     * share link.
     */
    public static final String SHARE_URL="http://203.0.113.10:8083/articlehtml?id=";//分享的链接


    /**
     * 微信朋友圈
     */
    public static void shareWechatCircle(String title, String cnotent, String mainImag, String shareUrl, Activity context,
                                         UMShareListener umShareListener) {
        // The share runs on the given activity, but the image is built on HpApplication.instance
        // from mainImag; the text comes from cnotent and the link from shareUrl.
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText(cnotent)
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.instance, mainImag))
                .withTargetUrl(shareUrl)
                .share();
    }

    /**
     * 微信好友
     */
    public static void shareWechat(String title, String cnotent, String mainImag, String shareUrl, Activity context, UMShareListener umShareListener) {
        // Same content mapping as shareWechatCircle, sent to SHARE_MEDIA.WEIXIN.
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText(cnotent)
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.instance, mainImag))
                .withTargetUrl(shareUrl)
                .share();
    }

    /**
     * 新浪微博
     */
    public static void shareWeibo(String title, String cnotent, String mainImag, String shareUrl, Activity context, UMShareListener umShareListener) {
        // Same mapping, sent to SHARE_MEDIA.SINA.
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText(cnotent)
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.instance, mainImag))
                .withTargetUrl(shareUrl)
                .share();
    }

    /**
     * QQ空间
     */
    public static void shareQQZone(String title, String cnotent, String mainImag, String shareUrl, Activity context, UMShareListener umShareListener) {
        // Same mapping, sent to SHARE_MEDIA.QZONE.
        new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .withText(cnotent)
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.instance, mainImag))
                .withTargetUrl(shareUrl)
                .share();
    }

    /**
     * QQ
     */
    public static void shareQQ(String title, String cnotent, String mainImag, String shareUrl, Activity context, UMShareListener umShareListener) {
        // Same mapping, sent to SHARE_MEDIA.QQ.
        new ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText(cnotent)
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.instance, mainImag))
                .withTargetUrl(shareUrl)
                .share();
    }


}
