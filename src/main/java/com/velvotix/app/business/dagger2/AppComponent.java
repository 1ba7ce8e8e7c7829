/*
 * Declares the Dagger graph for the app: a singleton-scoped component built from AppModule that
 * hands out a Context and fills the @Inject fields of many activities and fragments. Callers build
 * one component instance, keep it, and pass each screen or fragment to the matching inject
 * overload before reading its injected fields. Bindings marked @Singleton are created once per
 * component instance, so every object injected from that instance shares them.
 */
package com.velvotix.app.business.dagger2;

import android.content.Context;

import com.velvotix.app.business.activity.AccountActivity;
import com.velvotix.app.business.activity.AdvertisementActivity;
import com.velvotix.app.business.activity.CashOutActivity;
import com.velvotix.app.business.activity.CashRunningActivity;
import com.velvotix.app.business.activity.ChoseSiteBgActivity;
import com.velvotix.app.business.activity.CouponActivity;
import com.velvotix.app.business.activity.CouponDetailActivity;
import com.velvotix.app.business.activity.CouponSpecificsActivity;
import com.velvotix.app.business.activity.DetailAccountActivity;
import com.velvotix.app.business.activity.DigitalCodeActivity;
import com.velvotix.app.business.activity.EditFishPlaceActivity;
import com.velvotix.app.business.activity.EditGoodsActivity;
import com.velvotix.app.business.activity.FishDetailActivity;
import com.velvotix.app.business.activity.FishDetailActivity2;
import com.velvotix.app.business.activity.FishPlaceManagerActivity;
import com.velvotix.app.business.activity.FishPoolActivity;
import com.velvotix.app.business.activity.GoodsMessageActivity;
import com.velvotix.app.business.activity.LoadingActivity;
import com.velvotix.app.business.activity.LoginActivity;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.activity.MessageActivity;
import com.velvotix.app.business.activity.MyMessageActivity;
import com.velvotix.app.business.activity.NewFishPlaceManagerActivity;
import com.velvotix.app.business.activity.OpenCouponActivity;
import com.velvotix.app.business.activity.OrderActivity;
import com.velvotix.app.business.activity.OrderActivity2;
import com.velvotix.app.business.activity.PrivilegesActivity;
import com.velvotix.app.business.activity.PublishActivity2;
import com.velvotix.app.business.activity.PublishActivity3;
import com.velvotix.app.business.activity.PublishActivity4;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.activity.RealTicketActivity;
import com.velvotix.app.business.activity.SaleTicketActivity;
import com.velvotix.app.business.activity.SaveFishInfoActivity;
import com.velvotix.app.business.activity.SaveFishInfoDetailActivity;
import com.velvotix.app.business.activity.SelelctPicActivity;
import com.velvotix.app.business.activity.SelelctPicActivity2;
import com.velvotix.app.business.activity.SendCouponActivity;
import com.velvotix.app.business.activity.ShoppingActivity;
import com.velvotix.app.business.activity.SpecifiedCouponActivity;
import com.velvotix.app.business.activity.StaffActivity;
import com.velvotix.app.business.activity.TicketConsumeActivity;
import com.velvotix.app.business.activity.WalletActivity;
import com.velvotix.app.business.fishtool.activity.FTAccountActivity;
import com.velvotix.app.business.fishtool.activity.FTApplyCashActivity;
import com.velvotix.app.business.fishtool.activity.FTCashOutActivity;
import com.velvotix.app.business.fishtool.activity.FTCashRunningActivity;
import com.velvotix.app.business.fishtool.activity.FTDetailAccountActivity;
import com.velvotix.app.business.fishtool.activity.FTFishPlaceManagerActivity;
import com.velvotix.app.business.fishtool.activity.FTNewFishToolManagerActivity;
import com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity;
import com.velvotix.app.business.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.business.fishtool.activity.FTStaffActivity;
import com.velvotix.app.business.fishtool.activity.FTWalletActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.business.fishtool.activity.NewPersonBrandActivity;
import com.velvotix.app.business.fishtool.activity.PersonBrandActivity;
import com.velvotix.app.business.fishtool.activity.PublishArticleActivity;
import com.velvotix.app.business.fishtool.fragment.FTGatheringFragment;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;
import com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
import com.velvotix.app.business.fishtool.fragment.FTQuickLoginFragment;
import com.velvotix.app.business.fragment.ActivityFragment;
import com.velvotix.app.business.fragment.ActivityFragment2;
import com.velvotix.app.business.fragment.CheckTicketFragment;
import com.velvotix.app.business.fragment.CheckTicketFragment2;
import com.velvotix.app.business.fragment.CloseFishPondFragment;
import com.velvotix.app.business.fragment.CloseFishPondFragment2;
import com.velvotix.app.business.fragment.LoginFragment;
import com.velvotix.app.business.fragment.LookBoardFragment;
import com.velvotix.app.business.fragment.LookBoardFragment2;
import com.velvotix.app.business.fragment.ManagerFragment;
import com.velvotix.app.business.fragment.OpenFishPondFragment;
import com.velvotix.app.business.fragment.OpenFishPondFragment2;
import com.velvotix.app.business.fragment.OrientCouponFragment;
import com.velvotix.app.business.fragment.PublicCouponFragment;
import com.velvotix.app.business.fragment.PutTheFishFragment;
import com.velvotix.app.business.fragment.PutTheFishFragment2;
import com.velvotix.app.business.fragment.QuickLoginFragment;
import com.velvotix.app.business.fragment.SaleFragment;
import com.velvotix.app.business.fragment.SheetFragment;
import com.velvotix.app.business.fragment.SoldOutFragment;
import com.velvotix.app.business.fragment.TicketCheckFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Applicaiton Component
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // Provision method that returns the Context binding from the graph; if no module or @Inject
    // constructor supplies a Context, Dagger reports a missing binding when the project is built
    // rather than at run time.
    Context context();

    // Members injection: Dagger writes into the @Inject fields of the passed instance and calls
    // its @Inject methods, using bindings from this graph. The fields stay null until this call
    // runs, so it must happen before any of them is read.
    void inject(FTPrivilegesActivity activity);

    void inject(FTStaffActivity activity);

    void inject(FTWalletActivity activity);

    void inject(FTCashOutActivity activity);

    void inject(FTApplyCashActivity activity);

    void inject(FTAccountActivity activity);

    void inject(FTCashRunningActivity activity);

    void inject(FTDetailAccountActivity activity);

    // Each overload is chosen by the argument's static Java type, so callers must pass a reference
    // of the concrete class; passing it as a supertype would fill only the fields that supertype
    // declares.
    void inject(FishToolMainActivity activity);

    void inject(NewPersonBrandActivity activity);

    void inject(PersonBrandActivity activity);

    void inject(PublishArticleActivity activity);

    // If any type listed here asks for something no module or @Inject constructor provides, the
    // whole component fails to build, so adding an @Inject field to one of these screens needs a
    // matching binding.
    void inject(AdvertisementActivity activity);

    // The order of declaration has no effect. A second overload with the same parameter type would
    // not compile, so each injected class appears only once.
    void inject(MainActivity activity);

    void inject(AccountActivity activity);

    void inject(CashOutActivity activity);

    void inject(CashRunningActivity activity);

    void inject(WalletActivity activity);

    void inject(DetailAccountActivity activity);

    void inject(ChoseSiteBgActivity activity);

    void inject(EditFishPlaceActivity activity);

    void inject(FishPlaceManagerActivity activity);

    void inject(NewFishPlaceManagerActivity activity);

    // The parameter name plays no part in injection; only the parameter type decides which fields
    // Dagger fills.
    void inject(SelelctPicActivity selelctPicActivity);

    void inject(SelelctPicActivity2 selelctPicActivity);

    void inject(FTSelelctPicActivity selelctPicActivity);

    void inject(FTFishPlaceManagerActivity activity);

    void inject(FTNewFishToolManagerActivity activity);

    void inject(CouponDetailActivity activity);

    void inject(CouponSpecificsActivity activity);

    void inject(OpenCouponActivity activity);

    // Fragments draw from the same graph as activities, so a fragment and its host that are
    // injected from one component instance share any @Singleton objects.
    void inject(PublicCouponFragment fragment);

    void inject(OrientCouponFragment fragment);

    void inject(SpecifiedCouponActivity activity);

    void inject(CouponActivity activity);

    void inject(SendCouponActivity activity);

    void inject(EditGoodsActivity activity);

    void inject(GoodsMessageActivity activity);

    void inject(DigitalCodeActivity activity);

    void inject(OrderActivity activity);

    // Numbered variants such as OrderActivity2 need their own overload even if they extend the
    // unnumbered class. Injecting through the base type's method skips fields declared only in the
    // subclass.
    void inject(OrderActivity2 activity);

    void inject(OpenFishPondFragment fragment);

    void inject(SoldOutFragment fragment);

    void inject(OpenFishPondFragment2 fragment);

    void inject(SaleFragment fragment);

    void inject(FishPoolActivity activity);

    void inject(StaffActivity activity);

    void inject(SaleTicketActivity activity);

    void inject(RealTicketActivity activity);

    void inject(PublishDynActivity activity);

    void inject(PutTheFishFragment fragment);

    void inject(ShoppingActivity activity);

    void inject(FishDetailActivity2 activity);

    void inject(FishDetailActivity activity);

    void inject(TicketConsumeActivity activity);

    void inject(TicketCheckFragment fragment);

    void inject(PutTheFishFragment2 fragment);

    void inject(CheckTicketFragment2 fragment);

    void inject(SaveFishInfoActivity activity);

    void inject(SaveFishInfoDetailActivity activity);

    void inject(MessageActivity activity);

    void inject(MyMessageActivity activity);

    void inject(PublishActivity2 activity);

    void inject(PublishActivity3 activity);

    void inject(CheckTicketFragment fragment);

    void inject(PrivilegesActivity activity);

    // Injected fields belong to the object instance, so a newly created fragment starts with null
    // fields and has to be passed to inject again.
    void inject(LoginFragment fragment);

    void inject(CloseFishPondFragment fragment);

    void inject(CloseFishPondFragment2 fragment);

    void inject(ActivityFragment fragment);

    void inject(ActivityFragment2 fragment);

    void inject(QuickLoginFragment fragment);

    void inject(SheetFragment fragment);

    // Removing an overload breaks, at compile time, every caller that passes that type. The
    // exception is when a supertype overload still matches: the call then binds to it silently and
    // leaves the subclass fields unset.
    void inject(PublishActivity4 activity);

    void inject(FTQuickLoginFragment fragment);

    void inject(FTLoginFragment fragment);

    void inject(FTGatheringFragment fragment);

    void inject(FTManagerFragment fragment);

    void inject(FTLookBoradFragment fragment);

    void inject(MoreArticleActivity activity);

    // Unscoped bindings produce a fresh object for each injection, so two screens injected
    // separately receive separate instances unless the binding is @Singleton.
    void inject(LoadingActivity activity);

    void inject(LoginActivity activity);

    void inject(ManagerFragment fragment);

    void inject(LookBoardFragment fragment);

    // Calling inject again on the same instance overwrites its fields, and unscoped bindings
    // supply newly created objects.
    void inject(LookBoardFragment2 fragment);
}
