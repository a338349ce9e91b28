/*
 * Declares the app's HTTP calls as a Retrofit service. Each method names one endpoint, and
 * Retrofit builds the request from the annotations on its parameters and returns the decoded reply
 * as an RxJava Observable. The calls cover start-up, OTP login and sign-up, profile edits,
 * location lookups, service browsing and booking, payments, chat, addresses, ratings and a shop
 * section. Nothing is stored here. The location lookups nest by path id: getStates takes a country
 * id, getCities a province id and getRegions a city id.
 */
package co.brivedex.shahrdareman.Injection;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;
import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse;
import co.brivedex.shahrdareman.Models.Messages.Messages;
import co.brivedex.shahrdareman.Models.order.OrderCreate;
import co.brivedex.shahrdareman.Models.order.OrderCreateRequest;
import co.brivedex.shahrdareman.Models.product.Favorite;
import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;
import co.brivedex.shahrdareman.data.login.LoginResponse;
import co.brivedex.shahrdareman.data.otp.OtpResponse;
import co.brivedex.shahrdareman.data.address.AddressRequest;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;
import co.brivedex.shahrdareman.data.home.InviteResponse;
import co.brivedex.shahrdareman.data.home.SliderResponse;
import co.brivedex.shahrdareman.data.rate.RateListResponse;
import co.brivedex.shahrdareman.data.rate.RateRequest;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;
import co.brivedex.shahrdareman.data.web.WebContentResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL of the Retrofit
 * instance that creates this interface. Because the methods return Observable, that instance needs
 * an RxJava call adapter. With the standard adapter, nothing is sent until subscription, and each
 * new subscription sends its own request.
 */
public interface ApiInterface {


    /**
     * Takes no arguments, so the request depends only on the base URL and on any headers the
     * client adds.
     */
    @GET("application/start")
    Observable<CheckVersionAuthorizationResponse> checkVersionAuthorization();

    @FormUrlEncoded
    @POST("users/send/otp")
    Observable<OtpResponse> sendOtp(@Field("mobile") String mobile);

    /**
     * Plain login: sends the mobile number and the OTP code together with the push id and device
     * strings.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCode(@Field("mobile") String mobile, @Field("otp") String code, @Field("push_id") String pushId, @Field("device") String device);

    /**
     * Posts to the same endpoint as verifyOtpCode and adds the sign-up fields. The fullName
     * argument is sent under last_name. Each entry of userGroups goes out as a separate
     * user_groups pair, so an empty list adds none. Retrofit omits fields whose value is null, so
     * a null reagentCode is simply left out.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCodeRegister(
            @Field("mobile") String mobile, @Field("otp") String code, @Field("region_id") int regionId,
            @Field("city_id") int cityId, @Field("reagent_code") String reagentCode,
            @Field("last_name") String fullName, @Field("user_groups") List<String> userGroups,
            @Field("push_id") String pushId, @Field("device") String device);

    /**
     * The int is written into the path in place of {parent_id}, for example 3 gives
     * users/user-groups/3.
     */
    @GET("users/user-groups/{parent_id}")
    Observable<UserGroupResponse> getUserGroup(@Path("parent_id") int id);

    /**
     * Form-encoded version of users/update for the sign-up step. It sends province_id and city_id
     * but not region_id, unlike updateProfile below.
     */
    @FormUrlEncoded
    @POST("users/update")
    Observable<Profile> updateSignupProfile(
            @Field("last_name") String fullName, @Field("province_id") int provinceId,
            @Field("city_id") int cityId, @Field("reagent_code") String reagentCode,
            @Field("user_groups") List<String> userGroups);


    /**
     * Multipart version of users/update. Each RequestBody becomes a part named by its annotation.
     * The two MultipartBody.Part arguments carry their own name and file headers, so their
     * annotations name nothing. Retrofit skips a null part, so callers can pass null for fields or
     * images they do not send.
     */
    @Multipart
    @POST("users/update")
    Observable<Profile> updateProfile(
            @Part("first_name") RequestBody firstName, @Part("last_name") RequestBody lastName,
            @Part("email") RequestBody email, @Part("tel") RequestBody tel,
            @Part("birth_date") RequestBody birth_date, @Part("delete_avatar") RequestBody delete_avatar,
            @Part("gender") RequestBody gender, @Part("region_id") RequestBody regionId,
            @Part("city_id") RequestBody cityId, @Part("province_id") RequestBody provinceId,
            @Part("user_groups") RequestBody userGroups, @Part("sheba") RequestBody sheba,
            @Part("account_number") RequestBody accountNumber,
            @Part MultipartBody.Part image, @Part MultipartBody.Part imageSecond);

    /**
     * Lowest level of the location chain: regions under one city.
     */
    @GET("locations/regions/{city_id}")
    Observable<RegionResponse> getRegions(@Path("city_id") int cityId);

    @GET("locations/cities/{province_id}")
    Observable<CitiesResponse> getCities(@Path("province_id") int provinceId);

    /**
     * Same result type as getCities(int) but a fixed path with no province argument. Java tells
     * the two apart by their parameter lists.
     */
    @GET("locations/cities/exist/worker")
    Observable<CitiesResponse> getCities();

    @GET("locations/provinces/{country_id}")
    Observable<ProvinceResponse> getStates(@Path("country_id") int id);

    @GET("services/categories/{parent_id}")
    Observable<Category> getCategories(@Path("parent_id") int parent_id);

    @GET("users/profile")
    Observable<Profile> getProfile();

