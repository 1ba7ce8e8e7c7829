/*
 * Receives the loaded Pond list on success, or an error message.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.Pond;

import java.util.List;

public interface IPondView {
	void notifyFindPondSuccuss(List<Pond> ponds);
	void notifyFindPondError(String msg);
}
