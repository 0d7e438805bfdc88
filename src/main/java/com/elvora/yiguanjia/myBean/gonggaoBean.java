/*
 * Notice entry filled by Gson; getters never return null, while equals and hashCode use the raw
 * id, so two entries that both lack an id also count as equal.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 公告或消息的一条。
 */
public class gonggaoBean implements Serializable {

    String id;
    String title;
    String createDate;

    public String getId() {
        return null == id ? "" : id;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getCreateDate() {
        return null == createDate ? "" : createDate;
    }

    /**
     * Compares only id, so the lists skip an item already shown from an earlier page.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof gonggaoBean)) return false;
        gonggaoBean bean = (gonggaoBean) o;
        return Objects.equals(id, bean.id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, keeping hash-based sets consistent.
        return Objects.hash(id);
    }
}
