/*
 * Adds a plain list of strings next to rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import java.util.List;

public class GetPromotionListResult extends BaseResult {
	
	/** 推广位列表 */
	public List<String> list;
}
