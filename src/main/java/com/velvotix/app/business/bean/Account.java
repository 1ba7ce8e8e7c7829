/*
 * Holds one user's wallet state as a serializable bean: a double balance, the owning user id, a
 * withdrawal time and a withdrawal rule id. No method checks or derives values, and toString
 * prints all four fields for logging.
 */
package com.velvotix.app.business.bean;

/**
 * 账户实体类
 *
 */

public class Account extends Entity {

    private double balance;//我的钱包
    private int uid;//用户id
    private long withdrawTime;
    private int withdrawRuleId;

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public int getWithdrawRuleId() {
        return withdrawRuleId;
    }

    public void setWithdrawRuleId(int withdrawRuleId) {
        this.withdrawRuleId = withdrawRuleId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * This pair reads and writes the same withdrawTime field as getWithdrawTime and
     * setWithdrawTime, so a value set through either pair is read back by both.
     */
    public long getWithddrawTime() {
        return withdrawTime;
    }

    public void setWithddrawTime(long withddrawTime) {
        this.withdrawTime = withddrawTime;
    }

    @Override
    public String toString() {
        return "Account{" +
                "balance=" + balance +
                ", uid=" + uid +
                ", withdrawTime=" + withdrawTime +
                ", withdrawRuleId=" + withdrawRuleId +
                '}';
    }
}
