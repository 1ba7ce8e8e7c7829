/*
 * Backs the personal brand page. It loads impression and expertise-field tags, adds or deletes
 * them, pages through the logged-in shop's articles, loads one article's content and the follower
 * and like counts, uploads a new portrait, and starts shares. Most network methods read the login
 * from CacheManger, build a Retrofit call through DataManager and enqueue it. On HTTP 200 with
 * status 0 they hand the body to IPersonBrandView; otherwise they toast or show the server's error
 * message. The portrait upload is a chain: toCompress fills zipPicUrlList on an IO thread,
 * getToken fetches temporary storage credentials on the main thread, realUploadImg uploads the
 * bytes, and saveUserInfo4Server records the stored object key.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.view.IPersonBrandView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人品牌页
 */
public class PersonBrandPresener {

    /**
     * Log tag for every LogUtil call in this presenter.
     */
    private static final String TAG = PersonBrandPresener.class.getSimpleName();
    private Context context;
    private BaseActivity activity;
    private DataManager dataManager;
    private IPersonBrandView iPersonBrandView;
    /**
     * Compressed JPEG bytes waiting for upload. The IO-thread step in compress writes them and the
     * main thread reads them in getToken, in that order. toCompress clears the list first, so only
     * the newest picked image is ever uploaded.
     */
    private List<byte[]> zipPicUrlList = new ArrayList<>();//准备上传的图片集合
    /**
     * Number of articles asked for per page in findArticleListByUid.
     */
    public static final int PAGE_SIZE = 2;
    /**
     * Paging cursor sent with the article request: 0 for the first page, otherwise the id of the
     * last article already shown in the adapter.
     */
    private int articleStart = 0;

    public PersonBrandPresener(Context context, DataManager dataManager, IPersonBrandView iPersonBrandView) {
        this.context = context;
        // The cast means the constructor only accepts a BaseActivity as context; any other Context
        // fails here with ClassCastException. The activity is kept for its showLoading and
        // hiddenLoading calls and for share actions.
        this.activity = (BaseActivity) context;
        this.dataManager = dataManager;
        this.iPersonBrandView = iPersonBrandView;
    }

