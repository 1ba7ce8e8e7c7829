/*
 * Gives the rest of the app one injected entry point for its server requests: each public method
 * takes plain IDs, paging numbers or a String map, usually writes them to LogUtil under one tag,
 * and returns the retrofit2 Call that ApiService builds for the matching endpoint. No method here
 * executes a request, so sending it, choosing sync or async, and reading the HttpResult or raw
 * body all fall to the caller. Map arguments are not copied or filtered, and are null-checked only
 * to guard logging, so the exact map the caller built is what the service receives. Both fields
 * are final and set by the constructor, leaving no shared state that would make call order matter.
 */
package com.velvotix.app.business.dagger2;

import android.content.SharedPreferences;

import com.velvotix.app.business.bean.Account;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.AuthCode;
import com.velvotix.app.business.bean.AuthManager;
import com.velvotix.app.business.bean.Balance;
import com.velvotix.app.business.bean.ChargeRules;
import com.velvotix.app.business.bean.CouponCount;
import com.velvotix.app.business.bean.CouponDetail;
import com.velvotix.app.business.bean.DeleteStaff;
import com.velvotix.app.business.bean.DetailFish;
import com.velvotix.app.business.bean.FilterCouponUser;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.IsOpenCoupon;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.LoginCode;
import com.velvotix.app.business.bean.ManagerMenu;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.NewDetailAccount;
import com.velvotix.app.business.bean.OnlinePeople;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.bean.RegisterStaff;
import com.velvotix.app.business.bean.SaveFishAmount;
import com.velvotix.app.business.bean.SaveFishRunningAcc;
import com.velvotix.app.business.bean.SavePermissions;
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.bean.Site;
import com.velvotix.app.business.bean.SiteBg;
import com.velvotix.app.business.bean.Staff;
import com.velvotix.app.business.bean.StaffStatus;
import com.velvotix.app.business.bean.StatisticalCoupon;
import com.velvotix.app.business.bean.SystemMessage;
import com.velvotix.app.business.bean.Ticket;
import com.velvotix.app.business.bean.TicketCodeBean;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.bean.TotalPeople;
import com.velvotix.app.business.bean.UserOffline;
import com.velvotix.app.business.bean.Version;
import com.velvotix.app.business.bean.Welcome;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.bean.WithdrawRule;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.FTLogin;
import com.velvotix.app.business.fishtool.bean.FTLookBoardData;
import com.velvotix.app.business.fishtool.bean.FTPrductBrand;
import com.velvotix.app.business.fishtool.bean.FTProductType;
import com.velvotix.app.business.fishtool.bean.FTStaff;
import com.velvotix.app.business.fishtool.bean.FTUser;
import com.velvotix.app.business.fishtool.bean.FishTool;
import com.velvotix.app.business.fishtool.bean.FishToolWallet;
import com.velvotix.app.business.fishtool.bean.GatherQRCode;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.bean.LookBoardTotal;
import com.velvotix.app.business.utils.LogUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * A Retrofit Call is single-use: after the caller executes or enqueues one, resending means
 * cloning it or calling the matching method here again with the same arguments. Because the
 * logging happens inside these methods, a log line marks when a call object was built, not when or
 * whether the request went out.
 */
public class DataManager {

    /**
     * Every LogUtil line in this class uses this one tag, so filtering the log on it shows all
     * argument dumps from these methods together.
     */
    private static final String TAG = "DataManager";

    /**
     * All request methods delegate to this service, and its methods return retrofit2 Call objects
     * that this class passes back untouched.
     */
    private final ApiService mRestAdapter;

    /**
     * Injected preferences kept for this instance's lifetime; the request methods below build
     * their calls from their arguments alone, without reading stored values.
     */
    private final SharedPreferences mPref;

    /**
     * Because the constructor carries the javax.inject annotation, an injector can build this
     * class once it can supply a SharedPreferences and an ApiService, in that parameter order.
     */
    @Inject
    public DataManager(SharedPreferences sharedPref, ApiService userApiService) {
        mPref = sharedPref;
        mRestAdapter = userApiService;
    }

    /**
     * Passes the map straight through with no logging and no null check, so a null or empty map
     * reaches the service exactly as given.
     */
    public Call<AuthCode> setAuthCode(Map<String, String> map) {
        return mRestAdapter.setAuthCode(map);
    }

    /**
     * Takes no input and returns a call whose body type is a bare String rather than an HttpResult
     * wrapper, so callers read the raw response text.
     */
    public Call<String> test() {
        return mRestAdapter.test();
    }

    /**
     * Like setAuthCode, forwards the map without logging it, so nothing the map carries reaches
     * the log from this method.
     */
    public Call<LoginCode> setLoginCode(Map<String, String> loginCode) {
        return mRestAdapter.setLoginCode(loginCode);
    }

    /**
     * The site ID is a primitive int, so it is always present; the second log line prints it in
     * decimal, e.g. site 7 gives "---->finshSiteId =  7".
     */
    public Call<Staff> setStaff(int finshSiteId) {
        LogUtil.e(TAG, "---->setStaff params ");
        LogUtil.e(TAG, "---->finshSiteId =  " + finshSiteId);
        return mRestAdapter.setStaff(finshSiteId);
    }

    /**
     * empId is a String: a null ID is logged as the text null through string concatenation and is
     * still passed on to the service unchanged.
     */
    public Call<HttpResult<List<ManagerStaff>>> setManagerStaff(String empId) {
        LogUtil.e(TAG, "--------setManagerStaff parmas ");
        LogUtil.e(TAG, "--------> empId = " + empId);
        return mRestAdapter.setManagerStaff(empId);
    }

