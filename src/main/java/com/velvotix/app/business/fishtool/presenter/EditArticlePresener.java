/*
 * Publishes or drafts an article built from the view's ordered list of text and image blocks. It
 * also loads what the editor needs: the field list, category tags, and the shop's latest draft
 * with its content. Publishing first validates the view's inputs and collects the local image
 * blocks. It compresses them off the main thread into zipPicUrlList, fetches an upload token and
 * uploads each image. Once every upload has reported success, it joins all blocks into one content
 * string and posts it through addArticle. Results and errors go back through IArticleView, and
 * loading is shown on the BaseActivity that the context must be.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.business.HpApplication;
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
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.view.IArticleView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Keeps per-pass state in isUploadFail and zipPicUrlList, which are reset at the start of each
 * upload or compression pass rather than per call of publish.
 */
public class EditArticlePresener {


    private static final String TAG="EditArticlePresener";

    private BaseActivity activity;
    private Context context;
    private IArticleView iArticleView;
    private DataManager dataManager;
    /**
     * Set by the first failing upload of a pass so its error is shown only once; realUploadImg
     * clears it before starting the uploads.
     */
    private boolean isUploadFail;//判断是否有图片上传失败
    //压缩后byte[]数组
    private List<ImageItem> zipPicUrlList = new ArrayList<>();

    /**
     * The context is cast to BaseActivity, so any other Context type throws ClassCastException
     * here.
     */
    public EditArticlePresener(Context context, IArticleView iArticleView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.iArticleView = iArticleView;
        this.dataManager = dataManager;
    }

