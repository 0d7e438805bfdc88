/*
 * Page counter for paged list requests. Refresh resets it to 1, load-more steps it forward, and a
 * failed load-more steps it back.
 */
package com.lixin.commonlibrary.utils;

/**
 * 分页列表要请求的页码，从 1 开始。
 */
public class PageUtils {

    private int currentPage = 1;

    /**
     * 当前页码。列表拿它与总页数比较，并拼成 pageNo 参数。
     */
    public int getCurrentPageForString() {
        return currentPage;
    }

    public void nextPage() {
        currentPage++;
    }

    /**
     * 加载更多失败时退回上一页。
     */
    public void prePage() {
        // Call only after a nextPage; nothing bounds the value, so calling this at page 1 gives 0.
        currentPage--;
    }

    public void setFirstPage() {
        currentPage = 1;
    }
}
