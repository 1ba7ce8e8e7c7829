package com.velvotix.app.business.bean;

/**
 * 我的消息实体类
 *
 */

public class MessageInfo extends Entity {

}
