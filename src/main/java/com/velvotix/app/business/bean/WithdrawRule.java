/*
 * Holds one withdrawal fee rule as a day count, a rate and an id, with getters, setters and a
 * toString. Unlike the other beans here, it does not extend Entity.
 */
package com.velvotix.app.business.bean;

/**
 * 提现费率规则
 */
public class WithdrawRule {

    private int delayForDay;    //周期(天)
    private double withdrawRate;    //提现费率
    private int withdrawRuleId; //id

    public int getDelayForDay() {
        return delayForDay;
    }

    public void setDelayForDay(int delayForDay) {
        this.delayForDay = delayForDay;
    }

    public double getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(double withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public int getWithdrawRuleId() {
        return withdrawRuleId;
    }

    public void setWithdrawRuleId(int withdrawRuleId) {
        this.withdrawRuleId = withdrawRuleId;
    }

    @Override
    public String toString() {
        // With delayForDay 7, withdrawRate 0.006 and id 1, it returns WithdrawRule{delayForDay=7,
        // withdrawRate=0.006, withdrawRuleId=1}.
        return "WithdrawRule{" +
                "delayForDay=" + delayForDay +
                ", withdrawRate=" + withdrawRate +
                ", withdrawRuleId=" + withdrawRuleId +
                '}';
    }

}
