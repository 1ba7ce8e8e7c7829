/*
 * Publishes a post made of text, image and video items, and loads the category lists the publish
 * screen offers. The call path is publish, ValiParams, toCompress (compress runs per item on an IO
 * thread), getToken, realUpload (with uploadVideo after each video thumbnail), save2MyServer, then
 * publishDyn or publishArticle. Those last two restore the original item order through
 * sortUploadList and join the items into one content string. zipPicUrlList and uploadList are
 * shared state that each run rebuilds. The activity's loading indicator is shown while work runs
 * and hidden when a request answers or a step fails.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Publish;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.interfaces.user.IPublishView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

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
 * 发布text 图片 视频 presenter 层
 */
public class PublishPresenter {
    /**
     * The same object is cast to BaseActivity in the constructor, so the Context passed in must be
     * a BaseActivity or construction throws ClassCastException.
     */
    private Context context;
    private BaseActivity activity;
    private IPublishView iPublishView;
    private DataManager dataManager;

    /**
     * Holds the compressed copies made by compress on the IO thread, in the view's order; on
     * completion it is handed to getToken.
     */
    private List<Publish> zipPicUrlList = new ArrayList<>();

    private static final String TAG = "PublishPresenter";

    public PublishPresenter(Context context, IPublishView iPublishView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.iPublishView = iPublishView;
        this.dataManager = dataManager;
    }

