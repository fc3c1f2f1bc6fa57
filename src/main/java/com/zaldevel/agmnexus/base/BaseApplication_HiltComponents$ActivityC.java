/*
 * Declares the activity-scoped Hilt component as an abstract type. It implements the listed screen
 * injector interfaces, the default view-model factory entry point and the fragment component
 * builder entry point. For a subset of screens it turns the interface method inject(X) into a call
 * to the abstract injectX(X). A concrete subclass then writes each injection body once, under the
 * injectX name, and both names reach it. No state is held: each forwarding method only passes its
 * argument on and returns. A concrete subclass must implement viewModelKeys and every abstract
 * method declared or inherited here, or it cannot be instantiated.
 */
package com.zaldevel.agmnexus.base;

import com.zaldevel.agmnexus.ui.HomeActivity;
import com.zaldevel.agmnexus.ui.HomeActivityInjector;
import com.zaldevel.agmnexus.ui.WebViewActivity;
import com.zaldevel.agmnexus.ui.WebViewActivityInjector;
import com.zaldevel.agmnexus.ui.WelcomeActivity;
import com.zaldevel.agmnexus.ui.WelcomeActivityInjector;
import com.zaldevel.agmnexus.ui.debug.DebugActivity;
import com.zaldevel.agmnexus.ui.debug.DebugActivityInjector;
import com.zaldevel.agmnexus.ui.debug.DebugClassicBleActivity;
import com.zaldevel.agmnexus.ui.debug.DebugClassicBleActivityInjector;
import com.zaldevel.agmnexus.ui.debug.DebugConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugConnectInjector;
import com.zaldevel.agmnexus.ui.debug.DebugDialActivity;
import com.zaldevel.agmnexus.ui.debug.DebugDialInjector;
import com.zaldevel.agmnexus.ui.debug.DebugFeedbackActivity;
import com.zaldevel.agmnexus.ui.debug.DebugFeedbackInjector;
import com.zaldevel.agmnexus.ui.debug.DebugFirewareUpgradeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugFirewareUpgradeInjector;
import com.zaldevel.agmnexus.ui.debug.DebugListActivity;
import com.zaldevel.agmnexus.ui.debug.DebugListInjector;
import com.zaldevel.agmnexus.ui.debug.DebugLogDecodingActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLogDecodingInjector;
import com.zaldevel.agmnexus.ui.debug.DebugLongConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLongConnectInjector;
import com.zaldevel.agmnexus.ui.debug.DebugLoopConnectActivity;
import com.zaldevel.agmnexus.ui.debug.DebugLoopConnectInjector;
import com.zaldevel.agmnexus.ui.debug.DebugMultiThreadNoticeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugMultiThreadNoticeInjector;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialInjector;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialSendActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialSendInjector;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialTestActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNewDialTestInjector;
import com.zaldevel.agmnexus.ui.debug.DebugNoticeActivity;
import com.zaldevel.agmnexus.ui.debug.DebugNoticeInjector;
import com.zaldevel.agmnexus.ui.debug.DebugRawParsingActivity;
import com.zaldevel.agmnexus.ui.debug.DebugRawParsingInjector;
import com.zaldevel.agmnexus.ui.debug.DebugWeatherActivity;
import com.zaldevel.agmnexus.ui.debug.DebugWeatherInjector;
import com.zaldevel.agmnexus.ui.device.AboutDeviceActivity;
import com.zaldevel.agmnexus.ui.device.AboutDeviceInjector;
import com.zaldevel.agmnexus.ui.device.DevMoreSetActivity;
import com.zaldevel.agmnexus.ui.device.DevMoreSetInjector;
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity;
import com.zaldevel.agmnexus.ui.device.DeviceManageInjector;
import com.zaldevel.agmnexus.ui.device.DeviceSetActivity;
import com.zaldevel.agmnexus.ui.device.DeviceSetInjector;
import com.zaldevel.agmnexus.ui.device.DeviceSettingActivity;
import com.zaldevel.agmnexus.ui.device.DeviceSettingInjector;
import com.zaldevel.agmnexus.ui.device.HealthMonitorActivity;
import com.zaldevel.agmnexus.ui.device.HealthMonitorInjector;
import com.zaldevel.agmnexus.ui.device.SettingsSearchActivity;
import com.zaldevel.agmnexus.ui.device.SettingsSearchInjector;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundDetailsActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundDetailsActivityInjector;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivityInjector;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.KeepaliveActivity;
import com.zaldevel.agmnexus.ui.device.backgroundpermission.KeepaliveActivityInjector;
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.devicecontrol.NotEnabledActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.NotEnabledActivityInjector;
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivity;
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivity;
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivityInjector;
import com.zaldevel.agmnexus.ui.device.scan.BindDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.BindDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.scan.BindSppDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.BindSppDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.scan.HClientScanDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.HClientScanDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.scan.ScanCodeActivity;
import com.zaldevel.agmnexus.ui.device.scan.ScanCodeActivityInjector;
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivity;
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.bo.BloodOxygenSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.bo.BloodOxygenSettingActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.contacts.AddContactActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.AddContactActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.contacts.SosContactsActivity;
import com.zaldevel.agmnexus.ui.device.setting.contacts.SosContactsActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.ApplicationSortActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ApplicationSortActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.LanguageSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.LanguageSetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.ScreenDisplayActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ScreenDisplayActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.more.ShortReplyActivity;
import com.zaldevel.agmnexus.ui.device.setting.more.ShortReplyActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity;
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.notify.NotifyOtherSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.notify.NotifyOtherSetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddAlarmClockActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddAlarmClockActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddEventActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.AddEventActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.CallSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.CallSettingActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.ClockEventReminderActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.ClockEventReminderActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.RemindSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.RemindSetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.remind.ReminderActivity;
import com.zaldevel.agmnexus.ui.device.setting.remind.ReminderActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivity;
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.AddSportModeActivity;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.AddSportModeActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.SportsModeActivity;
import com.zaldevel.agmnexus.ui.device.setting.sportmode.SportsModeActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivity;
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.AddWorldClockActivity;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.AddWorldClockActivityInjector;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.WorldClockActivity;
import com.zaldevel.agmnexus.ui.device.setting.worldclock.WorldClockActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.DialCollectActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialCollectActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.DialTypeActivity;
import com.zaldevel.agmnexus.ui.device.theme.DialTypeActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.MyDialActivity;
import com.zaldevel.agmnexus.ui.device.theme.MyDialActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.MyDialCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.MyDialCenterActivityInjector;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.DialMoreActivity;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.DialMoreInjector;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.ThemeCenterActivity;
import com.zaldevel.agmnexus.ui.device.theme.deprecated.ThemeCenterInjector;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryInjector;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity;
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleInjector;
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity;
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialInjector;
import com.zaldevel.agmnexus.ui.device.theme.diy.FunctionSelectActivity;
import com.zaldevel.agmnexus.ui.device.theme.diy.FunctionSelectInjector;
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity;
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivityInjector;
import com.zaldevel.agmnexus.ui.device.weather.WeatherCitySearchActivity;
import com.zaldevel.agmnexus.ui.device.weather.WeatherCitySearchActivityInjector;
import com.zaldevel.agmnexus.ui.device.wristbright.WristBrightActivity;
import com.zaldevel.agmnexus.ui.device.wristbright.WristBrightActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgDetailsActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgDetailsActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgMeasureActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgMeasureActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgReportActivity;
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgReportActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity;
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.ContinuousBloodOxygenActivity;
import com.zaldevel.agmnexus.ui.healthy.history.ContinuousBloodOxygenActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataActivity;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataDetailsActivity;
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataDetailsActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity;
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateHistoryActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivity;
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.RingSleepHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.RingSleepHistoryActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity;
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.StressActivity;
import com.zaldevel.agmnexus.ui.healthy.history.StressActivityInjector;
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity;
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivityInjector;
import com.zaldevel.agmnexus.ui.login.FindPassWordActivity;
import com.zaldevel.agmnexus.ui.login.FindPassWordActivityInjector;
import com.zaldevel.agmnexus.ui.login.LoginActivity;
import com.zaldevel.agmnexus.ui.login.LoginActivityInjector;
import com.zaldevel.agmnexus.ui.login.LoginHomeActivity;
import com.zaldevel.agmnexus.ui.login.LoginHomeActivityInjector;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyHomeActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyHomeActivityInjector;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyPolicyActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyPolicyActivityInjector;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementActivityInjector;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementByZhActivity;
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementByZhActivityInjector;
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity;
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivityInjector;
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity;
import com.zaldevel.agmnexus.ui.login.register.RegisterActivityInjector;
import com.zaldevel.agmnexus.ui.region.SelectRegionActivity;
import com.zaldevel.agmnexus.ui.region.SelectRegionInjector;
import com.zaldevel.agmnexus.ui.sport.MapSportActivity;
import com.zaldevel.agmnexus.ui.sport.MapSportActivityInjector;
import com.zaldevel.agmnexus.ui.sport.MoreSportActivity;
import com.zaldevel.agmnexus.ui.sport.MoreSportActivityInjector;
import com.zaldevel.agmnexus.ui.sport.RingSportActivityActivity;
import com.zaldevel.agmnexus.ui.sport.RingSportActivityInjector;
import com.zaldevel.agmnexus.ui.sport.SportCountDownActivity;
import com.zaldevel.agmnexus.ui.sport.SportCountDownActivityInjector;
import com.zaldevel.agmnexus.ui.sport.SportDataActivity;
import com.zaldevel.agmnexus.ui.sport.SportDataActivityInjector;
import com.zaldevel.agmnexus.ui.sport.SportRecordActivity;
import com.zaldevel.agmnexus.ui.sport.SportRecordActivityInjector;
import com.zaldevel.agmnexus.ui.sport.SportShareActivity;
import com.zaldevel.agmnexus.ui.sport.SportShareActivityInjector;
import com.zaldevel.agmnexus.ui.sport.SportSingleDataActivity;
import com.zaldevel.agmnexus.ui.sport.SportSingleDataActivityInjector;
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity;
import com.zaldevel.agmnexus.ui.user.HelpCenterActivityInjector;
import com.zaldevel.agmnexus.ui.user.ImgPreviewActivity;
import com.zaldevel.agmnexus.ui.user.ImgPreviewActivityInjector;
import com.zaldevel.agmnexus.ui.user.MedalActivity;
import com.zaldevel.agmnexus.ui.user.MedalActivityInjector;
import com.zaldevel.agmnexus.ui.user.MsgCenterActivity;
import com.zaldevel.agmnexus.ui.user.MsgCenterActivityInjector;
import com.zaldevel.agmnexus.ui.user.MsgDetailsActivity;
import com.zaldevel.agmnexus.ui.user.MsgDetailsActivityInjector;
import com.zaldevel.agmnexus.ui.user.MsgFeedbackActivity;
import com.zaldevel.agmnexus.ui.user.MsgFeedbackActivityInjector;
import com.zaldevel.agmnexus.ui.user.PersonalInfoActivity;
import com.zaldevel.agmnexus.ui.user.PersonalInfoActivityInjector;
import com.zaldevel.agmnexus.ui.user.QAActivity;
import com.zaldevel.agmnexus.ui.user.QAActivityInjector;
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivity;
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivityInjector;
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity;
import com.zaldevel.agmnexus.ui.user.TargetSettingActivityInjector;
import com.zaldevel.agmnexus.ui.user.UnitSettingActivity;
import com.zaldevel.agmnexus.ui.user.UnitSettingActivityInjector;
import com.zaldevel.agmnexus.ui.user.UserInfoActivity;
import com.zaldevel.agmnexus.ui.user.UserInfoActivityInjector;
import com.zaldevel.agmnexus.ui.user.WriteOffActivity;
import com.zaldevel.agmnexus.ui.user.WriteOffActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

