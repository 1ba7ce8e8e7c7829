/*
 * Builds and holds the app's object graph from one AppModule. The module feeds two chains that
 * meet in the DataManager provider: Context to SharedPreferences, and Interceptor to OkHttpClient
 * to Retrofit to ApiService. initialize assigns those providers once, in dependency order, and
 * then gives the DataManager provider to one MembersInjector per screen type. Each screen calls
 * the inject overload for its own type, which forwards to the matching injector; the
 * FTApplyCashActivity overload injects nothing. A component is obtained only through
 * Builder.build(), which refuses to run without a module.
 */
package com.velvotix.app.business.dagger2;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvotix.app.business.activity.AccountActivity;
import com.velvotix.app.business.activity.AccountActivity_MembersInjector;
import com.velvotix.app.business.activity.AdvertisementActivity;
import com.velvotix.app.business.activity.AdvertisementActivity_MembersInjector;
import com.velvotix.app.business.activity.CashOutActivity;
import com.velvotix.app.business.activity.CashOutActivity_MembersInjector;
import com.velvotix.app.business.activity.CashRunningActivity;
import com.velvotix.app.business.activity.CashRunningActivity_MembersInjector;
import com.velvotix.app.business.activity.ChoseSiteBgActivity;
import com.velvotix.app.business.activity.ChoseSiteBgActivity_MembersInjector;
import com.velvotix.app.business.activity.CouponActivity;
import com.velvotix.app.business.activity.CouponActivity_MembersInjector;
import com.velvotix.app.business.activity.CouponDetailActivity;
import com.velvotix.app.business.activity.CouponDetailActivity_MembersInjector;
import com.velvotix.app.business.activity.CouponSpecificsActivity;
import com.velvotix.app.business.activity.CouponSpecificsActivity_MembersInjector;
import com.velvotix.app.business.activity.DetailAccountActivity;
import com.velvotix.app.business.activity.DetailAccountActivity_MembersInjector;
import com.velvotix.app.business.activity.DigitalCodeActivity;
import com.velvotix.app.business.activity.DigitalCodeActivity_MembersInjector;
import com.velvotix.app.business.activity.EditFishPlaceActivity;
import com.velvotix.app.business.activity.EditFishPlaceActivity_MembersInjector;
import com.velvotix.app.business.activity.EditGoodsActivity;
import com.velvotix.app.business.activity.EditGoodsActivity_MembersInjector;
import com.velvotix.app.business.activity.FishDetailActivity;
import com.velvotix.app.business.activity.FishDetailActivity2;
import com.velvotix.app.business.activity.FishDetailActivity2_MembersInjector;
import com.velvotix.app.business.activity.FishDetailActivity_MembersInjector;
import com.velvotix.app.business.activity.FishPlaceManagerActivity;
import com.velvotix.app.business.activity.FishPlaceManagerActivity_MembersInjector;
import com.velvotix.app.business.activity.FishPoolActivity;
import com.velvotix.app.business.activity.FishPoolActivity_MembersInjector;
import com.velvotix.app.business.activity.GoodsMessageActivity;
import com.velvotix.app.business.activity.GoodsMessageActivity_MembersInjector;
import com.velvotix.app.business.activity.LoadingActivity;
import com.velvotix.app.business.activity.LoadingActivity_MembersInjector;
import com.velvotix.app.business.activity.LoginActivity;
import com.velvotix.app.business.activity.LoginActivity_MembersInjector;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.activity.MainActivity_MembersInjector;
import com.velvotix.app.business.activity.MessageActivity;
import com.velvotix.app.business.activity.MessageActivity_MembersInjector;
import com.velvotix.app.business.activity.MyMessageActivity;
import com.velvotix.app.business.activity.MyMessageActivity_MembersInjector;
import com.velvotix.app.business.activity.NewFishPlaceManagerActivity;
import com.velvotix.app.business.activity.NewFishPlaceManagerActivity_MembersInjector;
import com.velvotix.app.business.activity.OpenCouponActivity;
import com.velvotix.app.business.activity.OpenCouponActivity_MembersInjector;
import com.velvotix.app.business.activity.OrderActivity;
import com.velvotix.app.business.activity.OrderActivity2;
import com.velvotix.app.business.activity.OrderActivity2_MembersInjector;
import com.velvotix.app.business.activity.OrderActivity_MembersInjector;
import com.velvotix.app.business.activity.PrivilegesActivity;
import com.velvotix.app.business.activity.PrivilegesActivity_MembersInjector;
import com.velvotix.app.business.activity.PublishActivity2;
import com.velvotix.app.business.activity.PublishActivity2_MembersInjector;
import com.velvotix.app.business.activity.PublishActivity3;
import com.velvotix.app.business.activity.PublishActivity3_MembersInjector;
import com.velvotix.app.business.activity.PublishActivity4;
import com.velvotix.app.business.activity.PublishActivity4_MembersInjector;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.activity.PublishDynActivity_MembersInjector;
import com.velvotix.app.business.activity.RealTicketActivity;
import com.velvotix.app.business.activity.RealTicketActivity_MembersInjector;
import com.velvotix.app.business.activity.SaleTicketActivity;
import com.velvotix.app.business.activity.SaleTicketActivity_MembersInjector;
import com.velvotix.app.business.activity.SaveFishInfoActivity;
import com.velvotix.app.business.activity.SaveFishInfoActivity_MembersInjector;
import com.velvotix.app.business.activity.SaveFishInfoDetailActivity;
import com.velvotix.app.business.activity.SaveFishInfoDetailActivity_MembersInjector;
import com.velvotix.app.business.activity.SelelctPicActivity;
import com.velvotix.app.business.activity.SelelctPicActivity2;
import com.velvotix.app.business.activity.SelelctPicActivity2_MembersInjector;
import com.velvotix.app.business.activity.SelelctPicActivity_MembersInjector;
import com.velvotix.app.business.activity.SendCouponActivity;
import com.velvotix.app.business.activity.SendCouponActivity_MembersInjector;
import com.velvotix.app.business.activity.ShoppingActivity;
import com.velvotix.app.business.activity.ShoppingActivity_MembersInjector;
import com.velvotix.app.business.activity.SpecifiedCouponActivity;
import com.velvotix.app.business.activity.SpecifiedCouponActivity_MembersInjector;
import com.velvotix.app.business.activity.StaffActivity;
import com.velvotix.app.business.activity.StaffActivity_MembersInjector;
import com.velvotix.app.business.activity.TicketConsumeActivity;
import com.velvotix.app.business.activity.TicketConsumeActivity_MembersInjector;
import com.velvotix.app.business.activity.WalletActivity;
import com.velvotix.app.business.activity.WalletActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTAccountActivity;
import com.velvotix.app.business.fishtool.activity.FTAccountActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTApplyCashActivity;
import com.velvotix.app.business.fishtool.activity.FTCashOutActivity;
import com.velvotix.app.business.fishtool.activity.FTCashOutActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTCashRunningActivity;
import com.velvotix.app.business.fishtool.activity.FTCashRunningActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTDetailAccountActivity;
import com.velvotix.app.business.fishtool.activity.FTDetailAccountActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTFishPlaceManagerActivity;
import com.velvotix.app.business.fishtool.activity.FTFishPlaceManagerActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTNewFishToolManagerActivity;
import com.velvotix.app.business.fishtool.activity.FTNewFishToolManagerActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity;
import com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.business.fishtool.activity.FTSelelctPicActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTStaffActivity;
import com.velvotix.app.business.fishtool.activity.FTStaffActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FTWalletActivity;
import com.velvotix.app.business.fishtool.activity.FTWalletActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.business.fishtool.activity.MoreArticleActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.NewPersonBrandActivity;
import com.velvotix.app.business.fishtool.activity.NewPersonBrandActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.PersonBrandActivity;
import com.velvotix.app.business.fishtool.activity.PersonBrandActivity_MembersInjector;
import com.velvotix.app.business.fishtool.activity.PublishArticleActivity;
import com.velvotix.app.business.fishtool.activity.PublishArticleActivity_MembersInjector;
import com.velvotix.app.business.fishtool.fragment.FTGatheringFragment;
import com.velvotix.app.business.fishtool.fragment.FTGatheringFragment_MembersInjector;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment_MembersInjector;
import com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment;
import com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment_MembersInjector;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment_MembersInjector;
import com.velvotix.app.business.fishtool.fragment.FTQuickLoginFragment;
import com.velvotix.app.business.fishtool.fragment.FTQuickLoginFragment_MembersInjector;
import com.velvotix.app.business.fragment.ActivityFragment;
import com.velvotix.app.business.fragment.ActivityFragment2;
import com.velvotix.app.business.fragment.ActivityFragment2_MembersInjector;
import com.velvotix.app.business.fragment.ActivityFragment_MembersInjector;
import com.velvotix.app.business.fragment.CheckTicketFragment;
import com.velvotix.app.business.fragment.CheckTicketFragment2;
import com.velvotix.app.business.fragment.CheckTicketFragment2_MembersInjector;
import com.velvotix.app.business.fragment.CheckTicketFragment_MembersInjector;
import com.velvotix.app.business.fragment.CloseFishPondFragment;
import com.velvotix.app.business.fragment.CloseFishPondFragment2;
import com.velvotix.app.business.fragment.CloseFishPondFragment2_MembersInjector;
import com.velvotix.app.business.fragment.CloseFishPondFragment_MembersInjector;
import com.velvotix.app.business.fragment.LoginFragment;
import com.velvotix.app.business.fragment.LoginFragment_MembersInjector;
import com.velvotix.app.business.fragment.LookBoardFragment;
import com.velvotix.app.business.fragment.LookBoardFragment2;
import com.velvotix.app.business.fragment.LookBoardFragment2_MembersInjector;
import com.velvotix.app.business.fragment.LookBoardFragment_MembersInjector;
import com.velvotix.app.business.fragment.ManagerFragment;
import com.velvotix.app.business.fragment.ManagerFragment_MembersInjector;
import com.velvotix.app.business.fragment.OpenFishPondFragment;
import com.velvotix.app.business.fragment.OpenFishPondFragment2;
import com.velvotix.app.business.fragment.OpenFishPondFragment2_MembersInjector;
import com.velvotix.app.business.fragment.OpenFishPondFragment_MembersInjector;
import com.velvotix.app.business.fragment.OrientCouponFragment;
import com.velvotix.app.business.fragment.OrientCouponFragment_MembersInjector;
import com.velvotix.app.business.fragment.PublicCouponFragment;
import com.velvotix.app.business.fragment.PublicCouponFragment_MembersInjector;
import com.velvotix.app.business.fragment.PutTheFishFragment;
import com.velvotix.app.business.fragment.PutTheFishFragment2;
import com.velvotix.app.business.fragment.PutTheFishFragment2_MembersInjector;
import com.velvotix.app.business.fragment.PutTheFishFragment_MembersInjector;
import com.velvotix.app.business.fragment.QuickLoginFragment;
import com.velvotix.app.business.fragment.QuickLoginFragment_MembersInjector;
import com.velvotix.app.business.fragment.SaleFragment;
import com.velvotix.app.business.fragment.SaleFragment_MembersInjector;
import com.velvotix.app.business.fragment.SheetFragment;
import com.velvotix.app.business.fragment.SheetFragment_MembersInjector;
import com.velvotix.app.business.fragment.SoldOutFragment;
import com.velvotix.app.business.fragment.SoldOutFragment_MembersInjector;
import com.velvotix.app.business.fragment.TicketCheckFragment;
import com.velvotix.app.business.fragment.TicketCheckFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one provider per module binding and one members injector per
 * injectable screen. Every field is assigned once, inside initialize, which the private
 * constructor calls, so none is null once build() has returned a component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() goes back to the AppModule factory. context() reads
   * it directly, and the SharedPreferences factory receives it as its input.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wrapped in DoubleCheck. The first get() runs the module's factory and stores the result, and
   * every later get() returns that same stored object for the life of this component.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Unscoped interceptor provider. Within this component its only consumer is the OkHttpClient
   * factory.
   */
  private Provider<Interceptor> providesIntercepterProvider;

  /**
   * Memoised through DoubleCheck, so the client produced on the first get() is the one every later
   * request for a client receives from this component.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoised Retrofit whose factory was given the cached OkHttpClient provider, so all Retrofit
   * users share one instance per component.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoised ApiService built from the Retrofit provider. The DoubleCheck wrapper means the
   * service object is created at most once per component.
   */
  private Provider<ApiService> provideUserApiServiceProvider;

  /**
   * Unscoped: every get() calls the module's DataManager factory again, passing the cached
   * SharedPreferences and ApiService providers. All screen injectors below share this one provider
   * object, so whether screens see one DataManager or several is decided by the AppModule method,
   * not by this class.
   */
  private Provider<DataManager> provideUserManagerProvider;

  /**
   * Each members injector field follows the same pattern. It is created once in initialize around
   * provideUserManagerProvider and reused on every matching inject call, so injecting many
   * instances of one screen adds no further setup.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<FishToolMainActivity> fishToolMainActivityMembersInjector;

  private MembersInjector<CashRunningActivity> cashRunningActivityMembersInjector;

  private MembersInjector<TicketConsumeActivity> ticketConsumeActivityMembersInjector;

  private MembersInjector<DigitalCodeActivity> digitalCodeActivityMembersInjector;

  private MembersInjector<RealTicketActivity> realTicketActivityMembersInjector;

  private MembersInjector<CashOutActivity> cashOutActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<PublishActivity4> publishActivity4MembersInjector;

  private MembersInjector<StaffActivity> staffActivityMembersInjector;

  private MembersInjector<PrivilegesActivity> privilegesActivityMembersInjector;

  private MembersInjector<ShoppingActivity> shoppingActivityMembersInjector;

  private MembersInjector<EditGoodsActivity> editGoodsActivityMembersInjector;

  private MembersInjector<LookBoardFragment> lookBoardFragmentMembersInjector;

  private MembersInjector<LookBoardFragment2> lookBoardFragment2MembersInjector;

  /**
   * The field name keeps the FTLookBoradFragment spelling. Renaming it is harmless as long as its
   * assignment in initialize and its use in inject(FTLookBoradFragment) change together.
   */
  private MembersInjector<FTLookBoradFragment> fTLookBoradFragmentMembersInjector;

  private MembersInjector<FTManagerFragment> fTManagerFragmentMembersInjector;

  private MembersInjector<LoadingActivity> loadingActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<OrderActivity2> orderActivity2MembersInjector;

  private MembersInjector<PublishActivity2> publishActivity2MembersInjector;

  private MembersInjector<SelelctPicActivity2> selelctPicActivity2MembersInjector;

  private MembersInjector<PublishActivity3> publishActivity3MembersInjector;

  private MembersInjector<PutTheFishFragment> putTheFishFragmentMembersInjector;

  private MembersInjector<PutTheFishFragment2> putTheFishFragment2MembersInjector;

  private MembersInjector<OpenFishPondFragment2> openFishPondFragment2MembersInjector;

  private MembersInjector<CloseFishPondFragment2> closeFishPondFragment2MembersInjector;

  private MembersInjector<TicketCheckFragment> ticketCheckFragmentMembersInjector;

  private MembersInjector<SheetFragment> sheetFragmentMembersInjector;

  private MembersInjector<ActivityFragment2> activityFragment2MembersInjector;

  private MembersInjector<ManagerFragment> managerFragmentMembersInjector;

  private MembersInjector<QuickLoginFragment> quickLoginFragmentMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<SaveFishInfoActivity> saveFishInfoActivityMembersInjector;

  private MembersInjector<ActivityFragment> activityFragmentMembersInjector;

  private MembersInjector<OpenFishPondFragment> openFishPondFragmentMembersInjector;

  private MembersInjector<CloseFishPondFragment> closeFishPondFragmentMembersInjector;

  private MembersInjector<CheckTicketFragment2> checkTicketFragment2MembersInjector;

  private MembersInjector<CheckTicketFragment> checkTicketFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<EditFishPlaceActivity> editFishPlaceActivityMembersInjector;

  private MembersInjector<FishPlaceManagerActivity> fishPlaceManagerActivityMembersInjector;

  private MembersInjector<SelelctPicActivity> selelctPicActivityMembersInjector;

  private MembersInjector<FishPoolActivity> fishPoolActivityMembersInjector;

  private MembersInjector<FishDetailActivity> fishDetailActivityMembersInjector;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  private MembersInjector<SaveFishInfoDetailActivity> saveFishInfoDetailActivityMembersInjector;

  private MembersInjector<DetailAccountActivity> detailAccountActivityMembersInjector;

  private MembersInjector<FishDetailActivity2> fishDetailActivity2MembersInjector;

  private MembersInjector<PersonBrandActivity> personBrandActivityMembersInjector;

  private MembersInjector<FTLoginFragment> fTLoginFragmentMembersInjector;

  private MembersInjector<FTQuickLoginFragment> fTQuickLoginFragmentMembersInjector;

  private MembersInjector<FTStaffActivity> fTStaffActivityMembersInjector;

  private MembersInjector<FTPrivilegesActivity> fTPrivilegesActivityMembersInjector;

  private MembersInjector<FTWalletActivity> fTWalletActivityMembersInjector;

  private MembersInjector<FTDetailAccountActivity> fTDetailAccountActivityMembersInjector;

  private MembersInjector<FTCashOutActivity> fTCashOutActivityMembersInjector;

  private MembersInjector<FTCashRunningActivity> fTCashRunningActivityMembersInjector;

  private MembersInjector<FTFishPlaceManagerActivity> fTFishPlaceManagerActivityMembersInjector;

  private MembersInjector<AdvertisementActivity> advertisementActivityMembersInjector;

  private MembersInjector<FTSelelctPicActivity> fTSelelctPicActivityMembersInjector;

  private MembersInjector<FTAccountActivity> fTAccountActivityMembersInjector;

  private MembersInjector<MoreArticleActivity> moreArticleActivityMembersInjector;

  private MembersInjector<PublishArticleActivity> publishArticleActivityMembersInjector;

  private MembersInjector<FTGatheringFragment> fTGatheringFragmentMembersInjector;

  private MembersInjector<SendCouponActivity> sendCouponActivityMembersInjector;

  private MembersInjector<SpecifiedCouponActivity> specifiedCouponActivityMembersInjector;

  private MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

  private MembersInjector<PublicCouponFragment> publicCouponFragmentMembersInjector;

  private MembersInjector<OrientCouponFragment> orientCouponFragmentMembersInjector;

  private MembersInjector<OpenCouponActivity> openCouponActivityMembersInjector;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private MembersInjector<CouponSpecificsActivity> couponSpecificsActivityMembersInjector;

  private MembersInjector<PublishDynActivity> publishDynActivityMembersInjector;

  private MembersInjector<SaleTicketActivity> saleTicketActivityMembersInjector;

  private MembersInjector<SaleFragment> saleFragmentMembersInjector;

  private MembersInjector<SoldOutFragment> soldOutFragmentMembersInjector;

  private MembersInjector<GoodsMessageActivity> goodsMessageActivityMembersInjector;

  private MembersInjector<FTNewFishToolManagerActivity> fTNewFishToolManagerActivityMembersInjector;

  private MembersInjector<NewFishPlaceManagerActivity>
      newFishPlaceManagerActivityMembersInjector;

  private MembersInjector<ChoseSiteBgActivity> choseSiteBgActivityMembersInjector;

  private MembersInjector<NewPersonBrandActivity> newPersonBrandActivityMembersInjector;

  /**
   * Private, so outside code gets a component only through Builder.build(), which has already
   * checked that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    // This assert runs only when the VM has assertions enabled. The check that actually guards a
    // missing module is the one in Builder.build().
    assert builder != null;
    // Fills every provider and injector field before the constructor returns, so context() and the
    // inject overloads can be called as soon as build() hands the component back.
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. appModule(...) must be called on it before build(), or build()
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields strictly in dependency order. Each create call receives the current value of an
   * earlier provider field, so moving a line above the field it reads would pass null into that
   * factory. The DoubleCheck wrappers defer their delegate's work until the first get().
   */
  private void initialize(final Builder builder) {

    // The base of the graph: a plain factory over the module with no other inputs and no caching.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    // Must come after provideContextProvider, whose value it captures. For example, the first
    // get() runs the factory once and stores the SharedPreferences instance. A second screen's
    // injection then receives the stored instance without the factory running again.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Its only input is the module, and it has no caching. The next statement hands it to the
    // OkHttpClient factory, which is its only consumer here.
    this.providesIntercepterProvider = AppModule_ProvidesIntercepterFactory.create(builder.appModule);

    // Reads providesIntercepterProvider, so this must stay after it. DoubleCheck makes the client
    // a per-component singleton: it is built on the first get() and returned unchanged afterwards.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, providesIntercepterProvider));

    // Chained on the cached client provider. With both wrapped in DoubleCheck, the first Retrofit
    // request leads to at most one client build, and every later Retrofit or client request reuses
    // the stored objects.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, provideOkHttpClientProvider));

    // Last link of the network chain. On the first DataManager request, this provider's factory
    // reads the Retrofit provider it was given, which in turn reads the client provider. After
    // that first pass, the DoubleCheck layers answer from their caches.
    this.provideUserApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserApiServiceFactory.create(
                builder.appModule, provideRetrofitProvider));

    // Unlike its two inputs, this is not wrapped in DoubleCheck, so each get() reruns the module's
    // DataManager method over the cached preferences and service providers. It must be assigned
    // before any injector below, because every injector captures this field's value.
    this.provideUserManagerProvider =
        AppModule_ProvideUserManagerFactory.create(
            builder.appModule,
            provideSharedPreferencesProvider,
            provideUserApiServiceProvider);

    // From here on, each screen type gets its own injector built around the same DataManager
    // provider. The order among these assignments does not matter, since none of them reads
    // another injector field.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishToolMainActivityMembersInjector =
        FishToolMainActivity_MembersInjector.create(provideUserManagerProvider);

    this.cashRunningActivityMembersInjector =
        CashRunningActivity_MembersInjector.create(provideUserManagerProvider);

    this.ticketConsumeActivityMembersInjector =
        TicketConsumeActivity_MembersInjector.create(provideUserManagerProvider);

    this.digitalCodeActivityMembersInjector =
        DigitalCodeActivity_MembersInjector.create(provideUserManagerProvider);

    this.realTicketActivityMembersInjector =
        RealTicketActivity_MembersInjector.create(provideUserManagerProvider);

    this.cashOutActivityMembersInjector =
        CashOutActivity_MembersInjector.create(provideUserManagerProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(provideUserManagerProvider);

    this.publishActivity4MembersInjector =
        PublishActivity4_MembersInjector.create(provideUserManagerProvider);

    this.staffActivityMembersInjector =
        StaffActivity_MembersInjector.create(provideUserManagerProvider);

    this.privilegesActivityMembersInjector =
        PrivilegesActivity_MembersInjector.create(provideUserManagerProvider);

    this.shoppingActivityMembersInjector =
        ShoppingActivity_MembersInjector.create(provideUserManagerProvider);

    this.editGoodsActivityMembersInjector =
        EditGoodsActivity_MembersInjector.create(provideUserManagerProvider);

    // Fragments are wired exactly like activities: the injector depends only on the DataManager
    // provider.
    this.lookBoardFragmentMembersInjector =
        LookBoardFragment_MembersInjector.create(provideUserManagerProvider);

    this.lookBoardFragment2MembersInjector =
        LookBoardFragment2_MembersInjector.create(provideUserManagerProvider);

    this.fTLookBoradFragmentMembersInjector =
        FTLookBoradFragment_MembersInjector.create(provideUserManagerProvider);

    this.fTManagerFragmentMembersInjector =
        FTManagerFragment_MembersInjector.create(provideUserManagerProvider);

    this.loadingActivityMembersInjector =
        LoadingActivity_MembersInjector.create(provideUserManagerProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideUserManagerProvider);

    this.orderActivity2MembersInjector =
        OrderActivity2_MembersInjector.create(provideUserManagerProvider);

    this.publishActivity2MembersInjector =
        PublishActivity2_MembersInjector.create(provideUserManagerProvider);

    this.selelctPicActivity2MembersInjector =
        SelelctPicActivity2_MembersInjector.create(provideUserManagerProvider);

    this.publishActivity3MembersInjector =
        PublishActivity3_MembersInjector.create(provideUserManagerProvider);

    this.putTheFishFragmentMembersInjector =
        PutTheFishFragment_MembersInjector.create(provideUserManagerProvider);

    this.putTheFishFragment2MembersInjector =
        PutTheFishFragment2_MembersInjector.create(provideUserManagerProvider);

    this.openFishPondFragment2MembersInjector =
        OpenFishPondFragment2_MembersInjector.create(provideUserManagerProvider);

    this.closeFishPondFragment2MembersInjector =
        CloseFishPondFragment2_MembersInjector.create(provideUserManagerProvider);

    this.ticketCheckFragmentMembersInjector =
        TicketCheckFragment_MembersInjector.create(provideUserManagerProvider);

    this.sheetFragmentMembersInjector =
        SheetFragment_MembersInjector.create(provideUserManagerProvider);

    this.activityFragment2MembersInjector =
        ActivityFragment2_MembersInjector.create(provideUserManagerProvider);

    this.managerFragmentMembersInjector =
        ManagerFragment_MembersInjector.create(provideUserManagerProvider);

    this.quickLoginFragmentMembersInjector =
        QuickLoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.orderActivityMembersInjector =
        OrderActivity_MembersInjector.create(provideUserManagerProvider);

    this.saveFishInfoActivityMembersInjector =
        SaveFishInfoActivity_MembersInjector.create(provideUserManagerProvider);

    this.activityFragmentMembersInjector =
        ActivityFragment_MembersInjector.create(provideUserManagerProvider);

    this.openFishPondFragmentMembersInjector =
        OpenFishPondFragment_MembersInjector.create(provideUserManagerProvider);

    this.closeFishPondFragmentMembersInjector =
        CloseFishPondFragment_MembersInjector.create(provideUserManagerProvider);

    this.checkTicketFragment2MembersInjector =
        CheckTicketFragment2_MembersInjector.create(provideUserManagerProvider);

    this.checkTicketFragmentMembersInjector =
        CheckTicketFragment_MembersInjector.create(provideUserManagerProvider);

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.editFishPlaceActivityMembersInjector =
        EditFishPlaceActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishPlaceManagerActivityMembersInjector =
        FishPlaceManagerActivity_MembersInjector.create(provideUserManagerProvider);

    this.selelctPicActivityMembersInjector =
        SelelctPicActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishPoolActivityMembersInjector =
        FishPoolActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishDetailActivityMembersInjector =
        FishDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.walletActivityMembersInjector =
        WalletActivity_MembersInjector.create(provideUserManagerProvider);

    this.saveFishInfoDetailActivityMembersInjector =
        SaveFishInfoDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.detailAccountActivityMembersInjector =
        DetailAccountActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishDetailActivity2MembersInjector =
        FishDetailActivity2_MembersInjector.create(provideUserManagerProvider);

    this.personBrandActivityMembersInjector =
        PersonBrandActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTLoginFragmentMembersInjector =
        FTLoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.fTQuickLoginFragmentMembersInjector =
        FTQuickLoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.fTStaffActivityMembersInjector =
        FTStaffActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTPrivilegesActivityMembersInjector =
        FTPrivilegesActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTWalletActivityMembersInjector =
        FTWalletActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTDetailAccountActivityMembersInjector =
        FTDetailAccountActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTCashOutActivityMembersInjector =
        FTCashOutActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTCashRunningActivityMembersInjector =
        FTCashRunningActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTFishPlaceManagerActivityMembersInjector =
        FTFishPlaceManagerActivity_MembersInjector.create(provideUserManagerProvider);

    this.advertisementActivityMembersInjector =
        AdvertisementActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTSelelctPicActivityMembersInjector =
        FTSelelctPicActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTAccountActivityMembersInjector =
        FTAccountActivity_MembersInjector.create(provideUserManagerProvider);

    // Screens from the fishtool package use the very same DataManager provider as the business
    // package screens; this component keeps no separate graph for them.
    this.moreArticleActivityMembersInjector =
        MoreArticleActivity_MembersInjector.create(provideUserManagerProvider);

    this.publishArticleActivityMembersInjector =
        PublishArticleActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTGatheringFragmentMembersInjector =
        FTGatheringFragment_MembersInjector.create(provideUserManagerProvider);

    this.sendCouponActivityMembersInjector =
        SendCouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.specifiedCouponActivityMembersInjector =
        SpecifiedCouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(provideUserManagerProvider);

    this.publicCouponFragmentMembersInjector =
        PublicCouponFragment_MembersInjector.create(provideUserManagerProvider);

    this.orientCouponFragmentMembersInjector =
        OrientCouponFragment_MembersInjector.create(provideUserManagerProvider);

    this.openCouponActivityMembersInjector =
        OpenCouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.couponActivityMembersInjector =
        CouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.couponDetailActivityMembersInjector =
        CouponDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(provideUserManagerProvider);

    this.couponSpecificsActivityMembersInjector =
        CouponSpecificsActivity_MembersInjector.create(provideUserManagerProvider);

    this.publishDynActivityMembersInjector =
        PublishDynActivity_MembersInjector.create(provideUserManagerProvider);

    this.saleTicketActivityMembersInjector =
        SaleTicketActivity_MembersInjector.create(provideUserManagerProvider);

    this.saleFragmentMembersInjector =
        SaleFragment_MembersInjector.create(provideUserManagerProvider);

    this.soldOutFragmentMembersInjector =
        SoldOutFragment_MembersInjector.create(provideUserManagerProvider);

    this.goodsMessageActivityMembersInjector =
        GoodsMessageActivity_MembersInjector.create(provideUserManagerProvider);

    // An injector added here also needs its own field and an inject overload that calls it. A
    // screen whose overload uses noOp instead, as FTApplyCashActivity does, needs no assignment
    // here.
    this.fTNewFishToolManagerActivityMembersInjector =
        FTNewFishToolManagerActivity_MembersInjector.create(provideUserManagerProvider);

    this.newFishPlaceManagerActivityMembersInjector =
        NewFishPlaceManagerActivity_MembersInjector.create(provideUserManagerProvider);

    this.choseSiteBgActivityMembersInjector =
        ChoseSiteBgActivity_MembersInjector.create(provideUserManagerProvider);

    // Last assignment. Once initialize returns, every injector field holds a value and the
    // component is ready for use.
    this.newPersonBrandActivityMembersInjector =
        NewPersonBrandActivity_MembersInjector.create(provideUserManagerProvider);
  }

  /**
   * context() is the only public instance method in this class besides the inject overloads.
   */
  @Override
  public Context context() {
    // Goes through the unscoped provider, so each call runs the module's context method again
    // rather than returning a value stored by this component.
    return provideContextProvider.get();
  }

  /**
   * Each inject overload forwards to the injector built for its parameter type. Java picks the
   * overload from the argument's static type at compile time, so the declared type of the
   * reference passed decides which injector runs.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FishToolMainActivity activity) {
    fishToolMainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CashRunningActivity activity) {
    cashRunningActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TicketConsumeActivity activity) {
    ticketConsumeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DigitalCodeActivity activity) {
    digitalCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RealTicketActivity activity) {
    realTicketActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CashOutActivity activity) {
    cashOutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    accountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivity4 activity) {
    publishActivity4MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StaffActivity activity) {
    staffActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PrivilegesActivity activity) {
    privilegesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShoppingActivity activity) {
    shoppingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditGoodsActivity activity) {
    editGoodsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The parameter is named lookBoardFragment here and also in the LookBoardFragment2 overload, but
   * only the declared type decides which overload Java picks.
   */
  @Override
  public void inject(LookBoardFragment lookBoardFragment) {
    lookBoardFragmentMembersInjector.injectMembers(lookBoardFragment);
  }

  /**
   * This overload uses a separate injector from the one above, even though both wrap the same
   * provider, because LookBoardFragment2 is its own type with its own injector class.
   */
  @Override
  public void inject(LookBoardFragment2 lookBoardFragment) {
    lookBoardFragment2MembersInjector.injectMembers(lookBoardFragment);
  }

  @Override
  public void inject(FTLookBoradFragment fragment) {
    fTLookBoradFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FTManagerFragment fragment) {
    fTManagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoadingActivity activity) {
    loadingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity2 activity) {
    orderActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivity2 activity) {
    publishActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelelctPicActivity2 activity) {
    selelctPicActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivity3 activity) {
    publishActivity3MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PutTheFishFragment fragment) {
    putTheFishFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PutTheFishFragment2 fragment) {
    putTheFishFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OpenFishPondFragment2 fragment) {
    openFishPondFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CloseFishPondFragment2 fragment) {
    closeFishPondFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketCheckFragment fragment) {
    ticketCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SheetFragment fragment) {
    sheetFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityFragment2 fragment) {
    activityFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ManagerFragment fragment) {
    managerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QuickLoginFragment fragment) {
    quickLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    orderActivityMembersInjector.injectMembers(orderActivity);
  }

  @Override
  public void inject(SaveFishInfoActivity saveFishInfoActivity) {
    saveFishInfoActivityMembersInjector.injectMembers(saveFishInfoActivity);
  }

  @Override
  public void inject(ActivityFragment fragment) {
    activityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OpenFishPondFragment fragment) {
    openFishPondFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CloseFishPondFragment fragment) {
    closeFishPondFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckTicketFragment2 fragment) {
    checkTicketFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckTicketFragment fragment) {
    checkTicketFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditFishPlaceActivity activity) {
    editFishPlaceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FishPlaceManagerActivity activity) {
    fishPlaceManagerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelelctPicActivity activity) {
    selelctPicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FishPoolActivity activity) {
    fishPoolActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FishDetailActivity activity) {
    fishDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * From here on, several overloads name the parameter after the screen instead of activity or
   * fragment; the names play no part in which overload is chosen.
   */
  @Override
  public void inject(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void inject(SaveFishInfoDetailActivity saveFishInfoDetailActivity) {
    saveFishInfoDetailActivityMembersInjector.injectMembers(saveFishInfoDetailActivity);
  }

  @Override
  public void inject(DetailAccountActivity detailAccountActivity) {
    detailAccountActivityMembersInjector.injectMembers(detailAccountActivity);
  }

  @Override
  public void inject(FishDetailActivity2 fishDetailActivity2) {
    fishDetailActivity2MembersInjector.injectMembers(fishDetailActivity2);
  }

  @Override
  public void inject(PersonBrandActivity activity) {
    personBrandActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTLoginFragment fragment) {
    fTLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FTQuickLoginFragment fragment) {
    fTQuickLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FTStaffActivity ftStaffActivity) {
    fTStaffActivityMembersInjector.injectMembers(ftStaffActivity);
  }

  @Override
  public void inject(FTPrivilegesActivity ftPrivilegesActivity) {
    fTPrivilegesActivityMembersInjector.injectMembers(ftPrivilegesActivity);
  }

  @Override
  public void inject(FTWalletActivity ftWalletActivity) {
    fTWalletActivityMembersInjector.injectMembers(ftWalletActivity);
  }

  @Override
  public void inject(FTDetailAccountActivity ftDetailAccountActivity) {
    fTDetailAccountActivityMembersInjector.injectMembers(ftDetailAccountActivity);
  }

  @Override
  public void inject(FTCashOutActivity ftCashOutActivity) {
    fTCashOutActivityMembersInjector.injectMembers(ftCashOutActivity);
  }

  @Override
  public void inject(FTCashRunningActivity ftCashRunningActivity) {
    fTCashRunningActivityMembersInjector.injectMembers(ftCashRunningActivity);
  }

  /**
   * Unlike the other overloads, this one has no stored injector. MembersInjectors.noOp() returns
   * an injector whose injectMembers does nothing, so an FTApplyCashActivity receives no members
   * from this component.
   */
  @Override
  public void inject(FTApplyCashActivity ftApplyCashActivity) {
    MembersInjectors.<FTApplyCashActivity>noOp().injectMembers(ftApplyCashActivity);
  }

  @Override
  public void inject(FTFishPlaceManagerActivity ftFishPlaceManagerActivity) {
    fTFishPlaceManagerActivityMembersInjector.injectMembers(ftFishPlaceManagerActivity);
  }

  @Override
  public void inject(AdvertisementActivity advertisementActivity) {
    advertisementActivityMembersInjector.injectMembers(advertisementActivity);
  }

  @Override
  public void inject(FTSelelctPicActivity ftSelelctPicActivity) {
    fTSelelctPicActivityMembersInjector.injectMembers(ftSelelctPicActivity);
  }

  /**
   * The parameter is named ftFishPlaceManagerActivity but typed FTAccountActivity. The type
   * selects this overload and the FTAccountActivity injector; the name has no effect.
   */
  @Override
  public void inject(FTAccountActivity ftFishPlaceManagerActivity) {
    fTAccountActivityMembersInjector.injectMembers(ftFishPlaceManagerActivity);
  }

  @Override
  public void inject(MoreArticleActivity activity) {
    moreArticleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishArticleActivity activity) {
    publishArticleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTGatheringFragment ftGatheringFragment) {
    fTGatheringFragmentMembersInjector.injectMembers(ftGatheringFragment);
  }

  @Override
  public void inject(SendCouponActivity activity) {
    sendCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SpecifiedCouponActivity activity) {
    specifiedCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyMessageActivity myMessageActivity) {
    myMessageActivityMembersInjector.injectMembers(myMessageActivity);
  }

  @Override
  public void inject(PublicCouponFragment publicCouponFragment) {
    publicCouponFragmentMembersInjector.injectMembers(publicCouponFragment);
  }

  @Override
  public void inject(OrientCouponFragment orientCouponFragment) {
    orientCouponFragmentMembersInjector.injectMembers(orientCouponFragment);
  }

  @Override
  public void inject(OpenCouponActivity openCouponActivity) {
    openCouponActivityMembersInjector.injectMembers(openCouponActivity);
  }

  @Override
  public void inject(CouponActivity couponActivity) {
    couponActivityMembersInjector.injectMembers(couponActivity);
  }

  @Override
  public void inject(CouponDetailActivity couponDetailActivity) {
    couponDetailActivityMembersInjector.injectMembers(couponDetailActivity);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  @Override
  public void inject(CouponSpecificsActivity couponSpecificsActivity) {
    couponSpecificsActivityMembersInjector.injectMembers(couponSpecificsActivity);
  }

  @Override
  public void inject(PublishDynActivity activity) {
    publishDynActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SaleTicketActivity saleTicketActivity) {
    saleTicketActivityMembersInjector.injectMembers(saleTicketActivity);
  }

  @Override
  public void inject(SaleFragment saleFragment) {
    saleFragmentMembersInjector.injectMembers(saleFragment);
  }

  @Override
  public void inject(SoldOutFragment soldOutFragment) {
    soldOutFragmentMembersInjector.injectMembers(soldOutFragment);
  }

  @Override
  public void inject(GoodsMessageActivity goodsMessageActivity) {
    goodsMessageActivityMembersInjector.injectMembers(goodsMessageActivity);
  }

  @Override
  public void inject(FTNewFishToolManagerActivity ftNewFishToolManagerActivity) {
    fTNewFishToolManagerActivityMembersInjector.injectMembers(ftNewFishToolManagerActivity);
  }

  @Override
  public void inject(NewFishPlaceManagerActivity newFishPlaceManagerActivity) {
    newFishPlaceManagerActivityMembersInjector.injectMembers(newFishPlaceManagerActivity);
  }

  @Override
  public void inject(ChoseSiteBgActivity choseSiteBgActivity) {
    choseSiteBgActivityMembersInjector.injectMembers(choseSiteBgActivity);
  }

  /**
   * Last overload. A new inject method declared on AppComponent must also be implemented in this
   * class, or the class will not compile against the interface.
   */
  @Override
  public void inject(NewPersonBrandActivity newPersonBrandActivity) {
    newPersonBrandActivityMembersInjector.injectMembers(newPersonBrandActivity);
  }

  /**
   * Collects the one module this component needs. Calling appModule twice keeps only the last
   * module passed. build() can run more than once on the same builder; each call returns a
   * separate component with its own DoubleCheck caches, all sharing that module instance.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() checks it before anything else happens.
     */
    private AppModule appModule;

    /**
     * Private, so a builder is obtained through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Rejects a missing module with IllegalStateException, whose message uses AppModule's
     * canonical class name, before any provider is created. Otherwise it constructs the component,
     * whose constructor runs initialize against this builder.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. initialize reads builder.appModule at once and gives that value
      // to every factory, so a later appModule call on this builder does not reach the component
      // already returned.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a null module fails here instead
     * of later in build(). It returns this for chaining, for example
     * builder().appModule(m).build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
