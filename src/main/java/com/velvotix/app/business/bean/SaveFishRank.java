package com.velvotix.app.business.bean;

/**
 * 排行榜的实体类
 *
 */

public class SaveFishRank extends Entity {

}
