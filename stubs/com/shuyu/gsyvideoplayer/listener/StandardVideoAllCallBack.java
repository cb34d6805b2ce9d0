/*
 * Stand-in for GSYVideoPlayer's player callback type (library not served); the app only detaches it.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
}
