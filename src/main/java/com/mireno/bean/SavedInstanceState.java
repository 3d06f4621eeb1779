/*
 * Serializable pair of a list position and a vertical scroll offset, both starting at 0, used to
 * record and restore where a scrolled view was.
 */
package com.mireno.bean;

import java.io.Serializable;

public class SavedInstanceState implements Serializable{
	private static final long serialVersionUID = 9043538595439813995L;
	private int position;
	private int scrollY;
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getScrollY() {
		return scrollY;
	}
	public void setScrollY(int scrollY) {
		this.scrollY = scrollY;
	}
	
	
	
	

}
