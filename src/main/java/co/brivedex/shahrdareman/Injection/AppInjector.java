/*
 * Dagger component that builds the app's object graph from ApiModule and ApplicationModule and
 * fills the @Inject fields of each screen, sheet and fragment passed to one of its inject
 * overloads. A screen calls the overload for its own type before it reads any injected field.
 * Bindings scoped @Singleton are created once per component instance, so sharing them across
 * screens depends on keeping a single instance of this component.
 */
package co.brivedex.shahrdareman.Injection;

import co.brivedex.shahrdareman.Sheets.citySheet.CityListSheet;
import co.brivedex.shahrdareman.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shahrdareman.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shahrdareman.Sheets.region.RegionListSheet;
import co.brivedex.shahrdareman.Sheets.userGroup.UserGroupListSheet;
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

import dagger.Component;
import javax.inject.Singleton;

/**
 * ApplicationModule has no no-argument constructor, so its instance has to be handed to the
 * component builder. Dagger's build() throws IllegalStateException if it is missing.
 */
@Component(modules = {ApiModule.class, ApplicationModule.class})
@Singleton
public interface AppInjector {


    // Dagger picks the overload from the static type of the argument. This one fills only the
    // members of BaseBottomSheet and its supertypes, so @Inject fields declared in a subclass stay
    // null unless that subclass is passed to its own overload.
    void inject(co.brivedex.shahrdareman.Sheets.BaseBottomSheet baseBottomSheet);

    // Same rule as above: it injects the fields visible on ActivityMarker, not those added by a
    // subtype.
    void inject(co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker activityMarker);

    // Each overload below performs members injection for exactly one concrete class. Adding an
    // @Inject field to a class without an overload here, or injecting it through a supertype
    // overload, leaves that field unset.
    void inject(SplashScreen activity);

    void inject(MainActivity activity);

    void inject(ProfileEditFragment profileEditFragment);

    void inject(HomeFragment homeFragment);

    void inject(ProfileFragment profileFragment);

    void inject(OtpCode otpCode);

    void inject(OtpCodeWithRegister otpCodeWithRegister);

    void inject(RegionListSheet regionListSheet);

    void inject(ProvinceListSheet provinceListSheet);

    void inject(SelectAddressFragment selectAddressFragment);

    void inject(SelectTimeFragment selectTimeFragment);

    void inject(SubCategoryFragment subCategoryFragment);

    void inject(SelectServitorFragment selectServitorFragment);

    void inject(OrderListFragment orderListFragment);

    void inject(WalletFragment walletFragment);

    void inject(InviteFragment inviteFragment);

    void inject(DetailServiceFragment detailServiceFragment);

    void inject(ServiceFragment serviceFragment);

    void inject(SearchFragment searchFragment);

    void inject(OrderDetailFragment orderDetailFragment);

    void inject(WebActivity webActivity);

    void inject(ChatActivity chatActivity);

    void inject(UserGroupListSheet userGroupListSheet);

    void inject(PaymentActivity paymentActivity);

    void inject(RateServiceActivity rateServiceActivity);

    void inject(CityListSheet cityListSheet);

    void inject(CityStateListSheet cityStateListSheet);

    void inject(ManageAddressActivity manageAddressActivity);

    void inject(NewAddressActivity newAddressActivity);

    void inject(FavoriteActivity favoriteActivity);

    void inject(MessageFragment messageFragment);
}
