/*
 * Stand-in for the album picker's PictureConfig (library not served): the options handed to
 * AlbumDirectoryActivity. type 1 images, 2 videos; selectMode 1 multiple, 2 single.
 */
package com.yalantis.ucrop.util;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig implements Serializable {

    private int type = 1;
    private int selectMode = 1;
    private int maxSelectNum = 9;
    private boolean compress;
    private boolean enablePreview;
    private boolean showCamera;
    private boolean enableCrop;
    private boolean previewVideo;
    private boolean checkNumMode;
    private int recordVideoDefinition;
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    /**
     * Nothing reads the values stored by this setter and the next five. So, unlike the library's
     * picker, this stub never offers preview, a camera shortcut or cropping, whatever they are set
     * to.
     */
    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
    }

    public void setCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
    }

    public void setRecordVideoDefinition(int recordVideoDefinition) {
        this.recordVideoDefinition = recordVideoDefinition;
    }

    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<>() : new ArrayList<>(selectMedia);
    }
}
