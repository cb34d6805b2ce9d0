package com.calbetra.yoga.view;

public interface AddtopicView extends IView {
    void success();
}