    /**
     * 获取分类列表的数据
     */
    public void findFiledList(final SearchTypeEnum searchTypeEnum) {
        // Nothing is requested when no login is cached. The shop id is read from the login, so
        // login.getShop() must be non-null here.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            dataManager.getField(login.getShop().getShopId()).enqueue(new Callback<HttpResult<List<Impression>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                    LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                    // The list goes to the view together with the caller's searchTypeEnum, so the
                    // view can tell which request this answers. A non-zero status shows the
                    // server's message. A non-200 response or a network failure is silently
                    // ignored.
                    if (response.code() == 200) {
                        HttpResult<List<Impression>> result = response.body();
                        if (result.getStatus() == 0) {
                            iPublishView.notifyCategoryDataChange(result.getBody(), searchTypeEnum);
                        } else {
                            UIHelper.ToastMessage(context, result.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Impression>>> call, Throwable t) {
                    //失败了也不做什么处理
                }
            });
        }
    }

    /**
     * 发布
     */
    public void publish() {
        // ValiParams shows its own toast on failure, so nothing more is done here when it returns
        // false.
        if (ValiParams()) { //验证通过了
            //先上传图片和视频
            toCompress(iPublishView.getPublishDatas());
        }
    }

    /**
     * 验证参数
     *
     * @return
     */
    private boolean ValiParams() {
        // The checks run in a fixed order: title present, title length 2 to 20 inclusive, category
        // present, extra article fields, then each item. The first failing check toasts and
        // returns false. For example, a 1-character or a 21-character title stops at the length
        // check.
        if (StringUtil.isNull(iPublishView.getPublishTitle())) {
            UIHelper.ToastMessage(context, "标题不能为空");
        } else {
            String title = iPublishView.getPublishTitle();

            if (title.length() < 2 || title.length() > 20) {
                UIHelper.ToastMessage(context, "标题字数大于2 小于20");
            } else {
                if (StringUtil.isNull(iPublishView.getCategory())) {
                    UIHelper.ToastMessage(context, "分类不能为空");
                } else {
                    // Only for an article in the 鱼获 category are a fishing-site name and a
                    // location required. A location still equal to the placeholder text "所在位置"
                    // counts as not chosen.
                    if (iPublishView.getType() == PublishDynActivity.PUBLISH_ARTICLE_TYPE && "鱼获".equals(iPublishView.getCategory())) {
                        if (StringUtil.isNull(iPublishView.getFishSiteName())) {
                            UIHelper.ToastMessage(context, "钓点名字不能为空");
                            return false;
                        } else if (StringUtil.isNull(iPublishView.getLocName()) || "所在位置".equals(iPublishView.getLocName())) {
                            UIHelper.ToastMessage(context, "请选择所在位置");
                            return false;
                        }
                    }

                    // A null list fails with a toast, while an empty list passes every check and
                    // returns true.
                    List<Publish> list = iPublishView.getPublishDatas();
                    if (list != null) { // 校验List
                        for (Publish publish : list) {
                            // The item id acts as its kind: 1 is text and needs content, 2 is an
                            // image and needs a resource path, 3 is a video and needs a recorded
                            // resource. Items with any other id pass unchecked.
                            if (publish.getId() == 1) {
                                if (StringUtil.isNull(publish.getContent())) {
                                    UIHelper.ToastMessage(context, "请输入内容");
                                    return false;
                                }
                            } else if (publish.getId() == 2) {
                                if (StringUtil.isNull(publish.getResouce())) {
                                    UIHelper.ToastMessage(context, "请选择图片");
                                    return false;
                                }
                            } else if (publish.getId() == 3) {
                                if (StringUtil.isNull(publish.getResouce())) {
                                    UIHelper.ToastMessage(context, "请录制视频");
                                    return false;
                                }
                            }
                        }
                        return true;
                    } else {
                        UIHelper.ToastMessage(context, "内容不能为空");
                    }
                }
            }
        }
        return false;
    }

    /**
     * 先做压缩处理
     *
     * @param datas
     */
    private void toCompress(List<Publish> datas) {
        // Cleared first so that a repeated publish does not carry over items from an earlier run.
        zipPicUrlList.clear(); //先清除
        activity.showLoading();
        // Items are compressed one after another in list order on the IO thread, so zipPicUrlList
        // keeps the view's order. Only the completion step moves to the main thread, which means
        // getToken and its network call start from there.
        Observable
                .from(datas)
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .doOnNext(new Action1<Publish>() {
                    @Override
                    public void call(Publish publish) { //遍历去做压缩
                        compress(publish);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() { //遍历执行完成了
                        getToken(zipPicUrlList); //进行下一步
                    }
                })
                .subscribe();

    }

    /**
     * Builds a new Publish holding only the fields its kind needs; the view's item is not changed.
     * A null item is skipped. An item with an unknown id is still added, carrying only its id.
     */
    private void compress(Publish publish) {
        Publish temp;
        if (publish != null) {
            temp = new Publish();
            temp.setId(publish.getId());
            if (publish.getId() == 1) {
                temp.setContent(publish.getContent());
            } else if (publish.getId() == 2) {

                // The image at the local path is compressed to JPEG bytes, which are what gets
                // uploaded. The path is kept as well.
                byte[] bytes = BitmapUtil.compressBitmapToBytes(publish.getResouce(), 600, 0, 90, Bitmap.CompressFormat.JPEG);
                LogUtil.i("compress", "jpg" + " " + "finish");
                temp.setResouceBytes(bytes);

                temp.setResouce(publish.getResouce());
            } else if (publish.getId() == 3) {
                // The video file itself is not compressed. Only its thumbnail, passed as a Base64
                // string, is turned into JPEG bytes for upload.
                temp.setResouce(publish.getResouce());
                temp.setThumbnailPic(publish.getThumbnailPic());

                byte[] thum = BitmapUtil.compressBase64ToBytes(publish.getThumbnailPic(), 90,Bitmap.CompressFormat.JPEG);
                temp.setThumBytes(thum);
            }

            zipPicUrlList.add(temp);
        }
    }

    /**
     * Requests temporary upload credentials; the session name is built from the app version. Only
     * a 200 response with status 0 continues to realUpload. Because && short-circuits, the body is
     * read only when the code is 200.
     */
    private void getToken(final List<Publish> uriList) {
        activity.showLoading();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        dataManager.getToken(maps).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                activity.hiddenLoading();
                HttpResult<Token> result = response.body();
                if (response.code() == 200 && result.getStatus() == 0) {
                    Token token = result.getBody();
                    LogUtil.e(TAG, "-----> token received");
                    realUpload(token, uriList);
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                activity.hiddenLoading();
            }
        });
    }

    /**
     * Collects the items as each one finishes: text at once, media after their upload succeeds.
     * Its size reaching the input size is the signal that everything is done. Callbacks add items
     * in completion order, which is why realUpload stamps each item's index.
     */
    private List<Publish> uploadList;

    /**
     * Without a cached login it toasts and stops. By then getToken's response handler has already
     * hidden the loading indicator.
     */
    private void realUpload(Token token, final List<Publish> lists) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }

        final ImageOSSClient ossClient = new ImageOSSClient("dyna.res.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(context);
        uploadList = new ArrayList<>();
        activity.showLoading();

        for (int i = 0 ; i < lists.size() ; i++) {
            final Publish publish = lists.get(i);

            // Records the original position so sortUploadList can rebuild the order after
            // asynchronous uploads finish in any order.
            publish.setIndex(i);

            // Text needs no upload. If adding it completes the list, the save is triggered here.
            // For example, with three text items the save happens at i = 2, followed by the break.
            if (publish.getId() == 1) { //文字
                uploadList.add(publish);
                if (uploadList.size() == lists.size()) {
                    save2MyServer(uploadList);  //全部完成后的处理 保存到服务器
                    break;
                }
                continue;
            }

            // The object key is made from a store id and a random UUID: the shop id when the login
            // has a shop, otherwise the fishing site's id.
            String uuid = StringUtil.getUUID();
            long storeId ;
            if (login.getShop() == null) {
                storeId = login.getSite().getFishSiteId();
            } else {
                storeId = login.getShop().getShopId();
            }
            final String objectKey = storeId + "/" + uuid + ".jpg";

            if (publish.getId() == 2) {
                // On success the local path is replaced by the object key and the item is counted.
                // Whichever upload finishes last triggers the save. On failure the loading
                // indicator is hidden and a toast is shown. The count then never reaches the list
                // size, so no save happens.
                ossClient.uploadImageBybyte("fs-dynamic", objectKey, publish.getResouceBytes(), i, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess = " + objectKey);
                        publish.setResouce(objectKey);
                        uploadList.add(publish);
                        if (uploadList.size() == lists.size()) {
                            save2MyServer(uploadList);  //全部完成后的处理，上传到服务器
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onFailure");

                        activity.hiddenLoading();
                        UIHelper.ToastMessage(context, "上传失败");
                    }
                });
            }

            // For a video, the thumbnail is uploaded first under the .jpg key, and only after it
            // succeeds does uploadVideo run with the same UUID. For example, store 12 and uuid abc
            // give "12/abc.jpg" and "12/abc.mp4".
            if (publish.getId() == 3) {
                final long finalStoreId = storeId;
                final String finalUuid = uuid;
                ossClient.uploadImageBybyte("fs-dynamic", objectKey, publish.getThumBytes(), i, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess = " + objectKey);
                        publish.setThumbnailPic(objectKey);
                        uploadVideo(lists, ossClient, publish, finalUuid, finalStoreId);
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onFailure");
                        activity.hiddenLoading();
                    }
                });
            }

        }
    }

    /**
     * Uploads the local video file named by publish.getResouce(). On success the path is swapped
     * for the .mp4 key and the same completion count as in realUpload is applied.
     */
    private void uploadVideo(final List<Publish> lists, ImageOSSClient ossClient, final Publish publish, String uuid, long storeId) {
        final String videoKey = storeId + "/" + uuid + ".mp4";
        ossClient.uploadVideo("fs-dynamic", videoKey, publish.getResouce(), new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, String result) {
                LogUtil.e(TAG, "-------> onSuccess");
                publish.setResouce(videoKey);
                uploadList.add(publish);
                if (uploadList.size() == lists.size()) {
                    save2MyServer(uploadList);  //全部完成后的处理
                }
            }

            @Override
            public void onFailure(int requestCode, int reponseCode, String result) {
                activity.hiddenLoading();
                LogUtil.e(TAG, "-------> onFailure");
                UIHelper.ToastMessage(context, "上传失败");
            }
        });
    }



    /**
     * Chooses the endpoint by the view's type. For any other type nothing is sent and the loading
     * indicator stays shown.
     */
    private void save2MyServer(List<Publish> uploadList) {
        int dataType = iPublishView.getType();
        if (dataType == PublishDynActivity.PUBLISH_DYN_TYPE || dataType == PublishDynActivity.PUBLISH_PUT_FISH_TYPE) { //发布动态数据 或 放鱼动态
            publishDyn(uploadList);
        } else if (dataType == PublishDynActivity.PUBLISH_ARTICLE_TYPE) { //发布文章
            publishArticle(uploadList);
        }
    }

    /**
     * 发布dyn
     *
     * @param list
     */

    private void publishDyn(List<Publish> list) {
        LogUtil.d(TAG, "----> list size = " + (list == null ? -1 : list.size()));
        List<Publish> uploadList = sortUploadList(list);

        LogUtil.d(TAG, "----> uploadList size = " + (uploadList == null ? -1 : uploadList.size()));

        StringBuilder sb = new StringBuilder();
        String mainImg = null;
        for (int i = 0 ; i < uploadList.size() ; i++) {
            Publish publish = uploadList.get(i);
            if (publish.getId() == 1) {
                sb.append(publish.getContent());
            } else if (publish.getId() == 2) {
                // The main picture is the first image key or video thumbnail key met in the sorted
                // order. It stays null when the post is text only.
                if (StringUtil.isNull(mainImg)) {
                    mainImg = publish.getResouce(); //设置个主图
                }
                sb.append(publish.getResouce());
                sb.append("\u0018");
            } else if (publish.getId() == 3) {
                if (StringUtil.isNull(mainImg)) {
                    mainImg = publish.getThumbnailPic(); //设置个主图
                }
                sb.append(publish.getThumbnailPic());
                sb.append(publish.getResouce());
                sb.append("\u0016");
            }
            if (i != uploadList.size() - 1) {
                sb.append("\u0019");
            }
        }

        String content = sb.toString();
        LogUtil.d(TAG, "发布文章合并的内容 - " + content);
        LogUtil.e(TAG, "------> 主图 " + mainImg);
        Login login = CacheManger.getInstance().getLoginInfo(context);
        // With no cached login nothing is sent and the loading indicator is not hidden.
        if (login != null) {
            if (StringUtil.isNull(content)) {
                UIHelper.ToastMessage(context, "内容不能为空");
            } else {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put(ReqParamsCons.TITLE, iPublishView.getPublishTitle());
                maps.put(ReqParamsCons.SUB_TITLE, iPublishView.getCategory());
                maps.put(ReqParamsCons.U_ID, login.getUser().getId() + "");
                // This field is filled with the fishing site's id here, whereas publishArticle
                // uses the shop id.
                maps.put(ReqParamsCons.SHOP_ID, login.getSite().getFishSiteId() + "");
                maps.put(ReqParamsCons.STATUS, "2");
                maps.put(ReqParamsCons.CONTENT, content);
                maps.put(ReqParamsCons.MAIN_PICTURE, mainImg);
                maps.put(ReqParamsCons.ID, null);
                maps.put(ReqParamsCons.TYPE, iPublishView.getType() + "");


                // A 200 response with status 0 reports success, and any other status shows the
                // server's message. A non-200 response or a failure only hides the loading
                // indicator.
                dataManager.newPublish(maps).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        activity.hiddenLoading();
                        if (response.code() == 200) {
                            HttpResult<String> result = response.body();
                            if (result.getStatus() == 0) {
                                iPublishView.showSuccess();
                            } else {
                                iPublishView.showError(result.getErrMsg());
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
    }

    /**
     * 发布文章
     *
     * @param list
     */
    private void publishArticle(List<Publish> list) {
        // Uses the same item format as publishDyn, except that each media key is prefixed with the
        // resource host URL. A video therefore contributes host plus thumbnail key, then host plus
        // video key.
        List<Publish> uploadList = sortUploadList(list);
        StringBuilder sb = new StringBuilder();
        String mainImg = null;
        for (int i = 0 ; i < uploadList.size() ; i++) {
            Publish publish = uploadList.get(i);
            if (publish.getId() == 1) {
                sb.append(publish.getContent());
            } else if (publish.getId() == 2) {
                if (StringUtil.isNull(mainImg)) {
                    mainImg = "http://dyna.res.example/" + publish.getResouce(); //设置个主图
                }
                sb.append("http://dyna.res.example/");
                sb.append(publish.getResouce());
                sb.append("\u0018");
            } else if (publish.getId() == 3) {
                if (StringUtil.isNull(mainImg)) {
                    mainImg = "http://dyna.res.example/" + publish.getThumbnailPic(); //设置个主图
                }
                sb.append("http://dyna.res.example/");
                sb.append(publish.getThumbnailPic());
                sb.append("http://dyna.res.example/");
                sb.append(publish.getResouce());
                sb.append("\u0016");
            }
            if (i != uploadList.size() - 1) {
                sb.append("\u0019");
            }
        }

        String content = sb.toString();
        LogUtil.d(TAG, "发布文章合并的内容 - " + content);
        LogUtil.e(TAG, "------> 主图 " + mainImg);
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            if (StringUtil.isNull(content)) {
                UIHelper.ToastMessage(context, "内容不能为空");
            } else {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put(ReqParamsCons.TITLE, iPublishView.getPublishTitle());
                maps.put(ReqParamsCons.SUB_TITLE, iPublishView.getCategory());
                maps.put(ReqParamsCons.U_ID, login.getUser().getId() + "");
                // Reads the shop id, so an article needs a login with a non-null shop.
                maps.put(ReqParamsCons.SHOP_ID, login.getShop().getShopId() + "");
                maps.put(ReqParamsCons.STATUS, "2");
                maps.put(ReqParamsCons.CONTENT, content);
                maps.put(ReqParamsCons.MAIN_PICTURE, mainImg);
                maps.put(ReqParamsCons.ID, null);
                // The fishing-site name is sent under two keys, and the coordinates are converted
                // to strings.
                maps.put("site", iPublishView.getFishSiteName()); //钓点名字
                maps.put(ReqParamsCons.LOCATION, iPublishView.getFishSiteName()); //钓点名字
                maps.put("lng", iPublishView.getLng()+""); //经度
                maps.put("lat", iPublishView.getLat()+""); //纬度

                dataManager.addArticle(maps).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        activity.hiddenLoading();
                        if (response.code() == 200) {
                            HttpResult<String> result = response.body();
                            if (result.getStatus() == 0) {
                                iPublishView.showSuccess();
                            } else {
                                iPublishView.showError(result.getErrMsg());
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
    }


    /**
     * 重组下上传集合的顺序 , 之前的都是乱的
     *
     * @param list
     * @return
     */
    private List<Publish> sortUploadList(List<Publish> list) {
        // Copies the list, then writes each item at its own index. Given items that completed in
        // the order [image index 1, text index 0], this yields [text, image]. The indices must be
        // 0 to n-1, each used once, as realUpload assigns them. An index at or beyond the size
        // throws.
        List<Publish> sortData = new ArrayList<> (list);
        for (Publish publish : list) {
            sortData.set(publish.getIndex(), publish);
        }
        return sortData;
    }

    /**
     * Fetches dictionary entries of the given type and wraps each entry's remarks as the label of
     * a new Impression. The list is delivered as SearchTypeEnum.NEW. Failures behave as in
     * findFiledList.
     */
    public void findDictsList(String type) {
        dataManager.getDictsByType(type).enqueue(new Callback<HttpResult<List<Dicts>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Dicts>>> call, Response<HttpResult<List<Dicts>>> response) {
                LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<List<Dicts>> result = response.body();
                    if (result.getStatus() == 0) {
                        List<Impression> datas = new ArrayList<> ();
                        LogUtil.d(TAG, "------> type size = " + result.getBody().size());
                        for (Dicts dict : result.getBody()) {
                            Impression impression = new Impression();
                            impression.setLabel(dict.getRemarks());
                            datas.add(impression);
                        }
                        LogUtil.d(TAG, "------> datas size = " + datas.size());
                        iPublishView.notifyCategoryDataChange(datas, SearchTypeEnum.NEW);
                    } else {
                        UIHelper.ToastMessage(context, result.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Dicts>>> call, Throwable t) {
                //失败了也不做什么处理
            }
        });
    }
}
