/*
 * Wires together the app's dependency graph with Hilt: a root singleton component creates the Gson
 * instance, dispatcher, data sources and repositories once each and hands them to every child
 * component. A caller first runs builder().applicationContextModule(module).build(), then goes
 * down the chain retainedComponentBuilder, activityComponentBuilder and fragmentComponentBuilder,
 * each child keeping references to its parents. View models are built on demand: an activity hands
 * the view model factory a key map and a ViewModelCBuilder, and each ViewModelCImpl maps
 * class-name strings to providers that build a new model around a shared repository. Most inject
 * methods are empty; field injection happens only for MyNotificationsService and DeviceFragment.
 */
package com.zaldevel.agmnexus.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.zaldevel.agmnexus.datasource.impl.DailyLocalDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.MsgNotifyLocalDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.SportLocalDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.UserLocalDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl;
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl;
import com.zaldevel.agmnexus.di.AppModule;
import com.zaldevel.agmnexus.receiver.AppReceiver;
import com.zaldevel.agmnexus.repository.impl.DailyRepositoryImpl;
import com.zaldevel.agmnexus.repository.impl.DeviceRepositoryImpl;
import com.zaldevel.agmnexus.repository.impl.EcgRepositoryImpl;
import com.zaldevel.agmnexus.repository.impl.MsgNotifyRepositoryImpl;
import com.zaldevel.agmnexus.repository.impl.SportRepositoryImpl;
import com.zaldevel.agmnexus.repository.impl.UserRepositoryImpl;
import com.zaldevel.agmnexus.service.MyNotificationsService;
import com.zaldevel.agmnexus.service.MyNotificationsServiceFieldInjector;
import com.zaldevel.agmnexus.ui.DeviceFragment;
import com.zaldevel.agmnexus.ui.DeviceFragmentFieldInjector;
import com.zaldevel.agmnexus.ui.HealthyFragment;
import com.zaldevel.agmnexus.ui.HomeActivity;
import com.zaldevel.agmnexus.ui.MineFragment;
import com.zaldevel.agmnexus.ui.NewSportFragment;
import com.zaldevel.agmnexus.ui.WebViewActivity;
import com.zaldevel.agmnexus.ui.WelcomeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugActivity;
import com.zaldevel.agmnexus.ui.debug.DebugClassicBleActivity;
import com.zaldevel.agmnexus.ui.debug.DebugConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugDialActivity;
import com.zaldevel.agmnexus.ui.debug.DebugFeedbackActivity;
import com.zaldevel.agmnexus.ui.debug.DebugFirewareUpgradeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugListActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLogDecodingActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLongConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLoopConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugMultiThreadNoticeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialSendActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialTestActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNoticeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugRawParsingActivity;
import com.zaldevel.agmnexus.ui.debug.DebugWeatherActivity;
import com.zaldevel.agmnexus.ui.device.AboutDeviceActivity;
import com.zaldevel.agmnexus.ui.device.DevMoreSetActivity;
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity;
import com.zaldevel.agmnexus.ui.device.DeviceSetActivity;
import com.zaldevel.agmnexus.ui.device.DeviceSettingActivity;
import com.zaldevel.agmnexus.ui.device.HealthMonitorActivity;
import com.zaldevel.agmnexus.ui.device.SettingsSearchActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundDetailsActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.KeepaliveActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.AppScoreFragment;
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.GuideConfigFragment;
import com.zaldevel.agmnexus.ui.device.devicecontrol.NotEnabledActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivity;
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivity;
import com.zaldevel.agmnexus.ui.device.scan.BindDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.BindSppDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.HClientScanDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.ScanCodeActivity;
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivity;
import com.zaldevel.agmnexus.ui.device.setting.bo.BloodOxygenSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.AddContactActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.SosContactsActivity;
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ApplicationSortActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.LanguageSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ScreenDisplayActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ShortReplyActivity;
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity;
import com.zaldevel.agmnexus.ui.device.setting.notify.NotifyOtherSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddAlarmClockActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddEventActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.CallSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.ClockEventReminderActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.RemindSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.ReminderActivity;
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.AddSportModeActivity;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.SportsModeActivity;
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.AddWorldClockActivity;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.WorldClockActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialCollectActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialTypeActivity;
import com.zaldevel.agmnexus.ui.device.theme.MyDialActivity;
import com.zaldevel.agmnexus.ui.device.theme.MyDialCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.DialMoreActivity;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.ThemeCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity;
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity;
import com.zaldevel.agmnexus.ui.device.theme.diy.FunctionSelectActivity;
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity;
import com.zaldevel.agmnexus.ui.device.weather.WeatherCitySearchActivity;
import com.zaldevel.agmnexus.ui.device.wristbright.WristBrightActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgDetailsActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgMeasureActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgReportActivity;
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity;
import com.zaldevel.agmnexus.ui.healthy.history.ContinuousBloodOxygenActivity;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataActivity;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataDetailsActivity;
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivity;
import com.zaldevel.agmnexus.ui.healthy.history.RingSleepHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.StressActivity;
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity;
import com.zaldevel.agmnexus.ui.login.FindPassWordActivity;
import com.zaldevel.agmnexus.ui.login.LoginActivity;
import com.zaldevel.agmnexus.ui.login.LoginHomeActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyHomeActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyPolicyActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementByZhActivity;
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity;
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity;
import com.zaldevel.agmnexus.ui.region.SelectRegionActivity;
import com.zaldevel.agmnexus.ui.sport.MapSportActivity;
import com.zaldevel.agmnexus.ui.sport.MoreSportActivity;
import com.zaldevel.agmnexus.ui.sport.RingSportActivityActivity;
import com.zaldevel.agmnexus.ui.sport.SportChartFragment;
import com.zaldevel.agmnexus.ui.sport.SportCountDownActivity;
import com.zaldevel.agmnexus.ui.sport.SportDataActivity;
import com.zaldevel.agmnexus.ui.sport.SportDetailsFragment;
import com.zaldevel.agmnexus.ui.sport.SportLocusFragment;
import com.zaldevel.agmnexus.ui.sport.SportRecordActivity;
import com.zaldevel.agmnexus.ui.sport.SportShareActivity;
import com.zaldevel.agmnexus.ui.sport.SportSingleDataActivity;
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity;
import com.zaldevel.agmnexus.ui.user.ImgPreviewActivity;
import com.zaldevel.agmnexus.ui.user.MedalActivity;
import com.zaldevel.agmnexus.ui.user.MsgCenterActivity;
import com.zaldevel.agmnexus.ui.user.MsgDetailsActivity;
import com.zaldevel.agmnexus.ui.user.MsgFeedbackActivity;
import com.zaldevel.agmnexus.ui.user.PersonalInfoActivity;
import com.zaldevel.agmnexus.ui.user.QAActivity;
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivity;
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity;
import com.zaldevel.agmnexus.ui.user.UnitSettingActivity;
import com.zaldevel.agmnexus.ui.user.UserInfoActivity;
import com.zaldevel.agmnexus.ui.user.WriteOffActivity;
import com.zaldevel.agmnexus.ui.user.help.HelpRingFragment;
import com.zaldevel.agmnexus.ui.user.help.HelpWatchFragment;
import com.zaldevel.agmnexus.viewmodel.DailyModel;
import com.zaldevel.agmnexus.viewmodel.DailyModel_HiltModules$KeyModule;
import com.zaldevel.agmnexus.viewmodel.DeviceModel;
import com.zaldevel.agmnexus.viewmodel.DeviceModel_HiltModules$KeyModule;
import com.zaldevel.agmnexus.viewmodel.EcgModel;
import com.zaldevel.agmnexus.viewmodel.EcgModel_HiltModules$KeyModule;
import com.zaldevel.agmnexus.viewmodel.MsgNotifyModel;
import com.zaldevel.agmnexus.viewmodel.MsgNotifyModel_HiltModules$KeyModule;
import com.zaldevel.agmnexus.viewmodel.SportModel;
import com.zaldevel.agmnexus.viewmodel.SportModel_HiltModules$KeyModule;
import com.zaldevel.agmnexus.viewmodel.UserModel;
import com.zaldevel.agmnexus.viewmodel.UserModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.repository.HealthDataRepository;
import app.repository.EcgRepository;
import app.repository.WatchFaceRepository;
import app.repository.TrackingDataService;
import app.repository.StatsRepository;
import app.repository.CacheManager;
import app.repository.WatchDeviceApi;
import app.repository.DialRepository;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import app.repository2.HealthDataApi;
import app.repository2.WatchSettingsApi;
import app.repository2.EcgApi;
import app.repository2.LocalCacheStore;
import app.repository2.SportApi;
import app.repository2.UserDataApi;

