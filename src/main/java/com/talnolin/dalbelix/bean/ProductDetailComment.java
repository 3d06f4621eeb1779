/*
 * Holds one product review and derives its title text from the satisfaction rank. Setting the rank
 * through setSatisfactionRank also sets commentTitle, while writing the public field directly
 * skips that step.
 */
package com.talnolin.dalbelix.bean;

public class ProductDetailComment {
	public String commentTitle;
	public String userName;
	public String content;
	public String addTime;
	public Integer satisfactionRank;
	public String userLevel;
public ProductDetailComment(){
	
}
	public String getCommentTitle() {
		return commentTitle;
	}

	/**
	 * Maps rank 1 to 5 onto a fixed label, for example 4 gives 满意; any other value leaves
	 * commentTitle unchanged, and a null rank throws NullPointerException when the switch unboxes
	 * it.
	 */
	public void setCommentTitle(Integer satisfactionRank) {
		
		switch (satisfactionRank) {
		case 1:
			this.commentTitle="非常不满意";
			break;
		case 2:
			this.commentTitle="不满意";
			break;
		case 3:
			this.commentTitle="一般";
			break;
		case 4:
			this.commentTitle="满意";
			break;
		case 5:
			this.commentTitle="非常满意";
			break;
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getConetnt() {
		return content;
	}

	public void setConetnt(String content) {
		this.content = content;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public Integer getSatisfactionRank() {
		return satisfactionRank;
	}

	/**
	 * Stores the rank first, so a null rank is kept even though the title update that follows
	 * throws.
	 */
	public void setSatisfactionRank(Integer satisfactionRank) {
		this.satisfactionRank = satisfactionRank;
		setCommentTitle(satisfactionRank);
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	
}
