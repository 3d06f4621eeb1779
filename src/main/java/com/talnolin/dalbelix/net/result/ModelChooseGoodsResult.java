/*
 * Result extending BaseResult that carries lists of GoupColors and GoupSizes options.
 */
package com.talnolin.dalbelix.net.result;

import java.util.List;

public class ModelChooseGoodsResult extends BaseResult {
    public List<GoupColors> colors;
    public List<GoupSizes> sizes;
}
