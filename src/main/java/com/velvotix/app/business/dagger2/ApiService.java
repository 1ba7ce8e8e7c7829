/*
 * Declares the HTTP endpoints the business app calls, as a Retrofit interface whose methods each
 * map one request to a typed response: the verb, a path template filled from path values, optional
 * query values, and an optional map body. Calling a method only builds a Call; nothing goes over
 * the network until the caller executes or enqueues it, and each Call can run once. Relative paths
 * resolve against the base URL of the Retrofit instance that implements the interface, while
 * checkVersion uses an absolute address and checkVersion2 takes its whole address at call time.
 * Many results arrive wrapped in HttpResult, but several endpoints decode straight into their own
 * bean types. The interface itself holds no state.
 */
package com.velvotix.app.business.dagger2;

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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation as a proxy and reads each method's annotations when that
 * method is first used. Each method is parsed on its own, so two methods can share a path and
 * differ only in return type; the configured converter then decides how the same response body is
 * read into each declared type.
 */
public interface ApiService {
    //获取欢迎图列表
    @GET("welcome/get/{terminal}/{updatetime}")
    Call<HttpResult<Welcome>> setWelcome(@Path("terminal") int terminal, @Path("updatetime")String updatetime);

    /**
     * Pages through a site's coupons of one category; each value is written into the path as its
     * decimal text, so category 1, siteId 7, index 20 and size 10 request ".../site/1/7/20/10".
     * Whether index counts records or pages is left to the server.
     */
    @GET("b/coupon/list/new/site/{category}/{siteId}/{index}/{size}")
    Call<HttpResult<List<PublishOrientCoupon>>> getPublishOrientCoupon(@Path("category") int category, @Path("siteId") int siteId, @Path("index") long index, @Path("size") int size);

    //登录获取authCode
    @POST("portal/sms/send")
    Call<AuthCode> setAuthCode(@Body Map<String,String> params);

    //根据电话号码和asthCode登录
    @POST("portal/sms/login")
    Call<LoginCode> setLoginCode(@Body Map<String,String> params);

    //根据电话号码和asthCode登录
    @POST("users/b/login")
    Call<HttpResult<FTLogin>> ftLogin(@Body Map<String,String> params);


    //获取员工列表
    @GET("emps/empList/{fishSiteId}")
    Call<Staff> setStaff(@Path("fishSiteId") int fishSiteId);

    //注销员工
    @DELETE("emps/delete/{empId}")
    Call<DeleteStaff> setDeleteStaff(@Path("empId") String empId);

    //员工登录
    @POST("users/verify/emp")
    Call<HttpResult<Login>> login(@Body Map<String,String> params);

    /**
     * 获取权限列表
     */
    @GET("emps/allModulesId/{empId}")
    Call<HttpResult<List<String>>> findAllPermission(@Path("empId")String empId);

    //获取钓场信息
    @GET("sites/site/{siteId}")
    Call<HttpResult<Site>> findSite(@Path("siteId") int siteId);

    //新增鱼塘
    @POST("sites/pond/create")
    Call<HttpResult<String>> createPond(@Body Map<String,String> params);

    /**
     * Lists the ponds of one site; the int siteId becomes the single trailing path segment, so
     * siteId 7 requests "sites/pond/list/7".
     */
    @GET("sites/pond/list/{siteId}")
    Call<HttpResult<List<Pond>>> findPondList(@Path("siteId") int siteId);


    //舍鱼订单列表(根据按钮的类型来查找）
    @GET("orders/list/site/{siteId}/{status}/{start}/{size}")
    Call<HttpResult<List<Order>>> setOrder(@Path("siteId") int siteId, @Path("status") int status, @Path("start") long start,@Path("size") int size);

    /**
     * Sends ticket verification as a PUT whose body is the params map, serialized by the
     * configured converter. Keys and values are both strings, so the caller must format any
     * numbers before putting them in the map.
     */
    @PUT("ticket/verifyTickets")
    Call<HttpResult<String>> verifyTicket(@Body Map<String,String> params);

