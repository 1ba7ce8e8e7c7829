package com.velvotix.app.business.bean;

/**
 * 只上鱼的水池
 *
 */

public class FishPool extends Entity {

}
