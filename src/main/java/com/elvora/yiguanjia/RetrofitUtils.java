/*
 * Hands out a shared Retrofit proxy for ApiUrl with Gson conversion and RxJava 2 adapters,
 * rebuilding it only when the base URL read on the current call differs from the cached one.
 */
package com.elvora.yiguanjia;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务器地址取系统属性 yiguanjia.api，没有时取字符串资源 api_url；以 '/' 结尾。
 */
public class RetrofitUtils {

    private static String baseUrl;
    private static ApiUrl apiUrl;

    /**
     * 地址不变时复用同一个 ApiUrl；测试换了服务器地址时重新创建。
     */
    public static ApiUrl getApiUrl() {
        String url = System.getProperty("yiguanjia.api");
        if (url == null) {
            url = App.getInstance().getString(R.string.api_url);
        }
        // Example: two calls with the same URL return one proxy; setting the property to another
        // URL makes the next call build a new one.
        if (apiUrl == null || !url.equals(baseUrl)) {
            baseUrl = url;
            apiUrl = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiUrl.class);
        }
        return apiUrl;
    }
}
