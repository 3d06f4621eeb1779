/*
 * One tracking entry for a shipment, as held in Ship.shipDetail: a mark string and a time string,
 * both public and unchecked.
 */
package com.mireno.model;

public class TrackInfo 
{
	public String mark;
	public String time;
	
}
