/*
 * 环信 SDK 的替身(stand-in):SDK 调用失败时抛出的受检异常。
 */
package com.hyphenate.exceptions;

/**
 * Carries no error code, unlike the SDK's exception with getErrorCode.
 */
public class HyphenateException extends Exception {
    public HyphenateException() {
    }

    public HyphenateException(String message) {
        super(message);
    }
}
