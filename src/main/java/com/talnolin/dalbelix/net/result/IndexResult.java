/*
 * Result extending BaseResult that carries a list of Index entries in indexInfo.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Index;

import java.util.List;

public class IndexResult extends BaseResult {
  public List<Index> indexInfo;
}
