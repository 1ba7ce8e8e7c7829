/*
 * Pairs an area name with a piece-area id, both strings that stay null until their setters are
 * called.
 */
package com.velvotix.app.business.bean;

public class PieceArea extends Entity {

	private String areaName;
	private String pieceareaID;

	public String getPieceareaID() {
		return pieceareaID;
	}

	public void setPieceareaID(String pieceareaID) {
		this.pieceareaID = pieceareaID;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	

}