    //修改鱼塘
    @PUT("sites/pond/modification")
    Call<HttpResult<String>> modifyPond(@Body Map<String,String> params);

    //删除鱼塘
    @DELETE("sites/pond/removel/{siteId}/{pondId}")
    Call<HttpResult<String>> delPond(@Path("siteId") int siteId,@Path("pondId") int pondId);

    //鱼票余额分页查询
    @GET("deposits/{siteId}/{start}/{size}")
    Call<HttpResult<List<Balance>>> setBalance(@Path("siteId") int siteId,@Path("start") int start ,@Path("size") int size);

    //鱼票记账的钱
    @GET("deposits/amount/{siteId}")
    Call<SaveFishAmount> setSaveFishAmount(@Path("siteId") int siteId);

    //鱼票记账(里面是交易的项)
    @GET("deposits/records/{siteId}/{start}/{size}")
    Call<HttpResult<List<SaveFishRunningAcc>>> setSaveFishRunningACC(@Path("siteId") int siteId,@Path("start")int start,@Path("size")int size);

    //放鱼看板弹出
    @GET("boards/head/{fishSiteId}")
    Call<HttpResult<OnlinePeople>> findLookBoradPeople(@Path("fishSiteId") int fishSiteId);

    //放鱼看板推送记录
    @GET("boards/userList/{time}/{fishSiteId}/{start}/{size}")
    Call<HttpResult<List<FishingInfo>>> setFishingInfo(@Path("time") String time, @Path("fishSiteId") int fishSiteId, @Path("start")int start,@Path("size")int size);

    //放鱼看板推送个数
    @GET("boards/userCount/{time}/{fishSiteId}")
    Call<TotalPeople> setTotalPeole(@Path("time") String time, @Path("fishSiteId") int fishSiteId);

    //放鱼看板下线
    @DELETE("boards/delete/{id}")
    Call<UserOffline> setUserOffline(@Path("id") String id);

    //放鱼看板增加时长
    @POST("boards/addTime/{id}/{time}")
    Call<HttpResult<String>> addTime(@Path("id") String id,@Path("time") long time);

    //获取公共字典列表
    @GET("dicts/{type}")
    Call<HttpResult<List<Dicts>>> getDictsByType(@Path("type") String type);

    //发布信息
    @POST("article/edit")
    Call<HttpResult<String>> addArticle(@Body Map<String,String> params);

    //发布信息(批量)
    @POST("article/edits")
    Call<HttpResult<String>> newPublish(@Body Map<String,String> params);

    //查询列表
    @GET("article/list/{shopId}/{start}/{size}")
    Call<HttpResult<List<Article>>> findArticleListByUid(@Path("shopId") long shopId, @Path("start") int start, @Path("size") int size);

    //查询草稿列表
    @GET("article/list/cg/{shopId}/{start}/{size}")
    Call<HttpResult<List<Article>>> getDraftArticleById(@Path("shopId") long shopId, @Path("start") int start, @Path("size") int size);

    //根据id查询信息内容
    @GET("article/content/{id}")
    Call<HttpResult<ArticleContent>> findArticleContentById(@Path("id") long id);

    //根据id删除信息
    @DELETE("article/rm/{id}")
    Call<HttpResult<String>> deleteArticleById(@Path("id") long id);

    //获取OSS上传token
    @POST("token/oss_sts")
    Call<HttpResult<Token>> getToken(@Body Map<String,String> params);

    //获取省市区数据
    @GET("region/list")
    Call<HttpResult<List<Region>>> region();

    //修改编辑用户信息
    @PUT("users/modify/info")
    Call<HttpResult<String>> setEditUserData(@Body Map<String,String> params);

    //审核提交退订单定金
    @POST("deposits")
    Call<HttpResult<String>> returnFish(@Body Map<String,String> params);

    //审核提交/deposits/yesornot
    @PUT("deposits/yesornot")
    Call<HttpResult<String>> checkDeposits(@Body Map<String,String> params);

    //推送打开关闭
    @PUT("push/pc")
    Call<HttpResult<String>> registerJpushRid(@Body Map<String,String> params);

