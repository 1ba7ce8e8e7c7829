/*
 * Scans QR codes with a ZXing camera view and sends each code, as a numeric ticket id, to the
 * server together with the cached login's site id and user id. A successful lookup opens
 * RealTicketActivity with the returned ticket; the other outcomes show a toast and restart
 * spotting through startSpot. Whenever the fragment resumes or is shown again, it re-fetches the
 * logged-in user's staff list and switches the layout between the scanner, a no-permission image
 * and a tap-to-retry message. The camera is started in onStart, stopped in onStop and released in
 * onDestroy, and the login field is refreshed by the permission check before a scan reads it.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.DigitalCodeActivity;
import com.velvotix.app.business.activity.RealTicketActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.Ticket;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 扫描部分
 */

public class TicketCheckFragment extends BaseFragment implements QRCodeView.Delegate {
  private static final String TAG = "TicketCheckFragment";
  private ZXingView mQRCodeView;

  /**
   * Assigned by the members injector during onCreate, before any request is sent.
   */
  @Inject
  DataManager dataManager;

  private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
  private RelativeLayout rlNoData;
  private TextView tvNoDataTxt;
  private TextView tvReloadData;
  private ImageView imgNoPermission;
  private LinearLayout llBottom;
  private TextView tvCheckNum;
  /**
   * Refreshed in initView and on every permission check; its site id and user id go into each
   * ticket check.
   */
  private Login login;


  public static TicketCheckFragment newInstance() {
    TicketCheckFragment fragment = new TicketCheckFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here so that dataManager is set before onResume sends the first permission
    // request.
    ComponentHolder.getAppComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Log.e(TAG, "----->onCreateView");
    View v = inflater.inflate(R.layout.activity_test_scan, container, false);
    initView(v);
    return v;
  }

