/*
 * Holds a single site record: address, region ids, coordinates, contact details, descriptive text,
 * images, pricing and status flags, plus creation and update times. Every field is private and
 * reached only through its own getter and setter. No method reads or changes any other field, so
 * calls can come in any order and the last value set wins. Nothing is validated: numbers start at
 * 0 and text at null until set. toString turns the fields into one line for logs.
 */
package com.velvotix.app.business.bean;

/**
 * No constructor is declared, so the implicit no-argument one is used and a new instance has every
 * field at its default.
 */
public class Site extends Entity {
    private String mainTopImg;   //场地主图
    private String addr;    //地址
    /**
     * Raw int code with no allowed values checked, so any int is kept.
     */
    private int authType;
    private String backFishDesc;    //鱼收回条件
    private String chargeDesc;  //收费规则
    /**
     * cityId, provinceId and regionId are stored separately; nothing checks that they agree with
     * each other or with the coordinates.
     */
    private int cityId; //城市
    private String contactMan;    //联系人
    /**
     * Kept as a raw long with no unit conversion; updateTime and updatePutFishTime are stored the
     * same way, and none is set from the others.
     */
    private long createTime;    //场地创建时间
    private String facility;    //配备设施
    /**
     * Plain int id; nothing here checks it for 0 or duplicates, so a new instance reports 0.
     */
    private int fishSiteId; //鱼塘ID
    private String fishSiteInfo;    //鱼塘信息
    private String fishSiteName;    //鱼塘名称
    private String fishSiteType;    //鱼塘类型
    private int flag;   //旗帜
    /**
     * An int rather than a boolean, so callers test its value. It is not tied to focusCount, and
     * changing one leaves the other as it was.
     */
    private int focus;  //是否关注
    private int focusCount; //关注度
    /**
     * isBuyTicket and isFree are ints too, read through getIsBuyTicket and getIsFree, and default
     * to 0.
     */
    private int isBuyTicket;    //是否买票
    private int isFree; //是否免费
    /**
     * Text, not a number, so toString quotes it like addr, e.g. kNum='null' when unset.
     */
    private String kNum;    //价格
    private String label;   //标签
    /**
     * Any double is accepted with no range check. toString uses Double's text form, so 30.25
     * prints as latitude=30.25 and an unset value as latitude=0.0.
     */
    private double latitude;    //纬度
    private double longitude;   //经度
    /**
     * mainImg and mainTopImg are separate fields; setting one leaves the other as it was.
     */
    private String mainImg; //场地图片
    private String phoneNum;    //电话号码
    private int provinceId; //省
    private int regionId;   //地区
    private String resources;   //鱼资源
    private int status; //状态
    private String sysRemarks;  //备注
    private long updatePutFishTime; //放鱼时间
    private long updateTime;    //场地更新时间

    public String getMainTopImg() {
        return mainTopImg;
    }

    /**
     * Stores the given reference with no null or empty check, as every setter here does.
     */
    public void setMainTopImg(String mainTopImg) {
        this.mainTopImg = mainTopImg;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getBackFishDesc() {
        return backFishDesc;
    }

    public void setBackFishDesc(String backFishDesc) {
        this.backFishDesc = backFishDesc;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public String getFishSiteInfo() {
        return fishSiteInfo;
    }

    public void setFishSiteInfo(String fishSiteInfo) {
        this.fishSiteInfo = fishSiteInfo;
    }

    public String getFishSiteName() {
        return fishSiteName;
    }

    public void setFishSiteName(String fishSiteName) {
        this.fishSiteName = fishSiteName;
    }

    public String getFishSiteType() {
        return fishSiteType;
    }

    public void setFishSiteType(String fishSiteType) {
        this.fishSiteType = fishSiteType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getIsBuyTicket() {
        return isBuyTicket;
    }

    public void setIsBuyTicket(int isBuyTicket) {
        this.isBuyTicket = isBuyTicket;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getKNum() {
        return kNum;
    }

    public void setKNum(String kNum) {
        this.kNum = kNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSysRemarks() {
        return sysRemarks;
    }

    public void setSysRemarks(String sysRemarks) {
        this.sysRemarks = sysRemarks;
    }

    public long getUpdatePutFishTime() {
        return updatePutFishTime;
    }

    public void setUpdatePutFishTime(long updatePutFishTime) {
        this.updatePutFishTime = updatePutFishTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Numbers appear bare and text inside single quotes. Java string concatenation turns a null
     * text field into the word null, so an unset address shows as addr='null'. Nothing is trimmed
     * or escaped, so a quote inside a value prints unchanged.
     */
    @Override
    public String toString() {
        return "Site{" +
                "addr='" + addr + '\'' +
                ", authType=" + authType +
                ", backFishDesc='" + backFishDesc + '\'' +
                ", chargeDesc='" + chargeDesc + '\'' +
                ", cityId=" + cityId +
                ", contactMan='" + contactMan + '\'' +
                ", createTime=" + createTime +
                ", facility='" + facility + '\'' +
                ", fishSiteId=" + fishSiteId +
                ", fishSiteInfo='" + fishSiteInfo + '\'' +
                ", fishSiteName='" + fishSiteName + '\'' +
                ", fishSiteType='" + fishSiteType + '\'' +
                ", flag=" + flag +
                ", focus=" + focus +
                ", focusCount=" + focusCount +
                ", isBuyTicket=" + isBuyTicket +
                ", isFree=" + isFree +
                ", kNum='" + kNum + '\'' +
                ", label='" + label + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", mainImg='" + mainImg + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", provinceId=" + provinceId +
                ", regionId=" + regionId +
                ", resources='" + resources + '\'' +
                ", status=" + status +
                ", sysRemarks='" + sysRemarks + '\'' +
                ", updatePutFishTime=" + updatePutFishTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