    //推送页面查询当前状态
    @GET("push/gc/{id}/{type}")
    Call<HttpResult<String>> getPushSetting(@Path("id") long id,@Path("type")int type);

    //推送页面设置推送多长时间声音设置
    @PUT("push/sc")
    Call<HttpResult<String>> setPushSetting(@Body Map<String,String> params);

    //超时声音设置
    @POST("push/sp")
    Call<HttpResult<String>> overTimeVoice(@Body Map<String,String> params);

    //钓场PHOTO查询
    @GET("sys/imgs/query/list/{data}/{type}/{pagenum}/{pagesize}")
    Call<HttpResult<SiteBg>> getSiteOrShopPhoto(@Path("data")int data, @Path("type")int type, @Path("pagenum")int pagenum, @Path("pagesize")int pagesize);

    //钓场修改上传photos
    @PUT("sys/imgs/setop")
    Call<HttpResult<String>> setSiteOrShopPhoto(@Body Map<String,String> params);

    //发券
    @POST("b/coupon/create/site/general")
    Call<HttpResult<String>> sendCouponBySite(@Body Map<String,String> params);

    //店铺发券
    @POST("b/coupon/create/shop/general")
    Call<HttpResult<String>> sendCouponByFT(@Body Map<String,String> params);

    //发序列和常规优惠券
    @POST("b/coupon/create/site/directional/routine")
    Call<HttpResult<String>> sendDirectionCouponNormalBySite(@Body Map<String,Object> params);

    //店铺发序列和常规优惠券
    @POST("b/coupon/create/shop/directional/routine")
    Call<HttpResult<String>> sendDirectionCouponNormalByFT(@Body Map<String,Object> params);

    //发序列和特价优惠券
    @POST("b/coupon/create/site/directional/specify")
    Call<HttpResult<String>> sendDirectionCouponSpecifyBySite(@Body Map<String,Object> params);

    //店铺发序列和特价优惠券
    @POST("b/coupon/create/shop/directional/specify")
    Call<HttpResult<String>> sendDirectionCouponSpecifyByFT(@Body Map<String,Object> params);

    //优惠券详情
    @GET("b/coupon/list/detail/{category}/{sid}/{id}/{status}/{index}/{size}")
    Call<HttpResult<List<CouponDetail>>> getCouponDetail(@Path("category")int category,@Path("sid")long sid,@Path("id")long id,@Path("status")int status, @Path("index")long index, @Path("size")int size);

    //是否开启优惠券
    @GET("b/coupon/isOpen/{category}/{id}")
    Call<HttpResult<IsOpenCoupon>> getIsOpenCoupon(@Path("category")int category,@Path("id")long id);

    //修改优惠券使用状态
    @PUT("b/coupon/site/modification/status")
    Call<HttpResult<String>> changeSiteCouponStatus(@Body Map<String,String> params);

    //店铺修改优惠券使用状态
    @PUT("b/coupon/shop/modification/status")
    Call<HttpResult<String>> changeShopCouponStatus(@Body Map<String,String> params);

    //开启优惠券
    @PUT("sites/open/coupon")
    Call<HttpResult<String>> openSiteCoupon(@Body Map<String,String> params);

    //店铺开启优惠券
    @PUT("fshop/open/coupon")
    Call<HttpResult<String>> openShopCoupon(@Body Map<String,String> params);

    //查看是否绑定
    @GET("account/b/bindAccountList/{category}/{id}")
    Call<HttpResult<List<AcountList>>> findAcountList(@Path("category") int category, @Path("id") long id);

    /**
     * Binds a payout account on the site side; ftBindAcount below takes the same string-map body
     * and differs only in its path.
     */
    @POST("account/bindAccount")
    Call<HttpResult<String>> bindAcount(@Body Map<String,String> params);

    /**
     * Shop counterpart of bindAcount, posting to the account/shop path with the same kind of body.
     */
    @POST("account/shop/bindAccount")
    Call<HttpResult<String>> ftBindAcount(@Body Map<String,String> params);

    /**
     * Reads the account of one user; ftSetAccount below narrows the same lookup to a shop by
     * adding a shopId segment.
     */
    @GET("account/{userId}")
    Call<HttpResult<Account>> setAccount(@Path("userId") long userId);

