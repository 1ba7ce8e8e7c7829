/*
 * Callback contract whose single method, cancelUser, takes and returns nothing.
 */
package com.velvotix.app.business.interfaces.user;

public interface Cancelinter {
	public void cancelUser();
}