/**
 * The Hilt component of an activity. The screens' injectors name their method inject(X) or
 * injectX(X); where that is not the component's injectX name, the call is handed on to it.
 */
public abstract class BaseApplication_HiltComponents$ActivityC implements GeneratedComponent,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        AboutDeviceInjector,
        AddAlarmClockActivityInjector,
        AddContactActivityInjector,
        AddEventActivityInjector,
        AddSportModeActivityInjector,
        AddWorldClockActivityInjector,
        ApplicationSortActivityInjector,
        BackgroundDetailsActivityInjector,
        BackgroundPermissionMainActivityInjector,
        BindDeviceActivityInjector,
        BindSppDeviceActivityInjector,
        BloodOxygenActivityInjector,
        BloodOxygenSettingActivityInjector,
        CallSettingActivityInjector,
        ClockEventReminderActivityInjector,
        ContactsActivityInjector,
        ContinuousBloodOxygenActivityInjector,
        DailyDataActivityInjector,
        DailyDataDetailsActivityInjector,
        DebugActivityInjector,
        DebugClassicBleActivityInjector,
        DebugConnectInjector,
        DebugDialInjector,
        DebugFeedbackInjector,
        DebugFirewareUpgradeInjector,
        DebugListInjector,
        DebugLogDecodingInjector,
        DebugLongConnectInjector,
        DebugLoopConnectInjector,
        DebugMultiThreadNoticeInjector,
        DebugNewDialInjector,
        DebugNewDialSendInjector,
        DebugNewDialTestInjector,
        DebugNoticeInjector,
        DebugRawParsingInjector,
        DebugWeatherInjector,
        DevMoreSetInjector,
        DeviceManageInjector,
        DeviceSetInjector,
        DeviceSettingInjector,
        DialCenterActivityInjector,
        DialCollectActivityInjector,
        DialDetailsByBerryInjector,
        DialDetailsByBleInjector,
        DialMoreInjector,
        DialTypeActivityInjector,
        DiyDialInjector,
        DoNotDisturbActivityInjector,
        EcgActivityInjector,
        EcgDetailsActivityInjector,
        EcgMeasureActivityInjector,
        EcgReportActivityInjector,
        EffectiveStandActivityInjector,
        EnableDeviceActivityInjector,
        FindPassWordActivityInjector,
        FunctionSelectInjector,
        HClientScanDeviceActivityInjector,
        HealthMonitorInjector,
        HeartRateActivityInjector,
        HeartRateHistoryActivityInjector,
        HeartRateSettingActivityInjector,
        HelpCenterActivityInjector,
        HomeActivityInjector,
        ImgPreviewActivityInjector,
        KeepaliveActivityInjector,
        LanguageSetActivityInjector,
        LightSetActivityInjector,
        LoginActivityInjector,
        LoginHomeActivityInjector,
        MapSportActivityInjector,
        MeasureActivityInjector,
        MedalActivityInjector,
        MoreSportActivityInjector,
        MsgCenterActivityInjector,
        MsgDetailsActivityInjector,
        MsgFeedbackActivityInjector,
        MsgNotifySetActivityInjector,
        MyDialActivityInjector,
        MyDialCenterActivityInjector,
        NotEnabledActivityInjector,
        NotifyOtherSetActivityInjector,
        OfflineStressActivityInjector,
        PersonalInfoActivityInjector,
        PrivacyHomeActivityInjector,
        PrivacyPolicyActivityInjector,
        PrivacyStatementActivityInjector,
        PrivacyStatementByZhActivityInjector,
        QAActivityInjector,
        QuestionFeedbackActivityInjector,
        RegisterActivityInjector,
        RemindSetActivityInjector,
        ReminderActivityInjector,
        RingSleepHistoryActivityInjector,
        RingSportActivityInjector,
        ScanCodeActivityInjector,
        ScanDeviceActivityInjector,
        ScreenDisplayActivityInjector,
        SelectRegionInjector,
        SettingsSearchInjector,
        ShortReplyActivityInjector,
        SleepHistoryActivityInjector,
        SleepSettingActivityInjector,
        SosContactsActivityInjector,
        SportCountDownActivityInjector,
        SportDataActivityInjector,
        SportRecordActivityInjector,
        SportShareActivityInjector,
        SportSingleDataActivityInjector,
        SportsModeActivityInjector,
        StressActivityInjector,
        StressSetActivityInjector,
        TargetSettingActivityInjector,
        ThemeCenterInjector,
        UnBindDeviceActivityInjector,
        UnitSettingActivityInjector,
        UseAgreementActivityInjector,
        UserInfoActivityInjector,
        WeatherActivityInjector,
        WeatherCitySearchActivityInjector,
        WebViewActivityInjector,
        WelcomeActivityInjector,
        WomenHealthActivityInjector,
        WorldClockActivityInjector,
        WristBrightActivityInjector,
        WriteOffActivityInjector {
    // The return type is a raw Map, so callers see keys and values as Object and any cast they
    // make is unchecked. The method is abstract with no body here, so a concrete subclass decides
    // the contents. Nothing in this signature rules out an empty map.
    public abstract Map viewModelKeys();

    // @Override ties this method to an inject(SelectRegionActivity) declared by one of the
    // implemented injector interfaces. If that interface method were renamed or retyped, this line
    // would stop compiling rather than leave the interface method silently unimplemented.
    @Override
    public void inject(SelectRegionActivity instance) {
        // The target name follows the activity class, not the injector: SelectRegionInjector's
        // inject(SelectRegionActivity) lands in injectSelectRegionActivity. The argument goes
        // through unchanged with no null check, so whatever injectSelectRegionActivity does with
        // null decides the outcome.
        injectSelectRegionActivity(instance);
    }

    // This method is abstract, so a concrete subclass must supply the body that fills the
    // activity's injected members. If that body is left out, the subclass is abstract too and
    // cannot be built.
    public abstract void injectSelectRegionActivity(SelectRegionActivity instance);

    // This is the same forwarding shape, for the debug list screen. Because inject is overloaded
    // for many activity types in this class, Java picks the overload by the argument's static type
    // at compile time. A DebugListActivity reaches this method, while a bare null literal passed
    // to inject is ambiguous and does not compile.
    @Override
    public void inject(DebugListActivity instance) {
        // The name is built from DebugListActivity, not from DebugListInjector, so
        // inject(DebugListActivity) becomes injectDebugListActivity(DebugListActivity).
        injectDebugListActivity(instance);
    }

    // A subclass needs to implement only this name. If it also overrode inject(DebugListActivity),
    // the forward would be bypassed and the two entry points could run different code.
    public abstract void injectDebugListActivity(DebugListActivity instance);

    // This forwarder is concrete and not final, so a subclass can still override it. The
    // delegation to injectPrivacyStatementActivity holds only while the forwarder is left as is.
    @Override
    public void inject(PrivacyStatementActivity instance) {
        // Both sides return void, so there is nothing to pass back. Any exception thrown inside
        // injectPrivacyStatementActivity propagates unchanged to whoever called inject.
        injectPrivacyStatementActivity(instance);
    }

    public abstract void injectPrivacyStatementActivity(PrivacyStatementActivity instance);

    // Where a forwarder sits in the class has no effect. Each one is an independent overload, so
    // moving or regrouping them does not change which method a call reaches.
    @Override
    public void inject(DebugLoopConnectActivity instance) {
        // This is a plain virtual call on this, so it dispatches to the subclass's
        // injectDebugLoopConnectActivity. The forward adds one extra call per injection and does
        // nothing else.
        injectDebugLoopConnectActivity(instance);
    }

    public abstract void injectDebugLoopConnectActivity(DebugLoopConnectActivity instance);

    // The debug feedback screen follows the same rule: interface name inject, component name
    // injectDebugFeedbackActivity, with the parameter type deciding which pair is used.
    @Override
    public void inject(DebugFeedbackActivity instance) {
        injectDebugFeedbackActivity(instance);
    }

    // The parameter is named instance, like the companion property of the application class. Here
    // it is only a local name and does not refer to that property.
    public abstract void injectDebugFeedbackActivity(DebugFeedbackActivity instance);

    // The name keeps the activity type's spelling, DebugFirewareUpgradeActivity, and the injector
    // is DebugFirewareUpgradeInjector. A spelling change in either the type or the abstract method
    // must be mirrored in this forward, or compilation breaks.
    @Override
    public void inject(DebugFirewareUpgradeActivity instance) {
        // The forwarder adds no logic of its own, so it cannot change the activity's fields. All
        // of that happens inside injectDebugFirewareUpgradeActivity.
        injectDebugFirewareUpgradeActivity(instance);
    }

    public abstract void injectDebugFirewareUpgradeActivity(DebugFirewareUpgradeActivity instance);

    // FindPassWordActivityInjector already ends in Activity, yet the method it declares is still
    // inject(FindPassWordActivity). A suffix in the interface name therefore does not mean the
    // method name changes.
    @Override
    public void inject(FindPassWordActivity instance) {
        // The forward reaches injectFindPassWordActivity, whose name is FindPassWordActivity
        // prefixed with inject, exactly as the pattern requires.
        injectFindPassWordActivity(instance);
    }

    public abstract void injectFindPassWordActivity(FindPassWordActivity instance);

    // Java chooses the most specific overload, so a subclass instance of UseAgreementActivity also
    // lands here unless a more specific overload for it exists.
    @Override
    public void inject(UseAgreementActivity instance) {
        // Passing the argument unchanged means the same object the screen hands in is the one
        // injectUseAgreementActivity fills.
        injectUseAgreementActivity(instance);
    }

    public abstract void injectUseAgreementActivity(UseAgreementActivity instance);

    // Three screens share the prefix DebugNewDial: Test here, the plain one below, and Send at the
    // end. Each has its own overload and its own abstract target.
    @Override
    public void inject(DebugNewDialTestActivity instance) {
        // If a forward called the wrong one of the three DebugNewDial targets, the parameter types
        // would not match and compilation would fail. One screen cannot be routed into another's
        // body by a typo here.
        injectDebugNewDialTestActivity(instance);
    }

    public abstract void injectDebugNewDialTestActivity(DebugNewDialTestActivity instance);

    // This is the plain DebugNewDialActivity overload. It is distinct from the Test and Send
    // variants in type, so no call meant for one of them can reach this forward.
    @Override
    public void inject(DebugNewDialActivity instance) {
        injectDebugNewDialActivity(instance);
    }

    public abstract void injectDebugNewDialActivity(DebugNewDialActivity instance);

    // DebugDialActivity and DebugNewDialActivity are separate types with separate forwards.
    // Injecting one never runs the other's injection method.
    @Override
    public void inject(DebugDialActivity instance) {
        // The call sits on the component instance that received inject, so any scoped objects the
        // subclass uses come from that same component.
        injectDebugDialActivity(instance);
    }

    public abstract void injectDebugDialActivity(DebugDialActivity instance);

    // The privacy policy screen uses the same two-step route: the interface-facing inject
    // overload, then the abstract injectPrivacyPolicyActivity supplied by the subclass.
    @Override
    public void inject(PrivacyPolicyActivity instance) {
        injectPrivacyPolicyActivity(instance);
    }

    public abstract void injectPrivacyPolicyActivity(PrivacyPolicyActivity instance);

    // DebugConnectInjector is the interface for DebugConnectActivity. The mapping to
    // injectDebugConnectActivity is fixed by the parameter type, not by the injector's shorter
    // name.
    @Override
    public void inject(DebugConnectActivity instance) {
        injectDebugConnectActivity(instance);
    }

    public abstract void injectDebugConnectActivity(DebugConnectActivity instance);

    // This forward is separate from the PrivacyStatementActivity forward above. Two distinct types
    // mean two overloads and two abstract targets, so injecting one screen never runs the other's
    // body.
    @Override
    public void inject(PrivacyStatementByZhActivity instance) {
        // The Zh suffix is carried into the target name exactly as spelled, giving
        // injectPrivacyStatementByZhActivity.
        injectPrivacyStatementByZhActivity(instance);
    }

    public abstract void injectPrivacyStatementByZhActivity(PrivacyStatementByZhActivity instance);

    // LoginHomeActivity and LoginActivity, further down, are separate overloads. Renaming one
    // target without the other affects only that screen's forward.
    @Override
    public void inject(LoginHomeActivity instance) {
        injectLoginHomeActivity(instance);
    }

    // A subclass that implements this method but leaves injectLoginActivity out still fails to be
    // concrete. Every abstract target here must be supplied.
    public abstract void injectLoginHomeActivity(LoginHomeActivity instance);

    // The notice screen and the multi-thread notice screen below are separate types. Each reaches
    // only its own injection method.
    @Override
    public void inject(DebugNoticeActivity instance) {
        injectDebugNoticeActivity(instance);
    }

    public abstract void injectDebugNoticeActivity(DebugNoticeActivity instance);

    // The privacy home screen follows the pattern: inject(PrivacyHomeActivity) forwards straight
    // to injectPrivacyHomeActivity with the same object.
    @Override
    public void inject(PrivacyHomeActivity instance) {
        injectPrivacyHomeActivity(instance);
    }

    public abstract void injectPrivacyHomeActivity(PrivacyHomeActivity instance);

    // DebugMultiThreadNoticeInjector pairs with DebugMultiThreadNoticeActivity. The target name is
    // taken from the activity type.
    @Override
    public void inject(DebugMultiThreadNoticeActivity instance) {
        injectDebugMultiThreadNoticeActivity(instance);
    }

    public abstract void injectDebugMultiThreadNoticeActivity(DebugMultiThreadNoticeActivity instance);

    // The login screen's inject overload holds no state between calls. Calling it twice with the
    // same activity runs injectLoginActivity twice, and what a repeat does depends on that body
    // alone.
    @Override
    public void inject(LoginActivity instance) {
        injectLoginActivity(instance);
    }

    public abstract void injectLoginActivity(LoginActivity instance);

    // The registration screen follows the same route. Its forward is independent of the login
    // forwards, even though the screens are related by name.
    @Override
    public void inject(RegisterActivity instance) {
        // Like the others, this forward checks nothing. Whether a null or an already injected
        // activity is accepted is decided inside injectRegisterActivity.
        injectRegisterActivity(instance);
    }

    public abstract void injectRegisterActivity(RegisterActivity instance);

    // The Send variant closes the DebugNewDial group. Its overload is selected only for a
    // DebugNewDialSendActivity argument.
    @Override
    public void inject(DebugNewDialSendActivity instance) {
        injectDebugNewDialSendActivity(instance);
    }

    // This is the last abstract target in the class. Together with viewModelKeys and the other
    // injectX methods, it must be implemented before a concrete component can be created.
    public abstract void injectDebugNewDialSendActivity(DebugNewDialSendActivity instance);
}
