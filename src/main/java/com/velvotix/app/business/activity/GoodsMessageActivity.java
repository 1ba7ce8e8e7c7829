/*
 * Drives a form for creating or editing a goods entry tied to a fish pond, acting as the view side
 * of EditGoodsPresenter. initData wires the listeners, builds the presenter and fills the pond
 * adapter, either from HpApplication.pondList or through the presenter, whose reply arrives in
 * notifyDataChange. A pond picked from the popup sets pondName and pid. The save button sets
 * status and calls addGoods or saveGoods. The presenter then reads the form through the getters
 * and reports back through showSuccess, showError and the image upload callbacks.
 */
package com.velvotix.app.business.activity;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.PondAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IEditGoodsView;
import com.velvotix.app.business.presenter.EditGoodsPresenter;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.DeviceUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;
import com.karma.karmatoast.TastyToast;

import java.util.List;

import javax.inject.Inject;

public class GoodsMessageActivity extends BaseActivity implements IEditGoodsView {


    private static final String TAG = "EditGoodsActivity";

    @Inject
    DataManager dataManager;

    @Bind(R.id.btnBack)
    ImageView btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;

    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;

    @Bind(R.id.et_goods_name)
    TextView etGoodsName;     //商品名

    @Bind(R.id.et_price)
    EditText etPrice;      //价格

    @Bind(R.id.et_amount)
    EditText etAmount;

    @Bind(R.id.et_hour_long)
    EditText etHourLong;  //使用(小时)

    @Bind(R.id.tv_now_save)
    TextView tvNowSave;


    /**
     * Single pond list behind every popup, filled in initData or in notifyDataChange and read on
     * item click to map a row to a pond.
     */
    private PondAdapter adapter;

    private String pondName = "";
    private String picPath = "";

