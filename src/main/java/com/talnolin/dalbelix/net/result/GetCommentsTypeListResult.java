package com.talnolin.dalbelix.net.result;

import java.util.List;

/** 评价标签列表: the tag names and their ids, in the same order */
public class GetCommentsTypeListResult extends BaseResult {
	private List<String> tagList;
	private List<String> tidlist;

	public List<String> getTagList() {
		return tagList;
	}

	public List<String> getTidlist() {
		return tidlist;
	}
}
