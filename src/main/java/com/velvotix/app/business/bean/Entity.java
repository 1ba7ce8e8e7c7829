/*
 * Empty Serializable base extended by most beans here, adding no members.
 */
package com.velvotix.app.business.bean;

import java.io.Serializable;

public class Entity implements Serializable {
	
}
