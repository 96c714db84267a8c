/*
 * Application subclass that starts the app's third-party services once per process and holds
 * shared app-wide state. onCreate first initialises deep-link install tracking and Umeng push,
 * then the greenDAO database and stored settings, then Tencent IM, the HTTP client and a one-shot
 * location fix, and finally the utilities, language and crash reporting. Incoming IM messages are
 * filtered on a background handler and passed on as EventBus events, with a notification sound for
 * one-to-one chats. It also runs two one-second Handler timers, one for a call and one for a
 * host's live session, and each tick posts a time event that screens subscribe to. Other code
 * reaches the shared state through the static instance.
 */
package com.evtenix.peiwan;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.fm.openinstall.OpenInstall;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.tim.uikit.TUIKit;
import com.tencent.tim.uikit.config.CustomFaceConfig;
import com.tencent.tim.uikit.config.GeneralConfig;
import com.tencent.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dao.DaoMaster;
import com.evtenix.peiwan.dao.DaoSession;
import com.evtenix.peiwan.event.CallChargeEvent;
import com.evtenix.peiwan.event.CallTimerEvent;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.event.LiveHostTimerEvent;
import com.evtenix.peiwan.event.LocalEvent;
import com.evtenix.peiwan.event.RefreshMsgNumEvent;
import com.evtenix.peiwan.floatingview.FloatingView;
import com.evtenix.peiwan.helper.ContentUtils;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.live.WorkerThread;
import com.evtenix.peiwan.manage.JsonDataManage;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.manage.SaveOldRoomData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.modle.custommsg.ConversationType;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.MsgModel;
import com.evtenix.peiwan.modle.custommsg.TIMMsgModel;
import com.evtenix.peiwan.msg.CustomRequest1v1Chat;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.json.JsonRequestVideoCall;
import com.evtenix.peiwan.oto.model.CallInfo;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.CuckooLifecycleHandler;
import com.evtenix.peiwan.utils.CuckooSharedPreUtil;
import com.evtenix.peiwan.utils.SDHandlerManager;
import com.evtenix.peiwan.utils.TimingUtils;
import com.evtenix.peiwan.videoline.CuckooVideoLineTimeBusiness;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * Reached from other code through getInstances(); the static instance is only set once onCreate
 * runs.
 */
public class CuckooApplication extends Application {

    public static boolean isMute;
    /**
     * Read through getHearttime, which turns any value of zero or less into 60.
     */
    private static int hearttime;

    private static int isLiveAuth;

    private static String live_in_alert;
    /**
     * Assigned before any init step so that SDK callbacks and other classes can reach the
     * application during start-up.
     */
    public static CuckooApplication instances;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * The client, option and listener are created in initAmap; getLocation uses the client, so it
     * must not be called before onCreate has finished.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;

    private WorkerThread mWorkerThread;

    /**
     * City and province start as empty strings, while lat and lng stay null until the first
     * successful fix or a setter call.
     */
    private String city = "";
    private String province = "";
    private String lat;//纬度
    private String lng;//经度

    private MediaPlayer mediaPlayer;
    /**
     * Only stored and returned here; whatever sets it decides how long it stays.
     */
    private TIMMsgModel pushVideoCallMessage;
    /**
     * Set on the first successful fix while logged in, so the city is uploaded at most once per
     * process.
     */
    private boolean isRefreshLocal;

    //正在视频等待过程中
    private boolean isInVideoCallWait;

    //是否在私聊界面
    private boolean isInPrivateChatPage;
    /**
     * Both are created on the first videoTimeCharging call and then reused by later calls.
     */
    public CuckooVideoLineTimeBusiness cuckooVideoLineTimeBusiness;
    public TimingUtils timingUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first because the init steps below, and the callbacks they register, may
        // read the static instance.
        instances = this;
        // The order matters: initDatabase initialises SaveData before initAmap registers the
        // location listener, which writes coordinates through SaveData.
        initOpenInstall();
        initUmeng();
        initDatabase();
        initTim();
        initOkGo();
        initAmap();
        initOther();

