package com.elvora.yiguanjia.myInterface;

public interface renwu_num_Interface {

    /**
     * Callback receiving an int and a CharSequence together.
     */
    public void setnum(int num,CharSequence s);
}
