/*
 * Drives the add and edit goods screen. It reads form values from the IEditGoodsView, checks them
 * with isNullParams and posts them to DataManager as a flat string map, then reports the outcome
 * back to the view. Image upload is a chain: uploadImage compresses the picked picture into
 * zipPicUrlList on an io thread, getToken fetches temporary storage credentials, and realUploadImg
 * sends the compressed bytes to object storage and hands the generated uuid to the view.
 * findPondList refreshes the shared HpApplication.pondList cache and passes the same list to the
 * view.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IEditGoodsView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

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

public class EditGoodsPresenter {
    private static final String TAG = "EditGoodsPresenter";
    private Context context;
    private BaseActivity baseActivity;
    private IEditGoodsView iEditGoodsView;
    private DataManager dataManager;
    /**
     * Holds the compressed JPEG bytes of the current pick. compress writes it on an io thread and
     * getToken reads it on the main thread; toCompress orders the two and clears the list before
     * each run.
     */
    private List<byte[]> zipPicUrlList = new ArrayList<>();


    /**
     * The context is cast to BaseActivity so the loading indicator can be shown, so it must be a
     * BaseActivity or construction throws ClassCastException.
     */
    public EditGoodsPresenter(Context context, IEditGoodsView iEditGoodsView, DataManager dataManager) {
        this.context = context;
        this.baseActivity = (BaseActivity) context;
        this.iEditGoodsView = iEditGoodsView;
        this.dataManager = dataManager;
    }

    /**
     * Updates an existing item. Form fields come from the view, while category, fish site id, pid
     * and goodId come from the passed Goods. With a null goods, validation still runs and may
     * toast, but no request is sent. No loading indicator is shown here, and a non-200 response
     * reaches neither showSuccess nor showError.
     */
    public void saveGoods(Goods goods) {
        LogUtil.e(TAG, "------> 编辑钓场 pid = " + (goods == null ? null : goods.getpId()));
        if (!isNullParams()) {
            return;
        }
        if (goods != null) {
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.URL, iEditGoodsView.getImgUrl());
            params.put(ReqParamsCons.NAME, iEditGoodsView.getGoodsName());
            params.put(ReqParamsCons.PRICE, iEditGoodsView.getPrice());
            params.put(ReqParamsCons.DISCOUNTPRICE, iEditGoodsView.getDiscountPrice());
            params.put(ReqParamsCons.AMOUNT, iEditGoodsView.getAmount());
            params.put(ReqParamsCons.DESCRIPTION, iEditGoodsView.getPondName());
            params.put(ReqParamsCons.HOURLONG, iEditGoodsView.getHourLong());
            params.put(ReqParamsCons.CATEGORY, goods.getCategory() + "");
            params.put(ReqParamsCons.FISHSITEID, goods.getFishSiteId() + "");
            params.put(ReqParamsCons.PID, goods.getpId() + "");
            params.put(ReqParamsCons.STATUS, iEditGoodsView.getStatus() + "");
            params.put(ReqParamsCons.GOODID, goods.getGoodId() + "");
            Call<HttpResult<String>> listCall = dataManager.saveGoods(params);
            listCall.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e(TAG, "------>saveGoods code = " + response.code());
                    HttpResult<String> body = response.body();
                    // The body is read only on a 200 code. Status 0 means success, and any other
                    // status forwards the server's errMsg to the view.
                    if (response.code() == 200) {
                        LogUtil.e(TAG, "------>saveGoods status = " + body.getStatus());
                        if (body.getStatus() == 0) {
                            iEditGoodsView.showSuccess();
                        } else {
                            iEditGoodsView.showError(body.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    LogUtil.e(TAG, "---->saveGoods error = " + t.getMessage());
                    iEditGoodsView.showError(t.getMessage());
                }
            });
        }
    }

    /**
     * Creates a new item with category fixed to "1", the fish site id of the cached login and the
     * pid chosen in the view. Validation and the login check both run before showLoading, so their
     * early returns leave no indicator to hide.
     */
    public void addGoods() {
        if (!isNullParams()) {
            return;
        }
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.URL, iEditGoodsView.getImgUrl());
        params.put(ReqParamsCons.NAME, iEditGoodsView.getGoodsName());
        params.put(ReqParamsCons.PRICE, iEditGoodsView.getPrice());
        params.put(ReqParamsCons.DISCOUNTPRICE, iEditGoodsView.getDiscountPrice());
        params.put(ReqParamsCons.AMOUNT, iEditGoodsView.getAmount());
        params.put(ReqParamsCons.DESCRIPTION, iEditGoodsView.getPondName());
        params.put(ReqParamsCons.HOURLONG, iEditGoodsView.getHourLong());
        params.put(ReqParamsCons.CATEGORY, "1");
        params.put(ReqParamsCons.FISHSITEID, login.getFishSiteId() + "");
        params.put(ReqParamsCons.PID, iEditGoodsView.getPid() + "");
        params.put(ReqParamsCons.STATUS, iEditGoodsView.getStatus() + "");
        baseActivity.showLoading();
        Call<HttpResult<String>> listCall = dataManager.addGoods(params);
        listCall.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                // The indicator is hidden first on every response path. A non-200 code is shown
                // with the code appended, so a 500 yields the request-error text followed by 500.
                baseActivity.hiddenLoading();
                LogUtil.e(TAG, "------> code = " + response.code());
                HttpResult<String> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        iEditGoodsView.showSuccess();
                    } else {
                        iEditGoodsView.showError(body.getErrMsg());
                    }
                } else {
                    iEditGoodsView.showError("请求错误 ：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG, "----> error = " + t.getMessage());
                baseActivity.hiddenLoading();
                // Appending the empty string turns a null message into the text "null" rather than
                // passing null to showError.
                iEditGoodsView.showError(t.getMessage() + "");
            }
        });
    }


    /**
     * On status 0 the shared HpApplication.pondList is cleared and refilled before the view is
     * notified, so other readers of that list see the same data. On a non-zero status, a non-200
     * code or a failure, only the indicator is hidden and the cached list keeps its old contents.
     */
    public void findPondList(int FishSiteId) {
        baseActivity.showLoading();
        Call<HttpResult<List<Pond>>> loadCall = dataManager.findPondList(FishSiteId);
        loadCall.enqueue(new Callback<HttpResult<List<Pond>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                LogUtil.e(TAG, "------> code = " + response.code());
                baseActivity.hiddenLoading();
                HttpResult<List<Pond>> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        HpApplication.pondList.clear();
                        HpApplication.pondList.addAll(body.getBody());
                        iEditGoodsView.notifyDataChange(body.getBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                LogUtil.e(TAG, "----> error = " + t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Starts the upload chain with the single path taken from the view. The result arrives later
     * through showUploadImageSuccuss or showUploadImageError.
     */
    public void uploadImage() {
        toCompress(iEditGoodsView.getPicPath());
    }

    /**
     * An empty list, which is what remains when compression returned null, ends the chain here
     * before any loading indicator is shown. The role session name carries the app version, so a
     * version of 5 gives app_android_b_v5. On success the indicator stays visible for
     * realUploadImg to hide; each error branch hides it here.
     */
    private void getToken(final List<byte[]> urlList) {
        if (ValidateUtil.isNull(urlList)) {
            return;
        }
        baseActivity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
        Call<HttpResult<Token>> tokenCall = dataManager.getToken(params);
        tokenCall.enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                HttpResult<Token> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token = " + token.toString());
                        realUploadImg(token, urlList);
                    } else {
                        //获取token error
                        UIHelper.ToastMessage(context, body.getErrMsg());
                        baseActivity.hiddenLoading();
                    }
                } else {
                    UIHelper.ToastMessage(context, response.code() + "");
                    baseActivity.hiddenLoading();
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }

    /**
     * Builds a storage client from the token's key id, secret and security token, and uploads only
     * urls.get(0) to the fs-goods bucket. The key is the login's fish site id, a slash, a fresh
     * uuid and .jpg, so site 12 with uuid abc gives 12/abc.jpg. The view receives only the uuid,
     * not the full key.
     */
    private void realUploadImg(Token token, List<byte[]> urls) {
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            baseActivity.hiddenLoading();
            return;
        }
        if (ValidateUtil.isNull(urls)) {
            return;
        }
        LogUtil.e(TAG, "");
        ImageOSSClient ossClient = new ImageOSSClient("goods.res.fishing-shop.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(context);
        final String uuid = StringUtil.getUUID();
        String upKey = login.getFishSiteId() + "/" + uuid + ".jpg";
        ossClient.uploadImageBybyte("fs-goods", upKey, urls.get(0), 0, new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, final String result) {
                iEditGoodsView.showUploadImageSuccuss(uuid);
                baseActivity.hiddenLoading();
            }

            @Override
            public void onFailure(int requestCode, int reponseCode, String result) {
                iEditGoodsView.showUploadImageError("");
                baseActivity.hiddenLoading();
            }
        });
    }

    // true when every required field has been filled in
    private boolean isNullParams() {
        // Checks run in a fixed order and stop at the first gap, so only one toast appears per
        // attempt. A pid of 0 counts as no pond chosen and reuses the pond-name prompt.
        if (StringUtil.isNull(iEditGoodsView.getGoodsName())) {
            TastyToast.makeText(context, "请输入商品名称", 1, 4);
            return false;
        }
        if (StringUtil.isNull(iEditGoodsView.getPrice())) {
            TastyToast.makeText(context, "请输入商品价格", 1, 4);
            return false;
        }
        if (StringUtil.isNull(iEditGoodsView.getDiscountPrice())) {
            TastyToast.makeText(context, "请输入商品折扣价格", 1, 4);
            return false;
        }
        if (StringUtil.isNull(iEditGoodsView.getAmount())) {
            TastyToast.makeText(context, "请输入商品库存数", 1, 4);
            return false;
        }
        if (StringUtil.isNull(iEditGoodsView.getPondName())) {
            TastyToast.makeText(context, "请输入商品来自鱼塘", 1, 4);
            return false;
        }
        if (iEditGoodsView.getPid() == 0) {
            TastyToast.makeText(context, "请输入商品来自鱼塘", 1, 4);
            return false;
        }
        return true;
    }


    /**
     * The list is cleared first so bytes from an earlier pick are never uploaded. doOnNext sits
     * before observeOn and doOnCompleted after it, so compression runs on an io thread and then
     * getToken runs on the main thread, and getToken sees the finished list.
     */
    private void toCompress(String urls) {
        zipPicUrlList.clear();
        Observable.just(urls).subscribeOn(Schedulers.io()).doOnNext(new Action1<String>() {
            @Override
            public void call(String url) {
                compress(url);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                getToken(zipPicUrlList);
            }
        }).subscribe();
    }

    /**
     * Turns the image at the path into JPEG bytes through BitmapUtil. A null result is not added,
     * which leaves the list empty, and getToken then stops the chain.
     */
    private void compress(String url) {
        String uuid = StringUtil.getUUID();
        String jpgPath = uuid + ".jpg";
        byte[] big_jpg = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
        LogUtil.i("compress", "jpg finish");
        if (big_jpg != null) {
            zipPicUrlList.add(big_jpg);
        }
    }
}