    /***
     * 发布文章
     */
    public void publish() {
        // Nothing happens beyond the toast shown by ValiParams when a check fails.
        if(ValiParams()){
            List<Category> dataList = iArticleView.getPublishDataList();
            List<ImageItem> imglist = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                Category category = dataList.get(i);
                if (category.getId() == 2 && !category.getImagePath().contains("\u0018")) {
                    ImageItem imageItem = new ImageItem(i, category.getImagePath());
                    imglist.add(imageItem);
                }
            }

            // With no local images the article is saved at once; otherwise compression, token
            // fetch and upload run first, and the chain ends in save4Server.
            if (ValidateUtil.isNull(imglist)) {
                save4Server(null);
            } else {
                toCompress(imglist);
            }
        }
    }

    /***
     * 参数校验
     * @return
     */
    private boolean ValiParams(){
        // Checks run in order and stop at the first failure, toasting its message: empty title,
        // empty subtitle (reported as the category), status 0, an edit whose draft id is 0, then
        // any block with both text and image path empty. Returns true only when all pass; an empty
        // block list passes.
        boolean isValid = false;
        if(StringUtil.isNull(iArticleView.getArticleTitle())){
            UIHelper.ToastMessage(context,"标题不能为空");
        }else if(StringUtil.isNull(iArticleView.getSubTitle())){
            UIHelper.ToastMessage(context,"分类不能为空");
        }else if(iArticleView.getStatus() == 0){
            UIHelper.ToastMessage(context,"状态不能为空");
        }else if(iArticleView.isEdit() && iArticleView.getDraftArticleId() == 0){
            UIHelper.ToastMessage(context,"文章ID不能为空");
        }else {
            List<Category> dataList = iArticleView.getPublishDataList();
            for(Category category : dataList){
                if(StringUtil.isNull(category.getContent()) && StringUtil.isNull(category.getImagePath())){
                    UIHelper.ToastMessage(context,"内容不能为空");
                    return isValid;
                }
            }
            isValid = true;
        }

        return isValid;
    }

    /**
     * 往后台添加 文章信息
     *
     * @param params
     */
    public void addArticle(Map<String, String> params) {
         // Loading is hidden on every response and failure. A 200 with status 0 reports success,
         // worded by the view's status: 1 gives the added-to-draft text, any other value the
         // published text. Non-200 codes reach no view callback.
         dataManager.addArticle(params).enqueue(new Callback<HttpResult<String>>() {
             @Override
             public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                 activity.hiddenLoading();
                 if(response.code() == 200){
                     HttpResult<String> body = response.body();
                     if(body.getStatus() == 0){
                         iArticleView.publisArticleSuccuss(iArticleView.getStatus() == 1 ? "已加入草稿":"发布成功");
                     }else{
                         iArticleView.showError(body.getErrMsg());
                     }

                 }

             }

             @Override
             public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                 activity.hiddenLoading();
                 iArticleView.showError("网络异常,请稍后重试");
             }
         });
    }

    /**
     * 获取钓场列表
     *
     * @param searchTypeEnum 表示方式（上拉加载，下拉刷新）
     */
    public void findFiledList(final SearchTypeEnum searchTypeEnum) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // Sends nothing when no login is cached, and network failures are ignored. On status 0
            // the list goes to the view together with the refresh mode the caller passed.
            dataManager.getField(loginInfo.getShop().getShopId()).enqueue(new Callback<HttpResult<List<Impression>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                    LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<Impression>> httpResult = response.body();
                        if (httpResult.getStatus() == 0) {
                            iArticleView.notifyFliedData(httpResult.getBody(), searchTypeEnum);
                        } else {
                            /**服务器问题,请稍后重试*/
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
     * 根据商铺id,获取该店铺的草稿文章
     *
     * @param searchTypeEnum 表示方式（上拉加载，下拉刷新）
     */
    public void getDraftArticleById(final SearchTypeEnum searchTypeEnum) {

        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // An empty draft list is reported to the view at once with null content; otherwise the
            // draft content is fetched first and the view is notified from there.
            dataManager.getDraftArticleById(loginInfo.getShop().getShopId(), 0, 1).enqueue(new Callback<HttpResult<List<Article>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Article>>> call, Response<HttpResult<List<Article>>> response) {

                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            //获取草稿文章数据
                            if (ValidateUtil.isNull(response.body().getBody())) {
                                iArticleView.nofityDraftArticle(response.body().getBody(), null, searchTypeEnum);//--- null
                            } else
                                findArticleContentById(response.body().getBody());//--- notNull
                        } else {
                            /**服务器问题,请稍后重试*/
                            iArticleView.showError(response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Article>>> call, Throwable t) {

                }
            });
        }

    }

    /***
     * 根据草稿文章ID获取文章内容
     */
    private void findArticleContentById(final List<Article> articles) {

        if (articles != null) {
            // Only the first draft is used; getDraftArticleById calls this only after
            // ValidateUtil.isNull reports the list as not empty. The content is reported with mode
            // NEW whatever mode the first request used.
            Article article = articles.get(0);
            dataManager.findArticleContentById(article.getContentId()).enqueue(new Callback<HttpResult<ArticleContent>>() {
                @Override
                public void onResponse(Call<HttpResult<ArticleContent>> call, Response<HttpResult<ArticleContent>> response) {

                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            //获取草稿文章内容
                            iArticleView.nofityDraftArticle(articles, response.body().getBody(), SearchTypeEnum.NEW);
                        } else {
                            /**服务器问题,请稍后重试*/
                            iArticleView.showError(response.body().getErrMsg());
                        }
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<ArticleContent>> call, Throwable t) {

                }
            });

        }

    }

    /***
     * 根据type值获取分类标签
     *
     * @param type
     */
    public void findCategoryByType(String type) {

        // Tags of the given type go to the view with mode NEW on status 0; failures are ignored.
        dataManager.getDictsByType(type).enqueue(new Callback<HttpResult<List<Dicts>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Dicts>>> call, Response<HttpResult<List<Dicts>>> response) {

                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        //获取分类标签数据
                        iArticleView.notifyCategory(response.body().getBody(), SearchTypeEnum.NEW);
                    } else {
                        /**服务器问题,请稍后重试*/
                        iArticleView.showError(response.body().getErrMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<HttpResult<List<Dicts>>> call, Throwable t) {

            }
        });

    }

    /**
     * 获取OSS上传Token
     */

    private void getToken(final List<ImageItem> uriList) {
        // Loading stays up while the token is fetched; the session name sent includes the app's
        // current version. Only a 200 with status 0 goes on to realUploadImg with the same list.
        activity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                activity.hiddenLoading();
                HttpResult<Token> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");
                        realUploadImg(token, uriList);
                    } else {
                        iArticleView.showError(body.getErrMsg());
                    }
                } else {
                    iArticleView.showError("图片上传失败,请稍后重试");
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                activity.hiddenLoading();
                iArticleView.showError("网络异常,请稍后重试");
            }
        });
    }

    /**
     * 上传图片到OSS
     *
     * @param token
     */
    private void realUploadImg(Token token, final List<ImageItem> lists) {
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if (loginInfo == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }
        // A new client is built from this token's temporary key id, secret and security token for
        // every upload pass.
        final ImageOSSClient ossClient = new ImageOSSClient("images.shop-cdn.example",
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(context);
        // Cleared so that the first failure of this pass shows its error.
        isUploadFail = false;

        final StringBuilder picture = new StringBuilder();
        // Uploads may finish in any order, so each success is stored with its block position
        // instead of relying on list order.
        final List<ImageItem> succussList = new ArrayList<>();//记录成功上传的list
        activity.showLoading();
        for (int i = 0; i < lists.size(); i++) {
            final ImageItem imageItem = lists.get(i);
            final String uuid = StringUtil.getUUID();
            // Each image gets a fresh key made of the shop id, a slash, a UUID and .jpg, e.g.
            // 42/<uuid>.jpg for shop 42.
            final String objectKey = loginInfo.getShop().getShopId() + "/" + uuid + ".jpg";
            picture.append(objectKey);
            if (i != lists.size() - 1) {
                picture.append(",");
            }

            LogUtil.e(TAG," ------> path = " + lists.get(i));
            // The block position is passed with the bytes and comes back as the success result
            // string, which is parsed to tie the public URL to its block.
            ossClient.uploadImageBybyte("fs-dynamic", objectKey, imageItem.getBytes(), imageItem.getPos(),
                    new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            LogUtil.e(TAG, "-------> onSuccess");
                            int pos = Integer.valueOf(result);
                            succussList.add(new ImageItem(pos, "http://images.shop-cdn.example/" + objectKey));
                            LogUtil.e(TAG, "------->succussList 大小 =   " + succussList.size() + "   list 大小 = " + lists.size());

                            // Saving starts only when the count of successes equals the number of
                            // images, so a single failed upload means nothing is saved in this
                            // pass.
                            if (succussList.size() == lists.size()) {
                                save4Server(succussList);
                            }
                        }

                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {
                            LogUtil.e(TAG, "-------> onFailure");
                            activity.hiddenLoading();
                            if (!isUploadFail) {
                                isUploadFail = true;
                                iArticleView.showError("图片上传失败,请稍后重试");
                            }
                        }
                    });

        }
    }

    /***
     * 上传到oss之后，将内容。。等信息同步到服务器
     */
    private void save4Server(List<ImageItem> succussList) {
        List<Category> dataList = iArticleView.getPublishDataList();
        List<Category> result = new ArrayList<>();
        result.addAll(dataList);

        String mainImg = null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < result.size(); i++) {
            String url = null;
            Category category = result.get(i);
            if (category.getId() == 1) {//文本数据
                builder.append(category.getContent());
            } else if (category.getId() == 2) {//图片数据
                // An image block with an empty path adds nothing; the continue also skips its
                // separator.
                if (StringUtil.isNull(category.getImagePath()))
                    continue;

                if (!category.getImagePath().contains("\u0018")) {//判别是否是网络图片
                    if (succussList == null)
                        continue;
                    for (ImageItem imageItem : succussList) {
                        if (imageItem.getPos() == i) {
                            url = imageItem.getContent();
                            break;
                        }
                    }
                    builder.append(url);
                    builder.append("\u0018");
                } else {
                    url = category.getImagePath();
                    builder.append(category.getImagePath());
                }
                //赋值主图
                if (StringUtil.isNull(mainImg)) {
                    mainImg = url;
                }
            }
            if (i != dataList.size() - 1) {
                builder.append("\u0019");
            }
        }
        LogUtil.e(TAG, "------合并的内容 = " + builder.toString());
        String content = builder.toString();
        LogUtil.e(TAG,"------> 合并内容数字大小 = " +  content.split("\u0019").length);
        LogUtil.e(TAG,"------> datalist 大小 = " + dataList.size());
        LogUtil.e(TAG,"------> 主图 " + mainImg);
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);

        if (loginInfo != null) {

            // The joined string is checked again here, and an empty one is rejected with a toast
            // before any request is sent.
            if(StringUtil.isNull(content)){
                UIHelper.ToastMessage(context,"内容不能为空");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.TITLE, iArticleView.getArticleTitle());
            params.put(ReqParamsCons.SUB_TITLE, iArticleView.getSubTitle());
            params.put(ReqParamsCons.U_ID, loginInfo.getUser().getId() + "");
            params.put(ReqParamsCons.SHOP_ID, loginInfo.getShop().getShopId() + "");
            params.put(ReqParamsCons.STATUS, iArticleView.getStatus() + "");
            params.put(ReqParamsCons.CONTENT, content);
            params.put(ReqParamsCons.MAIN_PICTURE, mainImg);
            // The ID is filled only when editing a draft; a new article puts null under this key.
            params.put(ReqParamsCons.ID, iArticleView.isEdit() ? iArticleView.getDraftArticleId() + "" : null);
            addArticle(params);
        }


    }

    /***
     * 压缩图片
     */
    private void toCompress(List<ImageItem> urlList) {


        // Cleared so items from an earlier pass are not uploaded again. Each item is compressed on
        // an io thread through doOnNext. After the last one, completion is moved to the main
        // thread and starts the token fetch with the compressed list.
        zipPicUrlList.clear();
        activity.showLoading();
        Observable.from(urlList)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnNext(new Action1<ImageItem>() {
                    @Override
                    public void call(ImageItem imageItem) {
                        compress(imageItem);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        getToken(zipPicUrlList);
                    }
                })
                .subscribe();
    }

    /***
     * 压缩方法
     */
    private void compress(ImageItem imageItem) {

        // Works on a copy so the caller's item keeps no bytes. The file at the path is compressed
        // to JPEG bytes and the copy is added to zipPicUrlList, which toCompress hands to
        // getToken.
        ImageItem item = new ImageItem(imageItem.getPos(), imageItem.getContent());
        LogUtil.e(TAG, "------> 压缩图片路径 = " + item.getContent());
        byte[] bytes = BitmapUtil.compressBitmapToBytes(item.getContent(), 600, 0, 90, Bitmap.CompressFormat.JPEG);
        LogUtil.i("compress", "jpg finish");
        item.setBytes(bytes);
        zipPicUrlList.add(item);

    }

    /**
     * Pairs a block's position in the publish list with either a local path or an uploaded URL,
     * plus the compressed bytes once compress has filled them.
     */
    private class ImageItem {
        private int pos;
        private String content;

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        private byte[] bytes;

        public ImageItem(int pos, String content) {
            this.pos = pos;
            this.content = content;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
