/*
 * Keywords arrive as a String array rather than a List.
 */
package com.talnolin.dalbelix.net.result;

public class GetSearchKeyWords extends BaseResult {

	public String[] list;
}
