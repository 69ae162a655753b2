package common.net.api.model.venue;

import common.net.api.model.Friend;

/**
 * 可选择的好友条目
 */
public class SelectableItem extends Friend {	
	/**
	 * 在场馆中的会员类型
	 */
	
	public int type;
	
	/**
	 * 用于记录上层页面是否已经选择
	 */
	public boolean isSelected;
}