    /**
     * Both ids are longs placed in the order userId then shopId; swapping the arguments still
     * compiles because the types match, so the order has to be kept by hand.
     */
    @GET("account/shop/{userId}/{shopId}")
    Call<HttpResult<Account>> ftSetAccount(@Path("userId") long userId,@Path("shopId") long shopId);

    /**
     * index is a String here, unlike most paged calls, so the caller supplies its exact text.
     * Retrofit URL-encodes it as a path value, so a value containing "/" or spaces stays inside
     * one segment instead of adding new ones.
     */
    @GET("account/list/withdrawOrder/{uid}/{index}/{size}")
    Call<HttpResult<List<WithdrawOrders>>> ordersCashRunning(@Path("uid") long uid, @Path("index")String index,@Path("size") int size);

    /**
     * Updates user info by PUT to users/info; setEditUserData targets users/modify/info, which is
     * a separate endpoint.
     */
    @PUT("users/info")
    Call<HttpResult<String>> updateUserInfo(@Body Map<String,String> params);

    /**
     * Posts a withdrawal on the site side; cashOutByShopMan is the shop counterpart and posts to
     * account/shop/withdraw.
     */
    @POST("account/withdraw")
    Call<HttpResult<String>> cashOutBySiteMan(@Body Map<String,String> params);

    /**
     * Shop withdrawal history: like ordersCashRunning, but with shopId placed between uid and the
     * String index, and all four values filling the path in that order.
     */
    @GET("account/list/shopWithdrawOrder/{uid}/{shopId}/{index}/{size}")
    Call<HttpResult<List<WithdrawOrders>>> ftOrdersCashRunning(@Path("uid") long uid,@Path("shopId") long shopId, @Path("index")String index,@Path("size") int size);

    /**
     * Posts a shop withdrawal with a string-map body; this interface checks none of the map's
     * fields before sending.
     */
    @POST("account/shop/withdraw")
    Call<HttpResult<String>> cashOutByShopMan(@Body Map<String,String> params);

    /**
     * Mixes a path value with a body: empId picks the employee in the URL, while the params map
     * travels as the POST body. The result is decoded as StaffStatus rather than HttpResult.
     */
    @POST("emps/allow/{empId}")
    Call<StaffStatus> setStaffStatus(@Path("empId") String empId, @Body Map<String,String> params);

    //注册员工
    @PUT("emps/add/{fishSiteId}/{phone}")
    Call<RegisterStaff> setRegisterStaff(@Path("fishSiteId") String fishSiteId,@Path("phone")String phone);

    /**
     * Confirms a ticket by code. Because code is an int, a code kept as digit text such as "0123"
     * reaches the server as 123 once it has been parsed into an int.
     */
    @GET("ticket/confirm/{code}/{euid}/{fishSiteId}")
    Call<HttpResult<Ticket>> checkNumCode(@Path("code") int code,@Path("euid") long euid,@Path("fishSiteId") int fishSiteId);

    @GET("shares/{start}/{size}/createtimeasc")
    Call<String> test();

    //订单中检查鱼票
    @GET("ticket/{tid}/{fishSiteId}/{euid}")
    Call<HttpResult<Ticket>> checkTicket(@Path("tid") long tid,@Path("fishSiteId")int fishSiteId,@Path("euid") long euid);

    //检查版本更新
    @GET("https://www.app-server.example/v/check")
    Call<Version> checkVersion(@Query("source")String source,@Query("vsion")int vsion);

    //检查版本更新(完整地址)
    @GET
    Call<HttpResult<Version>> checkVersion2(@Url String url);

    //查询海币点提现规则
    @GET("withdrawConfig/list/{serviceId}/{ruleId}")
    Call<HttpResult<List<WithdrawRule>>> getWithdrawRule(@Path("serviceId") int serviceId,@Path("ruleId")int ruleId);

    //查询券码
    @GET("ticket/ticketCode/{tid}")
    Call<HttpResult<TicketCodeBean>> findTicketCode(@Path("tid") long tid);

