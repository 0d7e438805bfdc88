package com.elvora.yiguanjia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号校验：前 17 位数字，出生日期有效，末位为 ISO 7064 MOD 11-2 校验码（可为 X）。
 */
public class CheckIdCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean check(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!validBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /**
     * yyyyMMdd，1900 年以后且不晚于今天。
     */
    private static boolean validBirthday(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birthday = format.parse(text);
            return text.compareTo("19000101") >= 0 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