    /**
     * The ProjectSequence object is serialised as the request body by the converter set on the
     * Retrofit instance.
     */
    @POST("services/requests/new")
    Observable<RequestService> requestService(@Body ProjectSequence projectSequence);

    /**
     * Combines a path id with a JSON body, so the request is identified in the URL and the payment
     * details travel in the body.
     */
    @POST("payment/pay/request/{request_id}")
    Observable<PaymentResponse> setPaymentRequest(@Path("request_id") int request_id,
                                                  @Body PaymentRequest paymentRequest);

    @POST("payment/wallet/charge")
    Observable<PaymentResponse> setWalletChargeRequest(@Body WalletChargeRequest walletChargeRequest);

    /**
     * Mixes a path id with a form field: the request id fills {request_id} and the code goes in
     * the body as discount_code=<value>.
     */
    @FormUrlEncoded
    @POST("payment/apply/discount/request/{request_id}")
    Observable<DiscountResponse> setDiscount(@Path("request_id") int request_id,
                                             @Field("discount_code") String discount_code);

    @GET("services/{category_id}")
    Observable<Services> getServices(@Path("category_id") int id);

    @GET("services/profile/{service_id}")
    Observable<DetailService> getDetailService(@Path("service_id") int id);

    @POST("services/providers")
    Observable<ServitorsResponse> getServitors(@Body ServitorsRequest servitorsRequest);

    /**
     * Sent as a POST even though it reads data, because the status filter travels as a form field
     * rather than in the URL.
     */
    @FormUrlEncoded
    @POST("services/requests/mine")
    Observable<Order> getOrderList(@Field("status_code") String statusCode);

    @GET("services/requests/profile/{request_id}")
    Observable<DetailOrder> getDetailOrder(@Path("request_id") int request_id);

    @GET("services/requests/statuses")
    Observable<StatusOrder> getStatuses();

    @GET("application/slideshow")
    Observable<SliderResponse> getSlider();

    @GET("wallet/transactions")
    Observable<TransactionsResponse> getTransactions();

    @GET("payment/banks")
    Observable<BankListResponse> getBankList();

    @GET("application/invite/friends")
    Observable<InviteResponse> inviteFriend();

    /**
     * Shares its endpoint with about_Contanct below; the string fills {content}, and Retrofit
     * URL-encodes it by default.
     */
    @GET("application/usual/{content}")
    Observable<WebContentResponse> getApiWebContent(@Path("content") String type);

    @POST("chat/get/messages")
    Observable<ChatListResponse> getChatList(@Body ChatListRequest chatListRequest);

    @POST("chat/send/message")
    Observable<SendChatResponse> sendChatToWorker(@Body SendChatRequest sendChatRequest);

    /**
     * Changes server state through a GET. With the standard adapter, subscribing to the returned
     * Observable twice sends the cancel twice.
     */
    @GET("services/requests/cancel/{request_id}")
    Observable<BaseResponse> rejectOrder(@Path("request_id") int request_id);

    @GET("services/requests/must/have/comment")
    Observable<HaveRateResponse> haveRate();

    @GET("services/requests/my/rate/{request_id}")
    Observable<RateListResponse> getRateList(@Path("request_id") int request_id);

    @GET("users/addresses")
    Observable<Address> getAddressList();

    /**
     * Also a state change sent as a GET; the id fills {id} inside the path.
     */
    @GET("users/addresses/{id}/delete")
    Observable<BaseResponse> deleteAddress(@Path("id") int id);


    /**
     * addNewAddress and editAddress send identical requests to the same endpoint with the same
     * body type. Only the contents of the AddressRequest can differ between them.
     */
    @POST("users/addresses/save")
    Observable<Address> addNewAddress(@Body AddressRequest addressRequest);

    @POST("users/addresses/save")
    Observable<Address> editAddress(@Body AddressRequest addressRequest);

    //***************** Shop *******************//

    @POST("shop/orders/create")
    Observable<OrderCreate> orderCreate(@Body OrderCreateRequest orderCreateRequest);

    /**
     * Both the order id and the status string are written into the path, so a status containing
     * '/' is URL-encoded rather than read as an extra path segment.
     */
    @GET("shop/orders/{order_id}/received/{status}")
    Observable<BaseResponse> setOrderStatus(@Path("order_id") int order_id, @Path("status") String status);

    @POST("services/requests/rate/{request_id}")
    Observable<BaseResponse> setRate(@Path("request_id") int request_id, @Body RateRequest rateRequest);

    /**
     * Declared as Observable<Object>, so the converter chooses how to represent the reply and
     * callers must cast or inspect the result themselves.
     */
    @GET("shop/markets/{market_id}")
    Observable<Object> getMarketDetail(@Path("market_id") int market_id);

    @GET("application/index")
    Observable<AppMenuResponse> getAppMenu();

    /**
     * One GET endpoint serves both adding and removing a favourite; the method sends no flag
     * saying which.
     */
    @GET("shop/markets/{id}/favorite")
    Observable<Object> addRemoveFavorite(@Path("id") int id);

    @GET("shop/markets/favorites")
    Observable<Favorite> getFavoriteList();

    /**
     * Services whose title holds the query, in the shape of services/{category_id}.
     */
    @POST("services/search")
    Observable<Services> searchServices(@Body SearchRequest searchRequest);

    /**
     * Same request as getApiWebContent; only the declared result type differs, untyped here.
     */
    @GET("application/usual/{content}")
    Observable<Object> about_Contanct(@Path("content") String type);

    @POST("notifications")
    Observable<Messages> getNotifications();


}
