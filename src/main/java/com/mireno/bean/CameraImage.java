/*
 * Serializable record of one image: its file path and thumbnail path, a uuid, a position and a
 * checked flag, so it can go into an Intent or Bundle.
 */
package com.mireno.bean;

import java.io.Serializable;

public class CameraImage implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Numeric id, 0 until set.
     */
    private int _id;
    private String imagePath;
    private String thumbnailPath;
    private String uuid;
    /**
     * Index kept with the image; 0 until set.
     */
    private int position;
    private boolean checked;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
