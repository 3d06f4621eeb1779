/*
 * Response extending BaseInfo with an event list, reachable both as a public field and through
 * accessors.
 */
package com.mireno.model;

import java.util.List;

public class ModelEventInfo extends BaseInfo{
	public List<EventInfo> list;
	public List<EventInfo> getList() {
		return list;
	}
	public void setList(List<EventInfo> list) {
		this.list = list;
	}
	
}