    //查询订单小票信息
    @GET("deposits/records/{siteId}/{userId}/{start}/{size}")
    Call<HttpResult<List<DetailFish>>> setDetailFish(@Path("siteId") int siteId,@Path("userId") long userId,@Path("start") int start,@Path("size") int size);

    //账户信息
    @GET("ticket/list/{siteId}/{index}/{size}")
    Call<HttpResult<List<NewDetailAccount>>> setDetailAccount(@Path("siteId") long siteId, @Path("index") long index, @Path("size") int size);

    //解绑账户
    @DELETE("account/{uid}/{platform}/{bindAccountNum}")
    Call<HttpResult<String>> unbindSite(@Path("uid") long uid,@Path("platform") int platform,@Path("bindAccountNum") String bindAccountNum);

    /**
     * Shop form of unbindSite, with shopId added after uid. bindAccountNum is a String and is
     * URL-encoded as a single path segment.
     */
    @DELETE("account/shop/{uid}/{shopId}/{platform}/{bindAccountNum}")
    Call<HttpResult<String>> unbindShop(@Path("uid") long uid,@Path("shopId") long shopId,@Path("platform") int platform,@Path("bindAccountNum") String bindAccountNum);


    /**
     * Loads the module list for an employee; empId is passed as a String here, while many other
     * calls take numeric ids.
     */
    @GET("emps/moduleList/{empId}")
    Call<HttpResult<List<ManagerStaff>>> setManagerStaff(@Path("empId") String empId);

    /**
     * 查询二级菜单
     */
    @GET("emps/secondaryModules/{empId}/{moduleId}")
    Call<ManagerMenu> setManagerMenu(@Path("empId") String empId, @Path("moduleId") String moduleId);
    /**
     * Uses the same GET path as setManagerMenu, but the response is decoded into
     * HttpResult<List<AuthManager>>; the two methods differ only in how the same body is read.
     */
    @GET("emps/secondaryModules/{empId}/{moduleId}")
    Call<HttpResult<List<AuthManager>>> setManagerMenu2(@Path("empId") String empId, @Path("moduleId") String moduleId);

    //查询订单信息小票===品牌小票
    @GET("orders/shop/list/{shopId}")
    Call<HttpResult<List<FTLookBoardData>>> setFTLookBoardData(@Path("shopId") long shopId);

    //修改店铺logo
    @PUT("fshop/logo")
    Call<HttpResult<String>> setShopLogo(@Body Map<String,String> params);

    //添加商品
    @POST("goods/good")
    Call<HttpResult<String>> addGoods(@Body Map<String,String> params);

    //分页查询商品列表
    @GET("goods/{siteId}/{status}/{start}/{size}")
    Call<HttpResult<List<Goods>>> findGoodsList(@Path("siteId")int siteId, @Path("status") int status, @Path("start") int start, @Path("size") int size);

    //修改商品
    @PUT("goods/good")
    Call<HttpResult<String>> saveGoods(@Body Map<String,String> params);

    //获取订单中品牌
    @GET("dicts/shop_p_brand")
    Call<HttpResult<List<FTPrductBrand>>> setFTProductBrand();

    //获取订单中的商品类型
    @GET("dicts/shop_p_type")
    Call<HttpResult<List<FTProductType>>> setFTProductType();

    /**
     * Fetches one shop by its id together with a user id; both longs go into the path in the order
     * id, then uid.
     */
    @GET("fshop/query/shop/{id}/{uid}")
    Call<HttpResult<FishTool>> setFishTool(@Path("id") long id,@Path("uid") long uid);

    /**
     * Saves shop edits by PUT. The body is a flat string map, so any nested value has to be
     * encoded into a string by the caller.
     */
    @PUT("fshop/modification")
    Call<HttpResult<String>> setModiFication(@Body Map<String,String> params);

    /**
     * Changes a goods amount by PUT; saveGoods and updateGoodsStaus use sibling paths under
     * goods/good.
     */
    @PUT("goods/good/amount")
    Call<HttpResult<String>> updateGoodsAmount(@Body Map<String,String> params);

