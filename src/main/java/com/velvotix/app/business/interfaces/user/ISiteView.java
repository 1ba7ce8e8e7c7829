/*
 * Receives a Site lookup result or its error, generic success or error, and callBackSuccuss with
 * two Strings.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.Site;

public interface ISiteView {
    void showError(String msg);
    
    void showSuccuss();

	 void callBackSuccuss(String site,String fisher);
	    
    void findSiteSuccuss(Site site);
    
    void findSiteError(String msg);

}
