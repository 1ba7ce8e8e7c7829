/*
 * Receives fishing info lists, online-people data either as an OnlinePeople object or as three
 * ready-made Strings, and error or success signals.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.OnlinePeople;

import java.util.List;

public interface ILoardView {

	void notifyDataFishInfoChange(List<FishingInfo> fishingInfos);
	
	void notifyDataPeopleChange(OnlinePeople onlinePeople);
	
	void notifyDataPeopleChange(String peoplesCount,String state,String statePercent);
	
	void showError(String msg);

    void showSuccuss();

}