  private void initView(View view) {
    login = CacheManger.getInstance().getLoginInfo(mContext);
    // Without cached login info only a toast is shown, and none of the view fields are assigned.
    if (login == null) {
      UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
    } else {
      // Any exception from the cast or setDelegate is dropped, so the remaining views are still
      // bound.
      try {
        mQRCodeView = (ZXingView) view.findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
      } catch (Exception e) {

      }
      rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
      tvNoDataTxt = (TextView) view.findViewById(R.id.tv_no_data_txt);
      tvReloadData = (TextView) view.findViewById(R.id.tv_reload_data_txt);
      imgNoPermission = (ImageView) view.findViewById(R.id.img_no_permission);
      llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
      tvCheckNum = (TextView) view.findViewById(R.id.tv_check_num);
      // The cast of mContext to Activity assumes the fragment's context is an Activity.
      tvCheckNum.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          LogUtil.e("tag", "tvCheckNum onclick");
          UIHelper.startActivity((Activity) mContext, DigitalCodeActivity.class);
        }
      });
      // The message text becomes tappable in the retry state, and tapping it repeats the
      // permission request.
      tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          getCheckTicketPermission();
        }
      });
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Exceptions are ignored, so a scanner view that was never bound leaves onStart running
    // normally.
    try {
      Log.e(TAG, "----->onStart");
      mQRCodeView.startCamera();
      mQRCodeView.startSpotAndShowRect();
    } catch (Exception e) {

    }
  }

  @Override public void onStop() {
    try {
      Log.e(TAG, "----->onStop");
      mQRCodeView.stopCamera();
    } catch (Exception e) {

    }
    super.onStop();
  }

  @Override public void onResume() {
    super.onResume();
    // The permission is checked on every resume, so a role change shows up without recreating the
    // fragment.
    getCheckTicketPermission();
  }

  @Override public void onDestroy() {
    try {
      mQRCodeView.onDestroy();
    } catch (Exception e) {

    }
    super.onDestroy();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtil.e(TAG, "-------> onHiddenChanged = " + hidden);
    // A fragment shown again through a show transaction gets no onResume, so becoming visible
    // triggers the check here.
    if (!hidden) {
      getCheckTicketPermission();
    }
  }

  private void vibrate() {
    Activity activity = getActivity();
    // getActivity is null while the fragment is detached, and the vibration is then skipped.
    if (activity == null) {
      return;
    }
    Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
    vibrator.vibrate(200);
  }

  @Override public void onScanQRCodeSuccess(String result) {
    Log.i(TAG, "result:" + result);
    // Spotting is not restarted here: startSpot is only reached on the failure paths of the server
    // check, and success opens the ticket screen instead.
    sendScanResult2Server2(result);
  }

  /**
   * Vibrates for 200 ms as feedback before scanning resumes. The vibration is skipped when the
   * fragment has no activity.
   */
  private void startSpot() {
    vibrate();
    try {
      mQRCodeView.startSpot();
    } catch (Exception e) {

    }
  }


  private void sendScanResult2Server2(String result) {
    LogUtil.e(TAG, "-------> result = " + result);
    // A result rejected by ValidateUtil.number only gets a toast, and startSpot is not called on
    // that path.
    if (!ValidateUtil.number(result)) {
      UIHelper.ToastMessage(mContext, "该票无效");
    } else {
      showLoading();
      // Long.valueOf parses the scanned text as a signed 64-bit value; for example "0042" becomes
      // 42.
      dataManager.checkTicket(Long.valueOf(result), login.getFishSiteId(), login.getUserId())
          .enqueue(new Callback<HttpResult<Ticket>>() {
            @Override public void onResponse(Call<HttpResult<Ticket>> call,
                Response<HttpResult<Ticket>> response) {
              // The loading indicator is hidden first on every response path.
              hiddenLoading();
              LogUtil.e(TAG, "-------checkTicket code = " + response.code());
              // The body is read only for HTTP 200; any other code is shown in a toast and
              // spotting resumes.
              if (response.code() == 200) {
                HttpResult<Ticket> body = response.body();
                // Status 0 with a ticket passes it as a Serializable under "ticket_info"; status 0
                // with a null body neither opens a screen nor resumes spotting.
                if (body.getStatus() == 0) {
                  if (body.getBody() != null) {
                    Bundle b = new Bundle();
                    b.putSerializable("ticket_info", body.getBody());
                    UIHelper.startActivity((Activity) mContext, RealTicketActivity.class, b);
                  }
                } else {
                  // A nonzero status shows the server's error message and resumes spotting.
                  UIHelper.ToastMessage(mContext, body.getErrMsg());
                  startSpot();
                }
              } else {
                UIHelper.ToastMessage(mContext, "请求错误 : " + response.code());
                startSpot();
              }
            }

            @Override public void onFailure(Call<HttpResult<Ticket>> call, Throwable t) {
              // Network or conversion failures end the same way as an HTTP error: the loading
              // indicator is hidden, a toast is shown and spotting resumes.
              hiddenLoading();
              UIHelper.ToastMessage(mContext, "请求错误 : " + t.getMessage());
              startSpot();
            }
          });
    }
  }

  @Override public void onScanQRCodeOpenCameraError() {
    Log.e(TAG, "打开相机出错");
  }

  private void sendScanResult2Server(String res) {
    LogUtil.e(TAG, "=---=---- > res = " + res);
  }


  public boolean isGoodJson(String json) {
    // Returns true only when Gson parses the text into a Ticket without throwing.
    Gson gson = new Gson();
    try {
      gson.fromJson(json, Ticket.class);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * No-permission state: the scanner and bottom bar are hidden and only the image shows. The text
   * is set, but its view stays hidden.
   */
  private void noLookBoardPermission() {
    rlNoData.setVisibility(View.VISIBLE);
    mQRCodeView.setVisibility(View.GONE);
    tvReloadData.setVisibility(View.GONE);
    tvNoDataTxt.setVisibility(View.GONE);
    tvNoDataTxt.setText("你没有核票权限");
    imgNoPermission.setVisibility(View.VISIBLE);
    llBottom.setVisibility(View.GONE);
  }

  private void hasLookBoardPermission() {
    rlNoData.setVisibility(View.GONE);
    mQRCodeView.setVisibility(View.VISIBLE);
    llBottom.setVisibility(View.VISIBLE);
  }

  /**
   * Retry state: with an active network the message reports that fetching the permission failed,
   * and without one it asks the user to connect. Either message is tappable.
   */
  private void reloadLookBoardPermission() {
    rlNoData.setVisibility(View.VISIBLE);
    mQRCodeView.setVisibility(View.GONE);
    if (NetworkUtil.isNetWorkActive(mContext)) {
      tvNoDataTxt.setText("获取权限失败,点击重新获取");
    } else {
      tvNoDataTxt.setText("请连接网络，点击重新加载");
    }
    tvReloadData.setVisibility(View.GONE);
    tvNoDataTxt.setVisibility(View.VISIBLE);
    imgNoPermission.setVisibility(View.GONE);
    llBottom.setVisibility(View.GONE);
  }

  private void getCheckTicketPermission() {
    // Login info is re-read from the cache on every call, so a new login is picked up.
    login = CacheManger.getInstance().getLoginInfo(mContext);
    if (login == null) {
      UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
    } else {
      dataManager.setManagerStaff(login.getUserId() + "")
          .enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
            @Override public void onResponse(Call<HttpResult<List<ManagerStaff>>> call,
                Response<HttpResult<List<ManagerStaff>>> response) {
              LogUtil.e(TAG, "----->getCheckTicketPermission code = " + response.code());
              if (response.code() == 200) {
                HttpResult<List<ManagerStaff>> body = response.body();
                LogUtil.e(TAG, "-------> getCheckTicketPermission status = " + body.getStatus());
                // The loop checks every entry without breaking. An empty list leaves this false
                // and selects the no-permission state.
                boolean isPermission = false;
                if (body.getStatus() == 0) {
                  List<ManagerStaff> result = body.getBody();
                  // staff id 2 grants ticket checking
                  for (ManagerStaff staff : result) {
                    if (staff.getId() == 2) {
                      isPermission = true;
                    }
                  }

                  if (isPermission) {
                    hasLookBoardPermission();
                  } else {
                    noLookBoardPermission();
                  }
                } else {
                  // A nonzero status or a non-200 code selects the retry state, not the
                  // no-permission state.
                  reloadLookBoardPermission();
                }
              } else {
                reloadLookBoardPermission();
              }
            }

            @Override public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
              // Appending "" turns a null message into the text "null" before logging.
              LogUtil.i(TAG, t.getMessage() + "");
              reloadLookBoardPermission();
            }
          });
    }
  }
}