    private EditGoodsPresenter editGoodsPresenter;
    /**
     * Starts at 0 and is set to 1 by the save button just before the presenter is called.
     */
    private int status = 0;
    /**
     * Pond id sent with the goods; 0 until a pond is picked or copied from the goods being edited.
     */
    private int pid = 0;
    private Goods goods;
    //0.新建 1.编辑
    private int type;
    private Login login;
    /**
     * Set together with imgUrl by the upload callbacks: true with a built path on success, false
     * with an empty path on error.
     */
    private boolean isSuccuss = false;
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goods);
        ComponentHolder.getAppComponent().inject(this);
        ButterKnife.bind(this);
        // A missing extra counts as 0, the create path; any other value takes the edit path.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            initData();
        } else {
            initData();
            // editGoods must follow initData, because goods is only read from the intent there.
            editGoods();
        }
    }

    //编辑商品
    private void editGoods() {
        // The goods description becomes both pondName and the shown name, and its pId becomes pid,
        // so saving without reopening the popup keeps the original pond.
        LogUtil.e(TAG, "-------> goods info = " + goods.toString());
        pondName = goods.getDescription();
        pid = goods.getpId();
        etGoodsName.setText(goods.getDescription());
        etPrice.setText("" + goods.getDiscountPrice());
        etAmount.setText("" + goods.getAmount());
        etHourLong.setText("" + goods.getHourLong());
    }

    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(this);
        goods = (Goods) getIntent().getSerializableExtra("goods");
        // The presenter takes dataManager, so the inject call in onCreate must come before
        // initData.
        editGoodsPresenter = new EditGoodsPresenter(this, this, dataManager);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        textHeadTitle.setText("商品管理");

        txtHeadRight.setVisibility(View.GONE);

        // The name field is filled from the pond picker rather than by typing.
        etGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the dot. Example: "12.345" has the dot at 2 and
                // three digits after it, so the character at 5 is deleted, giving "12.34". The
                // deletion fires this watcher again, so longer fractions shrink one character per
                // pass. A leading dot, as in ".345", is left alone because posDot must be above 0.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });


        adapter = new PondAdapter(this);


        tvNowSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1; //1.上架 0.保存
                if (type == 0) {
                    editGoodsPresenter.addGoods();
                } else {
                    editGoodsPresenter.saveGoods(goods);
                }
            }
        });

        // When ValidateUtil.isNull rejects the shared list, the ponds are requested for the
        // login's site, and without a login only a re-login toast is shown.
        if (ValidateUtil.isNull(HpApplication.pondList)) {
            if (login == null) {
                UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            } else {
                editGoodsPresenter.findPondList(login.getFishSiteId());
            }
        } else {
            adapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
            adapter.notifyDataSetChanged();
        }
    }

    private void showPopupWindow() {
        // A new focusable popup is built on every click, but all of them share the one adapter, so
        // changeSelected's selection carries over.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_fishpond, null);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);


        final LoadMoreListView loadMoreListView = (LoadMoreListView) contentView.findViewById(R.id.listView);
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Pond> dataList = adapter.getDataList();
                // Positions beyond the adapter's list are ignored, so only pond rows change
                // pondName and pid.
                if (position < dataList.size()) {
                    Pond pond = dataList.get(position);
                    pondName = pond.getFishPondName();
                    etGoodsName.setText(pondName);
                    pid = pond.getFishPondId();
                    adapter.changeSelected(position);
                    popupWindow.dismiss();
                }
            }
        });

        loadMoreListView.setAdapter(adapter);


        popupWindow.setTouchable(true);

        popupWindow.setOutsideTouchable(true);

        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // The computed position serves as x and y offsets from the top center of the window, with
        // x moved 12 dp further left.
        int[] windowPos = CommonUtil.calculatePopWindowPos(etGoodsName, contentView);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        int xOff = DeviceUtil.dp2px(this, 12);// 可以自己调整偏移
        windowPos[0] -= xOff;
        popupWindow.showAtLocation(etGoodsName, Gravity.TOP | Gravity.CENTER_HORIZONTAL, windowPos[0], windowPos[1]);
    }


    @Override
    public String getGoodsName() {
        return etGoodsName.getText().toString().trim();
    }

    @Override
    public String getPrice() {
        // The list price is always sent as "0", and the price field is reported as the discount
        // price instead.
        return "0";
    }

    @Override
    public String getDiscountPrice() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return etAmount.getText().toString().trim();
    }

    @Override
    public String getPondName() {
        return pondName;
    }

    @Override
    public String getHourLong() {
        return etHourLong.getText().toString().trim();
    }

    @Override
    public String getPicPath() {
        return picPath;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public boolean isSuccussUploadImage() {
        return isSuccuss;
    }

    @Override
    public void showUploadImageSuccuss(String uuid) {
        // With a login, the path joins the site id and upload id: site 7 and uuid "ab12" give
        // "7/ab12.jpg". Without one, the flags keep their earlier values.
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            LogUtil.e(TAG, "-------> picPath = " + picPath);
            isSuccuss = true;
            imgUrl = login.getFishSiteId() + "/" + uuid + ".jpg";
        }
    }

    @Override
    public void showUploadImageError(String error) {
        isSuccuss = false;
        imgUrl = "";
    }

    @Override
    public int getPid() {
        return pid;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void showSuccess() {
        TastyToast.makeText(GoodsMessageActivity.this, "编辑成功", 1, 1);
        finish();
    }

    @Override
    public void showError(String error) {
        TastyToast.makeText(GoodsMessageActivity.this, "编辑失败" + error, 1, 3);
    }

    @Override
    public void notifyDataChange(List<Pond> pondList) {
        if (pondList != null && goods != null) {
            for (int i = 0; i < pondList.size(); i++) {
                if (pondList.get(i).getFishPondId() == goods.getpId()) {
                    break;
                }
            }
        }
        // Replaces the adapter's contents with the fetched list in NEW mode, as the cached path in
        // initData does.
        adapter.addOrReplaceData(pondList, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();
    }


}
