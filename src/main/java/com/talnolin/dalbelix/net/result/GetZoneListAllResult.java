/*
 * Result extending BaseResult that carries a list of Region objects.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Region;

import java.util.List;

public class GetZoneListAllResult extends BaseResult {
  public List<Region> list;//区域列表
}
