/*
 * Lets the user edit the logged-in user's site. Each change goes to the server through DataManager
 * as key/value parameters, and the result goes back to ISiteView, with the activity's loading
 * indicator shown and hidden around each request. Saving images is a chain of steps. uploadImg
 * either sends the paths of images that are already hosted, or passes the list to toCompress. That
 * step compresses local files off the main thread into zipPicUrlList, getToken fetches temporary
 * storage credentials, realUploadImg uploads the byte arrays, and modifySite stores the
 * comma-joined object paths. delOSSImage uses the same credential step to delete stored objects.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Site;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ISiteView;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.BitmapUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SitePresenter {
    private final static String TAG ="SitePresenter";
    private ISiteView iSiteView;
    private Context context;
    private DataManager dataManager;
    private  BaseActivity baseActivity;
    /**
     * Filled by compress, one entry per input image and in input order: the URL String for a
     * hosted image, or a compressed JPEG byte array for a local file. It is cleared at the start
     * of each toCompress run, and getToken later receives this same list.
     */
    private List<Object> zipPicUrlList = new ArrayList<>();
    /**
     * Set by any failed upload callback in realUploadImg and reset at the start of each upload
     * run. Once it is set, it stops the upload loop and keeps the final resource update from being
     * sent.
     */
    private boolean isUploadFail;

    public SitePresenter(Context context,ISiteView iSiteView,DataManager dataManager){
        this.context = context;
        // The context must be a BaseActivity, or this cast throws ClassCastException. The activity
        // provides the showLoading and hiddenLoading calls used by every request below.
        this.baseActivity = (BaseActivity) context;
        this.iSiteView = iSiteView;
        this.dataManager = dataManager;
    }

    /**
     *
     *修改商户信息
     * */
    public void modifySite(final String key,final String value){
        // With no DataManager the method returns without a request or any message to the user.
        if(dataManager != null){
            Login login = CacheManger.getInstance().getLoginInfo(context);
            // The site id comes only from the cached login, so without a login no request is made
            // and only a toast is shown.
            if(login == null ){
                UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            }else{
                Map<String,String> params = new HashMap<String, String>();
                params.put(key,value);
                // The current site id always goes alongside the changed key. A key equal to this
                // constant would be overwritten by it, because the map keeps one value per key.
                params.put(ReqParamsCons.FISHSITEID,""+login.getFishSiteId());
                baseActivity.showLoading();
                dataManager.modifySite(params).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(retrofit2.Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        LogUtil.e(TAG,"------> modifySite code = "+response.code());
                        //隐藏loading
                        baseActivity.hiddenLoading();
                        // Only HTTP 200 has its body read. Status 0 hands the view back the same
                        // key and value it asked for; any other status shows the server's error
                        // message. Non-200 replies show a generic failure text.
                        if(response.code() == 200){
                            HttpResult<String> result = response.body();
                            if(result.getStatus() == 0){
                                iSiteView.callBackSuccuss(key,value);
                            }else{
                                iSiteView.showError(result.getErrMsg());
                            }
                        }else{
                            iSiteView.showError("请求失败");
                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t) {
                        //隐藏loading
                        baseActivity.hiddenLoading();
                        // Network or conversion failures reach the view with the Throwable's
                        // message, after the loading indicator is hidden.
                        iSiteView.showError(t.getMessage());
                    }
                });
            }


        }
    }
    /**
     *
     *修改商户信息
     * */
    public void modifySite(final String lngKey,final String latKey,final String lngValue,final String latValue){
        if(dataManager != null){
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if(login == null ){
                UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            }else{
                Map<String,String> params = new HashMap<String, String>();
                // Both coordinates go in one request under their own keys, so the server receives
                // them together.
                params.put(lngKey,lngValue);
                params.put(latKey,latValue);
                params.put(ReqParamsCons.FISHSITEID,""+login.getFishSiteId());
                baseActivity.showLoading();
                dataManager.modifySite(params).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(retrofit2.Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        LogUtil.e(TAG,"------> modifySite code = "+response.code());
                        //隐藏loading
                        baseActivity.hiddenLoading();
                        if(response.code() == 200){
                            HttpResult<String> result = response.body();
                            LogUtil.e(TAG,"----->modifySite status =  "+result.getStatus());
                            if(result.getStatus() == 0){
                                // The view hears only about lngKey, with the value joined as
                                // longitude then latitude. For example, 120.1 and 30.2 give
                                // "120.1,30.2".
                                iSiteView.callBackSuccuss(lngKey,lngValue+","+latValue);
                            }else{
                                iSiteView.showError(result.getErrMsg());
                            }
                        }else{
                            iSiteView.showError("请求失败");
                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t) {
                        //隐藏loading
                        baseActivity.hiddenLoading();
                        iSiteView.showError(t.getMessage());
                    }
                });
            }


        }
    }

    /**
     *
     * 1.压缩图片
     * 2.上传到oss 然后拿到图片地址
     *3.修改商户图片资源
     * */
    public void uploadImg(List<String> urls) {
        if(!ValidateUtil.isNull(urls)){
            // Stays true only if every URL starts with the storage host prefix. The first local
            // path found sets it to false and ends the scan.
            boolean allHasHttp = true;
            for(int i=0;i<urls.size();i++){
                String url = urls.get(i);
                if(!url.startsWith("http://prof.res.angler-app.example") ){
                    LogUtil.e(TAG,"----->在OOS中还没有的图片 "+url);
                    allHasHttp = false;
                    break;
                }
            }
            // No upload is needed here. Each URL is cut to its last two path segments and joined
            // with commas, so URLs ending in 12/a.jpg and 12/b.jpg give "12/a.jpg,12/b.jpg".
            if(allHasHttp){//如果所有的图片都在OSS上传好了，则调用接口，修改图片的值.
                StringBuilder val = new StringBuilder();
                for(int i=0;i<urls.size();i++){
                    String url = clearHttpStr(urls.get(i));
                    if(i==urls.size()-1){
                        val.append(url);
                    }else{
                        val.append(url).append(",");
                    }

                }
                LogUtil.e(TAG,"-----> res valu = "+val.toString());
                modifySite(ReqParamsCons.RESOURCES,val.toString());
                // Returning here keeps hosted-only lists out of the compress, token and upload
                // chain.
                return;
            }
            // A single local image sends the whole list, hosted entries included, through
            // compression. This keeps every image in its original position in the final value.
            toCompress(urls);
        }else {
            // When ValidateUtil.isNull reports the list as missing, the resources value is set to
            // an empty string, which stores no images.
            modifySite(ReqParamsCons.RESOURCES, "");
        }
    }

    /**
     *
     * 获取token
     */
    private   void getToken(final List<Object> uriList){
        baseActivity.showLoading();
        Map<String,String> params = new HashMap<String, String>();
        // The role session name carries the app version held by HpApplication.
        params.put(ReqParamsCons.ROLESESSIONNAME,"app_android_b_v"+ HpApplication.currVersion);
        dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                baseActivity.hiddenLoading();
                HttpResult<Token> result = response.body();
                if(response.code() == 200) {
                    // Only status 0 starts the upload with the same list. Other statuses show the
                    // server message, and non-200 codes show the code itself.
                    if(result.getStatus() == 0) {
                        Token body = result.getBody();
                        LogUtil.e(TAG, "-----> token received");
                        realUploadImg(body, uriList);
                    }else{
                        iSiteView.showError(result.getErrMsg());
                    }
                }else{
                    iSiteView.showError("错误码:"+response.code());
                }
                LogUtil.e(TAG,"----> code = "+response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG,"-----> error = "+ t.getMessage());
                iSiteView.showError(t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }
    /**
     * 真正的进行图片上传操作。
     * */
    private void realUploadImg(Token token,final  List<Object> lists){
        // The cached login supplies the site id, which becomes the folder part of each new object
        // key.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if(login != null){
            // The client is built from the temporary token's key id, secret and security token. It
            // must be initialized with the context before any upload call.
            ImageOSSClient client =   new ImageOSSClient("prof.res.angler-app.example",token.getAccessKeyId(),token.getAccessKeySecret(),token.getSecurityToken());
            client.initialize(context);
            isUploadFail = false;
            final StringBuilder picture = new StringBuilder();
            // Starts at 1 to stand for the loop itself. Each byte upload adds one, and each
            // successful upload and the loop's end subtract one, so the count reaches 0 only after
            // the loop and all uploads are done, whichever finishes last. Example: two byte arrays
            // raise it to 3; the loop end and two successes bring it to 0.
            final AtomicInteger pending = new AtomicInteger(1);
            baseActivity.showLoading();
               // The loop appends every key in input order. The value sent later therefore lists
               // all images in their original order.
               for(int i=0;i<lists.size();i++) {
                   // A failure reported before the loop reaches the next item stops the loop and
                   // hides the loading indicator. Uploads already started are not cancelled here.
                   if(isUploadFail){
                       baseActivity.hiddenLoading();
                       return;
                   }
                   Object url = lists.get(i);
                   // Hosted entries are only added to the value, trimmed to their last two path
                   // segments; they do not change pending.
                   if(url instanceof String){
                       picture.append(clearHttpStr((String)url));
                       // A comma follows every entry except the last, so three entries give
                       // "a,b,c".
                       if(i != lists.size()-1){
                           picture.append(",");
                       }
                       continue;
                   }else if(url instanceof  byte[]){
                       String uuid = StringUtil.getUUID();
                       // Each local image gets a fresh key of the form siteId/uuid.jpg. This key,
                       // not a full URL, is what the server stores.
                       final  String objectKey = login.getFishSiteId() + "/" + uuid + ".jpg";
                       picture.append(objectKey);
                       if(i != lists.size()-1){
                           picture.append(",");
                       }
                       LogUtil.e(TAG," ------> path = "+lists.get(i));
                       pending.incrementAndGet();
                       // The loop index is passed as the request code. The bytes go to the same
                       // bucket that realDelImg deletes from.
                       client.uploadImageBybyte("fs-profile", objectKey, (byte[])url, i, new CallBackListener<String>() {
                           @Override
                           public void onSuccess(int requestCode, int reponseCode, String result) {
                               LogUtil.e(TAG,"-------> onSuccess");
                               // The result holds the index passed in. The resource update is
                               // sent once the loop and every upload have finished without failure.
                               if(pending.decrementAndGet() == 0 && !isUploadFail){
                                   modifySite(ReqParamsCons.RESOURCES, picture.toString());
                               }
                           }

                           @Override
                           public void onFailure(int requestCode, int reponseCode, String result) {
                               LogUtil.e(TAG,"-------> onFailure");
                               // A failure hides loading and shows an error. Setting the flag
                               // keeps any later success from sending the update.
                               baseActivity.hiddenLoading();
                               iSiteView.showError("上传错误");
                               isUploadFail = true;
                           }
                       });
                   }
               }
               // The loop's own decrement. With no byte arrays, pending drops from 1 to 0 here and
               // the update is sent at once.
               if(pending.decrementAndGet() == 0 && !isUploadFail){
                   modifySite(ReqParamsCons.RESOURCES, picture.toString());
               }
        }else {
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
        }


    }

    /**
     *
     * 获取店铺详情
     * */
    public void findSite(final int siteId){
        // The site record goes to findSiteSuccuss only on HTTP 200 with status 0. Every other
        // outcome, network failure included, goes to findSiteError.
        baseActivity.showLoading();
        dataManager.findSite(siteId).enqueue(new Callback<HttpResult<Site>>() {
            @Override
            public void onResponse(retrofit2.Call<HttpResult<Site>> call, Response<HttpResult<Site>> response) {
                LogUtil.e(TAG,"------> findSite code = "+response.code());
                baseActivity.hiddenLoading();
                 if(response.code() == 200){
                     HttpResult<Site> result = response.body();
                     LogUtil.e(TAG,"-----》 findSite status = "+result.getStatus());
                     if(result.getStatus() == 0){
                         iSiteView.findSiteSuccuss(result.getBody());
                         return;
                     }else{
                         iSiteView.findSiteError(result.getErrMsg());
                     }

                 }else{
                    iSiteView.findSiteError("请求错误:"+response.code());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<Site>> call, Throwable t) {
                iSiteView.findSiteError(t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }

    /**
     * 压缩图片
     * */
    private  void  toCompress(List<String> urls){
        // Clearing first keeps images from an earlier run out of this upload.
        zipPicUrlList.clear();
        baseActivity.showLoading();
        // subscribeOn puts emission on the io scheduler. doOnNext comes before observeOn, so
        // compress runs on io, while doOnCompleted comes after it, so getToken runs on the main thread.
        Observable.from(urls)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        compress(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // doOnCompleted fires only after doOnNext has run for every URL, so
                        // zipPicUrlList is complete when credentials are requested.
                        getToken(zipPicUrlList);
                    }
                })
                .subscribe();
    }

    private void compress(final String url){
            // Hosted URLs pass through unchanged. Local files are read and turned into JPEG bytes
            // by BitmapUtil with the arguments 600, 0 and 90.
            if(url.startsWith("http://prof.res.angler-app.example")){
                zipPicUrlList.add(url);
            }else{
                final String uuid = StringUtil.getUUID();
                final String name = uuid + ".jpg";
                byte[] data = BitmapUtil.compressBitmapToBytes(url,600,0,90, Bitmap.CompressFormat.JPEG);
                LogUtil.i("compress", "jpg finish");
                zipPicUrlList.add(data);
            }

    }


    /**
     * 清理URL 截取掉域名
     * @param url 真实的URL地址
     */
    private  String clearHttpStr(String url){
        // The last two slash-separated parts are kept, so "a/b/c/d" gives "c/d". A value with
        // fewer than three parts, such as "x/y", comes back unchanged.
        String[]  tmp = url.split("/");
        LogUtil.e(TAG,"-----> tmp length = "+tmp.length);
        if(tmp.length>=3){
            String value = tmp[tmp.length-2]+"/"+tmp[tmp.length-1];
            LogUtil.e(TAG,"----- > split url = "+value);
            return value;
        }
        return url;
    }

    public void delOSSImage(List<String> urls){
        // Deleting also needs temporary credentials, so it goes through getToken2. The given
        // strings are used directly as object keys.
        getToken2(urls);
    }

    /**
     *
     * 获取token
     */
    private   void getToken2(final List<String> uriList){
        baseActivity.showLoading();
        Map<String,String> params = new HashMap<String, String>();
        params.put(ReqParamsCons.ROLESESSIONNAME,"app_android_b_v"+ HpApplication.currVersion);
        dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                baseActivity.hiddenLoading();
                HttpResult<Token> result = response.body();
                if(response.code() == 200) {
                    // Unlike getToken, a non-200 code or a nonzero status ends here silently with
                    // only the loading indicator hidden. Only network failures reach the view.
                    if(result.getStatus() == 0) {
                        Token body = result.getBody();
                        LogUtil.e(TAG, "-----> token received");
                        realDelImg(body, uriList);
                    }
                }
                LogUtil.e(TAG,"----> code = "+response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG,"-----> error = "+ t.getMessage());
                iSiteView.showError(t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }

    private void realDelImg(Token token,List<String>  lists){

            // The client is set up the same way as for uploads. One delete request is issued per
            // key, and both callbacks are empty, so the view is never told the outcome.
            ImageOSSClient client =   new ImageOSSClient("prof.res.angler-app.example",token.getAccessKeyId(),token.getAccessKeySecret(),token.getSecurityToken());
            client.initialize(context);
            for(int i=0;i<lists.size();i++) {
                client.deleteImage("fs-profile", lists.get(i), new CallBackListener<String>() {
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
