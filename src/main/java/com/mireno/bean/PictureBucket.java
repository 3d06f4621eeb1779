/*
 * Serializable group of camera images identified by a bucket id and carrying a name and an image
 * list. The count is derived from the list and equality from the id.
 */
package com.mireno.bean;

import java.io.Serializable;
import java.util.List;

public class PictureBucket implements Serializable {

	private static final long serialVersionUID = -735976319093403172L;
	private String bucketName;
	private String buckeId;// 存储文件目录的id
	private int count = 0;
	private List<CameraImage> mCameraImages;

	public String getBuckeId() {
		return buckeId;
	}

	public void setBuckeId(String buckeId) {
		this.buckeId = buckeId;
	}

	public int getCount() {
		// Recomputed from the list on every call and written back, so a value from setCount lasts
		// only until the next getCount; a null list gives 0, and a list of 3 images gives 3.
		count = mCameraImages == null ? 0 : mCameraImages.size();
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public List<CameraImage> getCameraImages() {
		return mCameraImages;
	}

	public void setCameraImages(List<CameraImage> mCameraImages) {
		this.mCameraImages = mCameraImages;
	}

	/**
	 * Equality depends only on buckeId. Two different instances whose ids are both null are not
	 * equal; an instance still equals itself through the identity check.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof PictureBucket)) {
			return false;
		} else {
			PictureBucket other = (PictureBucket) o;
			if (other.buckeId != null) {
				return other.buckeId.equals(this.buckeId);
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// Calls getCount, so printing also refreshes the stored count.
		return "[count=" + getCount() + ", bucketName=" + bucketName
				+ ", buckeId=" + buckeId + ", mCameraImages=" + mCameraImages
				+ "]\n";
	}

}
