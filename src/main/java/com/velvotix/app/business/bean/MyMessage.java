package com.velvotix.app.business.bean;

/**
 * 我的消息
 *
 */

public class MyMessage extends Entity {

}
