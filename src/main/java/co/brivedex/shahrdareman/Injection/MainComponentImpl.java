/*
 * Fills the dependency fields of the app's activities, fragments and bottom sheets.
 * MainComponentBuilder requires an AppComponent and defaults the ApiModule. initialize() then
 * builds one cached ApiInterface from the ApiModule and the AppComponent's Retrofit. Each public
 * inject overload forwards to a private helper, which passes that ApiInterface and/or the
 * AppComponent's RequestManager, AppConfig and Retrofit to the target's members injector. A
 * screen's fields are only filled once it has been passed to the matching inject call.
 */
package co.brivedex.shahrdareman.Injection;

import co.brivedex.shahrdareman.Sheets.BaseBottomSheet;
import co.brivedex.shahrdareman.Sheets.citySheet.CityListSheet;
import co.brivedex.shahrdareman.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shahrdareman.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shahrdareman.Sheets.region.RegionListSheet;
import co.brivedex.shahrdareman.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity;
import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shahrdareman.features.activities.chat.ChatActivity;
import co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.shahrdareman.features.activities.rate.RateServiceActivity;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragmentMembersInjector;
import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.message.MessageFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shahrdareman.features.fragments.search.SearchFragment;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;
import co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;
import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.features.fragments.share.InviteFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.shahrdareman.features.fragments.wallet.WalletFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Java picks an inject overload from the argument's compile-time type. A screen passed through a
 * reference of a broader type, such as BaseBottomSheet or ActivityMarker, therefore reaches the
 * empty overload instead of its own helper.
 */
public final class MainComponentImpl implements AppInjector {
  /**
   * Wrapped in DoubleCheck, so every target injected by this component shares a single
   * ApiInterface instance.
   */
  private Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Adapter that gives ApiInterfaceFactory a Provider view of the AppComponent's Retrofit.
   */
  private RetrofitProvider retrofitProvider;

  /**
   * Source of RequestManager, AppConfig and Retrofit for the helpers that inject those types
   * directly instead of through a provider.
   */
  private AppComponent component;

  /**
   * Reachable only through MainComponentBuilder.build(), which has already checked that an
   * AppComponent was set.
   */
  private MainComponentImpl(MainComponentBuilder builder) {

    initialize(builder);

  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * retrofitProvider must be assigned before ApiInterfaceFactory.create reads it; swapping the
   * first two steps would hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MainComponentBuilder builder) {

    // Only wraps the component and does not call getRetrofit yet, so building this component does
    // not build Retrofit by itself.
    this.retrofitProvider = new RetrofitProvider(builder.component);
    // The ApiInterface is created at most once, on the first get(), from the ApiModule and the
    // Retrofit supplied through retrofitProvider.
    this.apiInterfaceProvider =
        DoubleCheck.provider(ApiInterfaceFactory.create(builder.apiModule, retrofitProvider));
    // Kept for the helpers below, which call the component's getters on every injection; with
    // AppComponentImpl those getters return cached instances.
    this.component = builder.component;

  }

  /**
   * Like the other non-empty overloads, this discards the instance returned by its helper; the
   * target is changed in place.
   */
  @Override
  public void inject(CityListSheet cityListSheet) {
    injectCityListSheet(cityListSheet);
  }

  @Override
  public void inject(CityStateListSheet cityStateListSheet) {
    injectCityStateListSheet(cityStateListSheet);
  }

  /**
   * Injects nothing, so a BaseBottomSheet reference gets no fields even if the object is a
   * subclass with its own overload.
   */
  @Override
  public void inject(BaseBottomSheet baseBottomSheet) {
  }

  @Override
  public void inject(ProvinceListSheet provinceListSheet) {
    injectProvinceListSheet(provinceListSheet);
  }

  @Override
  public void inject(RegionListSheet regionListSheet) {
    injectRegionListSheet(regionListSheet);
  }

  @Override
  public void inject(UserGroupListSheet userGroupListSheet) {
    injectUserGroupListSheet(userGroupListSheet);
  }

