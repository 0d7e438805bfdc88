package com.elvora.yiguanjia;

import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.UserinfoBean;
import com.elvora.yiguanjia.myBean.addressBean;
import com.elvora.yiguanjia.myBean.banbengengxinBean;
import com.elvora.yiguanjia.myBean.bltBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.myBean.files_return_Bean;
import com.elvora.yiguanjia.myBean.gonggaoBean;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.myBean.picBean;
import com.elvora.yiguanjia.myBean.renwuBean;
import com.elvora.yiguanjia.myBean.sysjBean;
import com.elvora.yiguanjia.myBean.tuanzhangBean;
import com.elvora.yiguanjia.myBean.xyBean;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 服务器接口。myPresenter 按名字反射调用：方法名就是传给 urldata 的字符串，参数只有一个 Map。
 * 每个方法的返回类型要和对应回调的参数类型一致，Gson 按这里声明的泛型解析。
 */
public interface ApiUrl {

    //获取验证码
    @FormUrlEncoded
    @POST("getyzm")
    Flowable<BaseResponse> getyzm(@FieldMap Map<String, String> map);

    //验证码登录
    @FormUrlEncoded
    @POST("yzmdl")
    Flowable<BaseObjectBean<login_Bean>> yzmdl(@FieldMap Map<String, String> map);

    //微信登录
    @FormUrlEncoded
    @POST("wxdl")
    Flowable<BaseObjectBean<login_Bean>> wxdl(@FieldMap Map<String, String> map);

    //绑定手机号
    @FormUrlEncoded
    @POST("bdsjh")
    Flowable<BaseObjectBean<login_Bean>> bdsjh(@FieldMap Map<String, String> map);

    //上报推送id
    @FormUrlEncoded
    @POST("push")
    Flowable<BaseResponse> push(@FieldMap Map<String, String> map);

    //首页轮播图
    @POST("lbt")
    Flowable<BaseObjectBean<ArrayList<bltBean>>> lbt();

    //首页数据
    @FormUrlEncoded
    @POST("sysj")
    Flowable<BaseObjectBean<sysjBean>> sysj(@FieldMap Map<String, String> map);

    //公告列表
    @FormUrlEncoded
    @POST("gg")
    Flowable<BaseObjectBean<BaseObjectListBean<gonggaoBean>>> gg(@FieldMap Map<String, String> map);

    //公告详情
    @FormUrlEncoded
    @POST("ggxq")
    Flowable<BaseObjectBean<xyBean>> ggxq(@FieldMap Map<String, String> map);

    //消息列表
    @FormUrlEncoded
    @POST("xx")
    Flowable<BaseObjectBean<BaseObjectListBean<gonggaoBean>>> xx(@FieldMap Map<String, String> map);

    //装车任务
    @FormUrlEncoded
    @POST("zcrw")
    Flowable<BaseObjectBean<BaseObjectListBean<renwuBean>>> zcrw(@FieldMap Map<String, String> map);

    //配送任务
    @FormUrlEncoded
    @POST("psrw")
    Flowable<BaseObjectBean<BaseObjectListBean<renwuBean>>> psrw(@FieldMap Map<String, String> map);

    //司机核货列表
    @FormUrlEncoded
    @POST("sjhhlb")
    Flowable<BaseObjectBean<BaseObjectListBean<dingdanBean>>> sjhhlb(@FieldMap Map<String, String> map);

    //今日订单、当月订单
    @FormUrlEncoded
    @POST("jrdd")
    Flowable<BaseObjectBean<BaseObjectListBean<dingdanBean>>> jrdd(@FieldMap Map<String, String> map);

    //团长列表
    @FormUrlEncoded
    @POST("tzlb")
    Flowable<BaseObjectBean<BaseObjectListBean<tuanzhangBean>>> tzlb(@FieldMap Map<String, String> map);

    //团长订单
    @FormUrlEncoded
    @POST("tzdd")
    Flowable<BaseObjectBean<BaseObjectListBean<dingdanBean>>> tzdd(@FieldMap Map<String, String> map);

    //团长装车、配送列表
    @FormUrlEncoded
    @POST("tzzgpslb")
    Flowable<BaseObjectBean<BaseObjectListBean<dingdanBean>>> tzzgpslb(@FieldMap Map<String, String> map);

    //订单详情
    @FormUrlEncoded
    @POST("ddxq")
    Flowable<BaseObjectBean<dingdanBean>> ddxq(@FieldMap Map<String, String> map);

    //扫一扫
    @FormUrlEncoded
    @POST("sys")
    Flowable<BaseObjectBean<dingdanBean>> sys(@FieldMap Map<String, String> map);

    //批量装车
    @FormUrlEncoded
    @POST("plzc")
    Flowable<BaseResponse> plzc(@FieldMap Map<String, String> map);

    //批量配送
    @FormUrlEncoded
    @POST("plps")
    Flowable<BaseResponse> plps(@FieldMap Map<String, String> map);

    //订单退回
    @FormUrlEncoded
    @POST("ddth")
    Flowable<BaseResponse> ddth(@FieldMap Map<String, String> map);

    //上传收货照片
    @FormUrlEncoded
    @POST("receive_pic")
    Flowable<BaseResponse> receive_pic(@FieldMap Map<String, String> map);

    //示例图片
    @FormUrlEncoded
    @POST("sytp")
    Flowable<BaseObjectBean<picBean>> sytp(@FieldMap Map<String, String> map);

    //省市区
    @FormUrlEncoded
    @POST("area")
    Flowable<BaseObjectBean<ArrayList<addressBean>>> area(@FieldMap Map<String, String> map);

    //司机认证
    @FormUrlEncoded
    @POST("renzheng")
    Flowable<BaseResponse> renzheng(@FieldMap Map<String, String> map);

    //个人信息
    @FormUrlEncoded
    @POST("grxx")
    Flowable<BaseObjectBean<UserinfoBean>> grxx(@FieldMap Map<String, String> map);

    //修改个人信息
    @FormUrlEncoded
    @POST("xggrxx")
    Flowable<BaseResponse> xggrxx(@FieldMap Map<String, String> map);

    //退出登录
    @FormUrlEncoded
    @POST("logout")
    Flowable<BaseResponse> logout(@FieldMap Map<String, String> map);

    //注销账号
    @FormUrlEncoded
    @POST("zxzh")
    Flowable<BaseResponse> zxzh(@FieldMap Map<String, String> map);

    //版本升级
    @FormUrlEncoded
    @POST("bbsj")
    Flowable<BaseObjectBean<banbengengxinBean>> bbsj(@FieldMap Map<String, String> map);

    //用户协议、隐私政策
    @FormUrlEncoded
    @POST("xy")
    Flowable<BaseObjectBean<xyBean>> xy(@FieldMap Map<String, String> map);

    //意见反馈
    @FormUrlEncoded
    @POST("yjfk")
    Flowable<BaseResponse> yjfk(@FieldMap Map<String, String> map);

    //多图上传，每个部分名为 files
    @Multipart
    @POST("uploadfiles")
    Flowable<files_return_Bean> uploadfiles(@PartMap Map<String, RequestBody> params);

    //单图上传，部分名为 file
    @Multipart
    @POST("uploadImg")
    Flowable<files_return_Bean> uploadImg(@PartMap Map<String, RequestBody> params);
}
