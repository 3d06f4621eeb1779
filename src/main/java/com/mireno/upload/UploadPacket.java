/*
 * Pairs an upload's uuid, the key for its progress and URL, with the image path.
 */
package com.mireno.upload;

public class UploadPacket {
	public String uuid;
	public String filePath;
	
	public UploadPacket(String uuid,String filePath){
		this.uuid = uuid;
		this.filePath = filePath;
	}
}
