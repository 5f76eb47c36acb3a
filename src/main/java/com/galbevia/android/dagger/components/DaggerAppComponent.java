/*
 * Builds the app's dependency graph with Dagger. A Builder collects module instances,
 * AppComponentImpl wires them into providers once, and its inject methods copy the resulting
 * values into activities, fragments, dialogs, view models, services and helper objects. Most
 * shared objects sit behind DoubleCheck providers, so one component creates each of them on first
 * request and reuses it afterwards. A few values are asked of their module on every injection:
 * composite disposables, the saved search manager, the token service and the audio device
 * selector. Six screen and service types are reached only through the DispatchingAndroidInjector
 * handed to IlluminexApplication, which routes each class to a small subcomponent factory that
 * reads from the parent's providers.
 */
package com.galbevia.android.dagger.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.twilio.audioswitch.selection.AudioDeviceSelector;
import com.sylelia.android.data.FilterCustomization;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.IlluminexApplication_MembersInjector;
import com.galbevia.android.OneSignalNotificationOpenedHandler;
import com.galbevia.android.OneSignalNotificationOpenedHandler_MembersInjector;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.VdbBaseActivity_MembersInjector;
import com.galbevia.android.VdbFirebaseMessagingService;
import com.galbevia.android.VdbFirebaseMessagingService_MembersInjector;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.CircleDial_MembersInjector;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DeepLinkManager_MembersInjector;
import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.controllers.DetailPageApiManager_MembersInjector;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.controllers.EditStockItemDialog_MembersInjector;
import com.galbevia.android.dagger.modules.AppModule;
import com.galbevia.android.dagger.modules.AppModule_GetCompositeDisposableFactory;
import com.galbevia.android.dagger.modules.AppModule_GetSavedSearchManagerFactory;
import com.galbevia.android.dagger.modules.AppModule_GetSearchPreferencesFactory;
import com.galbevia.android.dagger.modules.AppModule_GetUserPreferencesFactory;
import com.galbevia.android.dagger.modules.DeepLinkModule;
import com.galbevia.android.dagger.modules.DeepLinkModule_GetDeepLinkManagerFactory;
import com.galbevia.android.dagger.modules.DetailApiModule;
import com.galbevia.android.dagger.modules.DetailApiModule_GetDetailApiManagerFactory;
import com.galbevia.android.dagger.modules.RepositoryModule;
import com.galbevia.android.dagger.modules.RepositoryModule_GetLocalRepositoryFactory;
import com.galbevia.android.dagger.modules.RepositoryModule_GetRemoteRepositoryFactory;
import com.galbevia.android.dagger.modules.RepositoryModule_GetRepositoryFactory;
import com.galbevia.android.fragments.AuctionResultParentFragment;
import com.galbevia.android.fragments.AuctionResultParentFragment_MembersInjector;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.SavedSearchesFragment;
import com.galbevia.android.fragments.SavedSearchesFragment_MembersInjector;
import com.galbevia.android.fragments.VdbBaseDialogFragment;
import com.galbevia.android.fragments.VdbBaseDialogFragment_MembersInjector;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.VdbBaseFragment_MembersInjector;
import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.repositories.RemoteRepository;
import com.galbevia.android.repositories.Repository;
import com.galbevia.android.twilio.ApplicationModule;
import com.galbevia.android.twilio.ApplicationModule_ProvideApplicationFactory;
import com.galbevia.android.twilio.AudioSwitchModule;
import com.galbevia.android.twilio.AudioSwitchModule_ProvidesAudioDeviceSelectorFactory;
import com.galbevia.android.twilio.CommunityTreeModule;
import com.galbevia.android.twilio.CommunityTreeModule_ProvidesTreeFactory;
import com.galbevia.android.twilio.auth.Authenticator;
import com.galbevia.android.twilio.auth.CommunityAuthModule;
import com.galbevia.android.twilio.auth.CommunityAuthModule_ProvidesCommunityAuthenticatorFactory;
import com.galbevia.android.twilio.data.AuthServiceModule;
import com.galbevia.android.twilio.data.AuthServiceModule_ProvidesAuthServiceFactory;
import com.galbevia.android.twilio.data.AuthServiceModule_ProvidesOkHttpClientFactory;
import com.galbevia.android.twilio.data.AuthServiceModule_ProvidesTokenServiceFactory;
import com.galbevia.android.twilio.data.DataModule;
import com.galbevia.android.twilio.data.DataModule_ProvideSharedPreferences$app_vdbReleaseFactory;
import com.galbevia.android.twilio.data.api.AuthService;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.sdk.RoomManager;
import com.galbevia.android.twilio.security.SecurePreferences;
import com.galbevia.android.twilio.security.SecurityModule;
import com.galbevia.android.twilio.security.SecurityModule_ProvidesSecurePreferencesFactory;
import com.galbevia.android.twilio.ui.CommunityScreenSelectorModule;
import com.galbevia.android.twilio.ui.CommunityScreenSelectorModule_ProvidesScreenSelectorFactory;
import com.galbevia.android.twilio.ui.ScreenSelector;
import com.galbevia.android.twilio.ui.login.CommunityLoginActivity;
import com.galbevia.android.twilio.ui.login.CommunityLoginActivitySubcomponent;
import com.galbevia.android.twilio.ui.login.CommunityLoginActivity_MembersInjector;
import com.galbevia.android.twilio.ui.room.CommunityRoomManagerModule;
import com.galbevia.android.twilio.ui.room.CommunityRoomManagerModule_ProvidesRoomManagerFactory;
import com.galbevia.android.twilio.ui.room.RoomActivity;
import com.galbevia.android.twilio.ui.room.RoomActivitySubcomponent;
import com.galbevia.android.twilio.ui.room.RoomActivity_MembersInjector;
import com.galbevia.android.twilio.ui.room.VideoService;
import com.galbevia.android.twilio.ui.room.VideoServiceSubcomponent;
import com.galbevia.android.twilio.ui.room.VideoService_MembersInjector;
import com.galbevia.android.twilio.ui.settings.SettingsActivity;
import com.galbevia.android.twilio.ui.settings.SettingsActivitySubcomponent;
import com.galbevia.android.twilio.ui.settings.SettingsActivity_MembersInjector;
import com.galbevia.android.twilio.ui.settings.SettingsActivity_SettingsFragment_MembersInjector;
import com.galbevia.android.twilio.ui.settings.SettingsFragmentSubcomponent;
import com.galbevia.android.twilio.ui.splash.SplashActivity;
import com.galbevia.android.twilio.ui.splash.SplashActivitySubcomponent;
import com.galbevia.android.twilio.ui.splash.SplashActivity_MembersInjector;
import com.galbevia.android.viewModels.AuctionFiltersViewModel;
import com.galbevia.android.viewModels.AuctionFiltersViewModel_MembersInjector;
import com.galbevia.android.viewModels.BulkViewModel;
import com.galbevia.android.viewModels.BulkViewModel_MembersInjector;
import com.galbevia.android.viewModels.EmailSupplierViewModel;
import com.galbevia.android.viewModels.EmailSupplierViewModel_MembersInjector;
import com.galbevia.android.viewModels.ExhibitorsViewModel;
import com.galbevia.android.viewModels.ExhibitorsViewModel_MembersInjector;
import com.galbevia.android.viewModels.JewelryTypeViewModel;
import com.galbevia.android.viewModels.JewelryTypeViewModel_MembersInjector;
import com.galbevia.android.viewModels.LocationSupplierViewModel;
import com.galbevia.android.viewModels.LocationSupplierViewModel_MembersInjector;
import com.galbevia.android.viewModels.ProductDetailViewModel;
import com.galbevia.android.viewModels.ProductDetailViewModel_MembersInjector;
import com.galbevia.android.viewModels.RequestNotificationsViewModel;
import com.galbevia.android.viewModels.RequestNotificationsViewModel_MembersInjector;
import com.galbevia.android.viewModels.SearchLabViewModel;
import com.galbevia.android.viewModels.SearchLabViewModel_MembersInjector;
import com.galbevia.android.viewModels.SearchResultViewModel;
import com.galbevia.android.viewModels.SearchResultViewModel_MembersInjector;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel_MembersInjector;
import com.galbevia.android.viewModels.UserViewModel;
import com.galbevia.android.viewModels.UserViewModel_MembersInjector;
import com.galbevia.android.viewModels.VdbBaseViewModel;
import com.galbevia.android.viewModels.VdbBaseViewModel_MembersInjector;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Entry point only. It is never instantiated, and all the work happens in the nested Builder and
 * AppComponentImpl.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so separate callers never share half-set module fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before any graph exists. Every setter rejects null immediately and
   * returns the same builder for chaining; setting a module twice keeps the last value given.
   */
  public static final class Builder {
    /**
     * Required. build() fails if this is still null, because no default instance is ever created
     * for AppModule.
     */
    private AppModule appModule;

    private DeepLinkModule deepLinkModule;

    private RepositoryModule repositoryModule;

    /**
     * Required like appModule. Every provider that needs the Application object reads through the
     * provider this module backs, including shared preferences, secure preferences, the audio
     * selector and the room manager.
     */
    private ApplicationModule applicationModule;

    private CommunityTreeModule communityTreeModule;

    private AuthServiceModule authServiceModule;

    private SecurityModule securityModule;

    private DataModule dataModule;

    private CommunityAuthModule communityAuthModule;

    private CommunityScreenSelectorModule communityScreenSelectorModule;

    private CommunityRoomManagerModule communityRoomManagerModule;

    private AudioSwitchModule audioSwitchModule;

    private DetailApiModule detailApiModule;

    private Builder() {
    }

    /**
     * checkNotNull throws when given null, so a missing module surfaces at the call site rather
     * than later inside build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder deepLinkModule(DeepLinkModule deepLinkModule) {
      this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder communityTreeModule(CommunityTreeModule communityTreeModule) {
      this.communityTreeModule = Preconditions.checkNotNull(communityTreeModule);
      return this;
    }

    public Builder authServiceModule(AuthServiceModule authServiceModule) {
      this.authServiceModule = Preconditions.checkNotNull(authServiceModule);
      return this;
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder communityAuthModule(CommunityAuthModule communityAuthModule) {
      this.communityAuthModule = Preconditions.checkNotNull(communityAuthModule);
      return this;
    }

    public Builder communityScreenSelectorModule(
        CommunityScreenSelectorModule communityScreenSelectorModule) {
      this.communityScreenSelectorModule = Preconditions.checkNotNull(communityScreenSelectorModule);
      return this;
    }

    public Builder communityRoomManagerModule(
        CommunityRoomManagerModule communityRoomManagerModule) {
      this.communityRoomManagerModule = Preconditions.checkNotNull(communityRoomManagerModule);
      return this;
    }

    public Builder audioSwitchModule(AudioSwitchModule audioSwitchModule) {
      this.audioSwitchModule = Preconditions.checkNotNull(audioSwitchModule);
      return this;
    }

    public Builder detailApiModule(DetailApiModule detailApiModule) {
      this.detailApiModule = Preconditions.checkNotNull(detailApiModule);
      return this;
    }

    /**
     * Checks the two required modules, fills every other unset module with a no-argument instance,
     * and passes all thirteen to a new AppComponentImpl. Calling build() a second time gives a
     * second graph. That graph reuses the same module objects but has its own cached providers, so
     * singletons are not shared between the two graphs.
     */
    public AppComponent build() {
      // Throws when appModule was never set. The check runs before any default is created, so a
      // builder missing this module yields nothing.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults are written back into the builder's own fields, so a later build() receives these
      // same module instances rather than new ones.
      if (deepLinkModule == null) {
        this.deepLinkModule = new DeepLinkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The second mandatory module. It is checked in the middle of the default-filling steps, but
      // a failure here still happens before any component object is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (communityTreeModule == null) {
        this.communityTreeModule = new CommunityTreeModule();
      }
      if (authServiceModule == null) {
        this.authServiceModule = new AuthServiceModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (communityAuthModule == null) {
        this.communityAuthModule = new CommunityAuthModule();
      }
      if (communityScreenSelectorModule == null) {
        this.communityScreenSelectorModule = new CommunityScreenSelectorModule();
      }
      if (communityRoomManagerModule == null) {
        this.communityRoomManagerModule = new CommunityRoomManagerModule();
      }
      if (audioSwitchModule == null) {
        this.audioSwitchModule = new AudioSwitchModule();
      }
      if (detailApiModule == null) {
        this.detailApiModule = new DetailApiModule();
      }
      // No module method runs yet at this point. The providers set up in initialize() only wrap
      // module calls, and the DoubleCheck and factory providers make those calls on their first
      // get().
      return new AppComponentImpl(appModule, deepLinkModule, repositoryModule, applicationModule, communityTreeModule, authServiceModule, securityModule, dataModule, communityAuthModule, communityScreenSelectorModule, communityRoomManagerModule, audioSwitchModule, detailApiModule);
    }
  }

  /**
   * Hands out VideoService subcomponents on demand. It holds only the parent component, so every
   * subcomponent it creates reads the parent's scoped providers instead of building its own.
   */
  private static final class VideoServiceSubcomponentFactory implements VideoServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VideoServiceSubcomponent create(VideoService videoService) {
      // A null service fails here, before any subcomponent is created.
      Preconditions.checkNotNull(videoService);
      return new VideoServiceSubcomponentImpl(appComponentImpl, videoService);
    }
  }

  /**
   * Per-service injector with no providers of its own; every value it injects comes from the
   * parent component.
   */
  private static final class VideoServiceSubcomponentImpl implements VideoServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final VideoServiceSubcomponentImpl videoServiceSubcomponentImpl = this;

    private VideoServiceSubcomponentImpl(AppComponentImpl appComponentImpl, VideoService videoServiceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(VideoService videoService) {
      injectVideoService(videoService);
    }

    /**
     * The room manager comes from the parent's DoubleCheck provider. Every VideoService and
     * RoomActivity injected through the same component therefore receives the same RoomManager
     * instance.
     */
    private VideoService injectVideoService(VideoService instance) {
      VideoService_MembersInjector.injectRoomManager(instance, appComponentImpl.providesRoomManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the VideoService factory: it keeps the parent and builds a new subcomponent per
   * create() call.
   */
  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity splashActivity) {
      // Rejects a null activity before a subcomponent is built.
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(appComponentImpl, splashActivity);
    }
  }

  /**
   * Splash injector. Both of its values are scoped in the parent, so they are shared with the
   * login and settings screens.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity splashActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * The authenticator and screen selector are the same instances that CommunityLoginActivity and
     * SettingsFragment receive from this component.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAuthenticator(instance, appComponentImpl.providesCommunityAuthenticatorProvider.get());
      SplashActivity_MembersInjector.injectScreenSelector(instance, appComponentImpl.providesScreenSelectorProvider.get());
      return instance;
    }
  }

  /**
   * Factory for RoomActivity subcomponents. The dispatching injector reaches it through
   * roomActivitySubcomponentFactoryProvider.
   */
  private static final class RoomActivitySubcomponentFactory implements RoomActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RoomActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RoomActivitySubcomponent create(RoomActivity roomActivity) {
      Preconditions.checkNotNull(roomActivity);
      return new RoomActivitySubcomponentImpl(appComponentImpl, roomActivity);
    }
  }

  /**
   * Room screen injector, the only subcomponent that mixes cached and per-call values.
   */
  private static final class RoomActivitySubcomponentImpl implements RoomActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final RoomActivitySubcomponentImpl roomActivitySubcomponentImpl = this;

    private RoomActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RoomActivity roomActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(RoomActivity roomActivity) {
      injectRoomActivity(roomActivity);
    }

    /**
     * Fills four fields. Shared preferences and the room manager come from cached providers.
     * tokenService() and audioDeviceSelector() call their module methods again on every injection,
     * so the TokenService given here is obtained separately from the one RoomManager received when
     * it was first built.
     */
    private RoomActivity injectRoomActivity(RoomActivity instance) {
      RoomActivity_MembersInjector.injectTokenService(instance, appComponentImpl.tokenService());
      RoomActivity_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      RoomActivity_MembersInjector.injectRoomManager(instance, appComponentImpl.providesRoomManagerProvider.get());
      RoomActivity_MembersInjector.injectAudioDeviceSelector(instance, appComponentImpl.audioDeviceSelector());
      return instance;
    }
  }

  /**
   * Factory for the settings fragment. Because the fragment has its own entry in the dispatcher
   * map, injecting SettingsActivity never fills the fragment's fields.
   */
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsActivity.SettingsFragment settingsFragment) {
      Preconditions.checkNotNull(settingsFragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, settingsFragment);
    }
  }

  /**
   * Fragment injector with no state beyond the parent reference.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity.SettingsFragment settingsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SettingsActivity.SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Shared preferences, screen selector and authenticator all come from scoped parent providers,
     * so the fragment sees the same objects as the splash and login screens.
     */
    private SettingsActivity.SettingsFragment injectSettingsFragment(SettingsActivity.SettingsFragment instance) {
      SettingsActivity_SettingsFragment_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      SettingsActivity_SettingsFragment_MembersInjector.injectScreenSelector(instance, appComponentImpl.providesScreenSelectorProvider.get());
      SettingsActivity_SettingsFragment_MembersInjector.injectAuthenticator(instance, appComponentImpl.providesCommunityAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the settings activity. It is separate from the fragment factory above, and each
   * type is routed by its own class key.
   */
  private static final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity settingsActivity) {
      Preconditions.checkNotNull(settingsActivity);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, settingsActivity);
    }
  }

  /**
   * Activity injector whose only value is the scoped shared preferences.
   */
  private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity settingsActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Only shared preferences are injected here. Screen selection and authentication belong to the
     * nested fragment's injector.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the login screen, keyed by CommunityLoginActivity in the dispatcher map.
   */
  private static final class CommunityLoginActivitySubcomponentFactory implements CommunityLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CommunityLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommunityLoginActivitySubcomponent create(CommunityLoginActivity communityLoginActivity) {
      Preconditions.checkNotNull(communityLoginActivity);
      return new CommunityLoginActivitySubcomponentImpl(appComponentImpl, communityLoginActivity);
    }
  }

  /**
   * Login injector, reading only the parent's authenticator.
   */
  private static final class CommunityLoginActivitySubcomponentImpl implements CommunityLoginActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CommunityLoginActivitySubcomponentImpl communityLoginActivitySubcomponentImpl = this;

    private CommunityLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CommunityLoginActivity communityLoginActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CommunityLoginActivity communityLoginActivity) {
      injectCommunityLoginActivity(communityLoginActivity);
    }

    /**
     * The authenticator is scoped, so any login state it holds is visible to the splash screen and
     * the settings fragment.
     */
    private CommunityLoginActivity injectCommunityLoginActivity(CommunityLoginActivity instance) {
      CommunityLoginActivity_MembersInjector.injectAuthenticator(instance, appComponentImpl.providesCommunityAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * The component itself. Field initializers run before the constructor body, so appComponentImpl
   * already refers to this object when initialize() builds the anonymous subcomponent providers
   * that capture it.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference captured by the six anonymous providers in initialize(). It is assigned by
     * its initializer before the constructor calls initialize(), so it is never null there.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept after construction because the injection helpers call AppModule's factory methods
     * directly on each injection (composite disposable, saved search manager) instead of going
     * through a cached provider.
     */
    private final AppModule appModule;

    /**
     * Kept for authService() and tokenService(), which build their results on every call.
     */
    private final AuthServiceModule authServiceModule;

    /**
     * Kept for audioDeviceSelector(), which asks the module for a selector on every call.
     */
    private final AudioSwitchModule audioSwitchModule;

    /**
     * Scoped, so the component holds one UserPreferences shared by base activities, fragments,
     * dialogs, CircleDial, DetailPageApiManager and the application.
     */
    private Provider<UserPreferences> getUserPreferencesProvider;

    /**
     * Scoped SearchPreferences. It is the most widely injected value, reaching activities,
     * fragments, dialogs, the messaging service, CircleDial, DeepLinkManager and the application.
     */
    private Provider<SearchPreferences> getSearchPreferencesProvider;

    /**
     * Scoped manager built by DeepLinkModule. Activities and fragments receive this single
     * instance.
     */
    private Provider<DeepLinkManager> getDeepLinkManagerProvider;

    /**
     * Scoped manager built by DetailApiModule and shared by base activities and fragments.
     */
    private Provider<DetailPageApiManager> getDetailApiManagerProvider;

    /**
     * Scoped local repository. It is read only through getRepositoryProvider, which is its only
     * consumer.
     */
    private Provider<LocalRepository> getLocalRepositoryProvider;

    /**
     * Scoped remote repository, also consumed only by getRepositoryProvider.
     */
    private Provider<RemoteRepository> getRemoteRepositoryProvider;

    /**
     * Scoped repository built from the local and remote providers. Every view model injected by
     * this component receives this one instance.
     */
    private Provider<Repository> getRepositoryProvider;

    /**
     * Scoped logging tree, injected only into the application.
     */
    private Provider<Timber.Tree> providesTreeProvider;

    /**
     * This provider and the five after it are unscoped. Each get() returns a new, stateless
     * factory object, and only the map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() reads them.
     */
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<CommunityLoginActivitySubcomponent.Factory> communityLoginActivitySubcomponentFactoryProvider;

    private Provider<RoomActivitySubcomponent.Factory> roomActivitySubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<VideoServiceSubcomponent.Factory> videoServiceSubcomponentFactoryProvider;

    /**
     * Scoped Application provider that feeds shared preferences, secure preferences, the room
     * manager and the audio selector.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Scoped shared preferences derived from the Application provider. It also feeds secure
     * preferences, the authenticator and the room manager.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_vdbReleaseProvider;

    /**
     * Scoped secure preferences, so every TokenService in the graph is given the same instance.
     */
    private Provider<SecurePreferences> providesSecurePreferencesProvider;

    /**
     * Start of an unscoped chain. The OkHttpClient, AuthService and TokenService providers call
     * their module on every get(), so each dependent created from them receives its own results.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<AuthService> providesAuthServiceProvider;

    private Provider<TokenService> providesTokenServiceProvider;

    /**
     * Scoped. It is built once, from shared preferences, secure preferences and the TokenService
     * obtained at that moment.
     */
    private Provider<Authenticator> providesCommunityAuthenticatorProvider;

    /**
     * Scoped screen selector, shared by the splash screen and the settings fragment.
     */
    private Provider<ScreenSelector> providesScreenSelectorProvider;

    /**
     * Scoped. It is built once, from the Application, shared preferences and one TokenService, and
     * then handed to every VideoService and RoomActivity.
     */
    private Provider<RoomManager> providesRoomManagerProvider;

    /**
     * Stores only the three modules needed outside providers, then wires every provider. The
     * remaining modules live on only inside the factories created by initialize().
     */
    private AppComponentImpl(AppModule appModuleParam, DeepLinkModule deepLinkModule,
        RepositoryModule repositoryModule, ApplicationModule applicationModule,
        CommunityTreeModule communityTreeModule, AuthServiceModule authServiceModuleParam,
        SecurityModule securityModule, DataModule dataModule,
        CommunityAuthModule communityAuthModule,
        CommunityScreenSelectorModule communityScreenSelectorModule,
        CommunityRoomManagerModule communityRoomManagerModule,
        AudioSwitchModule audioSwitchModuleParam, DetailApiModule detailApiModule) {
      this.appModule = appModuleParam;
      this.authServiceModule = authServiceModuleParam;
      this.audioSwitchModule = audioSwitchModuleParam;
      // Must complete before any inject call, because every injection path reads provider fields
      // that start out null.
      initialize(appModuleParam, deepLinkModule, repositoryModule, applicationModule, communityTreeModule, authServiceModuleParam, securityModule, dataModule, communityAuthModule, communityScreenSelectorModule, communityRoomManagerModule, audioSwitchModuleParam, detailApiModule);

    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a new dispatcher on every call. The class-keyed map decides which subcomponent
      // factory handles an injectee. The string-keyed map passed second is empty, so only the six
      // class keys exist.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts let each typed factory provider fit the map's wildcard value
      // type, which is why unchecked warnings are suppressed. Guava's ImmutableMap.Builder.build()
      // rejects duplicate keys, so each class may appear only once. The 6 is only a capacity hint
      // and matches the six put calls.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(CommunityLoginActivity.class, (Provider) communityLoginActivitySubcomponentFactoryProvider).put(RoomActivity.class, (Provider) roomActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(SettingsActivity.SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(VideoService.class, (Provider) videoServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Creates an OkHttpClient and then an AuthService from it on every call. Nothing is cached, so
     * two calls produce two separate sets of module results.
     */
    private AuthService authService() {
      return AuthServiceModule_ProvidesAuthServiceFactory.providesAuthService(authServiceModule, AuthServiceModule_ProvidesOkHttpClientFactory.providesOkHttpClient(authServiceModule));
    }

    /**
     * Used when RoomActivity is injected. Secure preferences come from the scoped provider, while
     * the AuthService comes from a fresh authService() call.
     */
    private TokenService tokenService() {
      return AuthServiceModule_ProvidesTokenServiceFactory.providesTokenService(authServiceModule, authService(), providesSecurePreferencesProvider.get());
    }

    /**
     * Looks up the cached Application, then asks the module for a selector on every call, so each
     * RoomActivity injection makes its own module call.
     */
    private AudioDeviceSelector audioDeviceSelector() {
      return AudioSwitchModule_ProvidesAudioDeviceSelectorFactory.providesAudioDeviceSelector(audioSwitchModule, provideApplicationProvider.get());
    }

    /**
     * Assigns providers in dependency order. A factory keeps the provider objects that the fields
     * hold at the moment it is created, so each provider must be assigned before any line that
     * passes it on; otherwise the factory would hold null and fail on first use. For example,
     * getRepositoryProvider needs the local and remote providers set on the two lines before it,
     * and the authentication chain runs Application, shared preferences, secure preferences,
     * OkHttp, AuthService, TokenService, then authenticator and room manager.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final DeepLinkModule deepLinkModule,
        final RepositoryModule repositoryModule, final ApplicationModule applicationModule,
        final CommunityTreeModule communityTreeModule,
        final AuthServiceModule authServiceModuleParam, final SecurityModule securityModule,
        final DataModule dataModule, final CommunityAuthModule communityAuthModule,
        final CommunityScreenSelectorModule communityScreenSelectorModule,
        final CommunityRoomManagerModule communityRoomManagerModule,
        final AudioSwitchModule audioSwitchModuleParam, final DetailApiModule detailApiModule) {
      // DoubleCheck.provider wraps a factory so that the module method runs on the first get() and
      // the result is reused afterwards. It locks so that concurrent first calls still end with a
      // single instance.
      this.getUserPreferencesProvider = DoubleCheck.provider(AppModule_GetUserPreferencesFactory.create(appModuleParam));
      this.getSearchPreferencesProvider = DoubleCheck.provider(AppModule_GetSearchPreferencesFactory.create(appModuleParam));
      this.getDeepLinkManagerProvider = DoubleCheck.provider(DeepLinkModule_GetDeepLinkManagerFactory.create(deepLinkModule));
      this.getDetailApiManagerProvider = DoubleCheck.provider(DetailApiModule_GetDetailApiManagerFactory.create(detailApiModule));
      this.getLocalRepositoryProvider = DoubleCheck.provider(RepositoryModule_GetLocalRepositoryFactory.create(repositoryModule));
      this.getRemoteRepositoryProvider = DoubleCheck.provider(RepositoryModule_GetRemoteRepositoryFactory.create(repositoryModule));
      // Receives providers rather than values, so the local and remote repositories are created
      // only when the repository itself is first requested.
      this.getRepositoryProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryFactory.create(repositoryModule, getLocalRepositoryProvider, getRemoteRepositoryProvider));
      this.providesTreeProvider = DoubleCheck.provider(CommunityTreeModule_ProvidesTreeFactory.create(communityTreeModule));
      // These providers return a new factory on every get(). Each factory holds only the parent,
      // so nothing is lost by not caching them.
      this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.communityLoginActivitySubcomponentFactoryProvider = new Provider<CommunityLoginActivitySubcomponent.Factory>() {
        @Override
        public CommunityLoginActivitySubcomponent.Factory get() {
          return new CommunityLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.roomActivitySubcomponentFactoryProvider = new Provider<RoomActivitySubcomponent.Factory>() {
        @Override
        public RoomActivitySubcomponent.Factory get() {
          return new RoomActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.videoServiceSubcomponentFactoryProvider = new Provider<VideoServiceSubcomponent.Factory>() {
        @Override
        public VideoServiceSubcomponent.Factory get() {
          return new VideoServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Everything below depends on the Application, so this provider is assigned first within the
      // group.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
      this.provideSharedPreferences$app_vdbReleaseProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferences$app_vdbReleaseFactory.create(dataModule, provideApplicationProvider));
      // Depends on both the Application and shared preferences providers assigned on the two lines
      // above.
      this.providesSecurePreferencesProvider = DoubleCheck.provider(SecurityModule_ProvidesSecurePreferencesFactory.create(securityModule, provideApplicationProvider, provideSharedPreferences$app_vdbReleaseProvider));
      // Left unscoped, unlike its neighbours, so each get() calls the module again.
      this.providesOkHttpClientProvider = AuthServiceModule_ProvidesOkHttpClientFactory.create(authServiceModuleParam);
      this.providesAuthServiceProvider = AuthServiceModule_ProvidesAuthServiceFactory.create(authServiceModuleParam, providesOkHttpClientProvider);
      // Combines the unscoped AuthService provider with the scoped secure preferences. Every token
      // service therefore shares one SecurePreferences but may be given a different AuthService.
      this.providesTokenServiceProvider = AuthServiceModule_ProvidesTokenServiceFactory.create(authServiceModuleParam, providesAuthServiceProvider, providesSecurePreferencesProvider);
      // TokenService is unscoped, but the authenticator is scoped, so the authenticator keeps the
      // single TokenService it received when it was first built.
      this.providesCommunityAuthenticatorProvider = DoubleCheck.provider(CommunityAuthModule_ProvidesCommunityAuthenticatorFactory.create(communityAuthModule, provideSharedPreferences$app_vdbReleaseProvider, providesSecurePreferencesProvider, providesTokenServiceProvider));
      this.providesScreenSelectorProvider = DoubleCheck.provider(CommunityScreenSelectorModule_ProvidesScreenSelectorFactory.create(communityScreenSelectorModule));
      // Pulls the same scoped Application and shared preferences as the authenticator, along with
      // its own TokenService from the unscoped chain.
      this.providesRoomManagerProvider = DoubleCheck.provider(CommunityRoomManagerModule_ProvidesRoomManagerFactory.create(communityRoomManagerModule, provideApplicationProvider, provideSharedPreferences$app_vdbReleaseProvider, providesTokenServiceProvider));
    }

    @Override
    public void inject(FilterCustomization customization) {
    }

    /**
     * Each public inject method delegates to a private helper that fills fields through the
     * matching members injector. The object is changed in place, so the helper's return value is
     * not needed here.
     */
    @Override
    public void inject(VdbBaseActivity vdbBaseActivity) {
      injectVdbBaseActivity(vdbBaseActivity);
    }

    @Override
    public void inject(VdbBaseFragment vdbBaseFragment) {
      injectVdbBaseFragment(vdbBaseFragment);
    }

    /**
     * ResultFragment gets only the five base fragment fields, set through VdbBaseFragment's
     * injector.
     */
    @Override
    public void inject(ResultFragment resultFragment) {
      injectResultFragment(resultFragment);
    }

    /**
     * Adds the saved search manager on top of the base fragment fields.
     */
    @Override
    public void inject(SavedSearchesFragment savedSearchesFragment) {
      injectSavedSearchesFragment(savedSearchesFragment);
    }

    @Override
    public void inject(VdbBaseDialogFragment vdbBaseDialogFragment) {
      injectVdbBaseDialogFragment(vdbBaseDialogFragment);
    }

    @Override
    public void inject(VdbFirebaseMessagingService vdbFirebaseMessagingService) {
      injectVdbFirebaseMessagingService(vdbFirebaseMessagingService);
    }

    /**
     * The dialog is filled with the base dialog fields plus its own search preferences field.
     */
    @Override
    public void inject(EditStockItemDialog editStockItemDialog) {
      injectEditStockItemDialog(editStockItemDialog);
    }

    @Override
    public void inject(CircleDial circleDial) {
      injectCircleDial(circleDial);
    }

    @Override
    public void inject(
        AuctionResultParentFragment auctionResultParentFragment) {
      injectAuctionResultParentFragment(auctionResultParentFragment);
    }

    @Override
    public void inject(JewelryTypeViewModel jewelryTypeViewModel) {
      injectJewelryTypeViewModel(jewelryTypeViewModel);
    }

    @Override
    public void inject(AuctionFiltersViewModel auctionFiltersViewModel) {
      injectAuctionFiltersViewModel(auctionFiltersViewModel);
    }

    /**
     * Installs the dispatcher that lets the application route the six subcomponent types, along
     * with the logging tree and both preference objects.
     */
    @Override
    public void inject(IlluminexApplication illuminexApplication) {
      injectIlluminexApplication(illuminexApplication);
    }

    @Override
    public void inject(DeepLinkManager deepLinkManager) {
      injectDeepLinkManager(deepLinkManager);
    }

    @Override
    public void inject(ExhibitorsViewModel exhibitorsViewModel) {
      injectExhibitorsViewModel(exhibitorsViewModel);
    }

    @Override
    public void inject(VideoCallHistoryViewModel videoCallHistoryViewModel) {
      injectVideoCallHistoryViewModel(videoCallHistoryViewModel);
    }

    @Override
    public void inject(
        RequestNotificationsViewModel requestNotificationsViewModel) {
      injectRequestNotificationsViewModel(requestNotificationsViewModel);
    }

    @Override
    public void inject(SearchLabViewModel searchLabViewModel) {
      injectSearchLabViewModel(searchLabViewModel);
    }

    @Override
    public void inject(LocationSupplierViewModel locationSupplierViewModel) {
      injectLocationSupplierViewModel(locationSupplierViewModel);
    }

    @Override
    public void inject(ProductDetailViewModel productDetailViewModel) {
      injectProductDetailViewModel(productDetailViewModel);
    }

    @Override
    public void inject(UnifiedFavoritesViewModel unifiedFavoritesViewModel) {
      injectUnifiedFavoritesViewModel(unifiedFavoritesViewModel);
    }

    @Override
    public void inject(SearchResultViewModel searchResultViewModel) {
      injectSearchResultViewModel(searchResultViewModel);
    }

    @Override
    public void inject(BulkViewModel bulkViewModel) {
      injectBulkViewModel(bulkViewModel);
    }

    @Override
    public void inject(UserViewModel userViewModel) {
      injectUserViewModel(userViewModel);
    }

    @Override
    public void inject(VdbBaseViewModel vdbBaseViewModel) {
      injectVdbBaseViewModel(vdbBaseViewModel);
    }

    @Override
    public void inject(EmailSupplierViewModel emailSupplierViewModel) {
      injectEmailSupplierViewModel(emailSupplierViewModel);
    }

    @Override
    public void inject(DetailPageApiManager detailPageApiManager) {
      injectDetailPageApiManager(detailPageApiManager);
    }

    @Override
    public void inject(
        OneSignalNotificationOpenedHandler oneSignalNotificationOpenedHandler) {
      injectOneSignalNotificationOpenedHandler(oneSignalNotificationOpenedHandler);
    }

    /**
     * Fills five fields. Four come from scoped providers and are shared with fragments and
     * dialogs. The composite disposable is requested from AppModule on this call, so whether it is
     * shared depends entirely on what the module returns.
     */
    private VdbBaseActivity injectVdbBaseActivity(VdbBaseActivity instance) {
      VdbBaseActivity_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      VdbBaseActivity_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseActivity_MembersInjector.injectDeepLinkManager(instance, getDeepLinkManagerProvider.get());
      VdbBaseActivity_MembersInjector.injectDetailPageApiManager(instance, getDetailApiManagerProvider.get());
      VdbBaseActivity_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      return instance;
    }

    /**
     * Sets the same five values as the activity helper, in a different order. The order has no
     * effect, since each call sets a separate field.
     */
    private VdbBaseFragment injectVdbBaseFragment(VdbBaseFragment instance) {
      VdbBaseFragment_MembersInjector.injectDeepLinkManager(instance, getDeepLinkManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectDetailPageApiManager(instance, getDetailApiManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      VdbBaseFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Identical to the base fragment helper, because ResultFragment gets no extra fields of its
     * own.
     */
    private ResultFragment injectResultFragment(ResultFragment instance) {
      VdbBaseFragment_MembersInjector.injectDeepLinkManager(instance, getDeepLinkManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectDetailPageApiManager(instance, getDetailApiManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      VdbBaseFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the base fragment fields first, then the saved search manager, which is taken directly
     * from AppModule on each injection.
     */
    private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment instance) {
      VdbBaseFragment_MembersInjector.injectDeepLinkManager(instance, getDeepLinkManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectDetailPageApiManager(instance, getDetailApiManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      VdbBaseFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      SavedSearchesFragment_MembersInjector.injectSavedSearchManager(instance, AppModule_GetSavedSearchManagerFactory.getSavedSearchManager(appModule));
      return instance;
    }

    /**
     * Fills three fields. Dialogs receive neither the deep link manager nor the detail page
     * manager.
     */
    private VdbBaseDialogFragment injectVdbBaseDialogFragment(VdbBaseDialogFragment instance) {
      VdbBaseDialogFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseDialogFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      VdbBaseDialogFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      return instance;
    }

    /**
     * Fills only search preferences and a composite disposable; the messaging service receives no
     * user preferences.
     */
    private VdbFirebaseMessagingService injectVdbFirebaseMessagingService(
        VdbFirebaseMessagingService instance) {
      VdbFirebaseMessagingService_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbFirebaseMessagingService_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      return instance;
    }

    /**
     * The base dialog's search preferences field and EditStockItemDialog's own field both receive
     * the one scoped SearchPreferences, so they refer to the same object.
     */
    private EditStockItemDialog injectEditStockItemDialog(EditStockItemDialog instance) {
      VdbBaseDialogFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseDialogFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      VdbBaseDialogFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      EditStockItemDialog_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      return instance;
    }

    /**
     * CircleDial does not go through a base injector. Its own injector fills its two preference
     * fields from the shared scoped providers.
     */
    private CircleDial injectCircleDial(CircleDial instance) {
      CircleDial_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      CircleDial_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Follows the saved searches pattern: base fragment fields first, then a saved search manager
     * taken directly from AppModule.
     */
    private AuctionResultParentFragment injectAuctionResultParentFragment(
        AuctionResultParentFragment instance) {
      VdbBaseFragment_MembersInjector.injectDeepLinkManager(instance, getDeepLinkManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectDetailPageApiManager(instance, getDetailApiManagerProvider.get());
      VdbBaseFragment_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      VdbBaseFragment_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      VdbBaseFragment_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      AuctionResultParentFragment_MembersInjector.injectSavedSearchManager(instance, AppModule_GetSavedSearchManagerFactory.getSavedSearchManager(appModule));
      return instance;
    }

    /**
     * Each view model helper from here through EmailSupplierViewModel injects only the repository,
     * and all of them take it from the one scoped getRepositoryProvider.
     */
    private JewelryTypeViewModel injectJewelryTypeViewModel(JewelryTypeViewModel instance) {
      JewelryTypeViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private AuctionFiltersViewModel injectAuctionFiltersViewModel(AuctionFiltersViewModel instance) {
      AuctionFiltersViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    /**
     * The tree and both preference objects come from scoped providers, while the dispatcher is
     * rebuilt on every call.
     */
    private IlluminexApplication injectIlluminexApplication(IlluminexApplication instance) {
      IlluminexApplication_MembersInjector.injectTree(instance, providesTreeProvider.get());
      IlluminexApplication_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      IlluminexApplication_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      // After this line the application can route SplashActivity, CommunityLoginActivity,
      // RoomActivity, SettingsActivity, SettingsActivity.SettingsFragment and VideoService to
      // their subcomponents.
      IlluminexApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Fills only the search preferences field of the manager passed in.
     */
    private DeepLinkManager injectDeepLinkManager(DeepLinkManager instance) {
      DeepLinkManager_MembersInjector.injectSearchPreferences(instance, getSearchPreferencesProvider.get());
      return instance;
    }

    private ExhibitorsViewModel injectExhibitorsViewModel(ExhibitorsViewModel instance) {
      ExhibitorsViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private VideoCallHistoryViewModel injectVideoCallHistoryViewModel(
        VideoCallHistoryViewModel instance) {
      VideoCallHistoryViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private RequestNotificationsViewModel injectRequestNotificationsViewModel(
        RequestNotificationsViewModel instance) {
      RequestNotificationsViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private SearchLabViewModel injectSearchLabViewModel(SearchLabViewModel instance) {
      SearchLabViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private LocationSupplierViewModel injectLocationSupplierViewModel(
        LocationSupplierViewModel instance) {
      LocationSupplierViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private ProductDetailViewModel injectProductDetailViewModel(ProductDetailViewModel instance) {
      ProductDetailViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private UnifiedFavoritesViewModel injectUnifiedFavoritesViewModel(
        UnifiedFavoritesViewModel instance) {
      UnifiedFavoritesViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private SearchResultViewModel injectSearchResultViewModel(SearchResultViewModel instance) {
      SearchResultViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private BulkViewModel injectBulkViewModel(BulkViewModel instance) {
      BulkViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private UserViewModel injectUserViewModel(UserViewModel instance) {
      UserViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    /**
     * The base view model has its own injector, so a subclass injected through its own method gets
     * the repository through that subclass's injector instead.
     */
    private VdbBaseViewModel injectVdbBaseViewModel(VdbBaseViewModel instance) {
      VdbBaseViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    private EmailSupplierViewModel injectEmailSupplierViewModel(EmailSupplierViewModel instance) {
      EmailSupplierViewModel_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills only user preferences, taken from the same scoped instance the activities use.
     */
    private DetailPageApiManager injectDetailPageApiManager(DetailPageApiManager instance) {
      DetailPageApiManager_MembersInjector.injectUserPreferences(instance, getUserPreferencesProvider.get());
      return instance;
    }

    private OneSignalNotificationOpenedHandler injectOneSignalNotificationOpenedHandler(
        OneSignalNotificationOpenedHandler instance) {
      // Sets the only field, with a value obtained from AppModule on each call.
      OneSignalNotificationOpenedHandler_MembersInjector.injectMCompositeDisposable(instance, AppModule_GetCompositeDisposableFactory.getCompositeDisposable(appModule));
      return instance;
    }
  }
}
