package com.dalbelix.service.bean.index;

import java.io.Serializable;
import java.util.List;

public class Template implements Serializable {
    private static final long serialVersionUID = 1L;
    private String plateName;
    private PlateAttrBean plate_attr_bean;
    private List<TemplateContent> plateContentList;

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public PlateAttrBean getPlate_attr_bean() {
        return plate_attr_bean;
    }

    public void setPlate_attr_bean(PlateAttrBean plate_attr_bean) {
        this.plate_attr_bean = plate_attr_bean;
    }

    public List<TemplateContent> getPlateContentList() {
        return plateContentList;
    }

    public void setPlateContentList(List<TemplateContent> plateContentList) {
        this.plateContentList = plateContentList;
    }

    public static class PlateAttrBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String strokeSize;
        private String tone;
        private int width;
        private int height;
        private int footDistance;
        private int headlineState;
        private String titleColor;
        private String titleHeight;
        private String titleArea;

        public String getStrokeSize() {
            return strokeSize;
        }

        public void setStrokeSize(String strokeSize) {
            this.strokeSize = strokeSize;
        }

        public String getTone() {
            return tone;
        }

        public void setTone(String tone) {
            this.tone = tone;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getFootDistance() {
            return footDistance;
        }

        public void setFootDistance(int footDistance) {
            this.footDistance = footDistance;
        }

        public int getHeadlineState() {
            return headlineState;
        }

        public void setHeadlineState(int headlineState) {
            this.headlineState = headlineState;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitleHeight() {
            return titleHeight;
        }

        public void setTitleHeight(String titleHeight) {
            this.titleHeight = titleHeight;
        }

        public String getTitleArea() {
            return titleArea;
        }

        public void setTitleArea(String titleArea) {
            this.titleArea = titleArea;
        }

    }
}
