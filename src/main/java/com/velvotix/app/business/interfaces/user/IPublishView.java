/*
 * Supplies a presenter with the values of a publish form, including a location as latitude and
 * longitude doubles and a list of Publish entries, and receives success, error and Impression
 * template updates tagged with a SearchTypeEnum.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.Publish;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Impression;

import java.util.List;

public interface IPublishView {
	
    String getLocName();
    
    String getFishSiteName();
    
    double getLat();
    
    double getLng();
    
    int getType();
    
    String getCategory();
    
    String getPublishTitle();
    
    List<Publish> getPublishDatas();
    
    void showSuccess();
    
    void showError(String msg);
    
    /**
     * 通知分类模版数据改变
     */
    void notifyCategoryDataChange(List<Impression> lists,SearchTypeEnum typeEnum);
   
    
    
    
}
