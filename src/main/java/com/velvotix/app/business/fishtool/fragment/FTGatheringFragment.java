/*
 * Shows the shop's payment QR code to staff who hold a specific permission, and lets them save it
 * to the device gallery. Whenever the fragment resumes or is shown again, getGatherPermission
 * reads the cached login and requests the staff permission list. On a match it hides the
 * placeholder views and calls setGatherQRCode, which fetches the pay code and renders it into
 * mBitmap and the image view; otherwise it shows either the no-permission state or a retry prompt.
 * mBitmap is shared between the fetch and the save button. Network callbacks check bound views
 * because they can arrive after onDestroyView has nulled them.
 */
package com.velvotix.app.business.fishtool.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.GatherQRCode;
import com.velvotix.app.business.interfaces.user.ImageDownLoadCallBack;
import com.velvotix.app.business.utils.DownLoadImageService;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.QRCodeUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTGatheringFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = FTGatheringFragment.class.getSimpleName();
    @Bind(R.id.gathering_code)
    ImageView mGatheringCode;  //收款码
    @Bind(R.id.text)
    TextView mText;            //文字提示
    @Bind(R.id.save_gathering_qrcode)
    TextView mSaveGatheringQrcode;  //保存收款码
    /**
     * Delay in milliseconds (1000) that the download callbacks wait before posting their toast
     * message to handler.
     */
    private int delayTime = 1000;
    /**
     * Holds the last body returned by the QR code request; it is replaced on each successful fetch
     * and read only there.
     */
    private GatherQRCode mGatherQRCode;
    /**
     * QR image built from the pay code. It stays null until a fetch succeeds, then keeps the
     * latest image; the save button writes out this bitmap.
     */
    private Bitmap mBitmap;
    @Bind(R.id.tv_no_data_txt)
    TextView mTvNoDataTxt;
    @Bind(R.id.tv_reload_data_txt)
    TextView mTvReloadDataTxt;
    @Bind(R.id.img_no_permission)
    ImageView mImgNoPermission;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Bind(R.id.no_data)
    RelativeLayout mNoData;

    //---------保存图片--------------------------
    private static final int MSG_ERROR = 0x00;
    /**
     * Values for Message.what posted to handler: MSG_ERROR leads to the failure toast, MSG_VISIBLE
     * to the success toast.
     */
    private static final int MSG_VISIBLE = 0x01;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, so messages
     * posted from the download thread are handled and toasted on that thread instead.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_ERROR:
                    TastyToast.makeText(mContext, "图片保存失败", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    break;
                case MSG_VISIBLE:
                    TastyToast.makeText(mContext, "图片已保存到系统相册中", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                    break;
            }
        }
    };

    public static FTGatheringFragment newInstance() {
        return new FTGatheringFragment();
    }

    /**
     * Filled in from onCreate; requests start only in onResume or later, so it is set before any
     * request method runs.
     */
    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before onCreateView and onResume, which ensures mDataManager is ready
        // for the first getGatherPermission call.
        ComponentHolder.getAppComponent().inject(FTGatheringFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //拿权限
        getGatherPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment hide/show transactions do not trigger onResume, so the permission check is
        // repeated here each time the fragment becomes visible.
        if (!hidden){//当前显示
            //拿权限
            getGatherPermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ft_fragment_gathering, container, false);
        // Binding must come before setListener, which dereferences the bound views.
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener(){
        //保存收款码
        mSaveGatheringQrcode.setOnClickListener(this);
        //点击重新获取权限
        mTvNoDataTxt.setOnClickListener(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the view fields; callbacks that arrive later see these nulls, which is why
        // the response handlers test rlNoData and mGatheringCode.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_no_data_txt:
                getGatherPermission();
                break;
            case R.id.save_gathering_qrcode://保存收款码
                // Until a QR code has loaded there is nothing to save, so the click is ignored.
                if(mBitmap != null){
                    saveImageToGallery(mContext, mBitmap);
                }
                break;
        }

    }

    /**
     * Runs the image download on a new thread. A bitmap result posts MSG_VISIBLE and a failure
     * posts MSG_ERROR, each delayed by delayTime, while the file result does nothing.
     */
    private void onDownLoad(String url){
        DownLoadImageService service = new DownLoadImageService(mContext, url, new ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(File file) {

            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = MSG_VISIBLE;
                handler.sendMessageDelayed(message, delayTime);
            }

            @Override
            public void onDownLoadFailed() {
                Message message = new Message();
                message.what = MSG_ERROR;
                handler.sendMessageDelayed(message, delayTime);
            }
        });
        //启动图片下载线程
        new Thread(service).start();
    }

    /**
     * 获取收款码
     */
    public void setGatherQRCode(){
        // With no cached login the request is skipped silently, unlike getGatherPermission, which
        // shows a toast.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(login != null){
            mDataManager.setGatherQRCode(login.getUserId(), login.getShop().getShopId()).enqueue(new Callback<HttpResult<GatherQRCode>>() {
                @Override
                public void onResponse(Call<HttpResult<GatherQRCode>> call, Response<HttpResult<GatherQRCode>> response) {
                    LogUtil.e(TAG, "setGatherQRCode code = " + response.code());
                    // Only HTTP 200 with status 0 and a non-null body replaces mBitmap; any other
                    // outcome only logs and leaves the previous bitmap and image in place.
                    if(200 == response.code()){
                        LogUtil.e(TAG, "setGatherQRCode status = " + response.body().getStatus());
                        if(response.body().getStatus() == 0){//正常返回码
                            //获取到了收款码
                            mGatherQRCode = response.body().getBody();
                            LogUtil.e(TAG, "mGatherQRCode = " + mGatherQRCode);
                            if(mGatherQRCode != null){
                                //生成二维码
                                mBitmap = QRCodeUtil.createQRCode(mGatherQRCode.getPayCode());
                                //显示二维码
                                if (mGatheringCode != null) {
                                    mGatheringCode.setImageBitmap(mBitmap);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<GatherQRCode>> call, Throwable t) {
                    LogUtil.e(TAG, "setGatherQRCode error = " + t.getMessage());
                }
            });
        }
    }

    /**
     * 保存图片到图库
     */
    private void saveImageToGallery(Context context, Bitmap bmp) {
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "VelvoTixPhoto");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // Quality 100 is the JPEG maximum; a write failure is only printed, and the method
            // still goes on to the MediaStore step and the scan broadcast.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //把文件插入到系统图库
        try {
            // insertImage adds a copy to the MediaStore and returns null when that fails. The file
            // written above stays in VelvoTixPhoto either way.
            String saveImg = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            // The toast reflects only the insertImage result, not whether the JPEG write above
            // succeeded.
            if(saveImg != null){
                TastyToast.makeText(mContext, "图片已保存到HeiPiaoPhoto相册中", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
            }else{
                TastyToast.makeText(mContext, "图片保存失败", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "保存错误------》" + e);
        }

        //通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    //权限
    private void getGatherPermission(){
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if(login == null){
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        }else{
            mDataManager.setFTStaffLimitLists(login.getUser().getId(), login.getShop().getShopId()).enqueue(new Callback<HttpResult<List<String>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<String>>> call, Response<HttpResult<List<String>>> response) {
                    LogUtil.e(TAG, "----->getManagerPermission code = " + response.code());
                    // A null rlNoData means the view was unbound after the request started;
                    // returning here keeps all three state methods from touching destroyed views.
                    if (rlNoData == null) {
                        return;
                    }
                    if(response.code() == 200){
                        HttpResult<List<String>> body = response.body();
                        LogUtil.e(TAG, "-------> getManagerPermission status = " + body.getStatus());
                        if(body.getStatus() == 0){
                            //返回成功
                            List<String> result = body.getBody();
                            boolean isPermission = false;
                            // A null list counts as empty and leads to the no-permission state;
                            // the loop stops at the first entry equal to the string "2".
                            for (String staff : result != null ? result : new ArrayList<String>()) {
                                LogUtil.e(TAG,"----> 拥有的权限 "+ staff);
                                if("2".equals(staff)){
                                    isPermission = true;
                                    break;
                                }
                            }
                            if(isPermission){
                                // The placeholders are hidden before the fetch starts, so the code
                                // area is already visible when the image arrives.
                                hasLookBoardPermission();//拥有权限
                                //获取收款码
                                setGatherQRCode();
                            }else{
                                noLookBoardPermission();//没有权限
                            }
                        }else{
                            // A non-zero status, a non-200 response and a transport failure in
                            // onFailure all lead to the same retry state.
                            reloadLookBoardPermission();//重新获取权限
                        }
                    }else{
                        reloadLookBoardPermission();//重新获取权限
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<String>>> call, Throwable t) {
                    LogUtil.i(TAG, t.getMessage() + "");
                    if (rlNoData == null) {
                        return;
                    }
                    reloadLookBoardPermission();//重新获取权限
                }
            });
        }

    }

    /**
     * 没有看板权限
     */
    private void noLookBoardPermission(){
        // This shows the container with the no-permission image and leaves the text of
        // mTvNoDataTxt unchanged.
        rlNoData.setVisibility(View.VISIBLE);
        mImgNoPermission.setVisibility(View.VISIBLE);
    }
    /**
     * 拥有权限
     */
    private void hasLookBoardPermission(){
        // Hides all three placeholder views, including mNoData, which the other two state methods
        // never change.
        rlNoData.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mImgNoPermission.setVisibility(View.GONE);
    }

    /**
     * 重新加载
     */
    private void reloadLookBoardPermission(){
        rlNoData.setVisibility(View.VISIBLE);
        // The prompt text depends on NetworkUtil; either way, tapping mTvNoDataTxt re-runs
        // getGatherPermission through onClick.
        if (NetworkUtil.isNetWorkActive(mContext)) {
            mTvNoDataTxt.setText("点击重新获取权限");
        } else {
            mTvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        mTvNoDataTxt.setVisibility(View.VISIBLE);
        // Hides the no-permission image so that it does not stay visible alongside the retry
        // prompt.
        mImgNoPermission.setVisibility(View.GONE);
    }
}
