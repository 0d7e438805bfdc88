/*
 * Holds a user's icon, nickname and phone strings plus a server phone as a Serializable value;
 * every getter returns the empty string in place of null, so callers can display or compare fields
 * without null checks.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class UserinfoBean implements Serializable {

    String icon;
    String nickName;
    String phone;
    String serverPhone;

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return null == nickName ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return null == phone ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServerPhone() {
        return null == serverPhone ? "" : serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }
}