  /**
   * Injects nothing; ActivityMarker-typed references receive no dependencies.
   */
  @Override
  public void inject(ActivityMarker activityMarker) {
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  @Override
  public void inject(NewAddressActivity newAddressActivity) {
    injectNewAddressActivity(newAddressActivity);
  }

  @Override
  public void inject(ManageAddressActivity manageAddressActivity) {
    injectManageAddressActivity(manageAddressActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  @Override
  public void inject(FavoriteActivity favoriteActivity) {
    injectFavoriteActivity(favoriteActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(OtpCode otpCode) {
    injectOtpCode(otpCode);
  }

  @Override
  public void inject(OtpCodeWithRegister otpCodeWithRegister) {
    injectOtpCodeWithRegister(otpCodeWithRegister);
  }

  @Override
  public void inject(RateServiceActivity rateServiceActivity) {
    injectRateServiceActivity(rateServiceActivity);
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    injectSplashScreen(splashScreen);
  }

  @Override
  public void inject(DetailServiceFragment detailServiceFragment) {
    injectDetailServiceFragment(detailServiceFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    injectOrderDetailFragment(orderDetailFragment);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragment(orderListFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(ProfileEditFragment profileEditFragment) {
    injectProfileEditFragment(profileEditFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(SelectAddressFragment selectAddressFragment) {
    injectSelectAddressFragment(selectAddressFragment);
  }

  @Override
  public void inject(SelectServitorFragment selectServitorFragment) {
    injectSelectServitorFragment(selectServitorFragment);
  }

  @Override
  public void inject(SelectTimeFragment selectTimeFragment) {
    injectSelectTimeFragment(selectTimeFragment);
  }

  @Override
  public void inject(ServiceFragment serviceFragment) {
    injectServiceFragment(serviceFragment);
  }

  @Override
  public void inject(InviteFragment inviteFragment) {
    injectInviteFragment(inviteFragment);
  }

  @Override
  public void inject(SubCategoryFragment subCategoryFragment) {
    injectSubCategoryFragment(subCategoryFragment);
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    injectWalletFragment(walletFragment);
  }

  /**
   * Each helper sets the target's fields in the order shown and returns the same instance it was
   * given.
   */
  private CityListSheet injectCityListSheet(CityListSheet instance) {
    co.brivedex.shahrdareman.Sheets.citySheet.CityListSheet_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  private CityStateListSheet injectCityStateListSheet(CityStateListSheet instance) {
    co.brivedex.shahrdareman.Sheets.cityStateSheet.CityStateListSheet_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  private ProvinceListSheet injectProvinceListSheet(ProvinceListSheet instance) {
    // The ApiInterface goes into a member reached through injectApiService rather than
    // injectApiInterface, but it is the same shared instance.
    co.brivedex.shahrdareman.Sheets.provinceSheet.ProvinceListSheetMembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    return instance;
  }

  private RegionListSheet injectRegionListSheet(RegionListSheet instance) {
    co.brivedex.shahrdareman.Sheets.region.RegionListSheetMembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    return instance;
  }

  private UserGroupListSheet injectUserGroupListSheet(UserGroupListSheet instance) {
    co.brivedex.shahrdareman.Sheets.userGroup.UserGroupListSheet_MembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * WebActivity receives only the ApiInterface.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivityMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * PaymentActivity receives all four dependencies: preferences, image loader, ApiInterface and
   * Retrofit.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    // If a component getter returns null, checkNotNull throws NullPointerException with the given
    // message at that step. Fields set by earlier lines stay set, so the instance is left partly
    // injected.
    co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity_MembersInjector.injectCurrencyHelper(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    // The Retrofit given here comes from the component directly, and is separate from the provider
    // path used to build the ApiInterface.
    co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewAddressActivity injectNewAddressActivity(NewAddressActivity instance) {
    co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivityMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  private ManageAddressActivity injectManageAddressActivity(ManageAddressActivity instance) {
    co.brivedex.shahrdareman.features.activities.address.manage.ManageAddressActivityMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * ChatActivity gets the RequestManager and AppConfig from the component and the shared
   * ApiInterface, in that order.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    co.brivedex.shahrdareman.features.activities.chat.ChatActivity_MembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.chat.ChatActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.chat.ChatActivity_MembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * FavoriteActivity receives an image RequestManager and the ApiInterface, but no preferences or
   * Retrofit.
   */
  private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
    co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivityInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivityInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * MainActivity receives every dependency this component offers: preferences, RequestManager,
   * ApiInterface and Retrofit.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    co.brivedex.shahrdareman.features.activities.mainActivity.MainActivityInjector.injectPrefs(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.mainActivity.MainActivityInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.mainActivity.MainActivityInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.activities.mainActivity.MainActivityInjector.injectRetrofit(instance, Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * OtpCode's AppConfig is passed to injectSessionManager; the member name differs, but the object
   * is the component's preferences.
   */
  private OtpCode injectOtpCode(OtpCode instance) {
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCodeMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCodeMembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCodeMembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * OtpCodeWithRegister receives the same three dependencies as OtpCode: ApiInterface, preferences
   * and Retrofit, with no RequestManager.
   */
  private OtpCodeWithRegister injectOtpCodeWithRegister(OtpCodeWithRegister instance) {
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * RateServiceActivity receives only the ApiInterface.
   */
  private RateServiceActivity injectRateServiceActivity(RateServiceActivity instance) {
    co.brivedex.shahrdareman.features.activities.rate.RateServiceActivityMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * SplashScreen receives the ApiInterface and the AppConfig preferences; the ApiInterface is
   * requested first, so its first use can trigger Retrofit creation here.
   */
  private SplashScreen injectSplashScreen(SplashScreen instance) {
    co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreenInjector.injectApi(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreenInjector.injectPreferences(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This helper refers to its injector by its imported simple name, unlike the fully qualified
   * calls elsewhere; the effect is the same.
   */
  private DetailServiceFragment injectDetailServiceFragment(DetailServiceFragment instance) {
    DetailServiceFragmentMembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    DetailServiceFragmentMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    DetailServiceFragmentMembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * HomeFragment receives the RequestManager and the ApiInterface, without preferences.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    co.brivedex.shahrdareman.features.fragments.home.HomeFragment_MembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.home.HomeFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * MessageFragment receives the same pair as HomeFragment: RequestManager, then ApiInterface.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    co.brivedex.shahrdareman.features.fragments.message.MessageFragment_MembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.message.MessageFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * OrderDetailFragment receives the ApiInterface, AppConfig and RequestManager, in that order.
   */
  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragmentMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragmentMembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragmentMembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * OrderListFragment receives the ApiInterface and AppConfig but no RequestManager.
   */
  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ProfileFragment gets the AppConfig through injectSessionManager and the RequestManager through
   * injectImageLoader, then the shared ApiInterface through injectApi.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment_MembersInjector.injectApi(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * ProfileEditFragment receives AppConfig, RequestManager and ApiInterface.
   */
  private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
    co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragmentMembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragmentMembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragmentMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * The RequestManager goes through injectGlide and the AppConfig through injectStorage; the
   * member names differ, but the objects are the same as elsewhere.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    co.brivedex.shahrdareman.features.fragments.search.SearchFragmentMembersInjector.injectGlide(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.search.SearchFragmentMembersInjector.injectStorage(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.search.SearchFragmentMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * SelectAddressFragment receives only the ApiInterface.
   */
  private SelectAddressFragment injectSelectAddressFragment(SelectAddressFragment instance) {
    co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragmentMembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * SelectServitorFragment receives the ApiInterface, then the RequestManager.
   */
  private SelectServitorFragment injectSelectServitorFragment(SelectServitorFragment instance) {
    co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment_MembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SelectTimeFragment injectSelectTimeFragment(SelectTimeFragment instance) {
    // SelectTimeFragment gets only the AppConfig preferences, no ApiInterface.
    co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ServiceFragment gets the ApiInterface through injectApiService and the RequestManager through
   * injectGlide, along with AppConfig.
   */
  private ServiceFragment injectServiceFragment(ServiceFragment instance) {
    co.brivedex.shahrdareman.features.fragments.service.ServiceFragment_MembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.fragments.service.ServiceFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.service.ServiceFragment_MembersInjector.injectGlide(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * InviteFragment receives only the ApiInterface.
   */
  private InviteFragment injectInviteFragment(InviteFragment instance) {
    co.brivedex.shahrdareman.features.fragments.share.InviteFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * SubCategoryFragment receives the ApiInterface and the RequestManager.
   */
  private SubCategoryFragment injectSubCategoryFragment(SubCategoryFragment instance) {
    co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment_MembersInjector.injectRequestManager(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * WalletFragment gets the RequestManager through injectGlide and the ApiInterface through
   * injectApiService.
   */
  private WalletFragment injectWalletFragment(WalletFragment instance) {
    co.brivedex.shahrdareman.features.fragments.wallet.WalletFragmentMembersInjector.injectGlide(instance, Preconditions.checkNotNull(component.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    co.brivedex.shahrdareman.features.fragments.wallet.WalletFragmentMembersInjector.injectApiService(instance, apiInterfaceProvider.get());
    return instance;
  }

  /**
   * Calls the component's getter on each get(), and does not cache the result itself. Reuse comes
   * from the DoubleCheck around the ApiInterface and from the component's own caching.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      // Throws NullPointerException with this message if the component returns a null Retrofit,
      // instead of passing null on to ApiInterfaceFactory.
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only way to create a MainComponentImpl; setComponent must be called before build().
   */
  public static final class MainComponentBuilder {
    /**
     * This has no setter, so build() always installs a default ApiModule.
     */
    private ApiModule apiModule;

    private AppComponent component;

    private MainComponentBuilder() {
    }

    /**
     * A missing ApiModule is defaulted, but a missing AppComponent fails fast with
     * IllegalStateException, because Retrofit, preferences and the RequestManager all come from
     * it.
     */
    public AppInjector build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }

    /**
     * Null is rejected with NullPointerException here, so build() sees a null component only when
     * this setter was never called.
     */
    public MainComponentBuilder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
