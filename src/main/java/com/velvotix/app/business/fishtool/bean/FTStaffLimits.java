/*
 * Declares an Entity subtype with no fields or methods.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

public class FTStaffLimits  extends Entity{
}
