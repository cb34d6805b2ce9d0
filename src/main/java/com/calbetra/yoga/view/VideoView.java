/*
 * Callbacks that VideoPresenter drives: the video list, upload success and delete success.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.VideoBean;

public interface VideoView extends IView {
    void success(VideoBean bean);

    void successUploadVideo();

    void successDelete();
}