/**
 * Abstract, so it can't be instantiated; it only offers the static builder entry point and nests
 * the concrete component and builder classes, which share the root SingletonCImpl through their
 * constructor arguments.
 */
public abstract class DaggerBaseApplication_HiltComponents_SingletonC {
   /**
    * Each call returns a fresh Builder, and each build on it yields an independent graph, so two
    * builds would give two separate sets of "singleton" data sources and repositories.
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * The root graph needs one input, the module that supplies the application Context; nothing
    * else is configurable here.
    */
   public static final class Builder {
      /**
       * Stays null until applicationContextModule is called, and build refuses to run while it is
       * null.
       */
      private ApplicationContextModule applicationContextModule;

      private Builder() {
      }

      /**
       * Preconditions.checkNotNull throws NullPointerException on null right here, so a bad
       * argument fails at the call and not later inside a provider; calling again replaces the
       * stored module, and returning this allows chaining into build.
       */
      public Builder applicationContextModule(ApplicationContextModule var1) {
         this.applicationContextModule = (ApplicationContextModule)Preconditions.checkNotNull(var1);
         return this;
      }

      /**
       * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
       * the setter was never called; otherwise each call builds a new SingletonCImpl around the
       * same module.
       */
      public BaseApplication_HiltComponents$SingletonC build() {
         Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
         return new SingletonCImpl(this.applicationContextModule);
      }
   }

   /**
    * Root component: every binding is held as a pair, a raw SwitchingProvider that builds a new
    * object on each get and a DoubleCheck wrapper around it that creates the object at most once
    * and returns that same object afterwards, which is what makes these objects shared across the
    * app.
    */
   private static final class SingletonCImpl extends BaseApplication_HiltComponents$SingletonC {
      /**
       * Only the wrapped form is kept for Gson; the raw SwitchingProvider with id 1 exists just
       * inside the wrapper.
       */
      private Provider gsonProvider;
      /**
       * Raw provider with id 0; calling get on it directly would build a second
       * MsgNotifyLocalDataSourceImpl, so callers read the cached msgNotifyLocalDataSource instead.
       */
      private Provider msgNotifyLocalDataSourceProvider;
      private Provider msgNotifyLocalDataSource;
      /**
       * Cached provider for the coroutine dispatcher (id 3) shared by the network source, the
       * sport local source and createNetworkDataSource.
       */
      private Provider defaultDispatcher;
      /**
       * Raw provider with id 5; the wear local source is a dependency of the wear source, the
       * network source and the device repository, all of which use the cached form below.
       */
      private Provider wearLocalDataSourceProvider;
      private Provider wearLocalDataSource;
      private Provider wearDataSourceProvider;
      private Provider wearDataSource;
      /**
       * Raw provider with id 6, which builds an EcgDataSourceImpl with no arguments; the cached
       * form is passed wherever an EcgRepository is expected.
       */
      private Provider dataSourceProvider;
      private Provider dataSource;
      /**
       * Raw provider with id 2; its cached form is the one network source seen by the daily,
       * device, ECG, message-notify, sport and user repositories.
       */
      private Provider networkDataSourceProvider;
      private Provider networkDataSource;
      /**
       * Raw provider with id 8; building it also builds its own NetworkDataSourceImpl through
       * getNetworkDataSourceImpl.
       */
      private Provider dailyLocalDataSourceProvider;
      private Provider dailyLocalDataSource;
      private Provider dailyRepositoryProvider;
      private Provider dailyRepository;
      private Provider deviceRepositoryProvider;
      private Provider deviceRepository;
      private Provider ecgRepositoryProvider;
      private Provider ecgRepository;
      private Provider msgNotifyRepositoryProvider;
      private Provider msgNotifyRepository;
      private Provider sportLocalDataSourceProvider;
      private Provider sportLocalDataSource;
      private Provider sportRepositoryProvider;
      private Provider sportRepository;
      private Provider userLocalDataSourceProvider;
      private Provider userLocalDataSource;
      private Provider userRepositoryProvider;
      private Provider userRepository;
      /**
       * A reference equal to this, handed to each SwitchingProvider and child builder so they can
       * reach the root's fields through the static accessors.
       */
      private final SingletonCImpl self = this;
      /**
       * Set once in the constructor before initialize; every provider that needs a Context reads
       * it through getModule and ApplicationContextModule_ProvideContextFactory.provideContext.
       */
      private final ApplicationContextModule module;

      /**
       * Static accessors through which the nested providers and child components read the root's
       * fields; every one except getNetworkDataSourceImpl returns the cached DoubleCheck provider,
       * so get on the result yields the shared instance.
       */
      static ApplicationContextModule getModule(final SingletonCImpl var0) {
         return var0.module;
      }

      static Provider getDailyRepository(final SingletonCImpl var0) {
         return var0.dailyRepository;
      }

      static Provider getDeviceRepository(final SingletonCImpl var0) {
         return var0.deviceRepository;
      }

      static Provider getDailyLocalDataSource(final SingletonCImpl var0) {
         return var0.dailyLocalDataSource;
      }

      static Provider getDataSource(final SingletonCImpl var0) {
         return var0.dataSource;
      }

      static Provider getEcgRepository(final SingletonCImpl var0) {
         return var0.ecgRepository;
      }

      static Provider getMsgNotifyLocalDataSource(final SingletonCImpl var0) {
         return var0.msgNotifyLocalDataSource;
      }

