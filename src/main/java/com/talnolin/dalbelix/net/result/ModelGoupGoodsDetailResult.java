/*
 * Goods detail result combining TeamGoodsResult entries, ImgsInfo images, Recomms entries, color
 * and size options, and rule text lines.
 */
package com.talnolin.dalbelix.net.result;

import com.mireno.model.ImgsInfo;
import com.mireno.model.Recomms;

import java.util.List;

public class ModelGoupGoodsDetailResult extends BaseResult {
    public List<TeamGoodsResult> goodsInfo;
    public List<ImgsInfo> imgs;
    public List<Recomms> listRecomms;
    public List<GoupColors> colors;
    public List<GoupSizes> sizes;
    public List<String> listStringRuleInfo;
    
}
