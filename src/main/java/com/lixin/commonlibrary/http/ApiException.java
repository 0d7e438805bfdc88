/*
 * Checked exception that carries a numeric code beside its message. RxHelper.handleMyResult builds
 * it from a failed answer's status and message.
 */
package com.lixin.commonlibrary.http;

/**
 * 服务器回答失败（status 不为 1），或请求前的检查不通过。
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 给用户看的文字，即服务器的 message。
     */
    public String getDisplayMessage() {
        return getMessage();
    }
}
