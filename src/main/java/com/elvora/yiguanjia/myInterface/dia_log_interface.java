/*
 * Callback interface with one method, onQueding, which takes no arguments.
 */
package com.elvora.yiguanjia.myInterface;

public interface dia_log_interface {
    void onQueding();
}
