/*
 * Lets a merchant choose who receives a directed coupon, then hands that choice to
 * SendCouponActivity. A rule drop-down switches between two modes: the normal rule, which has
 * three fixed audience checkboxes, and specific targets, which shows a user list fetched from
 * DataManager for an audience picked in a second drop-down. siteOrShop, read from the launching
 * intent, decides which of two list and adapter pairs, and which request, serve that list.
 * currRule, currFlag and the check flags in the adapters are shared state, read by the next button
 * when it builds its bundle. The activity also listens on EventBus and closes when a coupon-sent
 * event arrives.
 */
package com.velvotix.app.business.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.FilterCouponUserAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.FilterCouponUser;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.event.SendCouponSuccussEvent;
import com.velvotix.app.business.fishtool.adapter.GzAdapter;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecifiedCouponActivity extends BaseActivity {
	
	private static final String TAG = "SpecifiedCouponActivity";

	@Bind(R.id.activity_specified_coupon)
    LinearLayout activitySpecifiedCoupon;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_gz)
    TextView tvGz;
    @Bind(R.id.img_gz)
    ImageView imgGz;
    @Bind(R.id.rl_select_gz)
    RelativeLayout rlSelectGz;
    @Bind(R.id.cb_user)
    CheckBox cbUser;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.cb_focus)
    CheckBox cbFocus;
    @Bind(R.id.rl_focus)
    RelativeLayout rlFocus;
    @Bind(R.id.cb_focus_brand)
    CheckBox cbFocusBrand;
    @Bind(R.id.rl_focus_brand)
    RelativeLayout rlFocusBrand;
    @Bind(R.id.ll_normal_gz)
    LinearLayout llNormalGz;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.rl_select_specify)
    RelativeLayout rlSelectSpecify;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.tv_select_user)
    TextView tvSelectUser;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ft_list_view)
    LoadMoreListView ftListView;
    @Bind(R.id.ll_specify_layout)
    LinearLayout llSpecifyLayout;
    
    /**
     * Index of the chosen entry in the rule drop-down: 0 is the normal rule and 1 is specific
     * targets. It decides which selection the next button validates and sends.
     */
    private int currRule = 0;
    /**
     * Built in code by handleNormalRule rather than from the layout, and used as the content of
     * the rule popup.
     */
    private ListView gzListView;
    private GzAdapter gzAdapter;
    private ListView specifyListView;
    private GzAdapter specifyAdapter;
    /**
     * Both popups are created the first time they are opened and reused afterwards.
     */
    private PopupWindow gzPopupWindow;
    private PopupWindow specifyPopupWindow;
    /**
     * siteAdapter feeds listView when siteOrShop is 0; ftAdapter feeds ftListView otherwise.
     */
    private FilterCouponUserAdapter siteAdapter;
    private FilterCouponUserAdapter ftAdapter;
    private List<Integer> userId = new ArrayList<>();
    /**
     * Comes from the intent extra site_or_shop, defaulting to 0. A value of 0 selects the site
     * request, list and adapter. Any other value selects the FT ones and also adds a third
     * audience option.
     */
    private int siteOrShop;
    /**
     * Comes from the intent extra id, defaulting to 0. It is sent with both user-list requests and
     * forwarded to the next screen.
     */
    private long id;
    /**
     * Audience code passed to the user-list requests. It takes the uid of the chosen audience
     * option (1 to 3) and is reset to 1 whenever a rule is picked.
     */
    private int currFlag = 0;
    
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specified_coupon);
        // Binding must happen before initData, which writes to the bound views.
        ButterKnife.bind(this);
        // Injection fills dataManager, which the user-list requests need.
        ComponentHolder.getAppComponent().inject(this);
        
        initData();
        // setListener must run after initData, because it attaches listeners to gzListView and
        // specifyListView, which exist only once handleNormalRule and handleSpecifyRule have run.
        setListener();
        
    }

	private void setListener() {
		rlSelectGz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showGZList();
			}

			
		});
		
		rlSelectSpecify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSpecifyList();
			}

			
		});
		
		gzListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order set in initGZData, so the clicked position becomes
				// currRule directly. Resetting currFlag to 1 means that choosing specific targets
				// fetches users for audience code 1.
				List<Impression> dataList = gzAdapter.getDataList();
				if (position < dataList.size()) {
					Impression impression = dataList.get(position);
					tvGz.setText(impression.getLabel());
					currFlag = 1;
					currRule = position;
					LogUtil.e(TAG, "currRule------------>" + currRule);
					setCurrRuleStyle();
					if(gzPopupWindow != null) {
						gzPopupWindow.dismiss();
					}
				}
			}
		});
		
		specifyListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// currFlag is stored before setSiteOrShopStyle runs, so the refetch it starts
				// already uses the new audience code. The request is made only while currRule is
				// nonzero; otherwise only the label changes.
				List<Impression> dataList = specifyAdapter.getDataList();
				if (position < dataList.size()) {
					Impression impression = dataList.get(position);
					currFlag = impression.getUid();
					LogUtil.e(TAG, "currFlag------------>" + currFlag);
					setSiteOrShopStyle();
					tvName.setText(impression.getLabel());
					if(specifyPopupWindow != null) {
						specifyPopupWindow.dismiss();
					}
				}
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}

			
		});
		
		txtHeadRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bundle is built before validation. Whatever the rule, it carries type 1, the
				// rule, the selected codes or user ids, siteOrShop, id, the normal-rule flag
				// string and the number of checked users.
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				bundle.putInt("curr_rule", currRule);
				bundle.putIntegerArrayList("select_object", getSelectObject());
				bundle.putInt("site_or_shop", siteOrShop);
				bundle.putLong("id", id);
				bundle.putString("flag", getSelectFlag());
				bundle.putInt("total", specifyValue().size());
				
				// The normal rule is checked against the ticked checkboxes, and specific targets
				// against the checked users. When ValidateUtil.isNull flags the list, a toast asks
				// the user to pick recipients and no activity is started.
				if(currRule == 0) {
					if (ValidateUtil.isNull(normalValue())) {
						UIHelper.ToastMessage(SpecifiedCouponActivity.this, "请选择发送对象");
						return;
					}
				} else {
					if (ValidateUtil.isNull(specifyValue())) {
						UIHelper.ToastMessage(SpecifiedCouponActivity.this, "请选择发送对象");
						return;
					}
				}
				UIHelper.startActivity(SpecifiedCouponActivity.this, SendCouponActivity.class, bundle);
			}

			
		});		
		
		listView.setOnItemClickListener(new LoadMoreListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a row flips its check flag in the adapter's data, redraws the list, and
				// refreshes the count label using the list size as the total.
				List<FilterCouponUser> dataList = siteAdapter.getDataList();
				if (position < dataList.size()) {
					FilterCouponUser filterCouponUser = dataList.get(position);
					filterCouponUser.setCheck(!filterCouponUser.isCheck());
					siteAdapter.notifyDataSetChanged();
					notifyChosePeople(dataList.size());
				}
			}
		});
		
		ftListView.setOnItemClickListener(new LoadMoreListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				List<FilterCouponUser> dataList = ftAdapter.getDataList();
				if (position < dataList.size()) {
					FilterCouponUser filterCouponUser = dataList.get(position);
					filterCouponUser.setCheck(!filterCouponUser.isCheck());
					ftAdapter.notifyDataSetChanged();
					notifyChosePeople(dataList.size());
				}
			}
		});
		
		
		// This listener fires only when the checked state actually changes. The setChecked(false)
		// calls made after a reload therefore clear every row only if select-all was on.
		cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setOnAllSelect(isChecked);
				
			}
		});
		
	}
	
	
	/**
	 * Applies isChecked to every row of the list that siteOrShop makes current, then redraws and
	 * recounts. An empty list just reports a total of 0.
	 */
	private void setOnAllSelect(boolean isChecked) {
		if (siteOrShop == 0) {
			List<FilterCouponUser> dataList = siteAdapter.getDataList();
			for (FilterCouponUser filterCouponUser : dataList) {
				filterCouponUser.setCheck(isChecked);
			}
			siteAdapter.notifyDataSetChanged();
			notifyChosePeople(dataList.size());
		} else {
			List<FilterCouponUser> dataList = ftAdapter.getDataList();
			for (FilterCouponUser filterCouponUser : dataList) {
				filterCouponUser.setCheck(isChecked);
			}
			ftAdapter.notifyDataSetChanged();
			notifyChosePeople(dataList.size());
		}
	}
	
	/**
	 * Returns the normal-rule codes (1 to 3) when currRule is 0, and the uids of the checked users
	 * otherwise.
	 */
	private ArrayList<Integer> getSelectObject() {
		ArrayList<Integer> list;
		if(currRule == 0) {
			LogUtil.e(TAG, "---->normalValue = " + normalValue());
			list = normalValue();
		} else {
			LogUtil.e(TAG, "---->normalValue = " + specifyValue());
			list = specifyValue();
		}
		return list;
	}
	
	/**
	 * Returns the normal-rule flag string under both rules; the result does not depend on
	 * currRule.
	 */
	private String getSelectFlag() {
		return normalTotal();
	}
	
	/**
	 * total is the number of rows. The selected count is recomputed from the check flags on each
	 * call, using the list that siteOrShop selects. The label reads roughly "users: total,
	 * selected: count".
	 */
	private void notifyChosePeople(int total) {
		ArrayList<Integer> choseNumList = specifyValue();
		tvSelectUser.setText("用户人数" + total + "人，选择" + choseNumList.size() + "人");
	}
	
	/**
	 * Joins the codes of the ticked boxes with underscores. Each appended code ends with an
	 * underscore, so a non-empty result has its last character cut. Example: user and brand ticked
	 * gives "1_3_", which becomes "1_3".
	 */
	private String normalTotal() {
		StringBuilder builder = new StringBuilder();
		if (cbUser.isChecked()) {
			builder.append("1");
			builder.append("_");
		}
		
		if (cbFocus.isChecked()) {
			builder.append("2");
			builder.append("_");
		}
		
		if (cbFocusBrand.isChecked()) {
			builder.append("3");
			builder.append("_");
		}
		
		return StringUtil.isNull(builder.toString()) ? "" :  builder.toString().lastIndexOf("_") == builder.toString().length() - 1 
				? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
	}
	
	/**
	 * Holds the same codes as normalTotal, as a list in checkbox order, for example [1, 3]. It is
	 * empty when no box is ticked.
	 */
	private ArrayList<Integer> normalValue() {
		ArrayList<Integer> list = new ArrayList<>();
		
		if (cbUser.isChecked()) {
			list.add(1);
		}
		
		if (cbFocus.isChecked()) {
			list.add(2);
		}
		
		if (cbFocusBrand.isChecked()) {
			list.add(3);
		}
		
		return list;
	}	
	
	/**
	 * Collects the uids of checked rows from the list that siteOrShop selects, cast to int, in the
	 * adapter's data order.
	 */
	private ArrayList<Integer> specifyValue() {
		ArrayList<Integer> list = new ArrayList<>();
		if (siteOrShop == 0) {
			List<FilterCouponUser> dataList = siteAdapter.getDataList();
			for (FilterCouponUser filterCouponUser : dataList) {
				if(filterCouponUser.isCheck()) {
					list.add((int)filterCouponUser.getUid());
				}
			}
			
		} else {
			List<FilterCouponUser> dataList = ftAdapter.getDataList();
			for (FilterCouponUser filterCouponUser : dataList) {
				if(filterCouponUser.isCheck()) {
					list.add((int)filterCouponUser.getUid());
				}
			}
		}
		return list;
	}

	private void initData() {
		// This registration pairs with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
		siteOrShop = getIntent().getIntExtra("site_or_shop", 0);
        id = getIntent().getLongExtra("id", 0);
        
        textHeadTitle.setText("定向券");
        txtHeadRight.setText("下一步");
        imgHeadRight.setVisibility(View.GONE);
        
        // Both style calls run before the adapters exist. Because currRule is still 0 here,
        // neither one starts a request, so no adapter is used yet.
        setCurrRuleStyle();
        
        setSiteOrShopStyle();
        
        handleNormalRule();
        
        handleSpecifyRule();
        
        ftAdapter = new FilterCouponUserAdapter(this);
        siteAdapter = new FilterCouponUserAdapter(this);
        
        listView.setAdapter(siteAdapter);
        ftListView.setAdapter(ftAdapter);
        
	}
	
	/**
	 * Acts only in specific-target mode. It shows the list for siteOrShop, hides the other, and
	 * starts a fresh NEW fetch with the current currFlag. In normal mode it does nothing.
	 */
	private void setSiteOrShopStyle() {
		if(currRule != 0) {
			if (siteOrShop == 0) {
				// Only the site branch resets select-all before fetching. The FT branch relies on
				// notifyFTData, which resets it only when rows arrive.
				cbAllSelect.setChecked(false);
				listView.setVisibility(View.VISIBLE);
				ftListView.setVisibility(View.GONE);
				filterCouponUserBySite(SearchTypeEnum.NEW);
			} else {
				listView.setVisibility(View.GONE);
				ftListView.setVisibility(View.VISIBLE);
				filterCouponUserByFT(SearchTypeEnum.NEW);
			}
		}
			
	}
	
	private void filterCouponUserBySite(SearchTypeEnum searchTypeEnum) {
		// The request runs asynchronously, and its result reaches siteAdapter through
		// notifySiteData.
		Call<HttpResult<List<FilterCouponUser>>> call =  dataManager.findCouponUserBySite(id, currFlag);
		call.enqueue(new Callback<HttpResult<List<FilterCouponUser>>>() {
			
			@Override
			public void onResponse(Call<HttpResult<List<FilterCouponUser>>> call,
					Response<HttpResult<List<FilterCouponUser>>> response) {
				// Only HTTP 200 is handled. Other status codes and onFailure leave the list as it
				// was and show no message. Within a 200 response, status 0 means success; anything
				// else shows the server's errMsg.
				if(response.code() == 200) {
					HttpResult<List<FilterCouponUser>> body = response.body();
					if(body.getStatus() == 0) {
						notifySiteData(body.getBody(), searchTypeEnum);
					} else {
						UIHelper.ToastMessage(SpecifiedCouponActivity.this, body.getErrMsg());
					}
				}
			}
			
			@Override
			public void onFailure(Call<HttpResult<List<FilterCouponUser>>> call, Throwable t) {
				
			}
		});
	}
	
	private void filterCouponUserByFT(SearchTypeEnum searchTypeEnum) {
		Call<HttpResult<List<FilterCouponUser>>> call = dataManager.findCouponUserByFT(id, currFlag);
		call.enqueue(new Callback<HttpResult<List<FilterCouponUser>>>() {
			@Override
			public void onResponse(Call<HttpResult<List<FilterCouponUser>>> call,
					Response<HttpResult<List<FilterCouponUser>>> response) {
				if(response.code() == 200) {
					HttpResult<List<FilterCouponUser>> body = response.body();
					if(body.getStatus() == 0) {
						notifyFTData(body.getBody(), searchTypeEnum);
					} else {
						// On a nonzero status, the FT variant still passes null to notifyFTData
						// before showing the error toast, which the site request does not do.
						notifyFTData(null, searchTypeEnum);
						UIHelper.ToastMessage(SpecifiedCouponActivity.this, body.getErrMsg());
					}
				}
			}

			@Override
			public void onFailure(Call<HttpResult<List<FilterCouponUser>>> call, Throwable t) {

			}
		});
	}
	
	private void notifySiteData(List<FilterCouponUser> body, SearchTypeEnum searchTypeEnum) {
		LogUtil.e(TAG, "关注的用户------》" + body);
		// Hands the rows and searchTypeEnum to addOrReplaceData. When rows are present, the count
		// label is refreshed and select-all is turned off, which clears every check if it was on.
		siteAdapter.addOrReplaceData(body, searchTypeEnum);
		siteAdapter.notifyDataSetChanged();
		if(!ValidateUtil.isNull(siteAdapter.getDataList())) {
			notifyChosePeople(siteAdapter.getDataList().size());
			cbAllSelect.setChecked(false);
		}
	}
	
	private void notifyFTData(List<FilterCouponUser> body, SearchTypeEnum searchTypeEnum) {
		// Follows the same steps as notifySiteData, without the log line, for the FT adapter.
		ftAdapter.addOrReplaceData(body, searchTypeEnum);
		ftAdapter.notifyDataSetChanged();
		if(!ValidateUtil.isNull(ftAdapter.getDataList())) {
			notifyChosePeople(ftAdapter.getDataList().size());
			cbAllSelect.setChecked(false);
		}
	}
	
	private void handleSpecifyRule() {
		// The audience drop-down list is built in code so it can serve as popup content.
		specifyListView = new ListView(this);
		specifyListView.setVerticalScrollBarEnabled(false);
		specifyListView.setDivider(null);
		specifyAdapter = new GzAdapter(this);
		specifyListView.setAdapter(specifyAdapter);
		
		initSpecifyData();
	}

	private void initSpecifyData() {
		// Audience options carry uid codes 1 and 2, plus 3 only when siteOrShop is nonzero; the
		// chosen uid becomes currFlag. The labels mean consumed users, users following this
		// merchant, and users following this personal brand. The label starts on the first option,
		// matching the 1 that picking a rule stores in currFlag.
		List<Impression> datas = new ArrayList<>();
		
		Impression impression0 = new Impression();
		impression0.setUid(1);
		impression0.setLabel("消费过的用户");
		datas.add(impression0);
		
		Impression impression1 = new Impression();
		impression1.setUid(2);
		impression1.setLabel("关注本商家的用户");
		datas.add(impression1);
		
		if (siteOrShop != 0) {
			Impression impression2 = new Impression();
			impression2.setUid(3);
			impression2.setLabel("关注本个人品牌的用户");
			datas.add(impression2);
		}
		
		tvName.setText("消费过的用户");
		specifyAdapter.addOrReplaceData(datas, SearchTypeEnum.NEW);
		specifyAdapter.notifyDataSetChanged();
	}

	private void handleNormalRule() {
		// Builds the rule drop-down list for its popup, then wires the normal-rule rows.
		gzListView = new ListView(this);
		gzListView.setVerticalScrollBarEnabled(false);
		gzListView.setDivider(null);
		gzAdapter = new GzAdapter(this);
		gzListView.setAdapter(gzAdapter);
		initGZData();
		
		setNormalSelect();
	}
	
	
	private void setNormalSelect() {
		// Tapping anywhere on a row flips its checkbox, which is the same state that normalValue
		// and normalTotal read.
		rlUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cbUser.setChecked(!cbUser.isChecked());
			}
		});
		
		rlFocus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cbFocus.setChecked(!cbFocus.isChecked());
			}
		});
		
		rlFocusBrand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cbFocusBrand.setChecked(!cbFocusBrand.isChecked());
			}
		});

	}
	
	private void initGZData() {
		// Order matters: index 0 (normal rule) and index 1 (specific targets) are the currRule
		// values. These items carry no uid.
		List<Impression> datas = new ArrayList<>();
		
		Impression impression0 = new Impression();
		impression0.setLabel("常规规则");	
		datas.add(impression0);
		
		Impression impression1 = new Impression();
		impression1.setLabel("特定对象");
		datas.add(impression1);
		
		tvGz.setText("常规规则");
		gzAdapter.addOrReplaceData(datas, SearchTypeEnum.NEW);
		gzAdapter.notifyDataSetChanged();
	}

	
	/**
	 * Any currRule other than 1 shows the normal-rule layout. A value of 1 also loads the user
	 * list through setSiteOrShopStyle.
	 */
	private void setCurrRuleStyle() {
		if (currRule == 1) {
			// 特定对象
			llNormalGz.setVisibility(View.GONE);
			llSpecifyLayout.setVisibility(View.VISIBLE);
			setSiteOrShopStyle();
		} else {
			// 常规规则
			llNormalGz.setVisibility(View.VISIBLE);
			llSpecifyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 规则选择列表
	 */
	private void showGZList() {
		// The popup is created once; its settings are reapplied every time it opens.
		if (gzPopupWindow == null) {
			gzPopupWindow = new PopupWindow(gzListView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		
		gzPopupWindow.setFocusable(true);
		// A background drawable together with setOutsideTouchable lets a tap outside the popup
		// dismiss it.
		gzPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		gzPopupWindow.setOutsideTouchable(true);
		gzPopupWindow.showAsDropDown(rlSelectGz);
	}
	
	
	/**
	 * 特定对象选择列表
	 */
	private void showSpecifyList() {
		// The popup is created once and dismisses on an outside tap, in the same way as the rule
		// popup.
		if (specifyPopupWindow == null) {
			specifyPopupWindow = new PopupWindow(specifyListView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		
		specifyPopupWindow.setFocusable(true);
		specifyPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		specifyPopupWindow.setOutsideTouchable(true);
		specifyPopupWindow.showAsDropDown(rlSelectSpecify);
	}
	
	/**
	 * Runs on the main thread. Any SendCouponSuccussEvent posted while this activity is registered
	 * closes the screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSpecifyCouponSuccuss(SendCouponSuccussEvent event) {
        if(event != null) {
        	finish();
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops EventBus from keeping and calling this destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
