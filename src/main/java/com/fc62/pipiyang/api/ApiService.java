/*
 * Declares every server endpoint as a Retrofit method that returns an RxJava Observable of the
 * BaseRespose envelope. Retrofit generates the implementation in Api.getDefault, and no request is
 * sent until the Observable is subscribed. Form posts send @Field values in the request body, GETs
 * send @Query values in the URL, and the picture post goes out as multipart. Callers then unwrap
 * data with RxHelper.handleResult.
 */
package com.fc62.pipiyang.api;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.bean.PraiseBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.bean.VideoBean;
import com.fc62.pipiyang.bean.VideoSqlBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.library.common.basebean.BaseRespose;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 服务端接口，每个回答都是 BaseRespose 外层，由 RxHelper.handleResult 拆出 data
 */
public interface ApiService {

    // 用户
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseRespose<LoginBean>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("app_code") String appCode);

    @FormUrlEncoded
    @POST("user/registerCode")
    Observable<BaseRespose<CommonBean>> registerCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseRespose<CommonBean>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/verifyCode")
    Observable<BaseRespose<CommonBean>> getVerifyCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/modifyPwd")
    Observable<BaseRespose<CommonBean>> modifyPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * Unlike modifyPwd, the found-password pair (getFoundCode and foundPwd) also sends a token
     * field.
     */
    @FormUrlEncoded
    @POST("user/foundCode")
    Observable<BaseRespose<CommonBean>> getFoundCode(@Field("mobile") String mobile, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/foundPwd")
    Observable<BaseRespose<CommonBean>> foundPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/active")
    Observable<BaseRespose<CommonBean>> activeCourse(@Field("uid") String uid, @Field("books") String books, @Field("generate") String generate);

    // 视频
    @GET("video/data")
    Observable<BaseRespose<VideoSqlBean>> getVideoData();

    /**
     * Uses the same path as the POST overload below, but this one sends no flag and no form body.
     */
    @GET("video/list")
    Observable<BaseRespose<VideoBean>> getVideo();

    /**
     * Posts flag as a form field; if flag is null, Retrofit leaves the field out.
     */
    @FormUrlEncoded
    @POST("video/list")
    Observable<BaseRespose<VideoBean>> getVideo(@Field("flag") String flag);

    // 列表
    @GET("list/word")
    Observable<BaseRespose<WordBean>> getWord(@Query("uid") String uid);

    /**
     * Shares WordBean with getWord and getWare, so all three lists parse into the same shape.
     */
    @GET("list/hot")
    Observable<BaseRespose<WordBean>> getHot(@Query("uid") String uid);

    @GET("list/ware")
    Observable<BaseRespose<WordBean>> getWare(@Query("uid") String uid);

    @GET("list/error")
    Observable<BaseRespose<ErrorBean>> getError(@Query("uid") String uid);

    /**
     * Parses into ErrorBean like getError, so both give the same grouped catname and data shape.
     */
    @GET("list/answer")
    Observable<BaseRespose<ErrorBean>> getAnswer(@Query("uid") String uid);

    /**
     * Query names come from the map keys, so the caller decides which filters are sent; Retrofit
     * rejects null keys or values here too.
     */
    @GET("list/info")
    Observable<BaseRespose<DetailBean>> getInfo(@QueryMap Map<String, String> map);

    // 问答
    @GET("forum/classification")
    Observable<BaseRespose<DropdownClassificationBean>> getDropClassification();

    /**
     * page goes into the URL as a number; each call returns one page of the threads under fid.
     */
    @GET("forum/module")
    Observable<BaseRespose<SingleModuleBean>> getSingleModule(@Query("fid") String fid, @Query("page") int page, @Query("token") String token);

    @GET("forum/myQuestion")
    Observable<BaseRespose<MyQuestionBean>> getMyQuestion(@Query("uid") String uid, @Query("page") int page, @Query("token") String token);

    @GET("forum/myCollection")
    Observable<BaseRespose<MyCollectionBean>> getMyCollection(@Query("uid") String uid, @Query("page") int page, @Query("token") String token);

    @GET("forum/details")
    Observable<BaseRespose<ProblemDetailsBean>> getProblemDetails(@Query("uid") String uid, @Query("tid") String tid, @Query("token") String token);

    @FormUrlEncoded
    @POST("forum/collect")
    Observable<BaseRespose<CommonBean>> collect(@Field("uid") String uid, @Field("tid") String tid, @Field("token") String token);

    @FormUrlEncoded
    @POST("forum/uncollect")
    Observable<BaseRespose<CommonBean>> uncollect(@Field("uid") String uid, @Field("tid") String tid, @Field("token") String token);

    /**
     * Returns a PraiseBean whose praise field reports the state after this call, not just whether
     * the call succeeded.
     */
    @FormUrlEncoded
    @POST("forum/praise")
    Observable<BaseRespose<PraiseBean>> praise(@Field("uid") String uid, @Field("tid") String tid, @Field("token") String token);

    /**
     * Sends the post as form fields; the multipart variant below takes all of its parts from one
     * map instead.
     */
    @FormUrlEncoded
    @POST("forum/post")
    Observable<BaseRespose<CommonBean>> sendQuestion(@Field("uid") String uid, @Field("token") String token, @Field("fid") String fid, @Field("message") String message, @Field("subject") String subject);

    /**
     * Every part, text or file, comes from the map: each key becomes a part name and each
     * RequestBody its content, so the caller must also wrap the text fields as RequestBody.
     */
    @Multipart
    @POST("forum/postWithPictures")
    Observable<BaseRespose<CommonBean>> sendQuestionWithPictures(@PartMap Map<String, RequestBody> map);
}
