/*
 * Carries five long counters with a getter and setter for each and no other logic. Every counter
 * starts at 0, and whatever a caller sets, negatives included, is returned unchanged.
 */
package com.velvotix.app.business.bean;

public class StatisticalCoupon extends Entity {
	private long counts;
	private long fees;
	private long times;
	private long used;
	private long users;
	
	
	public long getCounts() {
		return counts;
	}
	public void setCounts(long counts) {
		this.counts = counts;
	}
	public long getFees() {
		return fees;
	}
	public void setFees(long fees) {
		this.fees = fees;
	}
	public long getTimes() {
		return times;
	}
	public void setTimes(long times) {
		this.times = times;
	}
	public long getUsed() {
		return used;
	}
	public void setUsed(long used) {
		this.used = used;
	}
	public long getUsers() {
		return users;
	}
	public void setUsers(long users) {
		this.users = users;
	}
	
	

}
