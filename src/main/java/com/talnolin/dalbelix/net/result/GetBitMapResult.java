/*
 * Same ImgsInfo list as GetBigImageResult, plus BaseResult's rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

import com.mireno.model.ImgsInfo;

import java.util.List;

public class GetBitMapResult extends BaseResult {

	public List<ImgsInfo> list;
}