    /**
     * 根据类型返回对应的数据
     */
    public void findDictsList(String type) {
        Call<HttpResult<List<Dicts>>> call = dataManager.getDictsByType(type);
        call.enqueue(new Callback<HttpResult<List<Dicts>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Dicts>>> call, Response<HttpResult<List<Dicts>>> response) {
            }

            @Override
            public void onFailure(Call<HttpResult<List<Dicts>>> call, Throwable t) {
            }
        });
    }

    /**
     * 获取印象标签
     *
     */
    public void findImpressionList(SearchTypeEnum searchTypeEnum) {
        // Without cached login info no request is made and the view is never notified.
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // The tags are fetched for the logged-in account's shop id.
            Call<HttpResult<List<Impression>>> call = dataManager.getImpression(loginInfo.getShop().getShopId());
            call.enqueue(new Callback<HttpResult<List<Impression>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                    LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                    // Only HTTP 200 is handled; any other code and network failures end with no
                    // view update and no message.
                    if (response.code() == 200) {
                        HttpResult<List<Impression>> httpResult = response.body();
                        // Status 0 is the success value of HttpResult. The search type is passed
                        // back unchanged, so the view can tell which kind of load this result
                        // answers.
                        if (httpResult.getStatus() == 0) {
                            iPersonBrandView.notifyImpression(httpResult.getBody(), searchTypeEnum);
                        } else {
                            UIHelper.ToastMessage(context, httpResult.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Impression>>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 获取擅长领域
     */
    public void findFiledList(SearchTypeEnum searchTypeEnum) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // Works like findImpressionList, but calls getField and passes the result, typed as
            // Impression beans, to notifyFiled.
            Call<HttpResult<List<Impression>>> call = dataManager.getField(loginInfo.getShop().getShopId());
            call.enqueue(new Callback<HttpResult<List<Impression>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                    LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<Impression>> httpResult = response.body();
                        if (httpResult.getStatus() == 0) {
                            iPersonBrandView.notifyFiled(httpResult.getBody(), searchTypeEnum);
                        } else {
                            UIHelper.ToastMessage(context, httpResult.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Impression>>> call, Throwable t) {

                }
            });
        }
    }


    /**
     * 添加专属印象
     */
    public void addImpress(String label, final int type, final int pos) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // All values go as strings, e.g. shop id 7, label "A" and type 1 become {SHOP_ID:"7",
            // LABEL:"A", TYPE:"1"}.
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.SHOP_ID, loginInfo.getShop().getShopId() + "");
            params.put(ReqParamsCons.LABEL, label);//标签
            params.put(ReqParamsCons.TYPE, type + "");
            // Of type and pos, only type is sent to the server. Both are final so the callback can
            // pass them to addImpressSuccuss, letting the view update the tag at position pos.
            Call<HttpResult<String>> call = dataManager.addImpress(params);
            call.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e(TAG, "-----> addImpress code ");
                    if (response.code() == 200) {
                        LogUtil.e(TAG, "-----> addImpress status =  " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            iPersonBrandView.addImpressSuccuss(pos, type);
                        } else {
                            UIHelper.ToastMessage(context, response.body().getErrMsg());
                            LogUtil.e(TAG, "------> 添加印象错误信息 = " + response.body().getErrMsg());
                        }
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });

        }
    }

    /**
     * 添加专属领域
     */
    public void addField(String label, final int type, final int pos) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // Unlike addImpress, only shop id and label are sent; type and pos are only passed
            // back to the view on success.
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.SHOP_ID, loginInfo.getShop().getShopId() + "");
            params.put(ReqParamsCons.LABEL, label);//标签
            Call<HttpResult<String>> call = dataManager.addFiled(params);
            call.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iPersonBrandView.addFieldSuccuss(pos, type);
                        } else {
                            UIHelper.ToastMessage(context, response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 删除专属领域
     */
    public void deleteField(String label, final int type, final int pos) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // The field is deleted by shop id and label. On success it reports through the same
            // addFieldSuccuss callback as addField, with the same pos and type. A failed status is
            // only logged, not shown to the user.
            Call<HttpResult<String>> call = dataManager.deleteFiled(loginInfo.getShop().getShopId(), label);
            call.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iPersonBrandView.addFieldSuccuss(pos, type);
                        } else {
                            LogUtil.e(TAG, "------> ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 根据用户id查询  投稿 文章 类容
     */
    public void findArticleListByUid(final SearchTypeEnum searchType) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // The cursor comes from the adapter's last item. For example, if the adapter holds
            // articles with ids 40 and 35, articleStart is 35 and the request is (shopId, 35, 2);
            // an empty or null list gives 0.
            AbstractAdapter<Article> adapter = iPersonBrandView.getArticleAdapter();
            List<Article> dataList = adapter.getDataList();
            if (ValidateUtil.isNull(dataList)) {
                articleStart = 0;
            } else {
                articleStart = dataList.get(dataList.size() - 1).getId();
            }
            // NEW resets the cursor to 0 no matter what the adapter holds, so the first page is
            // loaded again.
            if (searchType == SearchTypeEnum.NEW) {
                articleStart =0;
            }

            // The loading indicator is hidden in both callbacks, on any HTTP code or on failure.
            activity.showLoading();
            Call<HttpResult<List<Article>>> call = dataManager.findArticleListByUid(loginInfo.getShop().getShopId(), articleStart, PAGE_SIZE);
            call.enqueue(new Callback<HttpResult<List<Article>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Article>>> call, Response<HttpResult<List<Article>>> response) {
                    activity.hiddenLoading();
                    if (response.code() == 200) {
                        HttpResult<List<Article>> httpResult = response.body();
                        LogUtil.e(TAG, "----- 》findArticleListByUid status = " + httpResult.getStatus());
                        if (httpResult.getStatus() == 0) {
                            iPersonBrandView.notifyContribute(httpResult.getBody(), searchType);
                        } else {
                            UIHelper.ToastMessage(context, httpResult.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Article>>> call, Throwable t) {
                    activity.hiddenLoading();
                    // Concatenating with "" turns a null exception message into the text "null"
                    // instead of passing null to the toast.
                    UIHelper.ToastMessage(context, t.getMessage() + "");
                }
            });
        }
    }

    /**
     * 删除投稿
     */
    public void deleteArticleById(long articleId, final CallBackListener backListener) {
        // No login check is done here; the article is deleted by id alone.
        Call<HttpResult<String>> call = dataManager.deleteArticleById(articleId);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        UIHelper.ToastMessage(context, "删除成功");
                        // After a delete the list reloads from cursor 0, so the view gets a fresh
                        // first page without the removed article.
                        findArticleListByUid(SearchTypeEnum.NEW);
                    } else {
                        UIHelper.ToastMessage(context, response.body().getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 根据文章ID获取文章内容
     */
    public void findArticleContentById(final Article article) {
        // A null article sends no request and leaves the loading indicator untouched.
        if (article != null) {
            activity.showLoading();
            Call<HttpResult<ArticleContent>> call = dataManager.findArticleContentById(article.getContentId());
            call.enqueue(new Callback<HttpResult<ArticleContent>>() {
                @Override
                public void onResponse(Call<HttpResult<ArticleContent>> call, Response<HttpResult<ArticleContent>> response) {
                    activity.hiddenLoading();
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            // The content is looked up by the article's content id, not its id.
                            // The original article is passed back with it so the view can pair
                            // them.
                            iPersonBrandView.notifyContent(response.body().getBody(), article);
                        } else {
                            iPersonBrandView.showError(response.body().getErrMsg());
                        }
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<ArticleContent>> call, Throwable t) {
                    activity.hiddenLoading();
                }
            });

        }
    }

    /**
     * 个人品牌获取 粉丝 以及获赞数量
     */
    public void getBrandLikeAFocusNum() {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // Counts are requested by the user's id, not the shop id, with a fixed 0L second
            // argument.
            Call<HttpResult<BrandLikeAndFocus>> call = dataManager.getBrandLikeAFocusNum(loginInfo.getUser().getId(), 0L);
            call.enqueue(new Callback<HttpResult<BrandLikeAndFocus>>() {
                @Override
                public void onResponse(Call<HttpResult<BrandLikeAndFocus>> call, Response<HttpResult<BrandLikeAndFocus>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iPersonBrandView.notifyFoucsALike(response.body().getBody());
                        } else {
                            iPersonBrandView.showError(response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<BrandLikeAndFocus>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 上传头像
     */
    public void uploadUsedHead(String picPath) {
        //压缩图片
        toCompress(picPath);
    }

    /**
     * 开始压缩
     */
    private void toCompress(String path) {
        // Clearing first means an earlier, unfinished selection is never uploaded along with this
        // one.
        zipPicUrlList.clear();
        //填充已选择还没有压缩的集合
        Observable.just(path).subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    // doOnNext runs compress on the IO scheduler, so reading and compressing the
                    // file stays off the main thread.
                    @Override
                    public void call(String path) {
                        compress(path);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
            // observeOn moves completion to the main thread, where getToken shows the loading
            // indicator. doOnCompleted fires only after the single path has been processed, so the
            // list is already filled.
            @Override
            public void call() {
                getToken(zipPicUrlList);
            }
        }).subscribe();
    }

    /**
     * 压缩图片
     */
    private void compress(String url) {
        String picName = StringUtil.getUUID() + ".jpg";
        byte[] data;

        // When compression returns null nothing is added. getToken then sees an empty list and
        // makes no request, so the upload stops without any message.
        data = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
        LogUtil.i("compress", "jpg finish");
        if (data != null) {
            zipPicUrlList.add(data);
        }
    }

    /**
     * 获取oss 私钥
     */
    private void getToken(final List<byte[]> urlList) {
        // An empty or null list skips the whole token and upload chain.
        if (!ValidateUtil.isNull(urlList)) {
            activity.showLoading();
            Map<String, String> params = new HashMap<String, String>();
            // The session name is a fixed prefix followed by HpApplication.currVersion.
            params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
            Call<HttpResult<Token>> call = dataManager.getToken(params);
            call.enqueue(new Callback<HttpResult<Token>>() {
                @Override
                public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                    // The body is read before the code check but is only used when the code is
                    // 200.
                    HttpResult<Token> httpResult = response.body();
                    if (response.code() == 200) {
                        if (httpResult.getStatus() == 0) {
                            Token token = httpResult.getBody();
                            LogUtil.e(TAG, "-----> token received");
                            // On success the loading indicator stays visible, because
                            // realUploadImg keeps it shown and saveUserInfo4Server hides it at the
                            // end of the chain.
                            realUploadImg(token, urlList);
                        } else {
                            activity.hiddenLoading();
                            UIHelper.ToastMessage(context, httpResult.getErrMsg());
                        }
                    } else {
                        activity.hiddenLoading();
                        UIHelper.ToastMessage(context, response.code() + "");
                    }
                    // Logged after both branches, whatever the outcome.
                    LogUtil.e(TAG, "----> code = " + response.code());
                }

                @Override
                public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                    LogUtil.e(TAG, "-----> error = " + t.getMessage());
                    activity.hiddenLoading();
                }
            });
        }
    }

    /**
     * 开始上传图片到阿里云
     */
    private void realUploadImg(final Token token, final List<byte[]> urls) {
        // The login is needed to build the object key from the user id. Without it the chain stops
        // with a toast, and the indicator shown in getToken is not hidden here.
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }
        if (!ValidateUtil.isNull(urls)) {
            activity.showLoading();
            LogUtil.e(TAG, "");
            // A new client is built for each upload from the token's access key id, secret and
            // security token, then initialized with the context before use.
            final ImageOSSClient ossClient = new ImageOSSClient("port.res.app.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
            ossClient.initialize(context);
            // The key depends only on the user id, e.g. user 1024 gives "1024.jpg", so each upload
            // for one user goes to the same key in "user-portrait".
            final String objectKey = loginInfo.getUser().getId() + ".jpg";
            // Only the first compressed byte array is uploaded; with toCompress handling a single
            // path, the list holds at most one.
            ossClient.uploadImageBybyte("user-portrait", objectKey, urls.get(0), 0, new CallBackListener<String>() {
                // On success the object key is saved as the user's portrait field, and that
                // request hides the loading indicator. On failure the indicator is hidden here
                // instead.
                @Override
                public void onSuccess(int requestCode, int reponseCode, String result) {
                    //上传成功后更改服务器上用户信息
                    saveUserInfo4Server(objectKey, ReqParamsCons.PORTRIAT);
                }

                @Override
                public void onFailure(int requestCode, int reponseCode, String result) {
                    activity.hiddenLoading();
                }
            });
        }

    }

    /**
     * 保存用户信息到服务器
     */
    public void saveUserInfo4Server(final String value, final String key) {
        // Sends one key-value pair plus the user id. For example, ("1024.jpg", PORTRIAT) for user
        // 1024 sends {PORTRIAT:"1024.jpg", ID:"1024"}. With no login nothing is sent and the
        // indicator stays as it was.
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put(key, value);
            params.put(ReqParamsCons.ID, loginInfo.getUser().getId() + "");

            Call<HttpResult<String>> call = dataManager.updateUserInfo(params);
            call.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    // The indicator is hidden before the code check, so a non-200 reply still
                    // clears it but tells the view nothing.
                    activity.hiddenLoading();
                    if (response.code() == 200) {
                        LogUtil.e(TAG, "------> saveUserInfo4Server status = " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            // Key and value are passed back so the view updates just the field
                            // that changed.
                            iPersonBrandView.updateUserInfoSuccuss(key, value);
                        } else {
                            iPersonBrandView.updateUserInfoError(key, response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    activity.hiddenLoading();
                }
            });

        }

    }


    /*-----------------------------友盟分享-----------------------------*/

    /**
     * 微信朋友圈
     */
    public void shareWechatCircle(UMShareListener umShareListener) {
        // Shares fixed placeholder text, a fixed image and a fixed target link to
        // SHARE_MEDIA.WEIXIN_CIRCLE. The image is built on the application instance, while the
        // share action runs on the activity, and the listener receives the result.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.instance, "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * 微信好友
     */
    public void shareWechat(UMShareListener umShareListener) {
        // Same fixed content as shareWechatCircle, sent to SHARE_MEDIA.WEIXIN.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.instance, "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * 新浪微博
     */
    public void shareWeibo(UMShareListener umShareListener) {
        // Same fixed content, sent to SHARE_MEDIA.SINA.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.instance, "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * QQ空间
     */
    public void shareQQZone(UMShareListener umShareListener) {
        // Same fixed content, sent to SHARE_MEDIA.QZONE.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.instance, "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * QQ
     */
    public void shareQQ(UMShareListener umShareListener) {
        // Same fixed content, sent to SHARE_MEDIA.QQ.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.instance, "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }


}
