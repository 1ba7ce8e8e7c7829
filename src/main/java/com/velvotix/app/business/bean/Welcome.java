package com.velvotix.app.business.bean;

/**
 * Bean for a welcome screen entry, one per welcomeId.
 */
public class Welcome extends Entity {


    private String content;   //欢迎信息

    private int terminal; //终端编号

    /**
     * updatetime is a String, unlike the long timestamps in the other beans, so it cannot be
     * compared numerically without parsing.
     */
    private String updatetime; //更新时间

    private int welcomeId;  //欢迎页ID

    /**
     * butShowFlag is an int used as a flag; no values are checked, so any nonzero meaning is up to
     * the reader of this bean.
     */
    private int butShowFlag; //显示跳过按钮标志

    /**
     * delayTime has no unit stated and no check against negative values.
     */
    private int delayTime; //延迟时间


    /**
     * @return butShowFlag 显示跳过按钮标志
     */
    public int getButShowFlag() {
        return butShowFlag;
    }

    /**
     * @param butShowFlag 显示跳过按钮标志
     */
    public void setButShowFlag(int butShowFlag) {
        this.butShowFlag = butShowFlag;
    }

    /**
     * @return delayTime 延迟时间
     */
    public int getDelayTime() {
        return delayTime;
    }

    /**
     * @param delayTime 延迟时间
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     *
     * @return content 欢迎信息
     */
    public String getContent() {
        return content;
    }

    /**
     *
     * @param  content 欢迎信息
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     *
     * @return terminal 终端编号
     */
    public int getTerminal() {
        return terminal;
    }

    /**
     *
     * @param terminal 终端编号
     */
    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    /**
     *
     * @return updatetime
     */
    public String getUpdatetime() {
        return updatetime;
    }

    /**
     *
     * @param updatetime 更新时间
     */
    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     *
     * @return welcomeId
     */
    public int getWelcomeId() {
        return welcomeId;
    }

    /**
     *
     * @param welcomeId 欢迎页ID
     */
    public void setWelcomeId(int welcomeId) {
        this.welcomeId = welcomeId;
    }


}
