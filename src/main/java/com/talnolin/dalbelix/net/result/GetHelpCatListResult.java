/*
 * Adds a list of HelpCat beans next to rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.HelpCat;

import java.util.List;

public class GetHelpCatListResult extends BaseResult {
	
	/** 文章类别集合 */
	public List<HelpCat> list;
}
