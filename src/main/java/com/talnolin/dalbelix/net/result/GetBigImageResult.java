/*
 * Does not extend BaseResult, so only the ImgsInfo list is carried.
 */
package com.talnolin.dalbelix.net.result;

import com.mireno.model.ImgsInfo;

import java.util.List;

/** 获取页面图片 */
public class GetBigImageResult {
	public List<ImgsInfo> list;
}
