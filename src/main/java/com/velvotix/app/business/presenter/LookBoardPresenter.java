/*
 * Drives a swipeable list of today's fishing tickets for the logged-in site. initView wires the
 * pull-to-refresh frame, the list, its swipe menu and the adapter. addItemInContainer then fetches
 * head counts and a page of tickets through DataManager, and each Retrofit callback hands results
 * to the adapter or to ILoardView. Menu clicks go through onMenuItemClick to four actions: taking
 * a user offline, a multi-step return-fish flow (check, amount dialog, confirmation, returnFish),
 * extending the end time, or sending a reminder. Paging state lives in currPage and data, and the
 * cached Login supplies the site id, so initView must run before the list or request methods are
 * used.
 */
package com.velvotix.app.business.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.LookBoardAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.OnlinePeople;
import com.velvotix.app.business.bean.TotalPeople;
import com.velvotix.app.business.bean.UserOffline;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ILoardView;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the click, long-click, menu-click and scroll listener of the same list in
 * initUiAndListener; only the menu and scroll callbacks do any work.
 */
public class LookBoardPresenter extends BaseHelp
        implements SlideAndDragListView.OnListItemClickListener,
        SlideAndDragListView.OnListItemLongClickListener,
        SlideAndDragListView.OnMenuItemClickListener,
        SlideAndDragListView.OnListScrollListener {
    /**
     * Used both as the page size sent to the server and as the threshold in onScrollStateChanged,
     * where a page shorter than this is taken as the last one and no further page is requested.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000); showPhotoDialog offers one, two and
     * three times this as delay steps.
     */
    private static final int DF_DELAY_TIME = 60 * 60 * 1000;
    private static final String TAG = "LookBoardPresenter";
    private SlideAndDragListView mListView;
    /**
     * Holds only the most recently received page, not the accumulated rows, which the adapter
     * keeps; onScrollStateChanged reads its size to decide whether another page may exist.
     */
    private List<FishingInfo> data = new ArrayList<>();

    private DataManager mDataManager;
    private Menu mMenu;
    /**
     * Receives request errors, the ticket list and the head counts produced by the callbacks
     * below.
     */
    private ILoardView iLoardView;

    private MenuItem.Builder overTimeBuilder;
    private MenuItem overTimeMenuItem;

    /**
     * currPage counts pages already received. The next request starts at offset currPage *
     * PAGE_SIZE.
     */
    private int startIndex;
    private int currPage;
    /**
     * Read from CacheManger in initView and left null when no login is cached; reloadContent then
     * falls back to site id 0, while returnFish and totalPeople call getFishSiteId on it directly.
     */
    private Login login;

    /**
     * Only stores collaborators and zeroes paging; the views, menu and adapter are not created
     * until initView runs.
     */
    public LookBoardPresenter(BaseActivity baseActivity, Context context, ILoardView iLoardView,
                              View view, DataManager dataManager) {
        super(baseActivity, context);
        startIndex=0;
        currPage=0;
        this.view = view;
        this.iLoardView = iLoardView;
        this.mDataManager = dataManager;
    }

    /**
     * Refreshes the head counts and then requests a page of tickets; both calls are asynchronous,
     * so their responses can arrive in either order. NEW reloads from the first page and OLD
     * appends the next one.
     */
    @Override
    public void addItemInContainer(SearchTypeEnum type) {
        if (!isLoading()) {

        }
        findLookBoradPeople();
        reloadContent(type);
    }


    /**
     * NEW resets paging, so the request becomes page 1 at offset 0. OLD continues from the last
     * page: after three pages, page 4 is requested at offset 30. The counter advances only when
     * the page arrives, so a failed request asks for the same page again.
     */
    private void reloadContent(final SearchTypeEnum type) {
        if (type == SearchTypeEnum.NEW) {
            startIndex = 0;
            currPage = 0;
        }
        final int requestPage = currPage + 1;
        if (mDataManager != null) {
            // The query is scoped to the current calendar day, formatted as yyyy-MM-dd in the
            // device's default time zone, so a request made after midnight asks for the new day's
            // tickets.
            Date date=new Date();
            SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd");
            String time=sim.format(date);
            LogUtil.e(TAG,"------ time = "+time);
            // Without a cached login the request is still sent, with site id 0, rather than
            // skipped.
            int fishSiteId=login==null?0:login.getFishSiteId();
            mDataManager.setFinshingInfo(time,fishSiteId, (requestPage-1)*PAGE_SIZE,PAGE_SIZE)
                    .enqueue(new Callback<HttpResult<List<FishingInfo>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FishingInfo>>> call,
                                               Response<HttpResult<List<FishingInfo>>> response) {
                            LogUtil.e(TAG, "-----> code = " + response.code());
                            // Success needs both HTTP 200 and status 0 in the HttpResult envelope;
                            // any other outcome goes to showError and leaves currPage and the
                            // adapter unchanged.
                            if (200 == response.code()) {
                                HttpResult<List<FishingInfo>> result = response.body();
                                LogUtil.e(TAG, "-----> stauts = " + result.getStatus());
                                if (result.getStatus() == 0) {
                                    currPage = requestPage;
                                    // The field is replaced with just this page, while the adapter
                                    // gets the page together with the type, and noDataStyle then
                                    // passes the adapter's whole list, not this page, to the view.
                                    data = result.getBody();
                                    LogUtil.e(TAG,"---> data = "+data.toString());
                                    adapter.addOrReplaceData(data, type);
                                    adapter.notifyDataSetChanged();
                                    noDataStyle();
                                } else {
                                    iLoardView.showError(result.getErrMsg());
                                }
                            } else {
                                iLoardView.showError("请求错误");
                            }

                        }

                        @Override
                        public void onFailure(Call<HttpResult<List<FishingInfo>>> call, Throwable t) {
                            // Transport failures are reported with the same generic message as a
                            // non-200 response.
                            iLoardView.showError("请求错误");
                        }
                    });
        }
    }

    /**
     * Does nothing until initView has created the adapter.
     */
    public void notifyDataChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped entirely while ptrFrameLayout is null, that is before initView; when
     * ValidateUtil.isNull flags the adapter's list the view receives null, otherwise it receives
     * the adapter's full list.
     */
    private void noDataStyle() {
        if (ptrFrameLayout != null) {
            if (ValidateUtil.isNull(adapter.getDataList())) {
                iLoardView.notifyDataFishInfoChange(null);
            } else {
                iLoardView.notifyDataFishInfoChange(adapter.getDataList());
            }
        }
    }

    /**
     * Order matters: the menu must exist before setMenu and the adapter before setAdapter, and
     * listeners are attached last. A missing login only produces a toast; setup still completes
     * and later requests run with whatever login holds.
     */
    @Override
    public void initView() {
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_frame_look_board);
        mListView = (SlideAndDragListView) view.findViewById(R.id.listview_fish);
        initUItraPTR();
        initMenu();
        adapter = new LookBoardAdapter(context);
        mListView.setMenu(mMenu);
        mListView.setAdapter(adapter);
        initUiAndListener();
        login= CacheManger.getInstance().getLoginInfo(context);
        if (login==null){
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
        }

    }

    /**
     * Casts the inherited adapter field, so it returns null before initView.
     */
    public LookBoardAdapter getAdapter() {
        return (LookBoardAdapter) adapter;
    }

    private void initUiAndListener() {
        mListView.setOnListItemLongClickListener(this);
        mListView.setOnListItemClickListener(this);
        mListView.setOnMenuItemClickListener(this);
        mListView.setOnListScrollListener(this);
    }

    /**
     * Builds the four swipe buttons once; the list receives this menu in initView, so any change
     * here alters every row.
     */
    private void initMenu() {
        mMenu = new Menu(true, true);
        // The only item built without setDirection, and the only one onMenuItemClick handles under
        // direction 1; it is twice the base button width, while the other three are that width
        // plus 50 pixels.
        mMenu.addItem(new MenuItem.Builder().setWidth((int) baseActivity.getResources().getDimension(R.dimen.slv_item_bg_btn_width) * 2)
                .setBackground(CommonUtil.getDrawable(baseActivity, R.drawable.btn_left0))
                .setText("下线").setTextColor(Color.WHITE).setTextSize((int) baseActivity.getResources().getDimension(R.dimen.text_size_7))
                .build());
        // onMenuItemClick maps direction -1 buttons 0, 1 and 2 to return fish, delay and reminder,
        // matching the order in which these three labels are added, so reordering the addItem
        // calls changes which action each button runs.
        mMenu.addItem(new MenuItem.Builder().setWidth((int) baseActivity.getResources().getDimension(R.dimen.slv_item_bg_btn_width) + 50)
                .setBackground(CommonUtil.getDrawable(baseActivity, R.drawable.btn_right0))
                .setText("回鱼").setDirection(-1).setTextColor(Color.WHITE)
                .setTextSize((int) baseActivity.getResources().getDimension(R.dimen.text_size_7))
                .build());
        mMenu.addItem(new MenuItem.Builder().setWidth((int) baseActivity.getResources().getDimension(R.dimen.slv_item_bg_btn_width) + 50)
                .setBackground(CommonUtil.getDrawable(baseActivity, R.drawable.btn_right1))
                .setText("推迟").setDirection(-1).setTextColor(Color.WHITE)
                .setTextSize((int) baseActivity.getResources().getDimension(R.dimen.text_size_7))
                .build());
        overTimeBuilder = new MenuItem.Builder();
        overTimeBuilder
                .setWidth((int) baseActivity.getResources().getDimension(R.dimen.slv_item_bg_btn_width) + 50)
                .setBackground(CommonUtil.getDrawable(baseActivity, R.drawable.btn_right2))
                .setText("催钟")
                .setDirection(-1)
                .setTextColor(Color.WHITE)
                .setTextSize((int) baseActivity.getResources().getDimension(R.dimen.text_size_7));
        mMenu.addItem(overTimeBuilder.build());
    }


    @Override
    public void onListItemClick(View v, int position) {
    }

    @Override
    public void onListItemLongClick(View view, int position) {
    }

    /**
     * Returns 1 for every button it acts on and 0 otherwise; for example direction 1 with
     * buttonPosition 1 matches no case and falls through to 0. Each action only opens a dialog or
     * starts a request, and none of them changes the list here.
     */
    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {

        LogUtil.e(TAG, "onMenuItemClick   " + itemPosition + "   " + buttonPosition + "   " + direction);
        switch (direction) {
            case 1:
                switch (buttonPosition) {
                    case 0:
                        LogUtil.e(TAG,"------> onMenuItemClick = ");
                        showDeleteDialog(itemPosition);
                        return 1;
                }

                break;
            case -1:
                switch (buttonPosition) {
                    case 0:
                        isReturnFish(itemPosition);
                        return 1;
                    case 1:
                        showPhotoDialog(itemPosition);
                        return 1;
                    case 2:
                        push(itemPosition);
                        return 1;
                }
                break;
        }
        return 0;
    }

    /**
     * Informational dialog that push opens when the reminder count is 4 or 5; the close icon and
     * the confirm area both only cancel it. The content view is set after show(), and the empty
     * ColorDrawable gives the window a transparent background so the custom layout's own shape
     * shows.
     */
    private void showNotifyTips(int pos) {
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_notify_way);
        window.setBackgroundDrawable(new ColorDrawable());
        ImageView cancle = (ImageView) window.findViewById(R.id.k_cancle);
        RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });

    }


    /**
     * Sends a reminder for the ticket at pos and branches on the count the server returns as a
     * string. For example, "6" or more shows the six-reminder limit, "4" or "5" opens
     * showNotifyTips, and "3" or less confirms success. A non-numeric count, a non-200 response
     * and a transport failure all end without any message.
     */
    private void push(final int pos) {
        final List<FishingInfo> list = adapter.getDataList();
        if (ValidateUtil.isNull(list) || mDataManager == null) {
            return;
        }
        // pos comes from the swiped row, and this bounds check keeps an out-of-range position away
        // from list.get.
        if (list.size() > pos) {
            final FishingInfo info = list.get(pos);
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.T_ID, info.getId() + "");
            mDataManager.overTimeVoice(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        if (body.getStatus() == 0) {
                            String count = body.getBody();
                            if (ValidateUtil.number(count)) {
                                if (Integer.valueOf(count) >= 6) {
                                    UIHelper.ToastMessage(context, "最多只能提醒6次");
                                } else if (Integer.valueOf(count) > 3) {
                                    showNotifyTips(pos);
                                } else {
                                    UIHelper.ToastMessage(context, "催钟成功");
                                }
                            }
                        } else {
                            UIHelper.ToastMessage(context, body.getErrMsg());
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
     * Starts the return-fish flow: "0" satisfies check's numeric validation, but check never sends
     * the amount. The real amount is typed later in showReturnFishDialog.
     */
    private void isReturnFish(int pos) {
        check("0", pos);
    }

    /**
     * Non-cancelable, so the user must press OK or Cancel; only OK calls deleteUser, with the
     * position captured when the menu was clicked.
     */
    private void showDeleteDialog(final int itemPosition) {
        new AlertDialog.Builder(context).setMessage("是否下线该用户？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteUser(itemPosition);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    /**
     * First step of returning fish: the server is asked with the user id and ticket id, and only a
     * status-0 answer opens the amount dialog. An empty list, a missing DataManager or an
     * out-of-range pos end it silently, while a non-numeric amount shows a failure toast.
     */
    public void check(final String amount, final int pos) {
        final List<FishingInfo> list = adapter.getDataList();
        if (ValidateUtil.isNull(list) || mDataManager == null) {
            return;
        }
        if (list.size() > pos) {
            if (!ValidateUtil.number(amount)) {
                UIHelper.ToastMessage(context, "回鱼失败");
                return;
            }
            final FishingInfo info = list.get(pos);
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.USERID, info.getUserId() + "");
            params.put(ReqParamsCons.TICKET_ID, info.getId());
            mDataManager.checkDeposits(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                            LogUtil.e(TAG, "----->returnFish code = " + response.code());
                            if (response.code() == 200) {
                                HttpResult<String> result = response.body();
                                LogUtil.e(TAG, "-----> returnFish stauts = " + result.getStatus());
                                if (result.getStatus() == 0) {
                                    showReturnFishDialog(pos);
                                } else {
                                    UIHelper.ToastMessage(context, result.getErrMsg());
                                }
                            } else {
                                UIHelper.ToastMessage(context, "回鱼失败: " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            LogUtil.e(TAG, "------error =  " + t.getMessage());
                            UIHelper.ToastMessage(context, "回鱼失败");

                        }
                    });
        }

    }

    /**
     * Final step, reached from confirmReturnFish with the trimmed text the user typed. The amount
     * is validated here because the entry dialog accepts any text, so an empty entry ends with the
     * failure toast. The site id comes from the login field set in initView. On success the list
     * is only redrawn, not fetched again.
     */
    public void returnFish(final String amount, final int pos) {

        final List<FishingInfo> list = adapter.getDataList();
        if (ValidateUtil.isNull(list) || mDataManager == null) {
            return;
        }
        if (list.size() > pos) {
            if (!ValidateUtil.number(amount)) {
                UIHelper.ToastMessage(context, "回鱼失败");
                return;
            }
            final FishingInfo info = list.get(pos);
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.USERID, info.getUserId() + "");
            params.put(ReqParamsCons.SITEID, login.getFishSiteId() + "");
            params.put(ReqParamsCons.AMOUNT, amount);
            params.put(ReqParamsCons.TICKET_ID, info.getId());
            mDataManager.returnFish(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                            LogUtil.e(TAG, "----->returnFish code = " + response.code());
                            if (response.code() == 200) {
                                HttpResult<String> result = response.body();
                                LogUtil.e(TAG, "-----> returnFish stauts = " + result.getStatus());
                                if (result.getStatus() == 0) {
                                    UIHelper.ToastMessage(context, "回鱼成功");
                                    adapter.notifyDataSetChanged();
                                } else {
                                    UIHelper.ToastMessage(context, result.getErrMsg());
                                }
                            } else {
                                UIHelper.ToastMessage(context, "回鱼失败: " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            LogUtil.e(TAG, "------error =  " + t.getMessage());
                            UIHelper.ToastMessage(context, "回鱼失败");

                        }
                    });
        }

    }

    /**
     * Extends the ticket by adding time directly to info.getEnd() and sends that sum with the
     * ticket id. For example, the 30-minute choice adds 30 × 60 × 1000 = 1,800,000. On success,
     * addItemInContainer(NEW) reloads the first page and the head counts, so the new end time
     * shown comes from the server.
     */
    private void addTime(final int pos, long time) {
        final List<FishingInfo> list = adapter.getDataList();
        if (ValidateUtil.isNull(list) || mDataManager == null) {
            return;
        }
        if (list.size() > pos) {
            final FishingInfo info = list.get(pos);
            long endTime=info.getEnd();
            long deleyTime=endTime+time;
            mDataManager.addTime(info.getId(), deleyTime)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                            LogUtil.e(TAG, "----->deleteUser code = " + response.code());
                            if (response.code() == 200) {
                                HttpResult<String> result = response.body();
                                LogUtil.e(TAG, "-----> deleteUser stauts = " + result.getStatus());
                                if (result.getStatus()==0) {
                                    UIHelper.ToastMessage(context, "延迟成功");
                                    addItemInContainer(SearchTypeEnum.NEW);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    UIHelper.ToastMessage(context, "延迟失败");
                                }
                            } else {
                                UIHelper.ToastMessage(context, "延迟失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            LogUtil.e(TAG, "------error =  " + t.getMessage());
                            UIHelper.ToastMessage(context, "延迟失败");

                        }
                    });
        }
    }


    /**
     * Loads more only when scrolling stops with the last row visible, for example 20 rows with
     * getLastVisiblePosition 19. It also needs the last page received to be full: a page of 10
     * triggers another OLD request, while a page of 7 or a null page does not. If the final page
     * happens to hold exactly 10 rows, one more request is made and returns fewer rows.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                LogUtil.i(TAG, "--->001");
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                LogUtil.i(TAG, "--->002");
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                LogUtil.i(TAG, "--->003");
                break;
        }
        //滚到底部，加载更多
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            LogUtil.e(TAG,"---------->加载更多");
            if (data != null && data.size() >= PAGE_SIZE) {
                addItemInContainer(SearchTypeEnum.OLD);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Takes the ticket at pos offline and shows the activity's loading indicator, which both
     * callbacks hide again. Success here is status "0" compared as a string, unlike the int status
     * of HttpResult. An empty list gives a failure toast, and an out-of-range pos does nothing.
     */
    private void deleteUser(final int pos) {
        final List<FishingInfo> list = adapter.getDataList();
        if (ValidateUtil.isNull(list)) {
            UIHelper.ToastMessage(context, "下线失败");
            return;
        }
        if (pos < list.size()) {
            baseActivity.showLoading();
            FishingInfo info = list.get(pos);
            LogUtil.e(TAG, "-------> info = " + info.getId());
            mDataManager.setUserOfffline(info.getId()).enqueue(new Callback<UserOffline>() {
                @Override
                public void onResponse(Call<UserOffline> call, Response<UserOffline> response) {
                    baseActivity.hiddenLoading();
                    LogUtil.e(TAG, "----->deleteUser code = " + response.code());
                    if (response.code() == 200) {
                        UserOffline result = response.body();
                        LogUtil.e(TAG, "-----> deleteUser stauts = " + result.getStatus());
                        if ("0".equals(result.getStatus())) {
                            TastyToast.makeText(context, "下线成功", 1, 1);
                            // list is the adapter's own list object captured before the request,
                            // so removing pos drops that row from what the adapter shows. The head
                            // counts are then refetched and the list redrawn.
                            list.remove(pos);
                            findLookBoradPeople();
                            adapter.notifyDataSetChanged();
                        } else {
                            TastyToast.makeText(context, result.getErrMsg(), 1, 3);
                        }
                    } else {
                        TastyToast.makeText(context, "下线失败", 1, 3);
                    }
                }

                @Override
                public void onFailure(Call<UserOffline> call, Throwable t) {
                    baseActivity.hiddenLoading();
                    LogUtil.e(TAG, "------error =  " + t.getMessage());
                    TastyToast.makeText(context, "下线失败", 1, 3);
                }
            });
        }
    }

    /**
     * Requests today's total for the cached site but only logs the body, and nothing is passed to
     * the view. Unlike reloadContent, there is no fallback here, so login has to be set before
     * this is called.
     */
    public void totalPeople() {
        LogUtil.e(TAG,"----> totalPeople");
        Date date=new Date();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String time=simpleDateFormat.format(date);
        int fishSiteId=login.getFishSiteId();
        mDataManager.setTotalPeople(time,fishSiteId).enqueue(new Callback<TotalPeople>() {
            @Override
            public void onResponse(Call<TotalPeople> call, Response<TotalPeople> response) {
                LogUtil.e(TAG, "----->totalPeople code = " + response.code());
                if (response.code() == 200) {
                    TotalPeople result = response.body();
                    LogUtil.e(TAG, "-----> totalPeople stauts = " + result.getStatus());
                    if ("0".equals(result.getStatus())) {
                     LogUtil.e(TAG,"------>totalPeople body = "+result.getBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<TotalPeople> call, Throwable t) {
                LogUtil.i(TAG,"msg--->"+t.getMessage());
            }
        });
    }

    /**
     * 显示推迟时间窗口
     *
     * @param pos
     */
    private void showPhotoDialog(final int pos) {

        // Each of the four choices calls addTime with its offset and closes the dialog: 30 minutes
        // (1,800,000 ms), and one, two and three hours (3,600,000, 7,200,000 and 10,800,000 ms).
        // The close icon only cancels. The content view is set after show() so the custom layout
        // replaces the default dialog content.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_delay_time2);
        window.setBackgroundDrawable(new ColorDrawable());
        final TextView tvDelayHalf = (TextView) window.findViewById(R.id.tv_deyay_half);
        tvDelayHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime(pos,1000 * 30 * 60);
                tvDelayHalf.setBackgroundResource(R.drawable.shape_push_fish_edit_whole);
                tvDelayHalf.setTextColor(Color.WHITE);
                dlg.cancel();
            }
        });
        final TextView tvDelayOne = (TextView) window.findViewById(R.id.tv_delay_one);
        tvDelayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime(pos,DF_DELAY_TIME);
                tvDelayOne.setBackgroundResource(R.drawable.shape_push_fish_edit_whole);
                tvDelayOne.setTextColor(Color.WHITE);
                dlg.cancel();
            }
        });
        final TextView tvDelayTwo = (TextView) window.findViewById(R.id.tv_delay_two);
        tvDelayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime(pos,DF_DELAY_TIME * 2);
                tvDelayTwo.setBackgroundResource(R.drawable.shape_push_fish_edit_whole);
                tvDelayTwo.setTextColor(Color.WHITE);
                dlg.cancel();
            }
        });
        final TextView tvNotDelay = (TextView) window.findViewById(R.id.tv_not_delay);
        tvNotDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime(pos,DF_DELAY_TIME * 3);
                tvNotDelay.setTextColor(Color.WHITE);
                tvNotDelay.setBackgroundResource(R.drawable.shape_push_fish_edit_whole);
                dlg.cancel();
            }
        });
        ImageView tvCancel = (ImageView) window.findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });

    }

    /**
     * Amount entry for returning fish, opened by check only after the server answers with status
     * 0.
     */
    private void showReturnFishDialog(final int pos) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window1 = alertDialog.getWindow();
        window1.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window1.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window1.getAttributes();
        window1.setGravity(Gravity.CENTER);
        lp.alpha = 0.9f; // 设置透明度
        // This second call replaces the mode set above, so the window ends up with ADJUST_RESIZE
        // plus STATE_HIDDEN.
        window1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window1.setWindowAnimations(R.style.DialogAnimation);
        // lp is the window's attribute object; the 0.9 alpha set above takes effect only once it
        // is passed back here.
        window1.setAttributes(lp);
        // Set after show() so the custom layout replaces the default dialog content; the
        // findViewById calls below rely on this layout being in place.
        window1.setContentView(R.layout.dialog_add_staff2);
        final EditText etAmount = (EditText) window1.findViewById(R.id.et_value);
        TextView tvConfirm = (TextView) window1.findViewById(R.id.tv_save);
        TextView tvTile = (TextView) window1.findViewById(R.id.tv_title);
        tvTile.setText("请输入回鱼金额，单位（元）");
        ImageView tvCancle = (ImageView) window1.findViewById(R.id.tv_cancle);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed but not validated here; returnFish rejects non-numeric input
                // later, after the confirmation dialog.
                String amount = etAmount.getText().toString().trim();
                confirmReturnFish(amount, pos);
                alertDialog.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Second confirmation that echoes the typed amount. The amount dialog is already closed, so
     * after Cancel the user has to swipe the row again to retry.
     */
    private void confirmReturnFish(final String amount, final int pos) {
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("是否回鱼  " + amount+"  ？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        returnFish(amount, pos);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    /**
     * 给首页传递人数数据
     */
    public void findLookBoradPeople() {
        // Reads the login from the cache on every call rather than using the field set in
        // initView, so it does not depend on initView; without a login it shows a toast and sends
        // nothing.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失，请退出重新登录");
            return;
        }
        // The body is handed to notifyDataPeopleChange as is; every failure path, including
        // transport errors, shows a toast carrying the error text, status message or HTTP code.
        mDataManager.findLookBoradPeople(login.getFishSiteId())
                .enqueue(new Callback<HttpResult<OnlinePeople>>() {
                    @Override
                    public void onResponse(Call<HttpResult<OnlinePeople>> call, Response<HttpResult<OnlinePeople>> response) {
                        LogUtil.e(TAG, "----->findLookBoradPeople code = " + response.code());
                        if (response.code() == 200) {
                            HttpResult<OnlinePeople> result = response.body();
                            LogUtil.e(TAG, "-----> findLookBoradPeople stauts = " + result.getStatus());
                            if (result.getStatus()==0) {
                                iLoardView.notifyDataPeopleChange(result.getBody());
                            } else {
                                UIHelper.ToastMessage(context, "请求人数错误："+result.getErrMsg());
                            }
                        } else {
                            UIHelper.ToastMessage(context, "请求人数错误："+response.code());

                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<OnlinePeople>> call, Throwable t) {
                        UIHelper.ToastMessage(context, "请求人数错误："+t.getMessage());

                    }
                });
    }

}
