/*
 * Holds per-product comment statistics: a goods number, add time, an average star, fit and size
 * counts, five star buckets, a top5 string and two totals. Every numeric field is a primitive int,
 * so an unset value reads as 0 rather than null, while the String fields default to null. Getters
 * and setters pass values straight through with no range or consistency checks, and the class is
 * Serializable with a fixed serialVersionUID.
 */
package com.talnetra.bg.bean.response;

import java.io.Serializable;

public class ProductCommentCount implements Serializable {
	private static final long serialVersionUID = -2024548096803306503L;
	
	/**
	 * Kept as a plain string; no date format is parsed here.
	 */
	private String addTime;
	/**
	 * An int, so any fractional average must be rounded or scaled before it is set.
	 */
	private int avgstar;
	private int fit;
	private String goodsSn;
	private int larger;
	private int little;
	/**
	 * start1 to start5 are separate counters, one per star level, with no check that they add up
	 * to totalComment.
	 */
	private int start1;
	private int start2;
	private int start3;
	private int start4;
	private int start5;
	/**
	 * Kept as one string; any list structure inside it is not parsed here.
	 */
	private String top5;
	private int totalComment;
	private int totalDisplay;
	
	public String getAddTime() {
		return addTime;
	}
	
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	
	public int getAvgstar() {
		return avgstar;
	}
	
	public void setAvgstar(int avgstar) {
		this.avgstar = avgstar;
	}
	
	public int getFit() {
		return fit;
	}
	
	public void setFit(int fit) {
		this.fit = fit;
	}
	
	public String getGoodsSn() {
		return goodsSn;
	}
	
	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}
	
	
	public int getLarger() {
		return larger;
	}
	
	public void setLarger(int larger) {
		this.larger = larger;
	}
	
	public int getLittle() {
		return little;
	}
	
	public void setLittle(int little) {
		this.little = little;
	}
	
	public int getStart1() {
		return start1;
	}
	
	public void setStart1(int start1) {
		this.start1 = start1;
	}
	
	public int getStart2() {
		return start2;
	}
	
	public void setStart2(int start2) {
		this.start2 = start2;
	}
	
	public int getStart3() {
		return start3;
	}
	
	public void setStart3(int start3) {
		this.start3 = start3;
	}
	
	public int getStart4() {
		return start4;
	}
	
	public void setStart4(int start4) {
		this.start4 = start4;
	}
	
	public int getStart5() {
		return start5;
	}
	
	public void setStart5(int start5) {
		this.start5 = start5;
	}

	public String getTop5() {
		return top5;
	}

	public void setTop5(String top5) {
		this.top5 = top5;
	}

	public int getTotalComment() {
		return totalComment;
	}

	public void setTotalComment(int totalComment) {
		this.totalComment = totalComment;
	}

	public int getTotalDisplay() {
		return totalDisplay;
	}

	public void setTotalDisplay(int totalDisplay) {
		this.totalDisplay = totalDisplay;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order; a fresh instance shows addTime=null,
		// goodsSn=null, top5=null and 0 for each count.
		return "ProductCommentCount [addTime=" + addTime + ", avgstar=" + avgstar + ", fit=" + fit + ", goodsSn="
				+ goodsSn + ", larger=" + larger + ", little=" + little + ", start1=" + start1 + ", start2=" + start2
				+ ", start3=" + start3 + ", start4=" + start4 + ", start5=" + start5 + ", top5=" + top5
				+ ", totalComment=" + totalComment + ", totalDisplay=" + totalDisplay + "]";
	}

}
