/*
 * Collects the key strings of request maps in one place. A value must match the server's spelling
 * letter for letter, since changing a value changes what the server receives.
 */
package com.velvotix.app.business.common;

/**
 * Request field names: the keys the presenters put into request maps, each the name of the field
 * the back end reads (most are the field names of the beans they change).
 */
public class ReqParamsCons {

    // Login and user
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String VERIFY = "verify";
    public static final String VERIFY_NUM = "verifyNum";
    public static final String PARAMS = "params";
    public static final String OPEN_ID = "openId";
    public static final String SOURCE = "source";
    public static final String NICKNAME = "nickname";
    public static final String PORTRIAT = "portriat";
    public static final String SEX = "sex";
    /**
     * uid and userId are distinct keys, so swapping the two constants sends a different field.
     */
    public static final String U_ID = "uid";
    public static final String USERID = "userId";
    public static final String OS = "os";
    public static final String ROLESESSIONNAME = "roleSessionName";

    // Site (names of the Site fields)
    public static final String FISHSITEID = "fishSiteId";
    /**
     * siteId differs from fishSiteId above; the two constants are not interchangeable.
     */
    public static final String SITEID = "siteId";
    public static final String FISH_SITE_NAME = "fishSiteName";
    public static final String ADDR = "addr";
    public static final String K_NUM = "kNum";
    public static final String CONTACT_MAN = "contactMan";
    public static final String PHONE_NUM = "phoneNum";
    public static final String FISH_SITE_INFO = "fishSiteInfo";
    public static final String IS_FREE = "isFree";
    public static final String FISH_SITE_TYPE = "fishSiteType";
    public static final String FACILITY = "facility";
    public static final String BACK_FISH_DESC = "backFishDesc";
    public static final String RESOURCES = "resources";
    /**
     * Longitude and latitude are two separate keys, so a position is sent as two values.
     */
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

    // Pond (names of the Pond fields)
    public static final String FISH_SITE_ID = "fishSiteId";
    /**
     * FISH_SITE_ID just above has the same value as FISHSITEID, so putting both into one map keeps
     * only the later value. The pond keys are also the Pond field names: changing one requires
     * renaming that field, or a map copied into a Pond misses it.
     */
    public static final String FISH_POND_ID = "fishPondId";
    public static final String FISH_POND_NAME = "fishPondName";
    public static final String UNIT_PRICE = "unitPrice";
    public static final String PAY_TYPE = "payType";
    public static final String AREA = "area";
    public static final String AREA_UNIT = "areaUnit";
    public static final String CAPACITY = "capacity";
    public static final String MAIN_FISH_TYPE = "mainFishType";
    public static final String VICE_FISH_TYPE = "viceFishType";
    public static final String FISH_ROD_LIMIT = "fishRodLimit";
    /**
     * Also the getFishLimit field name, which is why that getter reads getGetFishLimit.
     */
    public static final String GET_FISH_LIMIT = "getFishLimit";
    public static final String ADMISSION_TICKET = "admissionTicket";
    public static final String DEPTH = "depth";
    public static final String POND_REMARKS = "pondRemarks";

    // Goods (names of the Goods fields)
    public static final String GOODID = "goodId";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String PRICE = "price";
    public static final String DISCOUNTPRICE = "discountPrice";
    public static final String AMOUNT = "amount";
    public static final String DESCRIPTION = "description";
    public static final String HOURLONG = "hourLong";
    public static final String CATEGORY = "category";
    /**
     * Spelled with a capital I; keys are case sensitive, so pid would be a different key.
     */
    public static final String PID = "pId";

    // Coupons
    public static final String COUPON_NAME = "couponName";
    public static final String COUPON_FEE = "couponFee";
    /**
     * Start and end times, matching the startTime and endTime fields of the coupon beans.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String LIMIT = "limit";
    public static final String USE_RULE = "useRule";
    public static final String FLAG = "flag";
    public static final String UIDS = "uids";

    // Dashboard and push
    public static final String T_ID = "tid";
    /**
     * tid above and ticketId here are separate keys.
     */
    public static final String TICKET_ID = "ticketId";
    public static final String CONFIG = "config";

    // Shop, brand and articles
    public static final String SHOP_ID = "shopId";
    public static final String LABEL = "label";
    public static final String TITLE = "title";
    public static final String SUB_TITLE = "subTitle";
    public static final String CONTENT = "content";
    public static final String MAIN_PICTURE = "mainPicture";
    public static final String LOCATION = "location";
    public static final String PICTURE = "picture";

    // Accounts
    public static final String BIND_ACCOUNT_NUM = "bindAccountNum";
    public static final String PLATFORM = "platform";

    // Common
    public static final String ID = "id";
    /**
     * type and status are used by many beans, so what a value means depends on the request that
     * carries it.
     */
    public static final String TYPE = "type";
    public static final String STATUS = "status";
}
