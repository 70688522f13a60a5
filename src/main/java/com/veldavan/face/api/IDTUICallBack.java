package com.veldavan.face.api;

/**
 * The calls the SDK makes on a page.
 */
public interface IDTUICallBack {

    boolean onBackPressed();

    boolean onMessageBoxShow(String title, String message, String positive, String negative, String cancel, MessageBoxCallBack callBack);

    void onVerifyBegin();

    void onVerifyEnd();

    interface MessageBoxCallBack {
    }
}
