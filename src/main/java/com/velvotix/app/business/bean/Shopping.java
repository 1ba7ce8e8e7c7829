package com.velvotix.app.business.bean;

/**
 *  个人的钱袋实体类
 *
 */

public class Shopping extends Entity {

}