    /**
     * Logs each key, never its value, before building the call. The null check only guards this
     * logging, so a null map still reaches the service unchanged. Keys print in the map's own
     * iteration order: insertion order for a LinkedHashMap, no fixed order for a HashMap.
     */
    public Call<HttpResult<Login>> login(Map<String, String> loginCode) {

        // The header line is written even when the map is null, so its presence alone does not
        // show that any keys were sent.
        LogUtil.e(TAG, "---->login params ");

        if (loginCode != null) {
            // Only the keys are logged: the values are the user's credentials.
            Set<String> set = loginCode.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key);
            }
        }


        return mRestAdapter.login(loginCode);
    }

    /**
     * Paging is by start offset and page size as plain ints; nothing here clamps or checks them,
     * so a negative start or a zero size goes to the service unchanged. The four argument lines
     * print in the same order the values are passed.
     */
    public Call<HttpResult<List<Goods>>> findGoodsList(int siteId, int status,
                                                       int start, int size) {

        LogUtil.e(TAG, "-----> findGoodsList parmas = ");
        LogUtil.e(TAG, "-----> siteId  = " + siteId);
        LogUtil.e(TAG, "-----> status = " + status);
        LogUtil.e(TAG, "-----> start = " + start);
        LogUtil.e(TAG, "-----> size = " + size);
        return mRestAdapter.findGoodsList(siteId, status, start, size);
    }

    /**
     * Logs every entry as its key followed by its value, looking each value up again by key;
     * entries print in the map's iteration order, and a key mapped to null prints as null. The
     * same map object, not a copy, is then handed to the service.
     */
    public Call<HttpResult<String>> saveGoods(Map<String, String> map) {
        LogUtil.e(TAG, "---->saveGoods params ");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.saveGoods(map);
    }

    /**
     * Same log-then-forward steps as saveGoods but reaching the service's addGoods; this method
     * does not copy the map, so the object the caller passed is the one forwarded.
     */
    public Call<HttpResult<String>> addGoods(Map<String, String> map) {
        LogUtil.e(TAG, "---->addGoods params ");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.addGoods(map);
    }

    /**
     * Dumps each entry and forwards the map; no amount value is parsed or range-checked here, so
     * whatever text the caller put in the map is what is sent.
     */
    public Call<HttpResult<String>> updateGoodsAmount(Map<String, String> map) {
        LogUtil.e(TAG, "---->updateGoodsAmount params ");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.updateGoodsAmount(map);
    }

    /**
     * Logs all entries and then returns the service's call for this map; nothing here checks which
     * keys are present or that a status value is set.
     */
    public Call<HttpResult<String>> updateGoodsStaus(Map<String, String> map) {
        LogUtil.e(TAG, "---->saveGoods params ");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.updateGoodsStaus(map);
    }

    /**
     * The token request map is logged in full, values included, before being passed on; the
     * returned call carries a Token inside HttpResult.
     */
    public Call<HttpResult<Token>> getToken(Map<String, String> map) {
        LogUtil.e(TAG, "---->getToken params ");


        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.getToken(map);
    }

    /**
     * Logs each entry and forwards the map; any ordering among the entries comes only from the map
     * type the caller chose.
     */
    public Call<HttpResult<String>> publish(Map<String, String> map) {
        LogUtil.e(TAG, "---->publish params ");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.publish(map);
    }

    /**
     * Logs each entry and forwards the map to the service's returnFish; the response body is a
     * String inside HttpResult.
     */
    public Call<HttpResult<String>> returnFish(Map<String, String> map) {
        LogUtil.e(TAG, "---->returnFish params ");


        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.e(TAG, " comment -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.returnFish(map);
    }

    /**
     * Fetches the pond list for one int site ID, logging the ID first; the list comes back inside
     * HttpResult.
     */
    public Call<HttpResult<List<Pond>>> findPondList(int siteId) {
        LogUtil.e(TAG, "---->findPondList params ");
        LogUtil.e(TAG, "---->siteId =  " + siteId);
        return mRestAdapter.findPondList(siteId);
    }

    /**
     * Forwards to the service's setUserOffline; the String ticket ID is logged and passed as
     * given, with a null ID printed as null and still sent.
     */
    public Call<UserOffline> setUserOfffline(String ticketId) {
        LogUtil.e(TAG, "---->findPondList params ");
        LogUtil.e(TAG, "---->ticketId =  " + ticketId);
        return mRestAdapter.setUserOffline(ticketId);
    }

    /**
     * time is a String passed through unparsed, so its format is whatever the service expects;
     * start and size page the result the same way as in findGoodsList. All four values are logged
     * first.
     */
    public Call<HttpResult<List<FishingInfo>>> setFinshingInfo(String time, int fishSiteId, int start, int size) {
        LogUtil.e(TAG, "-----> setFinshingInfo parmas = ");
        LogUtil.e(TAG, "-----> time  = " + time);
        LogUtil.e(TAG, "-----> fishSiteId = " + fishSiteId);
        LogUtil.e(TAG, "-----> start = " + start);
        LogUtil.e(TAG, "-----> size = " + size);

        return mRestAdapter.setFishingInfo(time, fishSiteId, start, size);
    }

    /**
     * Takes the same time and site pair as setFinshingInfo but with no paging, and returns a
     * TotalPeople body that is not wrapped in HttpResult.
     */
    public Call<TotalPeople> setTotalPeople(String time, int fishSiteId) {
        LogUtil.e(TAG, "-----> setTotalPeople parmas = ");
        LogUtil.e(TAG, "-----> time  = " + time);
        LogUtil.e(TAG, "-----> fishSiteId = " + fishSiteId);

        return mRestAdapter.setTotalPeole(time, fishSiteId);
    }

    /**
     * Both the site ID and the phone go to the service as Strings without being logged; unlike
     * setStaff, the site ID here is a String rather than an int.
     */
    public Call<RegisterStaff> setRegisterStaff(String fishSiteId, String phone) {
        return mRestAdapter.setRegisterStaff(fishSiteId, phone);
    }

    /**
     * Sends an employee ID alongside a separate map of flags; neither is logged, and a null map
     * reaches the service unchanged.
     */
    public Call<StaffStatus> setStaffStatus(String empId, Map<String,String> flag) {
        return mRestAdapter.setStaffStatus(empId, flag);
    }

    /**
     * Forwards to the service's setDeleteStaff with the String employee ID; nothing is logged and
     * the body comes back as an unwrapped DeleteStaff.
     */
    public Call<DeleteStaff> setDelteStaff(String empId) {
        return mRestAdapter.setDeleteStaff(empId);
    }

    /**
     * Logs the employee ID and then each permission entry before forwarding both; the ID travels
     * as its own argument, separate from the map.
     */
    public Call<SavePermissions> setSavePermissions(String empId, Map<String, String> map) {
        LogUtil.d(TAG, "--------setSavePermissions parmas");
        LogUtil.d(TAG, "-----> empId = " + empId);

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setSavePermissions -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.setSavePermissions(empId, map);
    }

    /**
     * Returns an unwrapped ManagerMenu body; setManagerMenu2 below takes the same two Strings but
     * yields an HttpResult list of AuthManager, so the choice between them follows the response
     * shape the caller parses.
     */
    public Call<ManagerMenu> setManagerMenu(String empId, String moduleId) {
        return mRestAdapter.setManagerMenu(empId, moduleId);
    }

    /**
     * Both String arguments are logged before the call is built, in the same order they are passed
     * to the service.
     */
    public Call<HttpResult<List<AuthManager>>> setManagerMenu2(String empId, String moduleId) {
        LogUtil.e(TAG, "---->setManagerMenu2 params ");
        LogUtil.e(TAG, "------> empId = " + empId);
        LogUtil.e(TAG, "------> moduleId = " + moduleId);

        return mRestAdapter.setManagerMenu2(empId, moduleId);
    }


    /**
     * time is a long rather than an int, so a value such as 3,000,000,000 fits where an int would
     * overflow past 2,147,483,647; it is logged and sent unchanged.
     */
    public Call<HttpResult<String>> addTime(String id, long time) {
        LogUtil.e(TAG, "---->addTime params ");
        LogUtil.e(TAG, "------> id = " + id);
        LogUtil.e(TAG, "------> time = " + time);
        return mRestAdapter.addTime(id, time);
    }

    /**
     * start is a long here while size stays an int; neither is logged or checked, and the site ID
     * and status are forwarded as given.
     */
    public Call<HttpResult<List<Order>>> setOrder(int siteId, int status, long start, int size) {
        return mRestAdapter.setOrder(siteId, status, start, size);
    }

    /**
     * Three argument lines print the site ID, the start offset and the page size before the call
     * for the balance list is built.
     */
    public Call<HttpResult<List<Balance>>> setBalance(int siteId, int start, int size) {
        LogUtil.e(TAG, "---->setBalance params ");
        LogUtil.e(TAG, "------>setBalance id = " + siteId);
        LogUtil.e(TAG, "------>setBalance time = " + start);
        LogUtil.e(TAG, "------>setBalance size" + size);
        return mRestAdapter.setBalance(siteId, start, size);
    }

    /**
     * Fetches an unwrapped SaveFishAmount by int site ID alone, with no logging.
     */
    public Call<SaveFishAmount> setSaveFishAmount(int siteId) {
        return mRestAdapter.setSaveFishAmount(siteId);
    }


    /**
     * Returns the permission names as a list of Strings inside HttpResult; the String user ID is
     * logged before the call is built.
     */
    public Call<HttpResult<List<String>>> findAllPermission(String userId) {
        LogUtil.d(TAG, "---->findAllPermission params ");
        LogUtil.d(TAG, "------> userId = " + userId);
        return mRestAdapter.findAllPermission(userId);
    }

    /**
     * Unlike login above, this dumps each value next to its key before forwarding the map; the
     * response type is the same HttpResult of Login.
     */
    public Call<HttpResult<Login>> otherLogin(Map<String, String> map) {
        LogUtil.d(TAG, "--------otherLogin parmas");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " otherLogin -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.otherLogin(map);
    }

    /**
     * Logs each entry and forwards the map; any site ID must travel inside the map, since there is
     * no separate ID parameter.
     */
    public Call<HttpResult<String>> modifySite(Map<String, String> map) {
        LogUtil.d(TAG, "--------modifySite parmas");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " modifySite -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.modifySite(map);
    }

    /**
     * Fetches a single Site by int ID after logging the ID; the body arrives inside HttpResult.
     */
    public Call<HttpResult<Site>> findSite(int siteId) {
        LogUtil.d(TAG, "----->findSite params ");
        LogUtil.d(TAG, "----->siteId = " + siteId);
        return mRestAdapter.findSite(siteId);
    }

    /**
     * No arguments and no logging; returns the Region list type from the app's cache package
     * inside HttpResult.
     */
    public Call<HttpResult<List<Region>>> region() {
        return mRestAdapter.region();
    }

    /**
     * Both IDs are ints and are logged; the site ID comes first and the pond ID second, the same
     * order used for the service call.
     */
    public Call<HttpResult<String>> delPond(int siteId, int PondId) {
        LogUtil.d(TAG, "----->delPond params ");
        LogUtil.d(TAG, "----->siteId = " + siteId);
        LogUtil.d(TAG, "----->pondId = " + PondId);
        return mRestAdapter.delPond(siteId, PondId);
    }

    /**
     * Logs each entry and forwards the map, with no separate site or pond parameter alongside it.
     */
    public Call<HttpResult<String>> createPond(Map<String, String> map) {
        LogUtil.d(TAG, "--------createPond parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " createPond -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.createPond(map);
    }

    /**
     * Same map steps as createPond; whatever identifies the pond being changed has to travel
     * inside the map, as this method takes no ID argument.
     */
    public Call<HttpResult<String>> modifyPond(Map<String, String> map) {
        LogUtil.d(TAG, "--------modifyPond parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " modifyPond -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.modifyPond(map);
    }

    /**
     * Logs each entry and forwards the map; the result is a String inside HttpResult rather than a
     * Ticket object.
     */
    public Call<HttpResult<String>> verifyTicket(Map<String, String> map) {
        LogUtil.d(TAG, "--------verifyTicket parmas");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " verifyTicket -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.verifyTicket(map);
    }

    /**
     * Forwards to the service's setSaveFishRunningACC with an int site ID and int paging; none of
     * the three is logged.
     */
    public Call<HttpResult<List<SaveFishRunningAcc>>> setFishRunningAcc(int siteId, int start, int size) {
        return mRestAdapter.setSaveFishRunningACC(siteId, start, size);
    }

    /**
     * Fetches the Account by long user ID alone; ftSetAccount below adds a shop ID and returns the
     * same response type.
     */
    public Call<HttpResult<Account>> setAccount(long userId) {
        LogUtil.e(TAG, "-----> setAccount params ");
        LogUtil.e(TAG, "-----> ueseId = " + userId);

        return mRestAdapter.setAccount(userId);
    }
    /**
     * Takes the user ID first and the shop ID second, logs both, and passes them in that same
     * order.
     */
    public Call<HttpResult<Account>> ftSetAccount(long userId, long shopId) {
        LogUtil.e(TAG, "-----> ftSetAccount params ");
        LogUtil.e(TAG, "-----> ueseId = " + userId);
        LogUtil.e(TAG, "-----> shopId = " + shopId);

        return mRestAdapter.ftSetAccount(userId,shopId);
    }

    /**
     * Mixes an int site ID with a long user ID and int paging; none of the four values is logged.
     */
    public Call<HttpResult<List<DetailFish>>> setDetailFish(int siteId, long userId, int start, int size) {
        return mRestAdapter.setDetailFish(siteId, userId, start, size);
    }

    /**
     * The first argument is a long and is logged under the label uid; paging is by a long index
     * and an int size.
     */
    public Call<HttpResult<List<NewDetailAccount>>> setDetailAccount(long siteId, long index, int size) {
        LogUtil.i(TAG, "setDetailAccount params--->:");
        LogUtil.i(TAG, "uid-->" + siteId);
        LogUtil.i(TAG, "index-->" + index);
        LogUtil.i(TAG, "size-->" + size);

        return mRestAdapter.setDetailAccount(siteId, index, size);
    }

    /**
     * data and type are both ints passed in that order, followed by page number and page size; all
     * four are logged before the call is built.
     */
    public Call<HttpResult<SiteBg>> getSiteOrShopPhoto(int data, int type, int pagenum, int pagesize) {
        LogUtil.e(TAG, "getSiteOrShopPhoto params--->:");
        LogUtil.e(TAG, "data-->" + data);
        LogUtil.e(TAG, "type-->" + type);
        LogUtil.e(TAG, "pagenum-->" + pagenum);
        LogUtil.e(TAG, "pagesize-->" + pagesize);
        return mRestAdapter.getSiteOrShopPhoto(data, type, pagenum, pagesize);
    }

    /**
     * Logs each entry and forwards the map; the response is a String inside HttpResult, unlike the
     * SiteBg returned by the getter above.
     */
    public Call<HttpResult<String>> setSiteOrShopPhoto(Map<String, String> map) {
        LogUtil.d(TAG, "--------setSiteOrShopPhoto parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setSiteOrShopPhoto -key " + key + "      " + map.get(key));
            }
        }

        return mRestAdapter.setSiteOrShopPhoto(map);
    }

    /**
     * Takes an int category and a long uid, logs both, and passes them in that order; the account
     * list returns inside HttpResult.
     */
    public Call<HttpResult<List<AcountList>>> findAcountList(int category, long uid) {
        LogUtil.i(TAG, "findAcountList params--->:");
        LogUtil.i(TAG, "category-->" + category);
        LogUtil.i(TAG, "uid-->" + uid);
        return mRestAdapter.findAcountList(category, uid);
    }

    /**
     * Logs each entry and then forwards the binding map as given.
     */
    public Call<HttpResult<String>> bindAcount(Map<String, String> map) {
        LogUtil.d(TAG, "--------bindAcount parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " verifyTicket -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.bindAcount(map);
    }

    /**
     * Logs each entry and forwards the map; no image data is read or checked here.
     */
    public Call<HttpResult<String>> setShopLogo(Map<String, String> map) {
        LogUtil.d(TAG, "--------setShopLogo parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setShopLogo -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.setShopLogo(map);
    }
    /**
     * Logs each entry and forwards the map to the service's ftBindAcount, separate from the
     * bindAcount call above.
     */
    public Call<HttpResult<String>> ftBindAcount(Map<String, String> map) {
        LogUtil.d(TAG, "--------ftBindAcount parmas");

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " ftBindAcount -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.ftBindAcount(map);
    }

    /**
     * Argument order is ticket ID, site ID, then euid; checkNumCode below takes euid before the
     * site ID, so the two methods do not take their arguments in the same positions.
     */
    public Call<HttpResult<Ticket>> checkTicket(long tid, int fishSiteId, long euid) {
        LogUtil.i(TAG, "checkTicket params--->:");
        LogUtil.i(TAG, "tid-->" + tid);
        LogUtil.i(TAG, "fishSiteId-->" + fishSiteId);
        LogUtil.i(TAG, "euid-->" + euid);
        return mRestAdapter.checkTicket(tid, fishSiteId, euid);
    }

    /**
     * Withdrawal request map, logged in full and then forwarded; cashOutByShopMan below follows
     * the same steps and differs only in the service method it reaches.
     */
    public Call<HttpResult<String>> cashOutBySiteMan(Map<String, String> map) {

        LogUtil.d(TAG, "--------cashOutBySiteMan parmas");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " cashOutBySiteMan -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.cashOutBySiteMan(map);
    }
    /**
     * Logs every entry and forwards the map to the service's cashOutByShopMan.
     */
    public Call<HttpResult<String>> cashOutByShopMan(Map<String, String> map) {

        LogUtil.d(TAG, "--------cashOutByShopMan parmas");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " cashOutByShopMan -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.cashOutByShopMan(map);
    }

    /**
     * code is an int, so a code held as the text 0042 and parsed to int becomes 42 before it is
     * logged or sent. Order is code, euid, site ID, matching the service call.
     */
    public Call<HttpResult<Ticket>> checkNumCode(int code, long euid, int fishSiteId) {
        LogUtil.e(TAG, "checkTicket params--->:");
        LogUtil.e(TAG, "code-->   = " + code);
        LogUtil.e(TAG, "euid-->   = " + euid);
        LogUtil.e(TAG, "fishSiteId-->   = " + fishSiteId);
        return mRestAdapter.checkNumCode(code, euid, fishSiteId);
    }

    /**
     * Logs the long ticket ID and returns the TicketCodeBean call for it.
     */
    public Call<HttpResult<TicketCodeBean>> findTicketCode(long tid) {
        LogUtil.e(TAG, "----> findTicketCode params ");
        LogUtil.e(TAG, "----> tid =   " + tid);
        return mRestAdapter.findTicketCode(tid);
    }

    /**
     * Takes an int site ID, logs it, and returns an OnlinePeople body inside HttpResult.
     */
    public Call<HttpResult<OnlinePeople>> findLookBoradPeople(int fishSiteId) {
        LogUtil.e(TAG, "----> findLookBoradPeople params ");
        LogUtil.e(TAG, "----> fishSiteId =   " + fishSiteId);
        return mRestAdapter.findLookBoradPeople(fishSiteId);
    }

    /**
     * index is a String here, unlike the numeric offsets elsewhere, so it goes out as whatever
     * text the caller holds; a null index logs as null and still reaches the service.
     */
    public Call<HttpResult<List<WithdrawOrders>>> ordersCashRunning(long uid, String index, int size) {
        LogUtil.e(TAG, "----> ordersCashRunning params ");
        LogUtil.e(TAG, "----> uid =   " + uid);
        LogUtil.e(TAG, "----> index =   " + index);
        LogUtil.e(TAG, "----> size =   " + size);
        return mRestAdapter.ordersCashRunning(uid, index, size);
    }
    /**
     * Adds a long shop ID between the user ID and the String index; all four are logged in the
     * order they are passed.
     */
    public Call<HttpResult<List<WithdrawOrders>>> ftOrdersCashRunning(long uid,long shopId, String index, int size) {
        LogUtil.e(TAG, "----> ftOrdersCashRunning params ");
        LogUtil.e(TAG, "----> uid =   " + uid);
        LogUtil.e(TAG, "----> shopId =   " + shopId);
        LogUtil.e(TAG, "----> index =   " + index);
        LogUtil.e(TAG, "----> size =   " + size);
        return mRestAdapter.ftOrdersCashRunning(uid,shopId, index, size);
    }

    /**
     * Logs the long user ID and returns an FTUser body inside HttpResult.
     */
    public Call<HttpResult<FTUser>> getUserInfo(long userId) {
        LogUtil.e(TAG, "----> getUserInfo params ");
        LogUtil.e(TAG, "----> userId =   " + userId);
        return mRestAdapter.getUserInfo(userId);
    }

    /**
     * Logs only a header line, never the map's contents, and forwards the map exactly as given,
     * null included.
     */
    public Call<HttpResult<String>> checkDeposits(Map<String,String> params) {
        LogUtil.e(TAG, "----> checkDeposits params ");
        return mRestAdapter.checkDeposits(params);
    }

    /**
     * Logs a fixed line naming the update endpoint rather than the arguments; the source String
     * and int version number go to the service unlogged, and the body comes back as an unwrapped
     * Version.
     */
    public Call<Version> checkVersion(String souce,int versionName) {
        LogUtil.e(TAG, "update url = https://www.fishing-service.example/v/check");
        return mRestAdapter.checkVersion(souce,versionName);
    }

    /**
     * The caller supplies the whole address as a String; this method adds nothing and logs
     * nothing, and the Version arrives wrapped in HttpResult.
     */
    public Call<HttpResult<Version>> checkVersion2(String url) {
        return mRestAdapter.checkVersion2(url);
    }

    /**
     * serviceId is passed to the service first even though ruleId is logged first, so the log
     * order does not match the argument order.
     */
    public Call<HttpResult<List<WithdrawRule>>> getWithdrawRule(int serviceId, int ruleId) {
        LogUtil.e(TAG, "----> getWithdrawRule params ");
        LogUtil.e(TAG, "----> ruleId  " + ruleId);
        LogUtil.e(TAG, "----> serviceId  " + serviceId);

        return mRestAdapter.getWithdrawRule(serviceId, ruleId);
    }

    /**
     * Logs the long shop ID and returns the FTStaff list for it.
     */
    public Call<HttpResult<List<FTStaff>>> setFTSaffLists(long shopId) {
        LogUtil.e(TAG, "----> setFTSaffLists params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);

        return mRestAdapter.setFTSaffLists(shopId);
    }

    /**
     * Writes no header line; only the per-entry lines appear before the map is forwarded.
     */
    public Call<HttpResult<String>> setAddFTStaff(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setAddFTStaff -key " + key + "      " + params.get(key));
            }
        }

        return mRestAdapter.setAddFTStaff(params);
    }

    /**
     * Logs each entry and forwards the map; which staff member and status are meant is carried
     * only inside the map.
     */
    public Call<HttpResult<String>> setFTStaffStatus(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setFTStaffStatus -key " + key + "      " + params.get(key));
            }
        }

        return mRestAdapter.setFTStaffStatus(params);
    }

    /**
     * Logs each entry and forwards the map; no separate staff ID parameter exists here.
     */
    public Call<HttpResult<String>> setDeleteFTStaff(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setDeleteFTStaff -key " + key + "      " + params.get(key));
            }
        }

        return mRestAdapter.setDeleteFTStaff(params);
    }

    /**
     * Returns the granted limits as a list of Strings; uid comes before shopId in both the log and
     * the service call.
     */
    public Call<HttpResult<List<String>>> setFTStaffLimitLists(long uid,long shopId) {
        LogUtil.e(TAG, "----> setFTStaffLimitLists params ");
        LogUtil.e(TAG, "----> uid  " + uid);
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.setFTStaffLimitLists(uid,shopId);
    }

    /**
     * Logs each entry and forwards the map that sets the limits read back by setFTStaffLimitLists
     * above.
     */
    public Call<HttpResult<String>> setFTStaffLimit(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setFTStaffLimit -key " + key + "      " + params.get(key));
            }
        }

        return mRestAdapter.setFTStaffLimit(params);
    }

    /**
     * Forwards to the service's setWelcome; updateTime is a String passed unparsed alongside the
     * int terminal, and both are logged.
     */
    public Call<HttpResult<Welcome>> setWelcomeImg(int terminal,String updateTime) {
        LogUtil.e(TAG, "----> setWelcomeImg params ");
        LogUtil.e(TAG, "----> terminal  " + terminal);
        LogUtil.e(TAG, "----> updateTime  " + updateTime);
        return mRestAdapter.setWelcome(terminal,updateTime);
    }

    /**
     * Logs the user ID and shop ID and passes them in that order for the GatherQRCode body.
     */
    public Call<HttpResult<GatherQRCode>> setGatherQRCode(long userId,long shopId) {
        LogUtil.e(TAG, "----> setGatherQRCode params ");
        LogUtil.e(TAG, "----> userId  " + userId);
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.setGatherQRCode(userId,shopId);
    }

    /**
     * Both look-board calls key on the shop ID alone: this one returns a single LookBoardTotal,
     * the next a list of FTLookBoardData.
     */
    public Call<HttpResult<LookBoardTotal>> setLookBoardTotal(long shopId) {
        LogUtil.e(TAG, "---->setLookBoardTotal params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.setLookBoardTotal(shopId);
    }

    /**
     * Logs the long shop ID before returning the list call.
     */
    public Call<HttpResult<List<FTLookBoardData>>> setFTLookBoardData(long shopId) {
        LogUtil.e(TAG, "---->setFTLookBoardData params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.setFTLookBoardData(shopId);
    }

    /**
     * Site coupons paged by a long index and an int size and filtered by category; getshopCoupon
     * below is the shop version, keyed by a long shop ID instead of an int site ID.
     */
    public Call<HttpResult<List<PublishOrientCoupon>>> getPublishOrientCoupon(int category, int siteId, long index, int size) {

        LogUtil.e(TAG, "---->getPublishOrientCoupon params ");
        LogUtil.e(TAG, "----> category  " + category);
        LogUtil.e(TAG, "----> siteId  " + siteId);
        LogUtil.e(TAG, "----> index  " + index);
        LogUtil.e(TAG, "----> size  " + size);

        return mRestAdapter.getPublishOrientCoupon(category,siteId,index,size);
    }

    /**
     * Forwards to the service's getShopCoupon after logging all four arguments in the order they
     * are passed.
     */
    public Call<HttpResult<List<ShopCoupon>>> getshopCoupon(int category, long shopId, long index, int size) {

        LogUtil.e(TAG, "---->getPublishOrientCoupon params ");
        LogUtil.e(TAG, "----> category  " + category);
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> index  " + index);
        LogUtil.e(TAG, "----> size  " + size);

        return mRestAdapter.getShopCoupon(category,shopId,index,size);
    }

    /**
     * Logs each entry and forwards the map; openShopCoupon below follows the same steps for the
     * shop side.
     */
    public Call<HttpResult<String>> openSiteCoupon(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " openSiteCoupon -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.openSiteCoupon(map);
    }

    /**
     * Logs each entry and forwards the map to the service's openShopCoupon.
     */
    public Call<HttpResult<String>> openShopCoupon(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " openShopCoupon -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.openShopCoupon(map);
    }
    /**
     * Takes an int site ID; getShopStatisticalCoupon below returns the same StatisticalCoupon type
     * for a long shop ID.
     */
    public Call<HttpResult<StatisticalCoupon>> getStatisticalCoupon(int siteId) {

        LogUtil.e(TAG, "---->getStatisticalCoupon params ");
        LogUtil.e(TAG, "----> siteId  " + siteId);

        return mRestAdapter.getStatisticalCoupon(siteId);
    }

    /**
     * Logs the long shop ID and forwards it to the shop statistics call.
     */
    public Call<HttpResult<StatisticalCoupon>> getShopStatisticalCoupon(long shopId) {

        LogUtil.e(TAG, "---->getStatisticalCoupon params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);

        return mRestAdapter.getShopStatisticalCoupon(shopId);
    }

    /**
     * Logs each entry and forwards the map; the status value travels inside the map rather than as
     * its own argument.
     */
    public Call<HttpResult<String>> changeSiteCouponStatus(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " changeSiteCouponStatus -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.changeSiteCouponStatus(map);
    }

    /**
     * Same steps as changeSiteCouponStatus, reaching the shop-side service method.
     */
    public Call<HttpResult<String>> changeShopCouponStatus(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " changeShopCouponStatus -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.changeShopCouponStatus(map);
    }

    /**
     * Both the int category and the long id are logged, then passed to the service in that same
     * order.
     */
    public Call<HttpResult<IsOpenCoupon>> getIsOpenCoupon(int category, long id) {

        LogUtil.e(TAG, "---->  getIsOpenCoupon params ");
        LogUtil.e(TAG, "----> category  " + category);
        LogUtil.e(TAG, "----> id  " + id);

        return mRestAdapter.getIsOpenCoupon(category, id);
    }

    /**
     * Six arguments in a fixed order: category, sid, coupon ID, status, then a long index and an
     * int size for paging; each is logged on its own line before the call is built.
     */
    public Call<HttpResult<List<CouponDetail>>> getCouponDetail(int category, long sid, long couponId
            , int status, long index, int size) {

        LogUtil.e(TAG, "---->  getCouponDetail params ");
        LogUtil.e(TAG, "----> category  " + category);
        LogUtil.e(TAG, "----> sid  " + sid);
        LogUtil.e(TAG, "----> couponId  " + couponId);
        LogUtil.e(TAG, "----> status  " + status);
        LogUtil.e(TAG, "---->index  " + index);
        LogUtil.e(TAG, "----> size  " + size);
        return mRestAdapter.getCouponDetail(category,sid,couponId,status,index,size);
    }

    /**
     * Like login, prints only the keys, so the values in this map stay out of the log.
     */
    public Call<HttpResult<FTLogin>> ftLogin(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " ftLogin -key " + key);
            }
        }
        return mRestAdapter.ftLogin(map);
    }

    /**
     * Forwards to the service's getUserImpression; getField below returns the same Impression list
     * type from a different service method.
     */
    public Call<HttpResult<List<Impression>>> getImpression(long shopId) {

        LogUtil.e(TAG, "----> getImpression params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.getUserImpression(shopId);
    }

    /**
     * Logs the long shop ID and returns the Impression list from the service's getField.
     */
    public Call<HttpResult<List<Impression>>> getField(long shopId) {

        LogUtil.e(TAG, "----> getField params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        return mRestAdapter.getField(shopId);
    }


    /**
     * Logs the String type and returns the Dicts list for it; a null type is logged as null and
     * still sent.
     */
    public Call<HttpResult<List<Dicts>>> getDictsByType(String type) {

        LogUtil.e(TAG, "----> getDictsByType params ");
        LogUtil.e(TAG, "----> type  " + type);
        return mRestAdapter.getDictsByType(type);
    }

    /**
     * Logs each entry and forwards the map to the service's addImpress.
     */
    public Call<HttpResult<String>> addImpress(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " addImpress -key " + key + "      " + params.get(key));
            }
        }
        return mRestAdapter.addImpress(params);
    }
    /**
     * Logs each entry and forwards the map; deleteFiled below removes by shop ID and label instead
     * of by map.
     */
    public Call<HttpResult<String>> addFiled(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " addFiled -key " + key + "      " + params.get(key));
            }
        }
        return mRestAdapter.addFiled(params);
    }

    /**
     * Removes by a long shop ID plus a String label rather than by a map; both are logged before
     * the call.
     */
    public Call<HttpResult<String>> deleteFiled(long shopId,String label) {

        LogUtil.e(TAG, "----> getDictsByType params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> label  " + label);
        return mRestAdapter.deleteFiled(shopId,label);
    }

    /**
     * The key set is taken once and each value is looked up again by key while logging; the map
     * then goes to the service unchanged.
     */
    public Call<HttpResult<String>> updateUserInfo(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            if (params != null) {
                for (String key : set) {
                    LogUtil.d(TAG, " updateUserInfo -key " + key + "      " + params.get(key));
                }
            }
        }

        return mRestAdapter.updateUserInfo(params);
    }

    /**
     * Pages the shop's articles by int start and size; getDraftArticleById further down takes the
     * same three arguments for drafts.
     */
    public Call<HttpResult<List<Article>>> findArticleListByUid(long shopId, int start, int size) {
        LogUtil.e(TAG, "----> findArticleListByUid params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> start  " + start);
        LogUtil.e(TAG, "----> size  " + size);
        return mRestAdapter.findArticleListByUid(shopId, start, size);
    }

    /**
     * Logs the long article ID and returns the delete call for it.
     */
    public Call<HttpResult<String>> deleteArticleById(long id) {
        LogUtil.e(TAG, "----> deleteArticleById params ");
        LogUtil.e(TAG, "----> id  " + id);
        return mRestAdapter.deleteArticleById(id);
    }

    /**
     * Logs each entry and forwards the map; the article body must travel inside the map, as there
     * is no other parameter.
     */
    public Call<HttpResult<String>> addArticle(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            if (params != null) {
                for (String key : set) {
                    LogUtil.d(TAG, " addArticle -key " + key + "      " + params.get(key));
                }
            }
        }
        return mRestAdapter.addArticle(params);
    }

    /**
     * Logs each entry and forwards the map to the service's newPublish, separate from the older
     * publish call above.
     */
    public Call<HttpResult<String>> newPublish(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            if (params != null) {
                for (String key : set) {
                    LogUtil.d(TAG, " newPublish -key " + key + "      " + params.get(key));
                }
            }
        }

       return mRestAdapter.newPublish(params);
    }

    /**
     * Logs each entry and forwards the map to the service's overTimeVoice.
     */
    public Call<HttpResult<String>> overTimeVoice(Map<String,String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            if (params != null) {
                for (String key : set) {
                    LogUtil.d(TAG, " overTimeVoice -key " + key + "      " + params.get(key));
                }
            }
        }

        return mRestAdapter.overTimeVoice(params);
    }

    /**
     * Same long shop ID and int paging as findArticleListByUid, reaching the service's draft
     * listing instead.
     */
    public Call<HttpResult<List<Article>>> getDraftArticleById(long shopId, int start, int size) {

        LogUtil.e(TAG, "----> getDraftArticleById params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> start  " + start);
        LogUtil.e(TAG, "----> size  " + size);
        return mRestAdapter.getDraftArticleById(shopId,start,size);
    }

    /**
     * Logs the long content ID and returns the ArticleContent body for it.
     */
    public Call<HttpResult<ArticleContent>> findArticleContentById(long contentId) {
        LogUtil.e(TAG, "----> findArticleContentById params ");
        LogUtil.e(TAG, "----> contentId  " + contentId);
        return mRestAdapter.findArticleContentById(contentId);
    }

    /**
     * Takes two long IDs, logs both, and sends them in the order given; nothing here detects if
     * they are swapped.
     */
    public Call<HttpResult<BrandLikeAndFocus>> getBrandLikeAFocusNum(long uid, long uid2) {
        LogUtil.e(TAG, "----> getBrandLikeAFocusNum params ");
        LogUtil.e(TAG, "----> uid " + uid);
        LogUtil.e(TAG, "----> uid2  " + uid2);
        return mRestAdapter.getBrandLikeAFocusNum(uid,uid2);
    }

    /**
     * Logs each entry and forwards the map to the service's setModiFication.
     */
    public Call<HttpResult<String>> setModiFication(Map<String, String> params) {
        if (params != null) {
            Set<String> set = params.keySet();
            if (params != null) {
                for (String key : set) {
                    LogUtil.d(TAG, " setModiFication -key " + key + "      " + params.get(key));
                }
            }
        }
        return mRestAdapter.setModiFication(params);
    }

    /**
     * shopId precedes userId here, the reverse of ftSetAccount's order, so the positions must be
     * kept as written.
     */
    public Call<HttpResult<FishTool>> setFishTool(long shopId, long userId) {
        LogUtil.e(TAG, "----> setFishTool params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> userId  " + userId);
        return  mRestAdapter.setFishTool(shopId, userId);
    }

    /**
     * No inputs; the single log line is only a header, and the product type list returns inside
     * HttpResult.
     */
    public Call<HttpResult<List<FTProductType>>> setFTProductType() {
        LogUtil.e(TAG, "---->setFTProductType params ");
        return mRestAdapter.setFTProductType();
    }

    /**
     * No inputs; logs a header and returns the FTPrductBrand list call.
     */
    public Call<HttpResult<List<FTPrductBrand>>> setFTProductBrand() {
        LogUtil.e(TAG, "---->setFTProductBrand params ");
        return mRestAdapter.setFTProductBrand();

    }
    /**
     * Pages the shop's wallet entries by a long index and an int size; all three arguments are
     * logged.
     */
    public Call<HttpResult<List<FishToolWallet>>> setFishToolWallet(long shopId, long index, int size) {
        LogUtil.e(TAG, "----> setFishToolWallet params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> index  " + index);
        LogUtil.e(TAG, "----> size  " + size);
        return  mRestAdapter.setFishToolWallet(shopId, index, size);
    }

    /**
     * Takes a long site ID and an int flag, logs both, and returns the FilterCouponUser list.
     */
    public Call<HttpResult<List<FilterCouponUser>>> findCouponUserBySite(long siteId, int flag) {

        LogUtil.e(TAG, "----> findCouponUserBySite params ");
        LogUtil.e(TAG, "----> siteId  " + siteId);
        LogUtil.e(TAG, "----> flag  " + flag);

        return mRestAdapter.findCouponUserBySite(siteId, flag);

    }

    /**
     * Shop-side counterpart of findCouponUserBySite, keyed by a long shop ID with the same int
     * flag.
     */
    public Call<HttpResult<List<FilterCouponUser>>> findCouponUserByFT(long shopId, int flag) {

        LogUtil.e(TAG, "----> findCouponUserByFT params ");
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> flag  " + flag);

        return mRestAdapter.findCouponUserByFT(shopId, flag);
    }

    /**
     * Logs each entry and forwards the map; sendCouponByFT below follows the same steps for the
     * shop side.
     */
    public Call<HttpResult<String>> sendCouponBySite(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendCouponBySite -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendCouponBySite(map);
    }

    /**
     * Logs each entry and forwards the map to the service's sendCouponByFT.
     */
    public Call<HttpResult<String>> sendCouponByFT(Map<String, String> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendCouponByFT -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendCouponByFT(map);
    }

    /**
     * Values are Objects, so each is printed through its toString while logging; a list value such
     * as List.of(3, 5) prints as [3, 5], and null prints as null.
     */
    public Call<HttpResult<String>> sendDirectionCouponNormalBySite(Map<String, Object>  map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendDirectionCouponNormalBySite -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendDirectionCouponNormalBySite(map);
    }

    /**
     * Same Object-valued map steps as the normal site variant, forwarded to the service's specify
     * method for sites.
     */
    public Call<HttpResult<String>> sendDirectionCouponSpecifyBySite(Map<String, Object> map) {


        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendDirectionCouponSpecifyBySite -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendDirectionCouponSpecifyBySite(map);
    }

    /**
     * Logs each Object value through its toString and forwards the map to the normal shop variant.
     */
    public Call<HttpResult<String>> sendDirectionCouponNormalByFT(Map<String, Object> map) {


        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendDirectionCouponNormalByFT -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendDirectionCouponNormalByFT(map);
    }

    /**
     * Logs each Object value and forwards the map to the specify variant for shops.
     */
    public Call<HttpResult<String>> sendDirectionCouponSpecifyByFT(Map<String, Object> map) {

        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " sendDirectionCouponSpecifyByFT -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.sendDirectionCouponSpecifyByFT(map);
    }

    /**
     * The header goes through LogUtil.e while each entry goes through LogUtil.d, then the map is
     * forwarded.
     */
    public Call<HttpResult<String>> registerJpushRid(Map<String, String> map) {
        LogUtil.e(TAG, "----> registerJpushRid params ");
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " registerJpushRid -key " + key + "      " + map.get(key));
            }
        }
        return mRestAdapter.registerJpushRid(map);
    }

    /**
     * type is passed to the service but not logged; userId, start and size are each logged on
     * their own line.
     */
    public Call<HttpResult<List<SystemMessage>>> setSystemMessage(long userId,String type,int start,int size) {
        LogUtil.i(TAG, "----> setSystemMessage params ");
        LogUtil.i(TAG, "----> userId = " + userId);
        LogUtil.i(TAG, "----> start = " + start);
        LogUtil.i(TAG, "----> size = " + size);
        return mRestAdapter.setSystemMessage(userId,type,start,size);
    }

    /**
     * Both ints are logged and then passed in the same order; the ChargeRules body returns inside
     * HttpResult.
     */
    public Call<HttpResult<ChargeRules>> getChargeRules(int siteOrShopId,int categoryId) {
        LogUtil.i(TAG, "----> getChargeRules params ");
        LogUtil.i(TAG, "----> siteOrShopId = " + siteOrShopId);
        LogUtil.i(TAG, "----> categoryId = " + categoryId);
        return mRestAdapter.getChargeRules(siteOrShopId,categoryId);
    }

    /**
     * siteOrShop is an int logged beside the long ID and the String flag; all three go to the
     * service in that order.
     */
    public Call<HttpResult<CouponCount>> getCouponCount(int siteOrShop,long siteOrShopId,String flag) {
        LogUtil.i(TAG, "----> getCouponCount params ");
        LogUtil.i(TAG, "----> siteOrShop = " + siteOrShop);
        LogUtil.i(TAG, "----> siteOrShopId = " + siteOrShopId);
        LogUtil.i(TAG, "----> flag = " + flag);


        return mRestAdapter.getCouponCount(siteOrShop,siteOrShopId,flag);
    }

    /**
     * Returns the setting as a plain String inside HttpResult; siteOrShop is logged under the
     * label type.
     */
    public Call<HttpResult<String>> getPushSetting(long id, int siteOrShop) {

        LogUtil.e(TAG, "----> getPushSetting params ");
        LogUtil.e(TAG, "----> id  " + id);
        LogUtil.e(TAG, "----> type  " + siteOrShop);

        return mRestAdapter.getPushSetting(id,siteOrShop);
    }

    /**
     * Map-based counterpart of getPushSetting; the header goes through LogUtil.e and each entry
     * through LogUtil.d before forwarding.
     */
    public Call<HttpResult<String>> setPushSetting(Map<String,String> params) {
        LogUtil.e(TAG, "----> setPushSetting params ");
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                LogUtil.d(TAG, " setPushSetting -key " + key + "      " + params.get(key));
            }
        }

        return mRestAdapter.setPushSetting(params);
    }

    /**
     * openid is logged under the label bindAccountNum; platformType is an int, and the three
     * values go to the service in the order given.
     */
    public Call<HttpResult<String>> unbindSite(long uid, int platformType, String openid) {
        LogUtil.e(TAG, "----> unbindSite params ");
        LogUtil.e(TAG, "----> uid  " + uid);
        LogUtil.e(TAG, "----> platform  " + platformType);
        LogUtil.e(TAG, "----> bindAccountNum  " + openid);

        return  mRestAdapter.unbindSite(uid,platformType,openid);
    }

    /**
     * Adds a long shop ID after the user ID, otherwise the same as unbindSite; all four values are
     * logged before the call.
     */
    public Call<HttpResult<String>> unbindShop(long uid, long shopId, int platformType, String openid) {
        LogUtil.e(TAG, "----> unbindShop params ");
        LogUtil.e(TAG, "----> uid  " + uid);
        LogUtil.e(TAG, "----> shopId  " + shopId);
        LogUtil.e(TAG, "----> platform  " + platformType);
        LogUtil.e(TAG, "----> bindAccountNum  " + openid);

        return  mRestAdapter.unbindShop(uid,shopId,platformType,openid);
    }
}
