/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps to one relative path, and the
 * generated implementation builds the request from the annotated arguments and returns an RxJava
 * Observable or Flowable that sends it when subscribed. Most replies are parsed into
 * BaseResponse<T>, the room and task endpoints into BaseAiResponse<T>, TranslateText straight into
 * TranslateBean, and the two streaming calls hand back the raw ResponseBody. Request bodies arrive
 * as ready-made RequestBody objects, so this interface neither serializes nor validates them.
 * Paths have no leading slash, so they resolve against the base URL's path.
 */
package com.lp.translate.httpUtils;

import com.lp.translate.httpBean.BannerBean;
import com.lp.translate.httpBean.BaseAiResponse;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.BindUserBean;
import com.lp.translate.httpBean.CheckCloudState;
import com.lp.translate.httpBean.CloudDetailsBean;
import com.lp.translate.httpBean.CloudRecordBean;
import com.lp.translate.httpBean.ConfigBean;
import com.lp.translate.httpBean.ConsumeRecordBean;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpBean.DocumentStateBean;
import com.lp.translate.httpBean.GoodsInfoBean;
import com.lp.translate.httpBean.HdBean;
import com.lp.translate.httpBean.LanguageBean;
import com.lp.translate.httpBean.LocalLanBean;
import com.lp.translate.httpBean.LoginBean;
import com.lp.translate.httpBean.MemberBean;
import com.lp.translate.httpBean.MicrosoftTokenBean;
import com.lp.translate.httpBean.OrderBean;
import com.lp.translate.httpBean.OssVipInfoBean;
import com.lp.translate.httpBean.PhoneCountryBean;
import com.lp.translate.httpBean.PhoneRecordBean;
import com.lp.translate.httpBean.PhoneResultBean;
import com.lp.translate.httpBean.QueryAiBean;
import com.lp.translate.httpBean.RechargeUserBean;
import com.lp.translate.httpBean.ScreenTranslateBean;
import com.lp.translate.httpBean.StudyInfoBean;
import com.lp.translate.httpBean.TariffBean;
import com.lp.translate.httpBean.TranslateBean;
import com.lp.translate.httpBean.TripartiteKeyBean;
import com.lp.translate.httpBean.UserInfoBean;
import com.lp.translate.httpBean.VersionBean;
import com.lp.translate.httpBean.WechatPayBean;
import com.lp.translate.httpBean.YdTokenBean;
import com.lp.translate.model.AudioResultBean;
import com.lp.translate.model.OssBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {
    @Streaming
    @POST("api/Ai/StreamChatV2")
    Observable<ResponseBody> streamChat(@Body RequestBody map);

    /**
     * Has the same streaming contract as streamChat but is exposed as a Flowable; its single
     * ResponseBody item is emitted once the headers arrive, and the body is read afterwards.
     */
    @POST("api/Ai/StreamChatExtend")
    @Streaming
    Flowable<ResponseBody> streamResult(@Body RequestBody jsonAi);

    @POST("api/Ai/GetRecordTitle")
    Observable<BaseResponse<String>> getAiTitle(@Body RequestBody map);

    @POST("api/Ai/GetTitle")
    Observable<BaseResponse<String>> getSessionTitle(@Body RequestBody map);

    @POST("api/Ai/GetPolish")
    Observable<BaseResponse<String>> aiPolish(@Body RequestBody jsonAi);

    /**
     * The file name goes out as a query parameter, which Retrofit URL-encodes and leaves out
     * entirely when the value is null.
     */
    @GET("api/Ai/AddFile")
    Observable<BaseResponse<OssBean>> GetAiOssToken(@Query("fileName") String fileName);

    @POST("api/room/create")
    Observable<BaseAiResponse<String>> CreateRoomApi();

    /**
     * The long id is written into the path with its decimal string, e.g. aiId 42 becomes
     * api/task/summary/42.
     */
    @GET("api/task/summary/{aiId}")
    Observable<BaseAiResponse<QueryAiBean>> QueryAiSummaryApi(@Path("aiId") long aiId);

    @GET("api/task/mind_map/{aiId}")
    Observable<BaseAiResponse<QueryAiBean>> QueryAiMapApi(@Path("aiId") long aiId);

    /**
     * The count is sent as a query parameter, and the reply is a string rather than a number, so
     * any arithmetic needs parsing first.
     */
    @GET("api/ai/pointcalc")
    Observable<BaseResponse<String>> AiCostApi(@Query("count") int count);

    @POST("api/Ai/Tipoff")
    Observable<BaseResponse<Boolean>> reportAiChat(@Body RequestBody jsonAi);

    @GET("api/Payment/GetAliPay")
    Observable<BaseResponse<String>> AliPay(@Query("orderNo") String orderNo);

    @GET("api/Payment/GetWeChatPay")
    Observable<BaseResponse<WechatPayBean>> WechatPay(@Query("orderNo") String orderNo);

    /**
     * All three values travel in the URL query, so long text makes a long URL; a null from, to or
     * txt is left out rather than sent empty.
     */
    @GET("api/Translation/AliyunTranslationTxt")
    Observable<BaseResponse<String>> AliTranslateApi(@Query("from") String from, @Query("to") String to, @Query("txt") String txt);

    @GET("api/TariffDetail/GetList")
    Observable<BaseResponse<List<TariffBean>>> GetTariffDetailsApi();

    @GET("api/SysVersion/GetVersion")
    Observable<BaseResponse<VersionBean>> GetVersion();

    @GET("api/Banner/GetListWithVersion")
    Observable<BaseResponse<List<BannerBean>>> GetBannerApi();

    @GET("api/LocalLanguage/GetAllList")
    Observable<BaseResponse<List<LocalLanBean>>> GetLocalLanApi(@Query("type") int type);

    @GET("api/Media/GetStatus")
    Observable<BaseResponse<AudioResultBean>> GetAudioState(@Query("id") String id);

    /**
     * The two ints are always sent, but a null name is dropped from the query, which is not the
     * same as sending an empty string.
     */
    @GET("api/Language/GetList")
    Observable<BaseResponse<List<LanguageBean>>> GetLanguageApi(@Query("type") int type, @Query("isOriginal") int isOriginal, @Query("name") String name);

    @GET("api/Media/AddMedia")
    Observable<BaseResponse<OssBean>> GetOssToken(@Query("fileName") String fileName, @Query("duration") long duration, @Query("target") String target);

    @POST("api/Order/AddNewOrder")
    Observable<BaseResponse<String>> GetOrderNo(@Body RequestBody jsonOrder);

    /**
     * Shares its endpoint with GetMemberListApi; the two differ only in the type the data is
     * parsed into, so the caller must pick the one that matches the reply shape for the typeId it
     * sends.
     */
    @GET("api/Good/GetGoodDetailInfo")
    Observable<BaseResponse<MemberBean>> GetMemberInfoApi(@Query("typeId") int typeId);

    @GET("api/Good/GetGoodDetailInfo")
    Observable<BaseResponse<List<MemberBean.GoodsDTO>>> GetMemberListApi(@Query("typeId") int typeId);

    /**
     * This and the other paging calls pass pageIndex and pageSize through unchanged; nothing in
     * this interface checks their range or whether they start at 0 or 1.
     */
    @GET("api/ConsumptionDetail/GetPageList")
    Observable<BaseResponse<ConsumeRecordBean>> ConsumeRecordApi(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/ConsumptionDetail/AddConsumptionDetail")
    Observable<BaseResponse<String>> AddRecordApi(@Query("type") int type, @Query("osName") String osName);

    @GET("api/Order/GetPageList")
    Observable<BaseResponse<OrderBean>> GetOrderApi(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/Member/GetRebatePageList")
    Observable<BaseResponse<RechargeUserBean>> GetRechargeUserApi(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/Member/GetUserInfo")
    Observable<BaseResponse<UserInfoBean>> GetUserInfoApi();

    @GET("api/Member/GetOssVipInfo")
    Observable<BaseResponse<OssVipInfoBean>> GetOssVipInfo();

    @GET("api/Good/GetInfoById")
    Observable<BaseResponse<GoodsInfoBean>> GetGoodsInfoApi(@Query("id") int goodsId);

    @GET("api/InvitationCode/UserCode")
    Observable<BaseResponse<String>> CardApi(@Query("code") String code);


    @POST("api/Member/BeginTranslate")
    Observable<BaseResponse<String>> ChargingApi(@Body RequestBody jsonData);

    @POST("api/Member/BeginTranslateV2")
    Observable<BaseResponse<String>> DeductionApi(@Body RequestBody jsonTranslate);

    @GET("api/Member/MemberCharge")
    Observable<BaseResponse<String>> TypeDeduction(@Query("type") int type);

    @GET("api/SecretKey/GetTokenV2")
    Observable<BaseResponse<MicrosoftTokenBean>> GetWrTokenApi(@Query("region") String region);

    @GET("api/SecretKey/GetListByTarget")
    Observable<BaseResponse<MicrosoftTokenBean>> GetAppointTripartiteKeyApi(@Query("target") int target);

    @POST("api/Translation/MicrosoftTranslation")
    Observable<BaseResponse<String>> WrTranslateApi(@Body RequestBody jsonTranslate);


    @GET("api/Translation/AzureDocumentStatus")
    Observable<BaseResponse<DocumentStateBean>> CheckDocumentApi(@Query("id") String id);

    @Multipart
    @POST("api/Translation/BaiduTanslation")
    Observable<BaseResponse<ScreenTranslateBean>> ScreenTranslateApi(@Part MultipartBody.Part file, @Query("from") String from, @Query("to") String to, @Query("type") int type, @Query("paste") int paste);


    @Multipart
    @POST("api/Translation/AzureDocumentUpload")
    Observable<BaseResponse<String>> DocumentTranslateApi(@Part MultipartBody.Part file, @Query("target") String target);

    /**
     * The address argument replaces {address} as the whole relative path, and the reply is parsed
     * straight into TranslateBean with no BaseResponse wrapper.
     */
    @POST("{address}")
    Observable<TranslateBean> TranslateText(@Path("address") String serverUrl, @Body RequestBody jsonTranslate);

    /**
     * The data is typed as Object, so under Gson whatever the server sends becomes generic maps,
     * lists or primitives rather than a bean.
     */
    @POST("api/Client/AddClient")
    Observable<BaseResponse<Object>> DeviceCountApi(@Body RequestBody jsonClient);

    @GET("api/Member/SendCode")
    Observable<BaseResponse<String>> SendCodeApi(@Query("country") String country, @Query("mobile") String mobile, @Query("validate") String validate);
    @POST("api/Message/AddMessage")
    Observable<BaseResponse<String>> AddFeedbackApi(@Body RequestBody jsonFeed);

    @GET("api/Member/UpdateMemberAccount")
    Observable<BaseResponse<Boolean>> ChangeAccountApi(@Query("account") String code);

    @GET("api/Activity/GetInfo")
    Observable<BaseResponse<HdBean>> GetHdApi();

    @GET("api/Good/GetGoodDetailList")
    Observable<BaseResponse<List<MemberBean>>> GetMemberApi();

    @GET("api/Member/GetFMIToken")
    Observable<BaseResponse<String>> GetFmiToken();

    @GET("api/Member/SendEmail")
    Observable<BaseResponse<String>> SendEmailCodeApi(@Query("email") String email, @Query("validate") String validate);


    /**
     * All five OAuth values are passed as plain query strings; computing the signature is left to
     * the caller.
     */
    @GET("api/OAuth/GetAccessToken")
    Observable<BaseResponse<String>> GetUploadTokenApi(@Query("appid") String appId, @Query("signature") String signature, @Query("timestamp") String timestamp, @Query("nonce") String nonce, @Query("scope") String scope);

    @POST("api/Member/BindThird")
    Observable<BaseResponse<String>> BindApi(@Body RequestBody jsonThird);

    @GET("api/Member/OffUser")
    Observable<BaseResponse<String>> LogOffApi();

    /**
     * The only part is the file, whose part name and file name come from the MultipartBody.Part
     * the caller builds.
     */
    @Multipart
    @POST("api/Upload/UploadFileForAsset")
    Observable<BaseResponse<String>> UploadFileApi(@Part MultipartBody.Part file);

    @POST("api/Member/NewLogin")
    Observable<BaseResponse<LoginBean>> LoginApi(@Body RequestBody jsonLogin);

    @GET("api/Member/HasBind")
    Observable<BaseResponse<Boolean>> CheckBindApi(@Query("type") int type);

    @POST("api/CallLog/AddCallLog")
    Observable<BaseResponse<String>> AddCallLogApi(@Body RequestBody jsonCall);

    @GET("api/Member/UpdatePassword")
    Observable<BaseResponse<Boolean>> ResetOldPasswordApi(@Query("oldPass") String oldPass, @Query("newPass") String newPass);

    @GET("api/Member/UpdatePasswordByCode")
    Observable<BaseResponse<Boolean>> ResetPasswordApi(@Query("code") String code, @Query("newPassword") String newPassword, @Query("type") int type);

    @GET("api/PhonePoint/GetMessageList")
    Observable<BaseResponse<List<PhoneCountryBean>>> GetPhoneCountryApi(@Query("name") String name);

    @GET("api/PhonePoint/GetPhoneList")
    Observable<BaseResponse<List<PhoneResultBean>>> GetSelectCountryApi(@Query("name") String name);

    @GET("api/PhonePoint/GetInfoByNumber")
    Observable<BaseResponse<PhoneResultBean>> GetPhonePriceApi(@Query("phoneNumber") String phoneNumber, @Query("pid") String pid);

    @GET("api/LinkUs")
    Observable<BaseResponse<List<ContactBean>>> GetContactApi();

    @GET("api/CallLog/GetCallLogList")
    Observable<BaseResponse<PhoneRecordBean>> PhoneRecordApi(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * uid is an int, sent as its decimal string alongside the channel name; GetRtmToken below
     * takes the same two values.
     */
    @GET("api/RTC/GetRTCToken2")
    Observable<BaseResponse<YdTokenBean>> GetRtcToken(@Query("channelName") String channelName, @Query("uid") int uid);

    @GET("api/RTC/GetRTMToken2")
    Observable<BaseResponse<YdTokenBean>> GetRtmToken(@Query("channelName") String channelName, @Query("uid") int uid);

    @GET("api/Member/GetStudentCodeInfo")
    Observable<BaseResponse<StudyInfoBean>> GetStudyInfoApi();


    @GET("api/Member/GetStudentCodeUserList")
    Observable<BaseResponse<BindUserBean>> GetBindUserApi(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/CallLog/PhoneCharginV2")
    Observable<BaseResponse<String>> ChargingPhoneApi(@Query("id") String id, @Query("status") int status, @Query("type") int type);


    @GET("api/SysConfig/GetSysSwitch")
    Observable<BaseResponse<ConfigBean>> GetConfigApi();

    @GET("api/SysConfig/GetByCode")
    Observable<BaseResponse<List<TripartiteKeyBean>>> GetTripartiteKeyApi(@Query("code") String code);

    /**
     * The api/YmwfyRecord endpoints use capitalised query keys such as Id, UserId and Name, which
     * are sent exactly as written, while GetCloudIdApi uses lowercase originalid.
     */
    @GET("api/YmwfyRecord/GetStatus")
    Observable<BaseResponse<CheckCloudState>> CheckStateApi(@Query("Id") String id);

    /**
     * Sends the file part plus a second part named Record holding jsonRecord, whose content type
     * is whatever the caller set on that RequestBody.
     */
    @Multipart
    @POST("api/YmwfyRecord/RecordSync")
    Observable<BaseResponse<CheckCloudState>> UploadHistoryApi(@Part MultipartBody.Part file, @Part("Record") RequestBody jsonRecord);

    /**
     * A null query is left out of the URL rather than sent empty.
     */
    @GET("api/YmwfyRecord/GetRecordByUser")
    Observable<BaseResponse<List<CloudRecordBean>>> GetCloudRecordApi(@Query("UserId") String id, @Query("query") String query);

    /**
     * Returns a CloudDetailsBean holding the path and the UploadHistoryBean record for the given
     * Id.
     */
    @GET("api/YmwfyRecord/GetRecord")
    Observable<BaseResponse<CloudDetailsBean>> GetCloudDetailsApi(@Query("Id") String id);

    /**
     * originalId is a long, sent as its decimal string under the key originalid.
     */
    @GET("api/YmwfyRecord/GetId")
    Observable<BaseResponse<CheckCloudState>> GetCloudIdApi(@Query("UserId") String userId, @Query("originalid") long originalId);

    @GET("api/YmwfyRecord/Del")
    Observable<BaseResponse<Boolean>> DeleteCloud(@Query("Id") String id, @Query("UserId") String userId);

    @GET("api/YmwfyRecord/ReName")
    Observable<BaseResponse<Boolean>> ReNameCloud(@Query("Id") String id, @Query("Name") String name);

    /**
     * Unlike the other record endpoints, this one is a POST, and all its fields travel in the
     * jsonFresh body.
     */
    @POST("api/YmwfyRecord/ReContent")
    Observable<BaseResponse<Boolean>> RefreshCloudAi(@Body RequestBody jsonFresh);
}