      static Provider getMsgNotifyRepository(final SingletonCImpl var0) {
         return var0.msgNotifyRepository;
      }

      static Provider getNetworkDataSource(final SingletonCImpl var0) {
         return var0.networkDataSource;
      }

      static Provider getSportLocalDataSource(final SingletonCImpl var0) {
         return var0.sportLocalDataSource;
      }

      static Provider getSportRepository(final SingletonCImpl var0) {
         return var0.sportRepository;
      }

      static Provider getUserLocalDataSource(final SingletonCImpl var0) {
         return var0.userLocalDataSource;
      }

      static Provider getUserRepository(final SingletonCImpl var0) {
         return var0.userRepository;
      }

      static Provider getWearDataSource(final SingletonCImpl var0) {
         return var0.wearDataSource;
      }

      static Provider getWearLocalDataSource(final SingletonCImpl var0) {
         return var0.wearLocalDataSource;
      }

      /**
       * Returns the cached Gson provider, so the message-notify local source and any other reader
       * get the one Gson built by AppModule.INSTANCE.createGson.
       */
      static Provider getGson(final SingletonCImpl var0) {
         return var0.gsonProvider;
      }

      static Provider getDefaultDispatcher(final SingletonCImpl var0) {
         return var0.defaultDispatcher;
      }

      /**
       * Unlike getNetworkDataSource, this returns a plain new object each time, so the
       * DailyLocalDataSourceImpl built by id 8 holds its own NetworkDataSourceImpl, distinct from
       * the shared one the repositories receive.
       */
      static NetworkDataSourceImpl getNetworkDataSourceImpl(final SingletonCImpl var0) {
         return var0.createNetworkDataSource();
      }

