/*
 * Serializable holder for three int counts: tzCount, todayOrderCount and monthOrderCount. Each
 * reads 0 until set, and the class does not check that values are non-negative or related to one
 * another.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class sysjBean implements Serializable {

    int tzCount;
    int todayOrderCount;
    int monthOrderCount;

    public int getTzCount() {
        return tzCount;
    }

    public void setTzCount(int tzCount) {
        this.tzCount = tzCount;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getMonthOrderCount() {
        return monthOrderCount;
    }

    public void setMonthOrderCount(int monthOrderCount) {
        this.monthOrderCount = monthOrderCount;
    }
}
