package com.elvora.yiguanjia.myInterface;

public interface renwu_num_Interface {

    /**
     * Shows num as the title of tab index.
     */
    public void setnum(int index,CharSequence num);
}
