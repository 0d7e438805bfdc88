/*
 * Envelope common to every server answer; RxHelper.handleMyResult reads status to split successful
 * answers from failed ones.
 */
package com.lixin.commonlibrary.base;

/**
 * 服务器每个应答都带的两项：status 为 1 表示成功，其他值表示失败，message 是服务器的说明。
 */
public class BaseResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
