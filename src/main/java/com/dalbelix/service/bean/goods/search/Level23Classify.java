/*
 * Pairs one level-two category with its level-three children, both typed as Level1Classify, so
 * every category level shares one set of fields. Nothing checks that the children's parentId
 * matches the level-two entry's id; they are paired only because they are stored together.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

public class Level23Classify implements Serializable {

	private static final long serialVersionUID = -4639652022321397006L;
	private List<Level1Classify> mall_extend_category_three;
	private Level1Classify mall_extend_category_two;
	
	public List<Level1Classify> getMall_extend_category_three() {
		return mall_extend_category_three;
	}
	public void setMall_extend_category_three(List<Level1Classify> mall_extend_category_three) {
		this.mall_extend_category_three = mall_extend_category_three;
	}
	public Level1Classify getMall_extend_category_two() {
		return mall_extend_category_two;
	}
	public void setMall_extend_category_two(Level1Classify mall_extend_category_two) {
		this.mall_extend_category_two = mall_extend_category_two;
	}
	
	
	@Override
	public String toString() {
		return "Level23Classify [mall_extend_category_three=" + mall_extend_category_three + ", mall_extend_category_two=" + mall_extend_category_two + "]";
	}
	
	
	
}