    /**
     * Sets goods status through goods/good/status. The path carries no id, so the goods to change
     * can only be named in the body map.
     */
    @PUT("goods/good/status")
    Call<HttpResult<String>> updateGoodsStaus(@Body Map<String,String> params);

    /**
     * Pages a shop's order records as FishToolWallet items; it shares the orders/shop/list prefix
     * with setFTLookBoardData, which has no paging segments.
     */
    @GET("orders/shop/list/{shopId}/{index}/{size}")
    Call<HttpResult<List<FishToolWallet>>> setFishToolWallet(@Path("shopId")long shopId,@Path("index")long index,@Path("size")int size);

    /**
     * Reads a shop's order counts as one LookBoardTotal object rather than a list.
     */
    @GET("orders/shop/count/{shopId}")
    Call<HttpResult<LookBoardTotal>> setLookBoardTotal(@Path("shopId") long shopId);

    /**
     * Reads one user's profile, decoded as FTUser.
     */
    @GET("users/user/{userId}")
    Call<HttpResult<FTUser>> getUserInfo(@Path("userId")long userId);

    /**
     * Lists a shop's impressions; getField also decodes into Impression items, but reads them from
     * brand/field.
     */
    @GET("brand/impression/{shopId}")
    Call<HttpResult<List<Impression>>> getUserImpression(@Path("shopId")long shopId);

    /**
     * Removes a shop employee with PUT rather than DELETE, so the employee is named in the body
     * map and not in the path.
     */
    @PUT("emps/shop/rm")
    Call<HttpResult<String>> setDeleteFTStaff(@Body Map<String ,String>params);

    /**
     * Changes a shop employee's authority; like the removal call, all of its input travels in the
     * body.
     */
    @PUT("emps/shop/authority")
    Call<HttpResult<String>> setFTStaffStatus(@Body Map<String ,String>params);

    /**
     * Lists the employees of one shop, decoded as FTStaff items.
     */
    @GET("emps/shop/{shopId}")
    Call<HttpResult<List<FTStaff>>> setFTSaffLists(@Path("shopId")long shopId);

    /**
     * Reads a user's permissions within one shop as a list of strings; setFTStaffLimit is the call
     * that posts updated permissions.
     */
    @GET("emps/shop/limits/{uid}/{shopId}")
    Call<HttpResult<List<String>>> setFTStaffLimitLists(@Path("uid")long uid,@Path("shopId")long shopId);

    /**
     * Posts refreshed shop permissions from a string map; it is the write side of
     * setFTStaffLimitLists.
     */
    @POST("emps/shop/refresh/limits")
    Call<HttpResult<String>> setFTStaffLimit(@Body Map<String ,String>params);

    /**
     * Saves permissions for a site employee, with empId in the path and the permission data in the
     * body. The result decodes as SavePermissions, not HttpResult.
     */
    @POST("emps/refresh/permissions/{empId}")
    Call<SavePermissions> setSavePermissions(@Path("empId") String empId, @Body Map<String,String> params);

    /**
     * Adds a shop employee; every detail of the new employee comes from the body map.
     */
    @POST("emps/shop/emp")
    Call<HttpResult<String>> setAddFTStaff(@Body Map<String ,String>params);

    /**
     * Fetches a payment QR code for a user within one shop; both longs fill the path in the order
     * userId, then shopId.
     */
    @GET("account/shop/payCode/{userId}/{shopId}")
    Call<HttpResult<GatherQRCode>> setGatherQRCode(@Path("userId") long userId, @Path("shopId") long shopId);

    /**
     * Reads a shop's brand fields, decoded as the same Impression type that getUserImpression
     * uses.
     */
    @GET("brand/field/{shopId}")
    Call<HttpResult<List<Impression>>> getField(@Path("shopId") long shopId);

    /**
     * Adds a brand field from a string map; deleteFiled removes one by shopId and label.
     */
    @POST("brand/field/add")
    Call<HttpResult<String>> addFiled(@Body Map<String ,String>params);

