/*
 * Plain record of a card, with its money amounts and dates all kept as Strings.
 */
package com.talnolin.dalbelix.bean;

public class Card {
	public String status;
	public String cardMoney;
	public String cardNo;
	public String cardLimitMoney;
	public String effectData;
	public String expireTime;
}
