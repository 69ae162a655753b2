/*
 * Three visibility levels, each pairing a numeric type of 1, 2 or 3 with its display label.
 */
package com.aldador.golf.ui.activity;

public enum VisibilityType {

	ALL(1, "公开:(全部可见)"), HALF(2, "半公开:(仅好友可见)"), NONE(3, "不公开:(仅参与人可见)");

	public int type;

	public String desc;

	private VisibilityType(int type, String desc) {
		this.type = type;
		this.desc = desc;
	}

}