    /**
     * The label string becomes one URL-encoded path segment, so labels with spaces or non-ASCII
     * text are escaped before they are sent.
     */
    @DELETE("brand/field/{shopId}/{label}")
    Call<HttpResult<String>> deleteFiled(@Path("shopId") long shopId, @Path("label") String label);

    /**
     * Posts a refreshed impression set for a brand, passed as a string map.
     */
    @POST("brand/impression/refresh")
    Call<HttpResult<String>> addImpress(@Body Map<String ,String>params);

    /**
     * Both path values are longs. Retrofit matches each to its placeholder by name, so the first
     * argument fills {uid} and the second fills {uid2}.
     */
    @GET("brand/statistic/{uid}/{uid2}")
    Call<HttpResult<BrandLikeAndFocus>> getBrandLikeAFocusNum(@Path("uid") long uid, @Path("uid2") long uid2);

    /**
     * Reads coupon fee rules for one service id and category id, returned as a single ChargeRules
     * object.
     */
    @GET("rule/fees/coupon/{serviceId}/{categoryId}")
    Call<HttpResult<ChargeRules>> getChargeRules(@Path("serviceId")int serviceId,@Path("categoryId")int categoryId);

    /**
     * Lists coupon users for a site, filtered by an int flag; findCouponUserByFT is the shop form
     * of this call.
     */
    @GET("b/coupon/user/site/{siteId}/{flag}")
    Call<HttpResult<List<FilterCouponUser>>> findCouponUserBySite(@Path("siteId")long siteId,@Path("flag")int flag);

    /**
     * Shop form of the coupon-user filter; it takes a long shopId where the site form takes a long
     * siteId.
     */
    @GET("b/coupon/user/shop/{shopId}/{flag}")
    Call<HttpResult<List<FilterCouponUser>>> findCouponUserByFT(@Path("shopId")long shopId,@Path("flag")int flag);

    /**
     * Reads shop coupon statistics; getStatisticalCoupon is the site form and takes an int siteId
     * instead.
     */
    @GET("b/coupon/count/shop/{shopId}")
    Call<HttpResult<StatisticalCoupon>> getShopStatisticalCoupon(@Path("shopId")long shopId);

    /**
     * flag is a String here, while the coupon-user filters take an int flag, so callers pass its
     * text form directly.
     */
    @GET("b/coupon/count/{category}/{sid}/{flag}")
    Call<HttpResult<CouponCount>> getCouponCount(@Path("category")int category,@Path("sid")long sid,@Path("flag")String flag);

    /**
     * Pages a shop's coupons. It parallels getPublishOrientCoupon but decodes into ShopCoupon and
     * takes a long shopId.
     */
    @GET("b/coupon/list/new/shop/{category}/{shopId}/{index}/{size}")
    Call<HttpResult<List<ShopCoupon>>> getShopCoupon(@Path("category") int category, @Path("shopId") long shopId, @Path("index") long index, @Path("size") int size);

    /**
     * Reads site coupon statistics into the same StatisticalCoupon type as the shop form.
     */
    @GET("b/coupon/count/site/{siteId}")
    Call<HttpResult<StatisticalCoupon>> getStatisticalCoupon(@Path("siteId")int siteId);

    /**
     * Posts an alternative login whose result is decoded the same way as login's, into
     * HttpResult<Login>.
     */
    @POST("users/login/other")
    Call<HttpResult<Login>> otherLogin(@Body Map<String ,String>params);

    /**
     * Saves site edits by PUT with a string-map body; the path carries no site id, so the site is
     * identified only through the body.
     */
    @PUT("sites/site/modification")
    Call<HttpResult<String>> modifySite(@Body Map<String ,String>params);

    /**
     * Creates a post for a site from a string-map body; the result is only an HttpResult<String>.
     */
    @POST("sites/fishPost/create")
    Call<HttpResult<String>> publish(@Body Map<String ,String>params);

    //系统消息分页查询
    @GET("systemsg/{userId}/{type}/{start}/{size}")
    Call<HttpResult<List<SystemMessage>>> setSystemMessage(@Path("userId") long userId, @Path("type") String type, @Path("start") int start, @Path("size") int size);
}
