/*
 * Receives a presenter's results: a found FishTool or lookup error, generic success or error, and
 * callBackSuccuss with site and fisher Strings.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.fishtool.bean.FishTool;

public interface FishToolView {
	
    void showError(String msg);
    
    void showSuccuss();
    
    void callBackSuccuss(String site,String fisher);

    void findFishToolSuccuss(FishTool fishTool);

    void findFishToolError(String msg);

}
