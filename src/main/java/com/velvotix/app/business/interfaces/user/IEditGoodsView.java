/*
 * Exposes the goods form's inputs as getters, mostly Strings that callers must parse plus int pid
 * and status, and receives the Pond list, image-upload outcome and save result.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.Pond;

import java.util.List;

public interface IEditGoodsView {
    void notifyDataChange(List<Pond> ponds);

    String getPicPath();

    boolean isSuccussUploadImage();

    String getGoodsName();

    String getImgUrl();

    String getPrice();

    String getDiscountPrice();

    int getStatus();

    String getHourLong();

    String getAmount();

    int getPid();

    String getPondName();

    void showError(String msg);

    void showSuccess();

    void showUploadImageError(String msg);

    void showUploadImageSuccuss(String msg);
}
