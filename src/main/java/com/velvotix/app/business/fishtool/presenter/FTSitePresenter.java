/*
 * Drives a shop-settings screen: it loads the shop's settings record, saves single or paired field
 * edits, uploads a shop logo and a gallery of shop images to object storage, and deletes stored
 * images. Each server call reads the cached login for the shop id, enqueues an asynchronous
 * Retrofit request, and reports back through FishToolView and the activity's loading indicator.
 * Image uploads run in stages. Compression on an RxJava io thread fills a shared list field,
 * completion on the main thread fetches a temporary storage token, and an ImageOSSClient built
 * from that token uploads the bytes; for the gallery, the comma-joined object keys are then saved
 * as the "resources" field.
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
import com.velvotix.app.business.common.CommonCons;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.FishTool;
import com.velvotix.app.business.interfaces.user.FishToolView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FTSitePresenter {

    /**
     * Holds the same object as mContext, cast in the constructor so that the loading indicator can
     * be shown and hidden.
     */
    private BaseActivity mBaseActivity;
    private Context mContext;
    private FishToolView mFishToolView;
    private DataManager mDataManager;
    private static final String TAG = FTSitePresenter.class.getSimpleName();
    /**
     * Reset to false when realUploadImg starts a gallery batch and set to true by any upload
     * failure callback; the upload loop checks it before each item.
     */
    private boolean isUploadFail;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException during
     * construction.
     */
    public FTSitePresenter(Context context, FishToolView view, DataManager dataManager) {
        this.mBaseActivity = (BaseActivity) context;
        this.mContext = context;
        this.mFishToolView = view;
        this.mDataManager = dataManager;
    }

    /**
     * Fetches the settings record for the logged-in shop. Without a DataManager it returns
     * silently, and without a cached login it shows a toast and stops. The loading indicator shown
     * before the request is hidden on both response and failure.
     */
    public void setFishTool() {
        if (null == mDataManager) return;
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        mBaseActivity.showLoading();
        // The cached login must carry a shop; its id is sent as fid together with the user id.
        long fid = login.getShop().getShopId();
        mDataManager.setFishTool(fid, login.getUserId()).enqueue(new Callback<HttpResult<FishTool>>() {
            @Override
            public void onResponse(Call<HttpResult<FishTool>> call, Response<HttpResult<FishTool>> response) {
                LogUtil.e(TAG, "setFishTool code = " + response.code());
                mBaseActivity.hiddenLoading();
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setFishTool status = " + response.body().getStatus());
                    // Status 0 inside an HTTP 200 means success; any other status passes the
                    // server's message to the view, and a non-200 response passes the code
                    // instead.
                    if (response.body().getStatus() == 0) {
                        LogUtil.e(TAG, "setFishTool body------>" + response.body().getBody().toString());
                        mFishToolView.findFishToolSuccuss(response.body().getBody());
                    } else {
                        mFishToolView.findFishToolError(response.body().getErrMsg());
                    }
                } else {
                    mFishToolView.findFishToolError("请求错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<FishTool>> call, Throwable t) {
                mFishToolView.findFishToolError(t.getMessage());
                mBaseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Saves one field. The request map holds the given key and value plus "id" set to the shop id,
     * so setModiFication("name", "Bob") for shop 42 sends {name=Bob, id=42}. On success the view
     * gets back the same key and value so it can update what it shows.
     */
    public void setModiFication(String key, final String value) {
        if (null == mDataManager)
            return;
        final Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        // Because "id" is put after the caller's pair, a caller key of "id" is replaced by the
        // shop id.
        params.put("id", "" + login.getShop().getShopId());
        mDataManager.setModiFication(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "setModiFication code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setModiFication status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        mFishToolView.callBackSuccuss(key, value);
                    } else {
                        mFishToolView.showError(response.body().getErrMsg());
                    }
                } else {
                    mFishToolView.showError("请求失败" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                mFishToolView.showError(t.getMessage());
            }
        });
    }

    /**
     * Saves a coordinate pair in one request. On success the view receives lngKey with both values
     * joined, so lngValue "120.1" and latValue "30.2" give callBackSuccuss(lngKey, "120.1,30.2"),
     * and the update is keyed by the longitude field only.
     */
    public void setModiFication(String lngKey, String latKey, String lngValue, String latValue) {
        if (null == mDataManager) return;
        final Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(lngKey, lngValue);
        params.put(latKey, latValue);
        params.put("id", "" + login.getShop().getShopId());
        mDataManager.setModiFication(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "setModiFication code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setModiFication status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        mFishToolView.callBackSuccuss(lngKey, lngValue + "," + latValue);
                    } else {
                        mFishToolView.showError(response.body().getErrMsg());
                    }
                } else {
                    mFishToolView.showError("请求失败" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                mFishToolView.showError(t.getMessage());
            }
        });
    }

    /**
     * Starts the logo pipeline: toShopCompress, then getShopToken, then realUpShoploadImg.
     */
    public void uploadShopHead(String picPath) {
        toShopCompress(picPath);
    }

    /**
     * Gallery items in input order: a String for an image already on the storage host, a byte[]
     * for a newly compressed one. compress fills the list and getToken reads it; toCompress clears
     * it first.
     */
    private List<Object> zipPicUrlList = new ArrayList<>();
    /**
     * Compressed logo bytes. There is at most one entry per call, because Observable.just emits
     * its single path once.
     */
    private List<byte[]> zipShopPicUrlList = new ArrayList<>();

    /**
     * Clearing first drops bytes left from an earlier logo upload. doOnCompleted is placed after
     * observeOn, so getShopToken runs on the main thread and only after compression has finished.
     */
    private void toShopCompress(String url) {
        zipShopPicUrlList.clear();
        Observable.just(url).subscribeOn(Schedulers.io()).doOnNext(new Action1<String>() {
            @Override
            public void call(String s) {
                compressLogo(s);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                getShopToken(zipShopPicUrlList);
            }
        }).subscribe();
    }

    /**
     * Adds bytes only when compression returns non-null. A failed compression leaves the list
     * empty, and getShopToken then returns without making a request.
     */
    private void compressLogo(String url) {
        byte[] bytes = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
        LogUtil.i("compress", "jpg finish");
        if (null != bytes) {
            zipShopPicUrlList.add(bytes);
        }
    }


    /**
     * Requests a temporary storage token. On success it passes the token and the logo bytes to
     * realUpShoploadImg; a nonzero status or a non-200 response shows a toast, and a transport
     * failure is only logged.
     */
    private void getShopToken(final List<byte[]> urlList) {

        if (ValidateUtil.isNull(urlList))
            return;
        mBaseActivity.showLoading();
        Map<String, String> params = new HashMap<>();
        // The role session name is a fixed prefix followed by HpApplication.currVersion.
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        mDataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                // Hidden here and shown again by realUpShoploadImg, so the indicator covers the
                // upload as well.
                mBaseActivity.hiddenLoading();
                HttpResult<Token> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");

                        realUpShoploadImg(token, urlList);
                    } else {
                        UIHelper.ToastMessage(mContext, body.getErrMsg());
                    }
                } else {
                    UIHelper.ToastMessage(mContext, "" + response.code());
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                mBaseActivity.hiddenLoading();
            }
        });
    }



    /**
     * Uploads only the first byte array, under the key "<shopId>/logo.jpg" (for example
     * "42/logo.jpg"). Each new logo for a shop is therefore written to the same object key.
     * Request code 0 is passed because there is a single upload.
     */
    private void realUpShoploadImg( Token token, List<byte[]> urls) {

        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }

        if (ValidateUtil.isNull(urls))
            return;
        mBaseActivity.showLoading();
        LogUtil.e(TAG,"");
        // The client is built from the token's key id, secret and security token, and it is
        // initialized with the context before any upload.
        ImageOSSClient ossClient = new ImageOSSClient("prof.res.shop-app.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(mContext);
        String objectKey = login.getShop().getShopId() + "/logo.jpg";
        ossClient.uploadImageBybyte("fs-profile", objectKey, urls.get(0), 0, new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, String result) {
                mBaseActivity.hiddenLoading();
                HashSet<Integer> integerHashSet= new HashSet<>();
                //生成随机数作为图片标记，IMG_FLAG保留最后一个
                Random random = new Random();
                // The set decides only which message is printed; CommonCons.IMG_FLAG is written on
                // every pass, whether or not the draw repeats an earlier one.
                for(int i = 0;i < 10; i++){
                    int randomInt = random.nextInt(20);
                    System.out.println("生成的randomInt="+randomInt);
                    CommonCons.IMG_FLAG = String.valueOf(randomInt);
                    if(!integerHashSet.contains(randomInt)){
                        integerHashSet.add(randomInt);
                        System.out.println("添加进HashSet的randomInt="+randomInt);
                    }
                    else{
                        System.out.println("该数字已经被添加,不能重复添加");
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int reponseCode, String result) {
                mBaseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Posts the shop id as "fid" to setShopLogo and returns quietly when no login is cached. The
     * loading indicator is hidden on both response and failure.
     */
    public void saveUserShopInfo4Server(String value, String key) {
        final Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("fid", "" + login.getShop().getShopId());
        LogUtil.e(TAG, "setShopLogo code执行 = ");
        mDataManager.setShopLogo(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "setShopLogo code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setShopLogo status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {

                    }
                }
                mBaseActivity.hiddenLoading();
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG, "setShopLogo error = " + t.getMessage());
                mBaseActivity.hiddenLoading();
            }
        });
    }


    /**
     * When ValidateUtil.isNull reports the list empty, it saves an empty resources value. If every
     * entry starts with the storage host prefix, nothing is uploaded: the entries are shortened to
     * keys and saved directly. Otherwise the whole list goes through compression and upload.
     */
    public void uploadImg(List<String> uriList) {
        if (ValidateUtil.isNull(uriList)) {
            setModiFication("resources", "");
            return;
        }

        // The scan stops at the first entry that does not start with the host prefix.
        boolean isAllHasHttp = true;
        for (String url : uriList) {
            if (!url.startsWith("http://prof.res.shop-app.example")) {
                isAllHasHttp = false;
                LogUtil.e(TAG, "----->在OOS中还没有的图片 " + url);
                break;
            }
        }

        if (isAllHasHttp) {
            // Joins the shortened keys with commas and no trailing comma. For example, two hosted
            // URLs ending in "/42/a.jpg" and "/42/b.jpg" give "42/a.jpg,42/b.jpg".
            StringBuilder val = new StringBuilder();
            for (int i = 0; i < uriList.size(); i++) {
                String s = clearHttpStr(uriList.get(i));
                if (i == uriList.size() - 1) {
                    val.append(s);
                    continue;
                }
                val.append(s).append(",");
            }

            LogUtil.e(TAG, "-----> res valu = " + val.toString());
            setModiFication("resources", val.toString());
            return;
        }

        toCompress(uriList);

    }

    /**
     * Gallery version of the token request: on success it hands the mixed list to realUploadImg,
     * and it reports errors to the view through showError rather than as toasts.
     */
    private void getToken(final List<Object> uriList) {
        mBaseActivity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        mDataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                mBaseActivity.hiddenLoading();
                HttpResult<Token> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");

                        realUploadImg(token, uriList);
                    } else {
                        mFishToolView.showError(body.getErrMsg());
                    }
                } else {
                    mFishToolView.showError("错误码:" + response.code());
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                mFishToolView.showError(t.getMessage());
                mBaseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Builds the resources string in list order while it starts the uploads. String entries
     * contribute their shortened key, and each byte[] gets a new key "<shopId>/<uuid>.jpg" and is
     * uploaded under it. For example, one hosted "…/42/a.jpg" followed by one byte[] gives
     * "42/a.jpg,42/<uuid>.jpg" with a single upload pending. The index i is passed as the request
     * code.
     */
    private void realUploadImg(Token token, final List<Object> lists) {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }
        ImageOSSClient ossClient = new ImageOSSClient("prof.res.shop-app.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(mContext);
        isUploadFail = false;
        // Counted before the loop, so the total number of uploads is fixed before any callback can
        // decrement it.
        final AtomicInteger pendingUploads = new AtomicInteger();
        for (Object item : lists) {
            if (item instanceof byte[]) pendingUploads.incrementAndGet();
        }

        final StringBuilder picture = new StringBuilder();
        mBaseActivity.showLoading();
        for (int i = 0; i < lists.size(); i++) {
            // A failure recorded by an earlier callback ends the loop and hides the loading
            // indicator.
            if (isUploadFail) {
                mBaseActivity.hiddenLoading();
                return;
            }
            Object url = lists.get(i);
            if (url instanceof String) {
                picture.append(clearHttpStr((String) url));
                if (i != lists.size() - 1)
                    picture.append(",");
            } else if (url instanceof byte[]) {
                String uuid = StringUtil.getUUID();
                String objectKey = login.getShop().getShopId() + "/" + uuid + ".jpg";
                picture.append(objectKey);
                if (i != lists.size() - 1) {
                    picture.append(",");
                }
                LogUtil.e(TAG, " ------> path = " + lists.get(i));
                ossClient.uploadImageBybyte("fs-profile", objectKey, (byte[]) url, i, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess");
                        // result 为上传时传入的序号，最后一张上传成功后提交
                        // Only the success that completes every upload triggers the save, and
                        // the joined key string is already complete because the loop finished
                        // building it before any callback runs.
                        if (pendingUploads.decrementAndGet() == 0) {
                            setModiFication("resources", picture.toString());
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onFailure");
                        mBaseActivity.hiddenLoading();
                        mFishToolView.showError("上传错误");
                        // Marks the batch as failed; only the next call to realUploadImg resets
                        // the flag.
                        isUploadFail = true;
                    }
                });
            }
        }
    }

    /**
     * Observable.from emits the paths one at a time on the io thread, so compress appends to
     * zipPicUrlList in input order. getToken runs on the main thread after every path has been
     * handled. The loading indicator shown here stays up until the token response arrives.
     */
    private void toCompress(final List<String> urlList) {
        zipPicUrlList.clear();
        mBaseActivity.showLoading();
        Observable.from(urlList).subscribeOn(Schedulers.io()).doOnNext(new Action1<String>() {
            @Override
            public void call(String s) {
                compress(s);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                getToken(zipPicUrlList);
            }
        }).subscribe();
    }

    /**
     * Keeps hosted URLs as Strings, so that realUploadImg reuses their keys instead of uploading
     * them again, and compresses every other path to JPEG bytes.
     */
    private void compress(String url) {
        String key;
        if (url.startsWith("http://prof.res.shop-app.example")) {
            zipPicUrlList.add(url);
        } else {
            key = StringUtil.getUUID() + ".jpg";
            byte[] bytes = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
            LogUtil.i("compress", "jpg finish");
            zipPicUrlList.add(bytes);
        }
    }

    private String clearHttpStr(String url) {
        String[] tmp = url.split("/");
        LogUtil.e(TAG, "-----> tmp length = " + tmp.length);
        if (tmp.length >= 3) {
            String value = tmp[tmp.length - 2] + "/" + tmp[tmp.length - 1];
            LogUtil.e(TAG, "----- > split url = " + value);
            url = value;
        }
        return url;
    }


    /**
     * Deletes the given object keys from storage after a token has been fetched.
     */
    public void delOSSImage(List<String> delList) {
        getToken2(delList);
    }

    /**
     * Same token request as getToken, except that a non-200 response or a nonzero status is only
     * logged; a transport failure is shown through showError.
     */
    private void getToken2(final List<String> uriList) {
        mBaseActivity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        mDataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                mBaseActivity.hiddenLoading();
                HttpResult<Token> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");

                        realDelImg(token, uriList);
                    }
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                mFishToolView.showError(t.getMessage());
                mBaseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Sends one delete request per key to the bucket the uploads use. Both callbacks are empty, so
     * results are not passed on to the view.
     */
    private void realDelImg(Token token, List<String> uriList) {
        ImageOSSClient ossClient = new ImageOSSClient("prof.res.shop-app.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(mContext);
        for (int i = 0; i < uriList.size(); i++) {
            ossClient.deleteImage("fs-profile", uriList.get(i), new CallBackListener<String>() {
                @Override
                public void onSuccess(int requestCode, int reponseCode, String result) {

                }

                @Override
                public void onFailure(int requestCode, int reponseCode, String result) {

                }
            });
        }
    }

}
