/*
 * Wires the video app's object graph by hand-built providers: a builder collects modules, the root
 * component turns them into providers, and per-screen subcomponents pull shared objects from that
 * root to fill fields on activities, a fragment and a service. Objects wrapped in DoubleCheck are
 * created once per root component and then shared, while the auth service, token service, HTTP
 * client and audio device selector are rebuilt on each request. An activity or service reaches its
 * subcomponent through a class-keyed map of factory providers handed to the application's
 * DispatchingAndroidInjector. The application must be injected through the root component before
 * the dispatching injector exists for anything else.
 */
package com.galbevia.android.twilio;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.twilio.audioswitch.selection.AudioDeviceSelector;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class DaggerVideoApplicationComponent {
  private DaggerVideoApplicationComponent() {
  }

  /**
   * Each call returns a separate Builder, so two builds produce two independent root components
   * with their own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the nine modules for one root component; only ApplicationModule has no default and
   * must be supplied before build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private CommunityTreeModule communityTreeModule;

    private AuthServiceModule authServiceModule;

    private SecurityModule securityModule;

    private DataModule dataModule;

    private CommunityAuthModule communityAuthModule;

    private CommunityScreenSelectorModule communityScreenSelectorModule;

    private CommunityRoomManagerModule communityRoomManagerModule;

    private AudioSwitchModule audioSwitchModule;

    private Builder() {
    }

    /**
     * Every setter rejects null at once through checkNotNull, so a null module fails here rather
     * than later inside a provider; leaving a setter uncalled is the way to get a module's
     * default.
     */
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
      this.communityScreenSelectorModule =
          Preconditions.checkNotNull(communityScreenSelectorModule);
      return this;
    }

    public Builder communityRoomManagerModule(
        CommunityRoomManagerModule communityRoomManagerModule) {
      this.communityRoomManagerModule =
          Preconditions.checkNotNull(communityRoomManagerModule);
      return this;
    }

    public Builder audioSwitchModule(AudioSwitchModule audioSwitchModule) {
      this.audioSwitchModule =
          Preconditions.checkNotNull(audioSwitchModule);
      return this;
    }

    /**
     * Validates the required module, fills the other eight with new default instances, and hands
     * all nine to the root component constructor.
     */
    public VideoApplicationComponent build() {
      // Throws when applicationModule was never set, because the application provider (and through
      // it shared preferences, secure preferences, the room manager and the audio selector) has no
      // default source.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder reuses these module instances but still creates a fresh component with fresh
      // cached objects.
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
      // The argument order must match the constructor's parameter order; several parameters are
      // distinct module types, so a mismatch would not compile rather than silently swap modules.
      return new VideoApplicationComponentImpl(applicationModule, communityTreeModule,
          authServiceModule, securityModule, dataModule, communityAuthModule,
          communityScreenSelectorModule, communityRoomManagerModule, audioSwitchModule);
    }
  }

  /**
   * Creates splash-screen subcomponents bound to the one root component, so each splash injection
   * reads that root's cached authenticator and screen selector.
   */
  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private SplashActivitySubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      // Fails fast with a NullPointerException when the dispatcher passes a null activity.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(videoApplicationComponentImpl, activity);
    }
  }

  /**
   * Same pattern as the splash factory, producing subcomponents that inject the login screen.
   */
  private static final class CommunityLoginActivitySubcomponentFactory implements CommunityLoginActivitySubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private CommunityLoginActivitySubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public CommunityLoginActivitySubcomponent create(CommunityLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityLoginActivitySubcomponentImpl(videoApplicationComponentImpl, activity);
    }
  }

  /**
   * Produces room-screen subcomponents; each one reaches back to the root for shared singletons
   * and freshly built per-injection objects.
   */
  private static final class RoomActivitySubcomponentFactory implements RoomActivitySubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private RoomActivitySubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public RoomActivitySubcomponent create(RoomActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RoomActivitySubcomponentImpl(videoApplicationComponentImpl, activity);
    }
  }

  /**
   * Produces settings-screen subcomponents tied to the same root component.
   */
  private static final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private SettingsActivitySubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(videoApplicationComponentImpl, activity);
    }
  }

  /**
   * Produces subcomponents for the settings fragment, keyed in the dispatch map by the nested
   * fragment class.
   */
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private SettingsFragmentSubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsActivity.SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(videoApplicationComponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for the video service, which share the room manager singleton with the
   * room screen.
   */
  private static final class VideoServiceSubcomponentFactory implements VideoServiceSubcomponent.Factory {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private VideoServiceSubcomponentFactory(VideoApplicationComponentImpl videoApplicationComponentImpl) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;
    }

    @Override
    public VideoServiceSubcomponent create(VideoService service) {
      Preconditions.checkNotNull(service);
      return new VideoServiceSubcomponentImpl(videoApplicationComponentImpl, service);
    }
  }

  /**
   * Holds every provider for one object graph; subcomponents read its package-visible provider
   * fields and helper methods directly instead of receiving copies.
   */
  private static final class VideoApplicationComponentImpl implements VideoApplicationComponent {
    /**
     * Kept after construction because authService() and tokenService() call the auth module
     * directly on every request instead of going through the provider fields.
     */
    private final AuthServiceModule authServiceModule;

    /**
     * Kept because audioDeviceSelector() builds a new selector from this module on each
     * room-screen injection.
     */
    private final AudioSwitchModule audioSwitchModule;

    private final VideoApplicationComponentImpl videoApplicationComponentImpl = this;

    /**
     * These six provider fields feed the class-keyed dispatch map; they are set in initialize and
     * must not be read before it runs.
     */
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<CommunityLoginActivitySubcomponent.Factory> communityLoginActivitySubcomponentFactoryProvider;

    private Provider<RoomActivitySubcomponent.Factory> roomActivitySubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<VideoServiceSubcomponent.Factory> videoServiceSubcomponentFactoryProvider;

    /**
     * Cached logging tree handed to the application during injection.
     */
    private Provider<Timber.Tree> providesTreeProvider;

    private Provider<Application> provideApplicationProvider;

    /**
     * Cached preferences built from the application provider; the room screen, settings screen,
     * fragment, secure preferences, authenticator and room manager all receive this same instance.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_vdbReleaseProvider;

    /**
     * Not cached, so each use through the provider chain creates a new HTTP client.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<AuthService> providesAuthServiceProvider;

    private Provider<TokenService> providesTokenServiceProvider;

    /**
     * Cached secure preferences; every token service, whether built by provider or by
     * tokenService(), receives this one instance.
     */
    private Provider<SecurePreferences> providesSecurePreferencesProvider;

    /**
     * Cached authenticator shared by the splash screen, login screen and settings fragment.
     */
    private Provider<Authenticator> providesCommunityAuthenticatorProvider;

    private Provider<ScreenSelector> providesScreenSelectorProvider;

    /**
     * Cached room manager; the room screen and the video service get the same object, which lets
     * them share room state.
     */
    private Provider<RoomManager> providesRoomManagerProvider;

    private VideoApplicationComponentImpl(ApplicationModule applicationModuleParam,
        CommunityTreeModule communityTreeModuleParam, AuthServiceModule authServiceModuleParam,
        SecurityModule securityModuleParam, DataModule dataModuleParam,
        CommunityAuthModule communityAuthModuleParam,
        CommunityScreenSelectorModule communityScreenSelectorModuleParam,
        CommunityRoomManagerModule communityRoomManagerModuleParam,
        AudioSwitchModule audioSwitchModuleParam) {
      this.authServiceModule = authServiceModuleParam;
      this.audioSwitchModule = audioSwitchModuleParam;
      // Must run after the module fields are stored and before any injection, since every provider
      // field is still null until initialize assigns it.
      initialize(applicationModuleParam, communityTreeModuleParam, authServiceModuleParam, securityModuleParam, dataModuleParam, communityAuthModuleParam, communityScreenSelectorModuleParam, communityRoomManagerModuleParam, audioSwitchModuleParam);

    }

    /**
     * Builds the six-entry map from component class to factory provider that the dispatching
     * injector consults using the runtime class of the object being injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider casts are needed because each field's specific factory type does not
      // match the wildcard value type of the map.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(CommunityLoginActivity.class, (Provider) communityLoginActivitySubcomponentFactoryProvider).put(RoomActivity.class, (Provider) roomActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(SettingsActivity.SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(VideoService.class, (Provider) videoServiceSubcomponentFactoryProvider).build();
    }

    /**
     * A new dispatching injector is built on each call, though it wraps the same provider fields,
     * so every injector resolves classes identically.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed table; it is empty, so lookups rely only on the class
      // map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new auth service on a new HTTP client on every call, with no caching.
     */
    private AuthService authService() {
      return AuthServiceModule_ProvidesAuthServiceFactory.providesAuthService(authServiceModule, AuthServiceModule_ProvidesOkHttpClientFactory.providesOkHttpClient(authServiceModule));
    }

    /**
     * Builds a new token service each call from a new auth service, but its secure preferences
     * always come from the cached provider; for example two room-screen injections yield two token
     * services sharing one secure preferences object.
     */
    private TokenService tokenService() {
      return AuthServiceModule_ProvidesTokenServiceFactory.providesTokenService(authServiceModule, authService(), providesSecurePreferencesProvider.get());
    }

    /**
     * Builds a new audio device selector each call from the cached application.
     */
    private AudioDeviceSelector audioDeviceSelector() {
      return AudioSwitchModule_ProvidesAudioDeviceSelectorFactory.providesAudioDeviceSelector(audioSwitchModule, provideApplicationProvider.get());
    }

    private void initialize(final ApplicationModule applicationModuleParam,
        final CommunityTreeModule communityTreeModuleParam,
        final AuthServiceModule authServiceModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final CommunityAuthModule communityAuthModuleParam,
        final CommunityScreenSelectorModule communityScreenSelectorModuleParam,
        final CommunityRoomManagerModule communityRoomManagerModuleParam,
        AudioSwitchModule audioSwitchModuleParam) {
      // Each get() returns a fresh factory object; this is cheap because a factory only holds the
      // root reference.
      this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      this.communityLoginActivitySubcomponentFactoryProvider = new Provider<CommunityLoginActivitySubcomponent.Factory>() {
        @Override
        public CommunityLoginActivitySubcomponent.Factory get() {
          return new CommunityLoginActivitySubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      this.roomActivitySubcomponentFactoryProvider = new Provider<RoomActivitySubcomponent.Factory>() {
        @Override
        public RoomActivitySubcomponent.Factory get() {
          return new RoomActivitySubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      this.videoServiceSubcomponentFactoryProvider = new Provider<VideoServiceSubcomponent.Factory>() {
        @Override
        public VideoServiceSubcomponent.Factory get() {
          return new VideoServiceSubcomponentFactory(videoApplicationComponentImpl);
        }
      };
      // DoubleCheck wraps a provider so the first get() creates the value and later calls return
      // it, making these objects single per root component.
      this.providesTreeProvider = DoubleCheck.provider(CommunityTreeModule_ProvidesTreeFactory.create(communityTreeModuleParam));
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      // Order matters: each provider takes earlier provider fields as arguments, so assigning this
      // before provideApplicationProvider would capture null and fail on first use.
      this.provideSharedPreferences$app_vdbReleaseProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferences$app_vdbReleaseFactory.create(dataModuleParam, provideApplicationProvider));
      this.providesSecurePreferencesProvider = DoubleCheck.provider(SecurityModule_ProvidesSecurePreferencesFactory.create(securityModuleParam, provideApplicationProvider, provideSharedPreferences$app_vdbReleaseProvider));
      // These three are deliberately not wrapped, so every get() down the chain builds a new
      // client, auth service and token service.
      this.providesOkHttpClientProvider = AuthServiceModule_ProvidesOkHttpClientFactory.create(authServiceModuleParam);
      this.providesAuthServiceProvider = AuthServiceModule_ProvidesAuthServiceFactory.create(authServiceModuleParam, providesOkHttpClientProvider);
      // Depends on the cached secure preferences assigned above, which is why that line must come
      // first.
      this.providesTokenServiceProvider = AuthServiceModule_ProvidesTokenServiceFactory.create(authServiceModuleParam, providesAuthServiceProvider, providesSecurePreferencesProvider);
      // The authenticator is cached, so the token service it receives is created only once, on its
      // first get(), and kept for the component's life.
      this.providesCommunityAuthenticatorProvider = DoubleCheck.provider(CommunityAuthModule_ProvidesCommunityAuthenticatorFactory.create(communityAuthModuleParam, provideSharedPreferences$app_vdbReleaseProvider, providesSecurePreferencesProvider, providesTokenServiceProvider));
      this.providesScreenSelectorProvider = DoubleCheck.provider(CommunityScreenSelectorModule_ProvidesScreenSelectorFactory.create(communityScreenSelectorModuleParam));
      // Like the authenticator, the room manager captures one token service built on its first
      // creation.
      this.providesRoomManagerProvider = DoubleCheck.provider(CommunityRoomManagerModule_ProvidesRoomManagerFactory.create(communityRoomManagerModuleParam, provideApplicationProvider, provideSharedPreferences$app_vdbReleaseProvider, providesTokenServiceProvider));
    }

    @Override
    public void inject(VideoApplication videoApplication) {
      injectVideoApplication(videoApplication);
    }

    private VideoApplication injectVideoApplication(VideoApplication instance) {
      // Gives the application a dispatcher over the class map so later per-screen injection
      // requests find the matching factory.
      VideoApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Hands over the cached tree; repeated injection still supplies the same tree instance.
      VideoApplication_MembersInjector.injectTree(instance, providesTreeProvider.get());
      return instance;
    }
  }

  /**
   * Injects the splash screen from the root component's cached objects; it keeps no state of its
   * own besides the root reference.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, SplashActivity splashActivityParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Both values are root singletons, so a splash screen recreated after rotation receives the
     * very same authenticator and screen selector.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAuthenticator(instance, videoApplicationComponentImpl.providesCommunityAuthenticatorProvider.get());
      SplashActivity_MembersInjector.injectScreenSelector(instance, videoApplicationComponentImpl.providesScreenSelectorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the login screen with only the shared authenticator.
   */
  private static final class CommunityLoginActivitySubcomponentImpl implements CommunityLoginActivitySubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final CommunityLoginActivitySubcomponentImpl communityLoginActivitySubcomponentImpl = this;

    private CommunityLoginActivitySubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, CommunityLoginActivity communityLoginActivityParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(CommunityLoginActivity communityLoginActivity) {
      injectCommunityLoginActivity(communityLoginActivity);
    }

    /**
     * The login screen and the splash screen therefore work on one authenticator instance and see
     * each other's changes to it.
     */
    private CommunityLoginActivity injectCommunityLoginActivity(CommunityLoginActivity instance) {
      CommunityLoginActivity_MembersInjector.injectAuthenticator(instance, videoApplicationComponentImpl.providesCommunityAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the room screen with a mix of per-injection and shared objects from the root
   * component.
   */
  private static final class RoomActivitySubcomponentImpl implements RoomActivitySubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final RoomActivitySubcomponentImpl roomActivitySubcomponentImpl = this;

    private RoomActivitySubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, RoomActivity roomActivityParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(RoomActivity roomActivity) {
      injectRoomActivity(roomActivity);
    }

    /**
     * Order here does not matter for correctness, since each value is resolved independently from
     * the root component.
     */
    private RoomActivity injectRoomActivity(RoomActivity instance) {
      // Calls tokenService() rather than the provider field, so every room screen instance
      // receives its own new token service.
      RoomActivity_MembersInjector.injectTokenService(instance, videoApplicationComponentImpl.tokenService());
      // Shared preferences and the room manager are cached, so all room screen instances and the
      // video service see the same objects.
      RoomActivity_MembersInjector.injectSharedPreferences(instance, videoApplicationComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      RoomActivity_MembersInjector.injectRoomManager(instance, videoApplicationComponentImpl.providesRoomManagerProvider.get());
      // A new audio device selector per room screen injection, built from the shared application.
      RoomActivity_MembersInjector.injectAudioDeviceSelector(instance, videoApplicationComponentImpl.audioDeviceSelector());
      return instance;
    }
  }

  /**
   * Injects the settings screen with the shared preferences only.
   */
  private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private SettingsActivitySubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, SettingsActivity settingsActivityParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * The same preferences instance also reaches the settings fragment, so values either one
     * writes are visible to the other through this object.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectSharedPreferences(instance, videoApplicationComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Injects the settings fragment with three root singletons.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private SettingsFragmentSubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, SettingsActivity.SettingsFragment settingsFragmentParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(SettingsActivity.SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Screen selector and authenticator are the same instances the splash and login screens hold,
     * so changes made from settings carry over to them.
     */
    private SettingsActivity.SettingsFragment injectSettingsFragment(
        SettingsActivity.SettingsFragment instance) {
      SettingsActivity_SettingsFragment_MembersInjector.injectSharedPreferences(instance, videoApplicationComponentImpl.provideSharedPreferences$app_vdbReleaseProvider.get());
      SettingsActivity_SettingsFragment_MembersInjector.injectScreenSelector(instance, videoApplicationComponentImpl.providesScreenSelectorProvider.get());
      SettingsActivity_SettingsFragment_MembersInjector.injectAuthenticator(instance, videoApplicationComponentImpl.providesCommunityAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the video service with the root component's cached room manager.
   */
  private static final class VideoServiceSubcomponentImpl implements VideoServiceSubcomponent {
    private final VideoApplicationComponentImpl videoApplicationComponentImpl;

    private final VideoServiceSubcomponentImpl videoServiceSubcomponentImpl = this;

    private VideoServiceSubcomponentImpl(VideoApplicationComponentImpl videoApplicationComponentImpl, VideoService videoServiceParam) {
      this.videoApplicationComponentImpl = videoApplicationComponentImpl;


    }

    @Override
    public void inject(VideoService videoService) {
      injectVideoService(videoService);
    }

    /**
     * Because the provider is cached, this room manager is the same object injected into every
     * room screen.
     */
    private VideoService injectVideoService(VideoService instance) {
      VideoService_MembersInjector.injectRoomManager(instance, videoApplicationComponentImpl.providesRoomManagerProvider.get());
      return instance;
    }
  }
}