        // 注册小米推送
        MiPushRegistar.register(this, getResources().getString(R.string.xiaomi_appid), getResources().getString(R.string.xiaomi_appkey));
        // 注册华为推送
        HuaWeiRegister.register(this);
        // 注册oppo推送
        OppoRegister.register(this, getResources().getString(R.string.oppo_appkey), getResources().getString(R.string.oppo_appsecret));
        // 注册vivo推送
        VivoRegister.register(this);
        // 注册魅族推送
        MeizuRegister.register(this, getResources().getString(R.string.meizu_appid), getResources().getString(R.string.meizu_appkey));

    }

    /**
     * Sets up the general utility library, applies the saved language, starts the xUtils
     * framework, tracks activities through CuckooLifecycleHandler and clears any saved room data
     * from a previous run before crash reporting starts.
     */
    private void initOther() {
        Utils.init(this);
        initLanguage();
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new CuckooLifecycleHandler());
        //清除离开房间数据
        SaveOldRoomData.getInstance().clearData();

        //Bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), getResources().getString(R.string.bugly_id), false);
    }

    private void initOkGo() {
        // The params object is empty, so this adds no common parameters yet; any later additions
        // to it become global request parameters.
        HttpParams params = new HttpParams();
        OkGo.init(this);
        OkGo.getInstance()
                .debug("BOGO_HTTP", Level.INFO, true)
                .addCommonParams(params);//全局公共参数
    }

    /**
     * 设置语言类型等
     */
    private void initLanguage() {
        // An empty or missing preference falls back to simplified Chinese, and that value is then
        // written back, so later launches see "zh_simple".
        String lan = CuckooSharedPreUtil.getString(this, "LANGUAGE");
        if (TextUtils.isEmpty(lan)) {
            lan = "zh_simple";
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Only the two Chinese codes are saved back; any other stored value uses the device
        // default locale and is left unchanged in preferences.
        if (lan.equals("zh_simple")) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
            CuckooSharedPreUtil.put(this, "LANGUAGE", "zh_simple");
        } else if (lan.equals("zh_traditional")) {
            config.locale = Locale.TRADITIONAL_CHINESE;
            CuckooSharedPreUtil.put(this, "LANGUAGE", "zh_traditional");
        } else {
            config.locale = Locale.getDefault();
        }
        // This rewrites the application resources' configuration so that strings loaded later come
        // from the chosen locale.
        resources.updateConfiguration(config, dm);
    }

    private void initDatabase() {
        // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
        // 可能你已经注意到了，你并不需要去编写「CREATE TABLE」这样的 SQL 语句，因为 greenDAO 已经帮你做了。
        mHelper = new DaoMaster.DevOpenHelper(this, "notes-db", null);
        // Opening a writable database here creates or upgrades the "notes-db" tables during
        // start-up, before any DAO is used.
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        // A single session is created and shared through getDaoSession, so all callers use the
        // same identity scope.
        mDaoSession = mDaoMaster.newSession();
        // These stores are initialised here, so the listeners registered later in onCreate can use
        // them.
        JsonDataManage.init(this);
        SaveData.init(this);
        LiveSettingData.init(this);
    }

    /**
     * 初始化openinstall
     */
    private void initOpenInstall() {
        // 判断程序在主进程中再初始化SDK
        if (com.evtenix.peiwan.utils.Utils.isMainProcess(this)) {
            // Other processes of the app skip this SDK.
            OpenInstall.init(this);
        }
    }

    /**
     * Sets up Umeng analytics and push: it registers a handler for notification clicks, sets
     * display options, and after the device registers it binds the stored user id as an alias.
     */
    private void initUmeng() {
        // 初始化
        UMConfigure.init(this, getResources().getString(R.string.umeng_appkey), "buguniao", UMConfigure.DEVICE_TYPE_PHONE, getResources().getString(R.string.umeng_message_secret));

        // 选用普通统计模式
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Turns on verbose SDK logging for every build.
        UMConfigure.setLogEnabled(true);
        // 使用Push SDK
        PushAgent mPushAgent = PushAgent.getInstance(this);

        //通知点击处理
        UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                //打开app
                LogUtils.i("umeng :" + uMessage.custom);
                //透传消息可以在此处进行响应
                try {
                    // The custom payload is read as a video-call request; a malformed payload
                    // throws and ends in the catch below, so no room is opened.
                    JsonRequestVideoCall.RequestVideoCall pushObj = JSON.parseObject(uMessage.custom, JsonRequestVideoCall.RequestVideoCall.class);
                    if (pushObj != null) {
                        LogUtils.i("umeng :pushObj " + pushObj);
                        //根据收到的消息进入私聊房间

                        CustomRequest1v1Chat customRequest1v1Chat = new CustomRequest1v1Chat();
                        // The channel and anchor come from the push payload, and the reply below
                        // sends that channel id with the sender's user id.
                        CallInfo callInfo = new CallInfo();
                        callInfo.setAnchor_id(pushObj.getAnchor_id());
                        callInfo.setChannel_id(pushObj.getChannel_id());
                        callInfo.setTo_user_base_info(pushObj.getTo_user_base_info());
                        customRequest1v1Chat.setCallInfo(callInfo);//关联通话实体

                        // Replies "1" to the call through the server; the room opens only after
                        // the server answers, inside onSuccess.
                        Api.doReplyVideoCall(SaveData.getInstance().getId(),
                                SaveData.getInstance().getToken(),
                                customRequest1v1Chat.getSender().getUser_id(),
                                customRequest1v1Chat.getCallInfo().getChannel_id(),
                                "1", new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                                        // On success the sender's profile is copied into an
                                        // OTOUserModel, and the room is started from whatever
                                        // activity is on top.
                                        if (jsonRequestBase.isOk()) {
                                            OTOUserModel userModel = new OTOUserModel();
                                            UserModel sender = customRequest1v1Chat.getSender();
                                            userModel.setAge(sender.getAge());
                                            userModel.setAvatar(sender.getAvatar());
                                            userModel.setCity(sender.getCity());
                                            userModel.setId(sender.getId());
                                            // Level and income level arrive as strings and are
                                            // parsed into ints here, so a non-numeric value throws
                                            // a NumberFormatException at this point.
                                            userModel.setLevel(Integer.parseInt(sender.getLevel()));
                                            userModel.setIncome_level(Integer.parseInt(sender.getIncome_level()));
                                            userModel.setIs_vip(sender.getIs_vip());
                                            userModel.setProvince(sender.getProvince());
                                            userModel.setSex(sender.getSex());
                                            userModel.setUser_nickname(sender.getUser_nickname());
                                            //进入房间
                                            OtoChatRoomActivity.start1v1ChatRoom(ActivityUtils.getTopActivity(),
                                                    customRequest1v1Chat.getCallInfo().getChannel_id(),
                                                    userModel);
                                        } else {
                                            // A refusal from the server is only shown to the user
                                            // as a toast; no room is opened.
                                            ToastUtils.showShort(jsonRequestBase.getMsg());
                                        }

                                    }
                                });
                    }
                } catch (Exception e) {
                    // Only failures thrown while parsing and sending the reply reach this log.
                    LogUtils.i("umeng :>>>>>>>>>>>>>>>数据解析异常" + e.getMessage());
                }
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Custom actions are only parsed and logged; nothing is opened.
                JSON.parseObject(uMessage.custom);
                LogUtils.i("umeng :" + uMessage.custom);
            }
        };
        // Every notification click goes through this handler.
        mPushAgent.setNotificationClickHandler(handler);


        // 每次打开应用通知栏显示条数 0 不限制
        mPushAgent.setDisplayNotificationNumber(0);
        // With a mute time of zero and a quiet period from 00:00 to 00:00, notifications are never
        // silenced by time.
        mPushAgent.setMuteDurationSeconds(0);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // Notifications are still shown while the app is in the foreground.
        mPushAgent.setNotificaitonOnForeground(true);
        mPushAgent.setPushCheck(true);

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.i("推送注册成功：deviceToken：-------->  " + deviceToken);
                // The alias is the logged-in user's id with the same "buguniao" tag passed to
                // UMConfigure.init; the result is only logged.
                mPushAgent.setAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogUtils.i("推送 绑定别名isSuccess " + isSuccess + "  message :" + message);
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.i("推送注册失败:" + s);
            }
        });


    }

    /**
     * 定位
     */
    private void initAmap() {
        // Handles a single fix: it stores the coordinates in the fields and in SaveData, posts a
        // LocalEvent, uploads the city once when logged in, and then stops the client.
        mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A failed fix is only logged. Coordinates, province and city keep their previous
                // values and no refresh is sent.
                if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    Log.e("mLocationListener", amapLocation.getErrorCode() + amapLocation.getErrorInfo());
                    mLocationClient.stopLocation();//停止定位
                    return;
                }

                // Coordinates are stored as decimal strings, for example 31.23 becomes "31.23", in
                // both this object and SaveData.
                lat = String.valueOf(amapLocation.getLatitude());
                lng = String.valueOf(amapLocation.getLongitude());

                Log.e("mLocationListener", amapLocation.getErrorCode() + amapLocation.getErrorInfo());

                SaveData.getInstance().setLat(lat);
                SaveData.getInstance().setLng(lng);

                province = amapLocation.getProvince();
                city = amapLocation.getCity();

                // The LocalEvent is posted on every successful fix, whether or not the user is
                // logged in.
                final LocalEvent event = new LocalEvent();
                EventBus.getDefault().post(event);
                // The flag is set before the request, so a second fix in the same process only
                // updates the stored fields. The address sent is province and city joined with no
                // separator.
                if (SaveData.getInstance().isLogin && !isRefreshLocal) {
                    isRefreshLocal = true;
                    //刷新城市
                    Api.doRefreshCity(lng, lat, province + city, null);
                }
                mLocationClient.stopLocation();//停止定位
            }
        };

        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        // Once mode makes the client report a single fix per startLocation call; getLocation calls
        // startLocation again to ask for a new one.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(2000);

        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

    }

    private void initTim() {
        // The app id is copied into ContentUtils in every process, but the listeners and TUIKit
        // are set up only in the main process.
        ContentUtils.TxContent.SDK_APPID = getResources().getInteger(R.integer.tencent_sdk_app_id);
        if (SessionWrapper.isMainProcess(this)) {
            //消息推送开关处理
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息被设置为需要提醒
                        LogUtils.i("离线消息接受");
                    }
                }
            });

            // The message listener is registered before TUIKit.init, so it is already in place
            // when messages start arriving.
            initTimConfig();

            TUIKitConfigs configs = TUIKit.getConfigs();
            // The same integer resource provides the app id to the SDK config, TUIKit.init and
            // ContentUtils, so all three always match.
            TIMSdkConfig config = new TIMSdkConfig(getResources().getInteger(R.integer.tencent_sdk_app_id));
            // Level 4 together with log printing turns on detailed SDK logs.
            config.enableLogPrint(true)
                    .setLogLevel(4);
            configs.setSdkConfig(config);
            configs.setCustomFaceConfig(new CustomFaceConfig());
            configs.setGeneralConfig(new GeneralConfig());
            TUIKit.init(this, getResources().getInteger(R.integer.tencent_sdk_app_id), configs);
        }
    }

    private void initTimConfig() {
        // Every incoming IM message passes through this listener, which filters it and turns it
        // into EventBus events.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {

            // Wraps one parsed message in an EImOnNewMessages event for screens that show the
            // conversation.
            private void postNewMessage(MsgModel model) {
                EImOnNewMessages event = new EImOnNewMessages();
                event.msg = model;
                EventBus.getDefault().post(event);
            }

            @Override
            public boolean onNewMessages(final List<TIMMessage> list) {
                // A null batch is ignored. Otherwise the work moves to the shared background
                // handler, so the SDK callback returns at once and the events below are posted
                // from that background thread.
                if (list != null) {

                    SDHandlerManager.getBackgroundHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            LogUtils.i("Application_TIM_MESSAGE");

                            for (TIMMessage msg : list) {
                                // Work is done per element, so a C2C message with two elements
                                // builds two models, plays the sound twice and posts two refresh
                                // events.
                                for (int i = 0; i < msg.getElementCount(); i++) {
                                    TIMElem elem = msg.getElement(i);

                                    LogUtils.i("msg发送方" + msg.getSender());
                                    // System conversations are skipped for every element, so they
                                    // never produce sounds or events.
                                    if (msg.getConversation().getType().toString().equals("System")) {
                                        continue;
                                    }
                                    TIMMsgModel t = new TIMMsgModel(msg, true, false);
                                    boolean refresh = true;
                                    // Custom types 95, 96 and 25 are never forwarded as
                                    // new-message events.
                                    if (t.getCustomMsgType() == 95 ||
                                            t.getCustomMsgType() == 96 ||
                                            t.getCustomMsgType() == 25) {
                                        refresh = false;
                                    }
                                    // Type 101 is suppressed only when this element is an image,
                                    // so a text element of the same message is still forwarded.
                                    if (t.getCustomMsgType() == 101 && elem.getType() == TIMElemType.Image) {
                                        refresh = false;
                                    }
                                    // Any type listed in LiveRoomEvent's voice-live map is kept
                                    // out of the general event, even when it is a one-to-one
                                    // message.
                                    Class<? extends CustomMsg> cls = LiveRoomEvent.mapCustomVoiceLiveMsgClass.get(t.getCustomMsgType());
                                    if (cls != null) {
                                        refresh = false;
                                    }

                                    //单聊消息
                                    if (t.getConversationType() == ConversationType.C2C) {
                                        //系统通知音效
                                        Log.e("onUpdateMsgEventThread", "1");
                                        // The sound and the unread-count refresh for one-to-one
                                        // messages happen whether or not the message is forwarded
                                        // below.
                                        playSound();

                                        //刷新聊天列表数据
                                        EventBus.getDefault().post(new RefreshMsgNumEvent());

                                    }

                                    // Only elements that pass every filter above reach the general
                                    // new-message event.
                                    if (refresh) {
                                        postNewMessage(t);
                                    }

                                }
                            }
                        }
                    });

                }
                // Returning false lets the SDK pass the messages on to other registered listeners,
                // such as TUIKit's.
                return false;
            }
        });
    }

    /**
     * 系统通知音效
     */
    private void playSound() {
        // One player is created on first use and reused, so each later sound restarts the same
        // clip.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.voice);
        }
        mediaPlayer.start();
    }

    public static int getHearttime() {
        // Zero or negative means unset. For example, after setHearttime(0) the next call stores
        // and returns 60, and later calls also return 60.
        if (hearttime <= 0)
            return hearttime = 60;

        return hearttime;
    }

    public static void setHearttime(int hearttime) {
        CuckooApplication.hearttime = hearttime;
    }

    public static int getIsLiveAuth() {
        return isLiveAuth;
    }

    public static void setIsLiveAuth(int isLiveAuth) {
        CuckooApplication.isLiveAuth = isLiveAuth;
    }

    public static String getLive_in_alert() {
        return live_in_alert;
    }

    public static void setLive_in_alert(String live_in_alert) {
        CuckooApplication.live_in_alert = live_in_alert;
    }

    /**
     * Returns null until initWorkerThread has run; both methods share the object's lock, so a
     * reader never sees a half-started thread.
     */
    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            // This blocks the calling thread until the worker reports that it is ready, so callers
            // get a usable thread on return.
            mWorkerThread.waitForReady();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * The map holds the values from the last successful fix. startLocation only requests a new
     * fix, whose result reaches the fields later through the listener, so a first call can still
     * return null coordinates.
     */
    public HashMap<String, String> getLocation() {
        HashMap<String, String> map = new HashMap<>();
        mLocationClient.startLocation();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("city", city);
        map.put("province", province);
        return map;
    }

    public TIMMsgModel getPushVideoCallMessage() {
        return pushVideoCallMessage;
    }

    public void setPushVideoCallMessage(TIMMsgModel pushVideoCallMessage) {
        this.pushVideoCallMessage = pushVideoCallMessage;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes from the secondary dex files
        // available to the init steps.
        MultiDex.install(base);
    }

    public static CuckooApplication getInstances() {
        return instances;
    }

    public boolean isInVideoCallWait() {
        return isInVideoCallWait;
    }

    public void setInVideoCallWait(boolean inVideoCallWait) {
        isInVideoCallWait = inVideoCallWait;
    }

    public boolean isInPrivateChatPage() {
        return isInPrivateChatPage;
    }

    public void setInPrivateChatPage(boolean inPrivateChatPage) {
        isInPrivateChatPage = inPrivateChatPage;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;

    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public void onTerminate() {
        // Tears down RTC, saved room data, the floating window and both timers.
        super.onTerminate();
        //销毁Rtc
        RtcManager.destoryRtc();
        //清除之前房间数据
        SaveOldRoomData.getInstance().clearData();

        // An error while removing the floating window is ignored, so the timers below are still
        // stopped.
        try {
            //移除之前的浮窗
            FloatingView.get().remove();
        } catch (Exception e) {
        }
        stopCallTimer();
        stopLiveTimer();
    }


    private int callTime = 0;//时长计时
    private Handler timeHandler = new Handler();//时长计时
    /**
     * The runnables are static but post to this instance's handler. A non-null runnable means that
     * timer is running, which stops a second start from doubling the ticks.
     */
    private static CallTimeRunnable mRunnable = null;//时长runnable
    private static LiveTimeRunnable mLiveRunnable = null;//主播时长runnable
    public int liveTime = 0;

    /**
     * 启动计时器
     */
    public void startCallTimer(int is_need_charging) {
        // A call made while the timer is already running is ignored, so its charging flag does not
        // replace the first one.
        if (mRunnable == null) {
            mRunnable = new CallTimeRunnable(is_need_charging);
            timeHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * This removes pending ticks and resets the count, so the next start begins again from 0.
     */
    public void stopCallTimer() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(mRunnable);
        }
        mRunnable = null;
        callTime = 0;
    }

    /**
     * 把通话秒数转化为 00:00 或 00:00:00 的格式并发送计时事件
     */
    private void getTime(int time, int is_need_charging) {
        // The time is split into hours, minutes and seconds; for example, 3725 seconds gives 1, 2
        // and 5.
        int hour = callTime / 60 / 60;
        int mod = callTime / 60 % 60;
        int second = callTime % 60;
        Log.e("getTime", callTime + "=" + second);
        // The first tick reports 0 seconds, so with charging on, a charge event is posted at once
        // and then at 60, 120 and so on.
        if (second == 0 && is_need_charging == 1) {
            doTimeCharging();
        }

        String modString = mod < 10 ? "0" + String.valueOf(mod) : String.valueOf(mod);
        String secondString = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        // The hour part appears only from one hour on: 3725 becomes "1:02:05" and 65 becomes
        // "01:05".
        String timer = hour > 0 ? hour + ":" + modString + ":" + secondString : modString + ":" + secondString;
        CallTimerEvent event = new CallTimerEvent();
        event.setTime(callTime);
        event.setTimer(timer);
        EventBus.getDefault().post(event);
    }

    /**
     * 计费请求
     */
    private void doTimeCharging() {
        //发送计费事件进行服务器请求
        CallChargeEvent event = new CallChargeEvent();
        EventBus.getDefault().post(event);
    }


    /**
     * 通话计时 runnable
     */
    private class CallTimeRunnable implements Runnable {
        /**
         * 1 turns on a charge event at each full minute; any other value only reports time.
         */
        private int is_need_charging;

        public CallTimeRunnable(int is_need_charging) {
            this.is_need_charging = is_need_charging;
        }

        @Override
        public void run() {
            // The event is posted before the counter is increased, so the first tick, one second
            // after start, reports 0.
            getTime(callTime, is_need_charging);
            callTime++;
            timeHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Like the call timer, a second start is ignored while the runnable exists.
     */
    public void startLiveTimer() {
        if (mLiveRunnable == null) {
            mLiveRunnable = new LiveTimeRunnable();
            timeHandler.postDelayed(mLiveRunnable, 1000);
        }
    }

    public void stopLiveTimer() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(mLiveRunnable);
        }
        mLiveRunnable = null;
        liveTime = 0;
    }

    private void sendLiveTime() {
        LiveHostTimerEvent event = new LiveHostTimerEvent();
        event.setTime(liveTime);
        EventBus.getDefault().post(event);
    }

    /**
     * 主播计时 runnable
     */
    private class LiveTimeRunnable implements Runnable {
        @Override
        public void run() {
            // Here the counter is increased before the event is sent, so the first event, one
            // second after start, reports 1.
            liveTime++;
            sendLiveTime();
            timeHandler.postDelayed(this, 1000);
        }
    }

    /**
     * 视频计费
     */
    public void videoTimeCharging(boolean isCallPhone, String channelId, CuckooVideoLineTimeBusiness.VideoLineTimeBusinessCallback videoLineTimeBusinessCallback, TimingUtils.TimeCallBack timeCallBack) {
        Log.e("videoTimeCharging", cuckooVideoLineTimeBusiness + "==cuckooVideoLineTimeBusiness");
        // Only the first call creates the business object; later calls keep its channel, call type
        // and callback.
        if (cuckooVideoLineTimeBusiness == null) {
            cuckooVideoLineTimeBusiness = new CuckooVideoLineTimeBusiness(this, isCallPhone, channelId, videoLineTimeBusinessCallback);
        }

        // Every call passes the new callback to start, whether the timing object was just created
        // or reused.
        if (timingUtils == null) {
            timingUtils = new TimingUtils();
            timingUtils.start(timeCallBack);
        } else {
            timingUtils.start(timeCallBack);
        }
    }
}
