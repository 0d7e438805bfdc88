/*
 * Presenter that runs network calls and passes each result back to its view by reflection. urldata
 * and urldataobj find an API method by name on the object from RetrofitUtils.getApiUrl(),
 * subscribe to the Flowable it returns through RxHelper's result and scheduler transforms, and
 * invoke the view method named hdname with the response. The upload methods build multipart parts
 * from local file paths instead. Every subscription is registered with addSubscribe, failures go
 * to the view's showError with an error code, and isloading wraps the call in showLoading and
 * dismissLoading.
 */
package com.elvora.yiguanjia.presenter;

import com.lixin.commonlibrary.base.BasePresenter;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.base.BaseView;
import com.lixin.commonlibrary.base.RxPresenter;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.http.RxHelper;
import com.elvora.yiguanjia.ApiUrl;
import com.elvora.yiguanjia.RetrofitUtils;
import com.elvora.yiguanjia.myBean.files_return_Bean;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myPresenter extends RxPresenter<BaseView> implements BasePresenter<BaseView> {

    /**
     * Same as the next overload, with the loading dialog shown.
     */
    public <T extends BaseResponse> void urldata(T da, String name, Map<String, String> mp, String hdname) {
        urldata(da, name, mp, hdname, true);
    }


    /**
     * da is used only for its runtime class, which sets the handler's parameter type; its contents
     * are never read.
     */
    public <T extends BaseResponse> void urldata(T da, String name, Map<String, String> mp, String hdname, boolean isloading) {
        ApiUrl apiUrl = RetrofitUtils.getApiUrl();
        try {
            Flowable<T> flowable;
            // A null map selects the API method with no parameters, and any other map selects the
            // one that takes a single Map. getDeclaredMethod needs the exact name and parameter
            // list.
            if (mp == null)
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name).invoke(apiUrl);
            else
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name, Map.class).invoke(apiUrl, mp);


            // handleMyResult runs before the scheduler transform, and addSubscribe keeps the
            // subscription with the presenter.
            addSubscribe(flowable.compose(RxHelper.handleMyResult())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T bean) throws Exception {

                            // getDeclaredMethod sees only methods declared on the view's own
                            // class, not inherited ones, and its parameter type must equal da's
                            // class. Passing new BaseObjectBean() matches a handler declared as
                            // daRe(BaseObjectBean<...>) because generic types are erased.
                            mView.getClass().getDeclaredMethod(hdname, da.getClass()).invoke(mView, bean);

                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every failure in this overload reports code 0.
                            mView.showError(throwable, 0);
                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    })
            );
            // showLoading runs after the subscription is registered, once per call.
            if (isloading) {
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // A failure to find or invoke the API method prints its stack trace and is then thrown
            // to the caller as a RuntimeException.
            e.printStackTrace();
            throw new RuntimeException();
        }

    }

    /**
     * Same flow as the five-argument form, except that failures pass errorcode to showError, so
     * one view can tell its requests apart.
     */
    public <T extends BaseResponse> void urldata(T da, String name, Map<String, String> mp, String hdname, boolean isloading, int errorcode) {
        ApiUrl apiUrl = RetrofitUtils.getApiUrl();
        try {
            Flowable<T> flowable;
            if (mp == null)
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name).invoke(apiUrl);
            else
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name, Map.class).invoke(apiUrl, mp);


            addSubscribe(flowable.compose(RxHelper.handleMyResult())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T bean) throws Exception {

                            mView.getClass().getDeclaredMethod(hdname, da.getClass()).invoke(mView, bean);

                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This is the only place errorcode is used.
                            mView.showError(throwable, errorcode);
                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    })
            );
            if (isloading) {
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }

    }

    /**
     * The handler takes the response and the tag and is looked up by the tag's runtime class. A
     * tag passed as 5 is boxed to Integer, so the handler's second parameter must be declared
     * Integer, not int. tag must not be null, since its class is read.
     */
    public <T extends BaseResponse, K> void urldata(T da, String name, Map<String, String> mp, String hdname, K tag, boolean isloading, int errorcode) {
        ApiUrl apiUrl = RetrofitUtils.getApiUrl();
        try {
            Flowable<T> flowable;
            if (mp == null)
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name).invoke(apiUrl);
            else
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name, Map.class).invoke(apiUrl, mp);


            addSubscribe(flowable.compose(RxHelper.handleMyResult())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T bean) throws Exception {
                            // The tag given to the call is passed back unchanged as the handler's
                            // second argument.
                            mView.getClass().getDeclaredMethod(hdname, da.getClass(), tag.getClass()).invoke(mView, bean, tag);

                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, errorcode);
                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    })
            );
            if (isloading) {
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }

    }

    /**
     * Tag form that reports error code 0 on failure.
     */
    public <T extends BaseResponse, K> void urldata(T da, String name, Map<String, String> mp, String hdname, K tag, boolean isloading) {
        urldata(da, name, mp, hdname, tag, isloading, 0);
    }


    /**
     * Sends every path in one request under the part name files, in the list's order. The handler
     * takes one files_return_Bean.
     */
    public void uploadfiles(List<String> path, String hdname, boolean isloading, int tag) {
        //验证路径,处理合法和不合法情况
        if (path == null || path.size() == 0) {
            // Validation errors report the caller's tag, like a failed upload. A null or empty
            // list, or any path that does not exist, ends the call before a request is made.
            mView.showError(new ApiException(-1, "文件路径不能为空"), tag);
            return;
        }
        // files keeps the order of path, and indexOf over it gives the position used to rename a
        // duplicate file name.
        List<File> files = new ArrayList<>();
        for (String s : path) {
            File file = new File(s);
            if (!file.exists()) {
                mView.showError(new ApiException(-1, "文件不存在"), tag);
                return;
            }
            files.add(file);
        }
        //获取了文件列表,拼参数
        Map<String, RequestBody> params = new LinkedHashMap<>();
        // The parts go out in the list's order. Keys are built from file names; a name that is
        // already there gets the file's place in the list in front, so no file replaces another.
        for (File f : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), f);
            // The key is built so that, written inside name="...", it closes the name and adds a
            // file name: a.jpg gives name="files"; filename="a.jpg".
            String key = "files\"; filename=\"" + f.getName();
            // For example, /x/a.jpg at index 0 and /y/a.jpg at index 2 give the names a.jpg and
            // 2_a.jpg.
            params.put(params.containsKey(key) ? "files\"; filename=\"" + files.indexOf(f) + "_" + f.getName() : key, body);
        }

        //上传网络请求
        addSubscribe(
                RetrofitUtils.getApiUrl().uploadfiles(params)
                        .compose(RxHelper.handleMyResult())
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<files_return_Bean>() {
                            @Override
                            public void accept(files_return_Bean bean) throws Exception {
                                // The handler must be declared on the view's class with exactly
                                // one files_return_Bean parameter.
                                mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class).invoke(mView, bean);

                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and server failures report the same tag that the path
                                // checks above use.
                                mView.showError(throwable, tag);
                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        })
        );
        // The loading dialog is shown only after the request is set up; a path error returns
        // before this, so the dialog never appears for it.
        if (isloading) {
            mView.showLoading();
        }
    }


    /**
     * Same as the four-argument uploadfiles, but obj is passed to the handler as its second
     * argument. obj must not be null, since its class is read for the lookup.
     */
    public <K> void uploadfiles(List<String> path, String hdname, boolean isloading, int tag, K obj) {
        //验证路径,处理合法和不合法情况
        if (path == null || path.size() == 0) {
            mView.showError(new ApiException(-1, "文件路径不能为空"), tag);
            return;
        }
        List<File> files = new ArrayList<>();
        for (String s : path) {
            File file = new File(s);
            if (!file.exists()) {
                mView.showError(new ApiException(-1, "文件不存在"), tag);
                return;
            }
            files.add(file);
        }
        //获取了文件列表,拼参数
        Map<String, RequestBody> params = new LinkedHashMap<>();
        for (File f : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), f);
            String key = "files\"; filename=\"" + f.getName();
            // Uses the same part-name scheme as uploadfiles, including the index added in front of
            // a repeated file name.
            params.put(params.containsKey(key) ? "files\"; filename=\"" + files.indexOf(f) + "_" + f.getName() : key, body);

        }

        //上传网络请求
        addSubscribe(
                RetrofitUtils.getApiUrl().uploadfiles(params)
                        .compose(RxHelper.handleMyResult())
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<files_return_Bean>() {
                            @Override
                            public void accept(files_return_Bean bean) throws Exception {
                                // The handler's second parameter type must equal obj's runtime
                                // class.
                                mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class, obj.getClass()).invoke(mView, bean, obj);

                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showError(throwable, tag);
                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        })
        );
        if (isloading) {
            mView.showLoading();
        }
    }


    /**
     * Single-file upload through uploadImg under the part name file. As in uploadfiles, a missing
     * file reports the caller's tag.
     */
    public void uploadfile(String path, String hdname, boolean isloading, int tag) {
        // Only whether the path exists is checked before the request is built.
        File file = new File(path);
        if (!file.exists()) {
            mView.showError(new ApiException(-1, "文件不存在"), tag);
            return;
        }
        //拼参数
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);

        Map<String, RequestBody> params = new LinkedHashMap<>();
        try {
            // The name is URL-encoded in UTF-8, so my photo.jpg goes out as my+photo.jpg; if
            // encoding throws, the raw name is used instead.
            params.put("file\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), body);
        } catch (Exception e) {
            params.put("file\"; filename=\"" + file.getName(), body);
        }


        //上传网络请求
        addSubscribe(
                RetrofitUtils.getApiUrl().uploadImg(params)
                        .compose(RxHelper.handleMyResult())
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<files_return_Bean>() {
                            @Override
                            public void accept(files_return_Bean bean) throws Exception {

                                // Same handler rule as uploadfiles: one files_return_Bean
                                // parameter, declared on the view's own class.
                                mView.getClass().getDeclaredMethod(hdname, files_return_Bean.class).invoke(mView, bean);

                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showError(throwable, tag);
                                if (isloading) {
                                    mView.dismissLoading();
                                }
                            }
                        })
        );
        if (isloading) {
            mView.showLoading();
        }
    }

    /**
     * Same as the five-argument urldata, but map values are Objects. The API method is still found
     * by Map.class because generic types are erased, and failures report code 0.
     */
    public <T extends BaseResponse> void urldataobj(T da, String name, Map<String, Object> mp, String hdname, boolean isloading) {
        ApiUrl apiUrl = RetrofitUtils.getApiUrl();
        try {
            Flowable<T> flowable;
            if (mp == null)
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name).invoke(apiUrl);
            else
                flowable = (Flowable<T>) apiUrl.getClass().getDeclaredMethod(name, Map.class).invoke(apiUrl, mp);


            addSubscribe(flowable.compose(RxHelper.handleMyResult())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T bean) throws Exception {

                            // As in urldata, the handler's parameter type must equal da's runtime
                            // class.
                            mView.getClass().getDeclaredMethod(hdname, da.getClass()).invoke(mView, bean);

                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, 0);
                            if (isloading) {
                                mView.dismissLoading();
                            }
                        }
                    })
            );
            if (isloading) {
                mView.showLoading();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }

    }
}
