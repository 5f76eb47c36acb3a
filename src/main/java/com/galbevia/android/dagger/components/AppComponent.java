/*
 * Declares the application-wide Dagger graph: the listed modules contribute bindings, and each
 * inject method fills the @Inject members of the instance passed in from those bindings. Bindings
 * marked @ApplicationScope are created at most once per component instance, so every object
 * injected through the same component shares them. Unscoped bindings such as CompositeDisposable
 * and SavedSearchManager give each injection point its own new object. Injected members are only
 * set once inject has returned, so callers must invoke it before reading them.
 */
package com.galbevia.android.dagger.components;

import com.sylelia.android.data.FilterCustomization;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.OneSignalNotificationOpenedHandler;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.VdbFirebaseMessagingService;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.dagger.modules.AppModule;
import com.galbevia.android.dagger.modules.DeepLinkModule;
import com.galbevia.android.dagger.modules.DetailApiModule;
import com.galbevia.android.dagger.modules.RepositoryModule;
import com.galbevia.android.fragments.AuctionResultParentFragment;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.SavedSearchesFragment;
import com.galbevia.android.fragments.VdbBaseDialogFragment;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.twilio.ApplicationModule;
import com.galbevia.android.twilio.ApplicationScope;
import com.galbevia.android.twilio.AudioSwitchModule;
import com.galbevia.android.twilio.CommunityTreeModule;
import com.galbevia.android.twilio.auth.CommunityAuthModule;
import com.galbevia.android.twilio.data.AuthServiceModule;
import com.galbevia.android.twilio.security.SecurityModule;
import com.galbevia.android.twilio.ui.CommunityScreenSelectorModule;
import com.galbevia.android.twilio.ui.login.CommunityLoginActivityModule;
import com.galbevia.android.twilio.ui.room.CommunityRoomManagerModule;
import com.galbevia.android.twilio.ui.room.RoomActivityModule;
import com.galbevia.android.twilio.ui.room.VideoServiceModule;
import com.galbevia.android.twilio.ui.settings.SettingsActivityModule;
import com.galbevia.android.twilio.ui.settings.SettingsFragmentModule;
import com.galbevia.android.twilio.ui.splash.SplashActivityModule;
import com.galbevia.android.viewModels.AuctionFiltersViewModel;
import com.galbevia.android.viewModels.BulkViewModel;
import com.galbevia.android.viewModels.EmailSupplierViewModel;
import com.galbevia.android.viewModels.ExhibitorsViewModel;
import com.galbevia.android.viewModels.JewelryTypeViewModel;
import com.galbevia.android.viewModels.LocationSupplierViewModel;
import com.galbevia.android.viewModels.ProductDetailViewModel;
import com.galbevia.android.viewModels.RequestNotificationsViewModel;
import com.galbevia.android.viewModels.SearchLabViewModel;
import com.galbevia.android.viewModels.SearchResultViewModel;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;
import com.galbevia.android.viewModels.UserViewModel;
import com.galbevia.android.viewModels.VdbBaseViewModel;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

@ApplicationScope
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        DeepLinkModule.class,
        RepositoryModule.class,
        ApplicationModule.class,
        CommunityTreeModule.class,
        com.galbevia.android.twilio.data.AuthServiceModule.class,
        CommunityAuthModule.class,
        CommunityScreenSelectorModule.class,
        SplashActivityModule.class,
        CommunityLoginActivityModule.class,
        RoomActivityModule.class,
        SettingsActivityModule.class,
        SettingsFragmentModule.class,
        VideoServiceModule.class,
        CommunityRoomManagerModule.class,
        SecurityModule.class,
        AudioSwitchModule.class,
        DetailApiModule.class
})
public interface AppComponent {

    // Each inject method takes an already constructed object and assigns its @Inject fields and
    // methods. Dagger matches on the declared parameter type, so the graph must be able to satisfy
    // every such member of that type or the build fails.
    void inject(FilterCustomization filterCustomization);

    // The application object is injected like any other instance, and its scoped dependencies are
    // the same objects later handed to activities, fragments and view models through this
    // component.
    void inject(IlluminexApplication illuminexApplication);

    void inject(OneSignalNotificationOpenedHandler oneSignalNotificationOpenedHandler);

    // Members injection works on the static parameter type: passing a subclass of VdbBaseActivity
    // here fills only the members declared on VdbBaseActivity and its supertypes, not those the
    // subclass adds. The same holds for the base fragment, dialog fragment and view model methods
    // below.
    void inject(VdbBaseActivity vdbBaseActivity);

    void inject(VdbFirebaseMessagingService vdbFirebaseMessagingService);

    void inject(CircleDial circleDial);

    void inject(DeepLinkManager deepLinkManager);

    void inject(DetailPageApiManager detailPageApiManager);

    void inject(EditStockItemDialog editStockItemDialog);

    void inject(AuctionResultParentFragment auctionResultParentFragment);

    void inject(ResultFragment resultFragment);

    void inject(SavedSearchesFragment savedSearchesFragmen);

    void inject(VdbBaseDialogFragment vdbBaseDialogFragment);

    void inject(VdbBaseFragment vdbBaseFragment);

    void inject(AuctionFiltersViewModel auctionFiltersViewModel);

    void inject(BulkViewModel bulkViewModel);

    void inject(EmailSupplierViewModel emailSupplierViewModel);

    void inject(ExhibitorsViewModel exhibitorsViewModel);

    void inject(JewelryTypeViewModel jewelryTypeViewModel);

    void inject(LocationSupplierViewModel locationSupplierViewModel);

    void inject(ProductDetailViewModel productDetailViewModel);

    void inject(RequestNotificationsViewModel requestNotificationsViewModel);

    void inject(SearchLabViewModel searchLabViewModel);

    void inject(SearchResultViewModel searchResultViewModel);

    void inject(UnifiedFavoritesViewModel unifiedFavoritesViewModel);

    void inject(UserViewModel userViewModel);

    void inject(VdbBaseViewModel vdbBaseViewModel);

    void inject(VideoCallHistoryViewModel videoCallHistoryViewModel);
}