      /**
       * Only assigns providers and creates no objects yet; SwitchingProvider.get reads the fields
       * when it runs, so the assignment order does not matter, but all fields must be set before
       * the first get, which the constructor guarantees by calling this before returning.
       */
      private void initialize(final ApplicationContextModule var1) {
         // Ids are not assigned in field order: Gson is 1 and the message-notify local source is
         // 0, so when adding a binding the id in this method and the case label in
         // SwitchingProvider.get must match.
         this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 1));
         this.msgNotifyLocalDataSourceProvider = new SwitchingProvider<>(this.self, 0);
         this.msgNotifyLocalDataSource = DoubleCheck.provider(this.msgNotifyLocalDataSourceProvider);
         this.defaultDispatcher = DoubleCheck.provider(new SwitchingProvider<>(this.self, 3));
         // Example of lazy resolution: the first dailyRepository.get runs id 7, which pulls
         // networkDataSource (id 2), which in turn pulls the dispatcher (3), the wear source (4,
         // itself pulling the wear local source 5) and the ECG source (6); then id 7 pulls
         // dailyLocalDataSource (8), and every result is cached for later calls.
         this.wearLocalDataSourceProvider = new SwitchingProvider<>(this.self, 5);
         this.wearLocalDataSource = DoubleCheck.provider(this.wearLocalDataSourceProvider);
         this.wearDataSourceProvider = new SwitchingProvider<>(this.self, 4);
         this.wearDataSource = DoubleCheck.provider(this.wearDataSourceProvider);
         this.dataSourceProvider = new SwitchingProvider<>(this.self, 6);
         this.dataSource = DoubleCheck.provider(this.dataSourceProvider);
         this.networkDataSourceProvider = new SwitchingProvider<>(this.self, 2);
         this.networkDataSource = DoubleCheck.provider(this.networkDataSourceProvider);
         this.dailyLocalDataSourceProvider = new SwitchingProvider<>(this.self, 8);
         this.dailyLocalDataSource = DoubleCheck.provider(this.dailyLocalDataSourceProvider);
         // The daily repository is built from the shared network source and the daily local
         // source; the cached result is what DailyModel and MyNotificationsService receive.
         this.dailyRepositoryProvider = new SwitchingProvider<>(this.self, 7);
         this.dailyRepository = DoubleCheck.provider(this.dailyRepositoryProvider);
         this.deviceRepositoryProvider = new SwitchingProvider<>(this.self, 9);
         this.deviceRepository = DoubleCheck.provider(this.deviceRepositoryProvider);
         this.ecgRepositoryProvider = new SwitchingProvider<>(this.self, 10);
         this.ecgRepository = DoubleCheck.provider(this.ecgRepositoryProvider);
         // Cached here with id 11, so MsgNotifyModel and MyNotificationsService share one
         // MsgNotifyRepositoryImpl; DeviceFragment gets a separate one built in FragmentCImpl.
         this.msgNotifyRepositoryProvider = new SwitchingProvider<>(this.self, 11);
         this.msgNotifyRepository = DoubleCheck.provider(this.msgNotifyRepositoryProvider);
         this.sportLocalDataSourceProvider = new SwitchingProvider<>(this.self, 13);
         this.sportLocalDataSource = DoubleCheck.provider(this.sportLocalDataSourceProvider);
         this.sportRepositoryProvider = new SwitchingProvider<>(this.self, 12);
         this.sportRepository = DoubleCheck.provider(this.sportRepositoryProvider);
         // The user local source (id 15) needs only the Context, while the user repository (id 14)
         // pairs it with the shared network source.
         this.userLocalDataSourceProvider = new SwitchingProvider<>(this.self, 15);
         this.userLocalDataSource = DoubleCheck.provider(this.userLocalDataSourceProvider);
         this.userRepositoryProvider = new SwitchingProvider<>(this.self, 14);
         this.userRepository = DoubleCheck.provider(this.userRepositoryProvider);
      }

      // Unscoped instance, created anew on every call
      private NetworkDataSourceImpl createNetworkDataSource() {
         // Only the outer object is new: its dispatcher, wear sources and ECG source all come from
         // cached providers, so they are the same instances the shared network source holds.
         return new NetworkDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(this.module), (CoroutineDispatcher)this.defaultDispatcher.get(), (WatchDeviceApi)this.wearDataSource.get(), (DialRepository)this.wearLocalDataSource.get(), (EcgRepository)this.dataSource.get());
      }

      /**
       * A fresh builder on each call; the service must then be set on it before build, and the
       * resulting ServiceCImpl reads repositories from this root.
       */
      @Override
      public ServiceComponentBuilder serviceComponentBuilder() {
         return new ServiceCBuilder(this.self);
      }

      /**
       * Overrides an abstract method of the parent class but injects nothing, since the
       * application receives no fields from this graph.
       */
      @Override
      public void injectBaseApplication(final BaseApplication var1) {
      }

      /**
       * Returns an empty Guava ImmutableSet on each call.
       */
      @Override
      public Set getDisableFragmentGetContextFix() {
         return ImmutableSet.of();
      }

      /**
       * Nothing is injected into AppReceiver; the body is empty.
       */
      @Override
      public void injectAppReceiver(AppReceiver var1) {
      }

      /**
       * Each call starts a new builder, and each build on it creates a separate
       * ActivityRetainedCImpl with its own cached lifecycle.
       */
      @Override
      public ActivityRetainedComponentBuilder retainedComponentBuilder() {
         return new ActivityRetainedCBuilder(this.self);
      }

      /**
       * The module is stored before initialize runs so that any provider reaching getModule finds
       * it set.
       */
      private SingletonCImpl(final ApplicationContextModule var1) {
         this.module = var1;
         this.initialize(var1);
      }

      // Creates the binding selected by id
      private static final class SwitchingProvider<T> implements Provider {
         /**
          * The root whose fields the selected case reads; every case goes through the static
          * accessors instead of holding its own copies.
          */
         private final SingletonCImpl singletonC;
         /**
          * Chooses which switch case get runs; values 0 to 15 are the ones assigned in initialize.
          */
         private final int id;

         SwitchingProvider(final SingletonCImpl singletonC, final int var2) {
            this.singletonC = singletonC;
            this.id = var2;
         }

         /**
          * Builds a new object on every call and caches nothing itself; the sharing comes from the
          * DoubleCheck wrapper in initialize, and get on a raw provider would create another
          * instance.
          */
         @Override
         public Object get() {
            switch (this.id) {
               // Needs the application Context and the shared Gson, so the first call also
               // triggers creation of Gson through id 1.
               case 0:
                  return new MsgNotifyLocalDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)), (Gson)SingletonCImpl.getGson(this.singletonC).get());
               case 1:
                  return AppModule.INSTANCE.createGson();
               // Same construction as createNetworkDataSource; this case is reached only through
               // the cached networkDataSource provider, so it runs once per root component.
               case 2:
                  return new NetworkDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)), (CoroutineDispatcher)SingletonCImpl.getDefaultDispatcher(this.singletonC).get(), (WatchDeviceApi)SingletonCImpl.getWearDataSource(this.singletonC).get(), (DialRepository)SingletonCImpl.getWearLocalDataSource(this.singletonC).get(), (EcgRepository)SingletonCImpl.getDataSource(this.singletonC).get());
               case 3:
                  // The default dispatcher is cached in defaultDispatcher.
                  return AppModule.INSTANCE.getDefaultDispatcher();
               // Takes the cached wear local source, so the wear source and the network and device
               // objects all work over one WearLocalDataSourceImpl.
               case 4:
                  return new WearDataSourceImpl((DialRepository)SingletonCImpl.getWearLocalDataSource(this.singletonC).get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)));
               case 5:
                  return new WearLocalDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)));
               // The only binding with no dependencies at all.
               case 6:
                  return new EcgDataSourceImpl();
               // Built from the shared network source and the cached daily local source; the
               // result is cached under dailyRepository.
               case 7:
                  return new DailyRepositoryImpl((TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get(), (HealthDataRepository)SingletonCImpl.getDailyLocalDataSource(this.singletonC).get());
               // Uses getNetworkDataSourceImpl instead of the cached networkDataSource, so this
               // object's network source is a separate instance whose own dependencies are still
               // the shared ones.
               case 8:
                  return new DailyLocalDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)), SingletonCImpl.getNetworkDataSourceImpl(this.singletonC));
               // Combines the wear local source, the network source and the wear source, all
               // cached, so it shares state with the network source built from the same wear
               // objects.
               case 9:
                  return new DeviceRepositoryImpl((DialRepository)SingletonCImpl.getWearLocalDataSource(this.singletonC).get(), (TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get(), (WatchDeviceApi)SingletonCImpl.getWearDataSource(this.singletonC).get());
               // Pairs the cached ECG source (id 6) with the shared network source.
               case 10:
                  return new EcgRepositoryImpl((EcgRepository)SingletonCImpl.getDataSource(this.singletonC).get(), (TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get());
               // Pairs the cached message-notify local source (id 0) with the shared network
               // source; FragmentCImpl repeats this construction without caching it.
               case 11:
                  return new MsgNotifyRepositoryImpl((WatchFaceRepository)SingletonCImpl.getMsgNotifyLocalDataSource(this.singletonC).get(), (TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get());
               // Depends on the sport local source (id 13), which itself needs the shared
               // dispatcher.
               case 12:
                  return new SportRepositoryImpl((StatsRepository)SingletonCImpl.getSportLocalDataSource(this.singletonC).get(), (TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get());
               case 13:
                  return new SportLocalDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)), (CoroutineDispatcher)SingletonCImpl.getDefaultDispatcher(this.singletonC).get());
               // Takes the shared network source and the cached user local source (id 15).
               case 14:
                  return new UserRepositoryImpl((TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get(), (CacheManager)SingletonCImpl.getUserLocalDataSource(this.singletonC).get());
               case 15:
                  return new UserLocalDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getModule(this.singletonC)));
               // Reached only for an id outside 0 to 15; the AssertionError carries the bad id.
               default:
                  throw new AssertionError(this.id);
            }
         }
      }
   }

   /**
    * Per-service component; it keeps only the root reference and performs field injection for
    * MyNotificationsService alone.
    */
   private static final class ServiceCImpl extends BaseApplication_HiltComponents$ServiceC {
      private final ServiceCImpl self = this;
      private final SingletonCImpl singletonC;

      /**
       * Sets three fields from cached root providers, so the service holds the same
       * message-notify, daily and device repository objects that the view models receive; returns
       * its argument unchanged.
       */
      private MyNotificationsService injectMyNotificationsService2(final MyNotificationsService var1) {
         MyNotificationsServiceFieldInjector.setCallbackListener(var1, (LocalCacheStore)SingletonCImpl.getMsgNotifyRepository(this.singletonC).get());
         MyNotificationsServiceFieldInjector.setMessageListener(var1, (HealthDataApi)SingletonCImpl.getDailyRepository(this.singletonC).get());
         MyNotificationsServiceFieldInjector.setNotificationListener(var1, (WatchSettingsApi)SingletonCImpl.getDeviceRepository(this.singletonC).get());
         return var1;
      }

      /**
       * Delegates to the private helper and ignores the returned service.
       */
      @Override
      public void injectMyNotificationsService(MyNotificationsService var1) {
         this.injectMyNotificationsService2(var1);
      }

      /**
       * Only the root is kept; the Service argument passed by ServiceCBuilder is not stored.
       */
      private ServiceCImpl(final SingletonCImpl singletonC, final Service var2) {
         this.singletonC = singletonC;
      }
   }

   /**
    * Sits between the root and the activity components: it owns one cached
    * ActivityRetainedLifecycle and hands itself to every activity builder it creates.
    */
   private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents$ActivityRetainedC {
      private Provider activityRetainedLifecycleProvider;
      private final ActivityRetainedCImpl self = this;
      private final SingletonCImpl singletonC;

      /**
       * The lifecycle provider is wrapped in DoubleCheck, so every getActivityRetainedLifecycle
       * call on this component returns the same object.
       */
      private void initialize(final SavedStateHandleHolder var1) {
         this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(this.singletonC, this.self, 0));
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         return new ActivityCBuilder(this.singletonC, this.self);
      }

      /**
       * The first call creates the lifecycle through provideActivityRetainedLifecycle; later calls
       * return that cached object.
       */
      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
      }

      /**
       * The root must be stored before initialize, because the SwitchingProvider created there is
       * handed this.singletonC.
       */
      private ActivityRetainedCImpl(final SingletonCImpl singletonC, final SavedStateHandleHolder var2) {
         this.singletonC = singletonC;
         this.initialize(var2);
      }

      /**
       * Serves only id 0, the retained lifecycle; any other id throws AssertionError.
       */
      private static final class SwitchingProvider<T> implements Provider {
         private final SingletonCImpl singletonC;
         private final ActivityRetainedCImpl activityRetainedC;
         private final int id;

         SwitchingProvider(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final int var3) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.id = var3;
         }

         @Override
         public Object get() {
            if (this.id == 0) {
               return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            } else {
               throw new AssertionError(this.id);
            }
         }
      }
   }

   /**
    * One instance per view model request; its providers are not wrapped in DoubleCheck, so each
    * get builds a new model, while the repository inside it is the root's cached instance.
    */
   private static final class ViewModelCImpl extends BaseApplication_HiltComponents$ViewModelC {
      private Provider dailyModelProvider;
      private Provider deviceModelProvider;
      private Provider ecgModelProvider;
      private Provider msgNotifyModelProvider;
      private Provider sportModelProvider;
      private Provider userModelProvider;
      private final ViewModelCImpl self = this;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;

      /**
       * Assigns ids 0 to 5, which must match the case labels in the nested SwitchingProvider.get;
       * the SavedStateHandle and ViewModelLifecycle are not passed to any model here.
       */
      private void initialize(final SavedStateHandle var1, final ViewModelLifecycle var2) {
         this.dailyModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 0);
         this.deviceModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 1);
         this.ecgModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 2);
         this.msgNotifyModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 3);
         this.sportModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 4);
         this.userModelProvider = new SwitchingProvider<>(this.singletonC, this.activityRetainedC, this.self, 5);
      }

      /**
       * Maps each model's fully qualified class name to its provider; Guava's buildOrThrow throws
       * IllegalArgumentException if a key appears twice, and the expected size of 6 matches the
       * six entries.
       */
      @Override
      public Map getHiltViewModelMap() {
         return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(6).put(LazyClassKeyProvider.dailyModel, this.dailyModelProvider).put(LazyClassKeyProvider.deviceModel, this.deviceModelProvider).put(LazyClassKeyProvider.ecgModel, this.ecgModelProvider).put(LazyClassKeyProvider.msgNotifyModel, this.msgNotifyModelProvider).put(LazyClassKeyProvider.sportModel, this.sportModelProvider).put(LazyClassKeyProvider.userModel, this.userModelProvider).buildOrThrow());
      }

      /**
       * Empty because no model here takes assisted arguments; each is built from a repository
       * alone.
       */
      @Override
      public Map getHiltViewModelAssistedMap() {
         return ImmutableMap.of();
      }

      /**
       * Parent references are stored before initialize so the providers it creates capture them.
       */
      private ViewModelCImpl(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final SavedStateHandle var3, final ViewModelLifecycle var4) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.initialize(var3, var4);
      }

      // Creates the view model selected by id
      private static final class SwitchingProvider<T> implements Provider {
         private final SingletonCImpl singletonC;
         private final ActivityRetainedCImpl activityRetainedC;
         private final ViewModelCImpl viewModelC;
         private final int id;

         SwitchingProvider(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ViewModelCImpl viewModelC, final int var4) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.viewModelC = viewModelC;
            this.id = var4;
         }

         /**
          * Each branch unwraps one cached repository from the root, casts it to the interface the
          * model's constructor expects and builds a new model around it; an id outside 0 to 5
          * throws AssertionError.
          */
         @Override
         public Object get() {
            switch (this.id) {
               // Example: two DailyModel requests give two DailyModel objects over the same
               // DailyRepositoryImpl, since getDailyRepository returns the cached provider.
               case 0:
                  return new DailyModel((HealthDataApi)SingletonCImpl.getDailyRepository(this.singletonC).get());
               case 1:
                  return new DeviceModel((WatchSettingsApi)SingletonCImpl.getDeviceRepository(this.singletonC).get());
               case 2:
                  return new EcgModel((EcgApi)SingletonCImpl.getEcgRepository(this.singletonC).get());
               // MsgNotifyModel gets the cached repository built by id 11, the same one
               // MyNotificationsService receives.
               case 3:
                  return new MsgNotifyModel((LocalCacheStore)SingletonCImpl.getMsgNotifyRepository(this.singletonC).get());
               case 4:
                  return new SportModel((SportApi)SingletonCImpl.getSportRepository(this.singletonC).get());
               case 5:
                  return new UserModel((UserDataApi)SingletonCImpl.getUserRepository(this.singletonC).get());
               default:
                  throw new AssertionError(this.id);
            }
         }
      }

      /**
       * Holds the map keys as strings; each must equal the model's fully qualified class name, and
       * ActivityCImpl keeps its own copy of the same six names that has to stay in step.
       */
      private static final class LazyClassKeyProvider {
         static String sportModel = "com.zaldevel.agmnexus.viewmodel.SportModel";
         static String userModel = "com.zaldevel.agmnexus.viewmodel.UserModel";
         static String deviceModel = "com.zaldevel.agmnexus.viewmodel.DeviceModel";
         static String ecgModel = "com.zaldevel.agmnexus.viewmodel.EcgModel";
         static String dailyModel = "com.zaldevel.agmnexus.viewmodel.DailyModel";
         static String msgNotifyModel = "com.zaldevel.agmnexus.viewmodel.MsgNotifyModel";
      }
   }

   /**
    * Per-activity component; every inject method here is empty, so its real work is making
    * fragment builders and the view model factory.
    */
   private static final class ActivityCImpl extends BaseApplication_HiltComponents$ActivityC {
      private final ActivityCImpl self = this;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;

      /**
       * Left empty: the activity gets no fields from this component, and the method exists only to
       * satisfy the abstract parent.
       */
      @Override
      public void injectEcgDetailsActivity(EcgDetailsActivity var1) {
      }

      @Override
      public void injectBloodOxygenSettingActivity(BloodOxygenSettingActivity var1) {
      }

      @Override
      public void injectMeasureActivity(MeasureActivity var1) {
      }

      @Override
      public void injectPersonalInfoActivity(PersonalInfoActivity var1) {
      }

      @Override
      public void injectMsgDetailsActivity(MsgDetailsActivity var1) {
      }

      @Override
      public void injectHeartRateSettingActivity(HeartRateSettingActivity var1) {
      }

      @Override
      public void injectKeepaliveActivity(KeepaliveActivity var1) {
      }

      @Override
      public void injectSelectRegionActivity(SelectRegionActivity var1) {
      }

      @Override
      public void injectDialCenterActivity(DialCenterActivity var1) {
      }

      @Override
      public void injectScanDeviceActivity(ScanDeviceActivity var1) {
      }

      @Override
      public void injectBackgroundDetailsActivity(BackgroundDetailsActivity var1) {
      }

      @Override
      public void injectDeviceManageActivity(DeviceManageActivity var1) {
      }

      @Override
      public void injectRemindSetActivity(RemindSetActivity var1) {
      }

      @Override
      public void injectDailyDataActivity(DailyDataActivity var1) {
      }

      @Override
      public void injectDebugListActivity(DebugListActivity var1) {
      }

      /**
       * Built anew on each call with the same six class names as getHiltViewModelMap in
       * ViewModelCImpl, with the values supplied by each model's KeyModule.provideKey; adding a
       * model means adding it to both maps.
       */
      public Map viewModelKeys() {
         return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(6).put(LazyClassKeyProvider.dailyModel, DailyModel_HiltModules$KeyModule.provideKey()).put(LazyClassKeyProvider.deviceModel, DeviceModel_HiltModules$KeyModule.provideKey()).put(LazyClassKeyProvider.ecgModel, EcgModel_HiltModules$KeyModule.provideKey()).put(LazyClassKeyProvider.msgNotifyModel, MsgNotifyModel_HiltModules$KeyModule.provideKey()).put(LazyClassKeyProvider.sportModel, SportModel_HiltModules$KeyModule.provideKey()).put(LazyClassKeyProvider.userModel, UserModel_HiltModules$KeyModule.provideKey()).buildOrThrow());
      }

      /**
       * Each call makes a new FragmentCBuilder tied to this activity and its retained component.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
         return new FragmentCBuilder(this.singletonC, this.activityRetainedC, this.self);
      }

      @Override
      public void injectDeviceSettingActivity(DeviceSettingActivity var1) {
      }

      @Override
      public void injectSportShareActivity(SportShareActivity var1) {
      }

      /**
       * Creates a new key map and a new ViewModelCBuilder on every call; the builder later yields
       * one ViewModelCImpl per request, once it receives a SavedStateHandle and a
       * ViewModelLifecycle.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.viewModelKeys(), new ViewModelCBuilder(this.singletonC, this.activityRetainedC));
      }

      @Override
      public void injectAddAlarmClockActivity(AddAlarmClockActivity var1) {
      }

      @Override
      public void injectImgPreviewActivity(ImgPreviewActivity var1) {
      }

      @Override
      public void injectQuestionFeedbackActivity(QuestionFeedbackActivity var1) {
      }

      @Override
      public void injectLightSetActivity(LightSetActivity var1) {
      }

      @Override
      public void injectDialDetailsByBleActivity(DialDetailsByBleActivity var1) {
      }

      @Override
      public void injectThemeCenterActivity(ThemeCenterActivity var1) {
      }

      @Override
      public void injectWomenHealthActivity(WomenHealthActivity var1) {
      }

      @Override
      public void injectPrivacyStatementActivity(PrivacyStatementActivity var1) {
      }

      @Override
      public void injectFunctionSelectActivity(FunctionSelectActivity var1) {
      }

      @Override
      public void injectSportCountDownActivity(SportCountDownActivity var1) {
      }

      @Override
      public void injectMapSportActivity(MapSportActivity var1) {
      }

      @Override
      public void injectDebugLoopConnectActivity(DebugLoopConnectActivity var1) {
      }

      @Override
      public void injectMsgNotifySetActivity(MsgNotifySetActivity var1) {
      }

      @Override
      public void injectMedalActivity(MedalActivity var1) {
      }

      @Override
      public void injectLanguageSetActivity(LanguageSetActivity var1) {
      }

      @Override
      public void injectUserInfoActivity(UserInfoActivity var1) {
      }

      @Override
      public void injectDebugFeedbackActivity(DebugFeedbackActivity var1) {
      }

      @Override
      public void injectStressSetActivity(StressSetActivity var1) {
      }

      @Override
      public void injectBindSppDeviceActivity(BindSppDeviceActivity var1) {
      }

      @Override
      public void injectDebugFirewareUpgradeActivity(DebugFirewareUpgradeActivity var1) {
      }

      @Override
      public void injectCallSettingActivity(CallSettingActivity var1) {
      }

      @Override
      public void injectAddSportModeActivity(AddSportModeActivity var1) {
      }

      @Override
      public void injectMyDialCenterActivity(MyDialCenterActivity var1) {
      }

      @Override
      public void injectDebugActivity(DebugActivity var1) {
      }

      @Override
      public void injectNotifyOtherSetActivity(NotifyOtherSetActivity var1) {
      }

      @Override
      public void injectAddWorldClockActivity(AddWorldClockActivity var1) {
      }

      @Override
      public void injectFindPassWordActivity(FindPassWordActivity var1) {
      }

      @Override
      public void injectUnitSettingActivity(UnitSettingActivity var1) {
      }

      @Override
      public void injectBackgroundPermissionMainActivity(BackgroundPermissionMainActivity var1) {
      }

      @Override
      public void injectMsgCenterActivity(MsgCenterActivity var1) {
      }

      @Override
      public void injectDialTypeActivity(DialTypeActivity var1) {
      }

      @Override
      public void injectEcgActivity(EcgActivity var1) {
      }

      @Override
      public void injectContactsActivity(ContactsActivity var1) {
      }

      @Override
      public void injectDailyDataDetailsActivity(DailyDataDetailsActivity var1) {
      }

      @Override
      public void injectSportSingleDataActivity(SportSingleDataActivity var1) {
      }

      @Override
      public void injectRingSportActivityActivity(RingSportActivityActivity var1) {
      }

      /**
       * Empty like the other activity injections; the activity takes its models through the
       * factory instead.
       */
      @Override
      public void injectHomeActivity(HomeActivity var1) {
      }

      @Override
      public void injectUseAgreementActivity(UseAgreementActivity var1) {
      }

      @Override
      public void injectMyDialActivity(MyDialActivity var1) {
      }

      @Override
      public void injectMsgFeedbackActivity(MsgFeedbackActivity var1) {
      }

      @Override
      public void injectDebugLogDecodingActivity(DebugLogDecodingActivity var1) {
      }

      @Override
      public void injectQAActivity(QAActivity var1) {
      }

      @Override
      public void injectWeatherActivity(WeatherActivity var1) {
      }

      @Override
      public void injectDeviceSetActivity(DeviceSetActivity var1) {
      }

      @Override
      public void injectDebugNewDialTestActivity(DebugNewDialTestActivity var1) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity var1) {
      }

      @Override
      public void injectEffectiveStandActivity(EffectiveStandActivity var1) {
      }

      @Override
      public void injectDebugRawParsingActivity(DebugRawParsingActivity var1) {
      }

      @Override
      public void injectStressActivity(StressActivity var1) {
      }

      @Override
      public void injectWristBrightActivity(WristBrightActivity var1) {
      }

      @Override
      public void injectSportDataActivity(SportDataActivity var1) {
      }

      @Override
      public void injectDebugNewDialActivity(DebugNewDialActivity var1) {
      }

      @Override
      public void injectDebugDialActivity(DebugDialActivity var1) {
      }

      @Override
      public void injectPrivacyPolicyActivity(PrivacyPolicyActivity var1) {
      }

      @Override
      public void injectDebugConnectActivity(DebugConnectActivity var1) {
      }

      @Override
      public void injectAddEventActivity(AddEventActivity var1) {
      }

      @Override
      public void injectEnableDeviceActivity(EnableDeviceActivity var1) {
      }

      @Override
      public void injectSportsModeActivity(SportsModeActivity var1) {
      }

      @Override
      public void injectPrivacyStatementByZhActivity(PrivacyStatementByZhActivity var1) {
      }

      @Override
      public void injectLoginHomeActivity(LoginHomeActivity var1) {
      }

      @Override
      public void injectNotEnabledActivity(NotEnabledActivity var1) {
      }

      @Override
      public void injectSleepHistoryActivity(SleepHistoryActivity var1) {
      }

      @Override
      public void injectDebugNoticeActivity(DebugNoticeActivity var1) {
      }

      @Override
      public void injectHClientScanDeviceActivity(HClientScanDeviceActivity var1) {
      }

      @Override
      public void injectEcgMeasureActivity(EcgMeasureActivity var1) {
      }

      @Override
      public void injectUnBindDeviceActivity(UnBindDeviceActivity var1) {
      }

      @Override
      public void injectDiyDialActivity(DiyDialActivity var1) {
      }

      @Override
      public void injectHelpCenterActivity(HelpCenterActivity var1) {
      }

      @Override
      public void injectDialDetailsByBerryActivity(DialDetailsByBerryActivity var1) {
      }

      @Override
      public void injectAddContactActivity(AddContactActivity var1) {
      }

      @Override
      public void injectHealthMonitorActivity(HealthMonitorActivity var1) {
      }

      @Override
      public void injectDialCollectActivity(DialCollectActivity var1) {
      }

      @Override
      public void injectScanCodeActivity(ScanCodeActivity var1) {
      }

      @Override
      public void injectSportRecordActivity(SportRecordActivity var1) {
      }

      @Override
      public void injectPrivacyHomeActivity(PrivacyHomeActivity var1) {
      }

      @Override
      public void injectDebugMultiThreadNoticeActivity(DebugMultiThreadNoticeActivity var1) {
      }

      @Override
      public void injectApplicationSortActivity(ApplicationSortActivity var1) {
      }

      @Override
      public void injectLoginActivity(LoginActivity var1) {
      }

      @Override
      public void injectSettingsSearchActivity(SettingsSearchActivity var1) {
      }

      @Override
      public void injectEcgReportActivity(EcgReportActivity var1) {
      }

      @Override
      public void injectTargetSettingActivity(TargetSettingActivity var1) {
      }

      @Override
      public void injectDebugClassicBleActivity(DebugClassicBleActivity var1) {
      }

      @Override
      public void injectDoNotDisturbActivity(DoNotDisturbActivity var1) {
      }

      @Override
      public void injectScreenDisplayActivity(ScreenDisplayActivity var1) {
      }

      @Override
      public void injectBloodOxygenActivity(BloodOxygenActivity var1) {
      }

      @Override
      public void injectWeatherCitySearchActivity(WeatherCitySearchActivity var1) {
      }

      @Override
      public void injectWelcomeActivity(WelcomeActivity var1) {
      }

      @Override
      public void injectBindDeviceActivity(BindDeviceActivity var1) {
      }

      @Override
      public void injectRingSleepHistoryActivity(RingSleepHistoryActivity var1) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity var1) {
      }

      @Override
      public void injectHeartRateActivity(HeartRateActivity var1) {
      }

      @Override
      public void injectSleepSettingActivity(SleepSettingActivity var1) {
      }

      @Override
      public void injectContinuousBloodOxygenActivity(ContinuousBloodOxygenActivity var1) {
      }

      @Override
      public void injectWriteOffActivity(WriteOffActivity var1) {
      }

      @Override
      public void injectDebugLongConnectActivity(DebugLongConnectActivity var1) {
      }

      @Override
      public void injectOfflineStressActivity(OfflineStressActivity var1) {
      }

      @Override
      public void injectDebugNewDialSendActivity(DebugNewDialSendActivity var1) {
      }

      @Override
      public void injectDevMoreSetActivity(DevMoreSetActivity var1) {
      }

      @Override
      public void injectMoreSportActivity(MoreSportActivity var1) {
      }

      @Override
      public void injectDialMoreActivity(DialMoreActivity var1) {
      }

      @Override
      public void injectDebugWeatherActivity(DebugWeatherActivity var1) {
      }

      @Override
      public void injectAboutDeviceActivity(AboutDeviceActivity var1) {
      }

      @Override
      public void injectWorldClockActivity(WorldClockActivity var1) {
      }

      @Override
      public void injectShortReplyActivity(ShortReplyActivity var1) {
      }

      @Override
      public void injectSosContactsActivity(SosContactsActivity var1) {
      }

      @Override
      public void injectReminderActivity(ReminderActivity var1) {
      }

      @Override
      public void injectHeartRateHistoryActivity(HeartRateHistoryActivity var1) {
      }

      @Override
      public void injectClockEventReminderActivity(ClockEventReminderActivity var1) {
      }

      /**
       * Keeps only the parent components; the Activity passed by ActivityCBuilder is not stored.
       */
      private ActivityCImpl(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final Activity activity) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
      }

      /**
       * Same six strings as ViewModelCImpl's copy, used here only by viewModelKeys.
       */
      private static final class LazyClassKeyProvider {
         static String ecgModel = "com.zaldevel.agmnexus.viewmodel.EcgModel";
         static String msgNotifyModel = "com.zaldevel.agmnexus.viewmodel.MsgNotifyModel";
         static String sportModel = "com.zaldevel.agmnexus.viewmodel.SportModel";
         static String deviceModel = "com.zaldevel.agmnexus.viewmodel.DeviceModel";
         static String userModel = "com.zaldevel.agmnexus.viewmodel.UserModel";
         static String dailyModel = "com.zaldevel.agmnexus.viewmodel.DailyModel";
      }
   }

   /**
    * Holds its three parent references and declares no inject methods, so views built with it
    * receive nothing.
    */
   private static final class ViewCImpl extends BaseApplication_HiltComponents$ViewC {
      private final ViewCImpl self = this;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;

      private ViewCImpl(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC, final View var4) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
      }
   }

   /**
    * Per-fragment component; DeviceFragment is the only fragment that receives a field, and view
    * model factories come from the enclosing activity.
    */
   private static final class FragmentCImpl extends BaseApplication_HiltComponents$FragmentC {
      private final FragmentCImpl self = this;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;

      /**
       * Each injection creates a new MsgNotifyRepositoryImpl; two DeviceFragment instances
       * therefore hold two repository objects over the same cached local source and shared network
       * source, and neither is the one cached under id 11.
       */
      private DeviceFragment injectDeviceFragment2(final DeviceFragment var1) {
         DeviceFragmentFieldInjector.setMsgNotifyRepository(var1, this.createMsgNotifyRepository());
         return var1;
      }

      /**
       * Not cached: mirrors case 11 of the root's SwitchingProvider but skips its DoubleCheck
       * wrapper.
       */
      private MsgNotifyRepositoryImpl createMsgNotifyRepository() {
         return new MsgNotifyRepositoryImpl((WatchFaceRepository)SingletonCImpl.getMsgNotifyLocalDataSource(this.singletonC).get(), (TrackingDataService)SingletonCImpl.getNetworkDataSource(this.singletonC).get());
      }

      /**
       * Delegates to the activity, which builds a fresh key map and ViewModelCBuilder on each
       * call.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         return this.activityC.getHiltInternalFactoryFactory();
      }

      /**
       * Empty, as are the other fragment inject methods apart from injectDeviceFragment.
       */
      @Override
      public void injectHelpWatchFragment(HelpWatchFragment var1) {
      }

      @Override
      public void injectMineFragment(MineFragment var1) {
      }

      @Override
      public void injectHelpRingFragment(HelpRingFragment var1) {
      }

      @Override
      public void injectAppScoreFragment(AppScoreFragment var1) {
      }

      @Override
      public void injectHealthyFragment(HealthyFragment var1) {
      }

      @Override
      public void injectNewSportFragment(NewSportFragment var1) {
      }

      @Override
      public void injectSportChartFragment(SportChartFragment var1) {
      }

      @Override
      public void injectSportDetailsFragment(SportDetailsFragment var1) {
      }

      @Override
      public void injectGuideConfigFragment(GuideConfigFragment var1) {
      }

      @Override
      public void injectSportLocusFragment(SportLocusFragment var1) {
      }

      /**
       * Delegates to the helper that sets the message-notify repository field.
       */
      @Override
      public void injectDeviceFragment(DeviceFragment var1) {
         this.injectDeviceFragment2(var1);
      }

      /**
       * The Fragment argument is not stored; only the three parents are kept.
       */
      private FragmentCImpl(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC, final Fragment var4) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
      }
   }

   /**
    * Holds the four parent references for a view inside a fragment; it injects nothing.
    */
   private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents$ViewWithFragmentC {
      private final ViewWithFragmentCImpl self = this;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;
      private final FragmentCImpl fragmentC;

      private ViewWithFragmentCImpl(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC, final FragmentCImpl fragmentC, final View var5) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
         this.fragmentC = fragmentC;
      }
   }

   /**
    * Collects the one required Service and then builds a ServiceCImpl under the shared root.
    */
   private static final class ServiceCBuilder implements ServiceComponentBuilder {
      private Service service;
      private final SingletonCImpl singletonC;

      @Override
      public BaseApplication_HiltComponents$ServiceC build() {
         // Throws IllegalStateException if service was never called; each successful build gives a
         // new component.
         Preconditions.checkBuilderRequirement(this.service, Service.class);
         return new ServiceCImpl(this.singletonC, this.service);
      }

      @Override
      public ServiceCBuilder service(Service var1) {
         // Null is rejected at once with NullPointerException; a later call replaces the stored
         // service.
         this.service = (Service)Preconditions.checkNotNull(var1);
         return this;
      }

      private ServiceCBuilder(final SingletonCImpl singletonC) {
         this.singletonC = singletonC;
      }
   }

   /**
    * Both setters must be called before build; the factory from
    * ActivityCImpl.getHiltInternalFactoryFactory supplies them per request.
    */
   private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private SavedStateHandle handle;
      private ViewModelLifecycle holder;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;

      @Override
      public BaseApplication_HiltComponents$ViewModelC build() {
         // Checks the handle and then the lifecycle, each throwing IllegalStateException when
         // missing, before creating a ViewModelCImpl.
         Preconditions.checkBuilderRequirement(this.handle, SavedStateHandle.class);
         Preconditions.checkBuilderRequirement(this.holder, ViewModelLifecycle.class);
         return new ViewModelCImpl(this.singletonC, this.activityRetainedC, this.handle, this.holder);
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle var1) {
         // Rejects null at once; a second call replaces the earlier handle.
         this.handle = (SavedStateHandle)Preconditions.checkNotNull(var1);
         return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle var1) {
         // Stored in the field named holder; null is rejected with NullPointerException.
         this.holder = (ViewModelLifecycle)Preconditions.checkNotNull(var1);
         return this;
      }

      private ViewModelCBuilder(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
      }
   }

   /**
    * Keeps three parent references and has no setter or build method.
    */
   private static final class ViewCBuilder {
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;

      private ViewCBuilder(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
      }
   }

   /**
    * Keeps four parent references and has no setter or build method.
    */
   private static final class ViewWithFragmentCBuilder {
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;
      private final FragmentCImpl fragmentC;

      private ViewWithFragmentCBuilder(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC, final FragmentCImpl fragmentC) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
         this.fragmentC = fragmentC;
      }
   }

   /**
    * Needs the fragment set before build; the parents come from the ActivityCImpl that created the
    * builder.
    */
   private static final class FragmentCBuilder implements FragmentComponentBuilder {
      private Fragment fragment;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;

      @Override
      public BaseApplication_HiltComponents$FragmentC build() {
         // Throws IllegalStateException when fragment was never called; otherwise returns a new
         // FragmentCImpl each time.
         Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
         return new FragmentCImpl(this.singletonC, this.activityRetainedC, this.activityC, this.fragment);
      }

      @Override
      public FragmentCBuilder fragment(Fragment var1) {
         // Null is rejected with NullPointerException; returning this allows chaining into build.
         this.fragment = (Fragment)Preconditions.checkNotNull(var1);
         return this;
      }

      private FragmentCBuilder(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC, final ActivityCImpl activityC) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
         this.activityC = activityC;
      }
   }

   /**
    * Collects the one required Activity; every component it builds shares the retained component
    * passed in at creation.
    */
   private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;

      @Override
      public ActivityCBuilder activity(Activity activity) {
         // Null fails here with NullPointerException instead of later in build.
         this.activity = (Activity)Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public BaseApplication_HiltComponents$ActivityC build() {
         // Throws IllegalStateException when activity was never called; each build returns a new
         // ActivityCImpl.
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         return new ActivityCImpl(this.singletonC, this.activityRetainedC, this.activity);
      }

      private ActivityCBuilder(final SingletonCImpl singletonC, final ActivityRetainedCImpl activityRetainedC) {
         this.singletonC = singletonC;
         this.activityRetainedC = activityRetainedC;
      }
   }

   /**
    * Requires a SavedStateHandleHolder before build; the result is a new ActivityRetainedCImpl
    * under the shared root.
    */
   private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
      private SavedStateHandleHolder holder;
      private final SingletonCImpl singletonC;

      @Override
      public BaseApplication_HiltComponents$ActivityRetainedC build() {
         // Throws IllegalStateException when the holder is missing; the holder is passed on to the
         // new component's initialize.
         Preconditions.checkBuilderRequirement(this.holder, SavedStateHandleHolder.class);
         return new ActivityRetainedCImpl(this.singletonC, this.holder);
      }

      @Override
      public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder var1) {
         // Null is rejected at once; a second call replaces the earlier holder.
         this.holder = (SavedStateHandleHolder)Preconditions.checkNotNull(var1);
         return this;
      }

      private ActivityRetainedCBuilder(final SingletonCImpl singletonC) {
         this.singletonC = singletonC;
      }
   }
}
