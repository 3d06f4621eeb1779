/*
 * Wraps a list of CameraImage in one Serializable object so the whole list goes into an Intent or
 * Bundle as a single extra.
 */
package com.mireno.bean;

import java.io.Serializable;
import java.util.List;

public class ListCameraImage implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CameraImage> cameraImages;

    public List<CameraImage> getCameraImages() {
        return cameraImages;
    }

    public void setCameraImages(List<CameraImage> cameraImages) {
        this.cameraImages = cameraImages;
    }

}
