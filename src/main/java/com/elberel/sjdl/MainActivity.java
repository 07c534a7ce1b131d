/*
 * Hosts four tab fragments behind a bottom navigation bar, hiding and showing them instead of
 * replacing them, so each tab keeps its state. initView sets up the bar and shows the agreement
 * dialog until it is accepted. initData restores the cached user, builds the fragments, asks for
 * permissions, starts the version check and registers with WeChat. Network replies come back to
 * onResponse and are told apart by request URL: a version reply can start an APK download, and a
 * user refresh stores the user and may prompt for identity setup. A scan button starts a scanner
 * activity whose result opens a device screen.
 */
package com.elberel.sjdl;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.ActivityConfig;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.entity.VersionData;
import com.elberel.sjdl.fragment.FragmentHome;
import com.elberel.sjdl.fragment.FragmentOperation;
import com.elberel.sjdl.fragment.FragmentShopping;
import com.elberel.sjdl.fragment.FragmentUser;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.autonym.AutonymTowActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.AppUtils;
import com.elberel.sjdl.utils.CustomDialogUtils;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;

public class MainActivity
        extends BaseActivity
        implements HttpRequestCallback, OnButtonClickListener {
    /**
     * Must be set before initView runs, since initView uses it straight away.
     */
    BottomNavigationView navigation;
    /**
     * Slots 0 to 3 follow the order of mFragmentTagList and of the menu cases below; initFragment
     * fills them, so tab selection needs initData to have run.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String[] mFragmentTagList = {"home", "operation", "shopping", "user"};
    private FragmentManager mFm;
    /**
     * The fragment now visible; switchFragment hides it before it shows the next one.
     */
    private Fragment mCurrentFragmen = null;
    private IWXAPI api;
    /**
     * Registers the app with WeChat again whenever the refresh broadcast arrives; it uses api,
     * which regToWx sets before it registers this receiver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    @Override
    public void initView() {
        // False matches the home tab, which initFragment shows first.
        setStatusBarTextColor(false);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.bringToFront();
        // 始终显示标签
        navigation.setLabelVisibilityMode(1);
        navigation.setAnimation(null);
        navigation.setItemIconTintList(null);
        BottomNavigationViewHelper.disableShiftMode(navigation);

        // The flag is read with a default of false, so the dialog appears on every launch until
        // accepted. Accepting stores true and runs initAli; declining finishes the activity.
        boolean checkAgreement = SPUtils.getBoolean(mContext, "CHECK_AGREEMENT", false);
        LogUtils.loge("checkAgreement=" + checkAgreement);
        if (!checkAgreement) {
            CustomDialogUtils.showAgreementDialog(this, (dialogInterface, i) -> {
                SPUtils.putBoolean(mContext, "CHECK_AGREEMENT", true);
                MainApplication.getInstance().initAli();
            }, ((dialogInterface, i) -> {
                finish();
            }));
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each case sets the status bar text color for its tab (true only for the dashboard)
            // and shows the fragment at the matching index. Returning true marks the item as
            // selected; an unknown id returns false and the selection stays.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setStatusBarTextColor(false);
                    switchFragment(mFragmentList.get(0), mFragmentTagList[0]);
                    return true;
                case R.id.navigation_dashboard:
                    setStatusBarTextColor(true);
                    switchFragment(mFragmentList.get(1), mFragmentTagList[1]);
                    return true;
                case R.id.navigation_:
                    setStatusBarTextColor(false);
                    switchFragment(mFragmentList.get(2), mFragmentTagList[2]);
                    return true;
                case R.id.navigation_notifications:
                    setStatusBarTextColor(false);
                    switchFragment(mFragmentList.get(3), mFragmentTagList[3]);
                    return true;
            }
            return false;
        }

    };

    public MainActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the user on every resume; the reply is routed in onResponse by this exact URL
        // string.
        BigHttpUtils.getBigHttpUtils().refreshAppUser(this, "https://agent.example/mapi/agent/refreshAesAppUser", this);
    }

    @Override
    public void initData() {
        // Cached user data is loaded only when LOGIN_ID is empty, so values already in memory are
        // kept.
        if (TextUtils.isEmpty(AppConfig.LOGIN_ID)) {
            SPUtils.setUserDataFromSPCache(getApplicationContext());
        }
        initFragment();
        requestPermissions();
        getVersion();
        regToWx();
    }

    /**
     * Creates the API handle and registers it once now; the receiver registered last keeps
     * registering it on each refresh broadcast until onDestroy removes it.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void getVersion() {
        // The trailing "?" is part of the key that onResponse matches on, so both strings must
        // stay identical.
        BigHttpUtils.getBigHttpUtils().getVersion(this, "https://agent.example/mapi/version/getVersion?", this);
    }

    /**
     * Each slot gets restoredOr's result for its tag and a fresh instance; home is then shown
     * through showOnly. commitAllowingStateLoss lets the commit go through even after the state
     * has been saved.
     */
    private void initFragment() {
        mFm = getSupportFragmentManager();
        mFragmentList.add(0, restoredOr(mFragmentTagList[0], new FragmentHome()));
        mFragmentList.add(1, restoredOr(mFragmentTagList[1], new FragmentOperation()));
        mFragmentList.add(2, restoredOr(mFragmentTagList[2], new FragmentShopping()));
        mFragmentList.add(3, restoredOr(mFragmentTagList[3], new FragmentUser()));

        mCurrentFragmen = mFragmentList.get(0);
        FragmentTransaction transaction = mFm.beginTransaction();
        showOnly(transaction, mFragmentList, mCurrentFragmen, mFragmentTagList[0]);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing when the target is already current. Example: going from home to user the first
     * time hides home, adds user under tag "user" in fl_show and shows it; going back hides user
     * and only shows home, because home is already added.
     */
    void switchFragment(Fragment targetFragment, String tag) {
        if (mCurrentFragmen != targetFragment) {
            FragmentTransaction transaction = mFm.beginTransaction();
            if (!targetFragment.isAdded()) {
                transaction.hide(mCurrentFragmen)
                        .add(R.id.fl_show, targetFragment, tag)
                        .show(targetFragment);
            } else {
                transaction.hide(mCurrentFragmen)
                        .show(targetFragment);
            }
            // Updated before the commit, so the next switch hides this fragment.
            mCurrentFragmen = targetFragment;
            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // outState comes from the platform here, so updateFragment takes its non-null branch.
        updateFragment(outState);
    }

    /**
     * With a null bundle it adds a new home fragment under tag "home". Otherwise it fills an empty
     * list with four new fragments and looks up each tag to show home and hide the others. Each
     * cast assumes its tag belongs to that fragment type.
     */
    private void updateFragment(Bundle savedInstanceState) {
        mFm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            mCurrentFragmen = new FragmentHome();
            mFm.beginTransaction()
                    .add(R.id.fl_show, mCurrentFragmen, mFragmentTagList[0])
                    .commitAllowingStateLoss();
        } else {
            if (mFragmentList.isEmpty()) {
                mFragmentList.add(0, new FragmentHome());
                mFragmentList.add(1, new FragmentOperation());
                mFragmentList.add(2, new FragmentShopping());
                mFragmentList.add(3, new FragmentUser());
            }
            FragmentHome mHomeFragment = (FragmentHome) mFm.findFragmentByTag(mFragmentTagList[0]);
            FragmentOperation mOperatinFragment = (FragmentOperation) mFm.findFragmentByTag(mFragmentTagList[1]);
            FragmentShopping mRecordFragment = (FragmentShopping) mFm.findFragmentByTag(mFragmentTagList[2]);
            FragmentUser mMyFragment = (FragmentUser) mFm.findFragmentByTag(mFragmentTagList[3]);
            mFm.beginTransaction()
                    .show(mHomeFragment)
                    .hide(mOperatinFragment)
                    .hide(mRecordFragment)
                    .hide(mMyFragment);
        }

    }


    @Override
    public void onResponse(String json, String code, String url) throws JSONException {
        // Routes by request URL; each case label must equal the URL passed when the request was
        // made.
        switch (url) {
            case "https://agent.example/mapi/version/getVersion?":
                VersionData versionData = new Gson().fromJson(json, VersionData.class);
                // A null reply or null data returns quietly; codes other than "204" and "205" also
                // do nothing.
                if (versionData == null || versionData.getData() == null) return;
                switch (code) {
                    case "204":
                        //非强制更新
                        startUpdate(versionData.getData().getDescription(),
                                versionData.getData().getDownloadUrl(),
                                "204",
                                versionData.getData().getVersionNumber() + "");
                        break;
                    case "205":
                        //强制更新
                        startUpdate(versionData.getData().getDescription(),
                                versionData.getData().getDownloadUrl(),
                                "205",
                                versionData.getData().getVersionNumber() + "");
                        break;
                }
                break;

            case "https://agent.example/mapi/agent/refreshAesAppUser":
                // Stores the fresh user, then runs the home fragment's onResume again after the
                // store.
                UserData userData = gson.fromJson(json, UserData.class);
                if (userData != null) {
                    SPUtils.setUserDataFromNetwork(mContext, userData);
                    mFragmentList.get(0).onResume();
                }
                // Runs even when userData is null: if either flag is "0", a dialog sends the user
                // to AutonymTowActivity.
                if ("0".equals(AppConfig.ISIDAUTH) || "0".equals(AppConfig.PAYPWDFLAG))
                    alertMsg("为了您的账户安全\n首次登陆需要完善个人信息",
                        "欢迎加入示例平台", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                change(new Intent(MainActivity.this, AutonymTowActivity.class), false);
                            }
                        }, false);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // A failure from either request only shows its message.
        toast(msg);
    }

    private DownloadManager manager;

    /**
     * 下载最新的APP
     */
    private void startUpdate(String description, String downloadUrl, String code, String version) {
        // The update is forced only when code is "205". This activity is the button listener, and
        // its onButtonClick does nothing.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogProgressBarColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(code.equals("205"))
                .setUsePlatform(true)
                .setButtonClickListener(this);
        manager = DownloadManager.getInstance(this);
        manager.setApkName("example_android.apk")
                .setApkUrl(downloadUrl)
                .setSmallIcon(R.mipmap.app_icon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(AppUtils.getVersionCode(this) + 1)
                .setApkVersionName(version)
                .setApkSize("23.2")
                .setApkDescription(description)
                .download();
    }

    @Override
    public void onButtonClick(int id) {

    }

    /**
     * Only rbAdd is handled. It returns early unless camera and storage permissions are granted,
     * then starts the scanner with request code 2.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbAdd:
                if (!requestPermissions("需要打开相机和文件读取权限",
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                ))
                    return;
                cameraTask(REQUEST_CODE_START);
                break;
        }
    }

    /**
     * onActivityResult does not check this code, so any OK result that carries extras is read as a
     * scan result.
     */
    private int REQUEST_CODE_START = 2;
    public final static int REQUEST_CAMERA_PERM = 101;

    public void cameraTask(final int REQ_CODE) {
        startActivityForResult(new Intent(mContext, SecondActivity.class), REQ_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result_type 1 opens RegulateActivity with result_string as "sn"; 2 shows a failure
        // toast; other values and non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras(); //Bundle中有两种value，一个是Int 一个是 String，Int表示扫描到的类型，String是扫描的内容
                if (b == null) return;
                if (b.getInt("result_type") == 1) {
                    String scanResult = b.getString("result_string");
                    change(new Intent(this, RegulateActivity.class)
                        .putExtra("sn", scanResult), false);
                } else if (b.getInt("result_type") == 2) {
                    toast("扫描二维码失败");
                }
            }
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in regToWx.
        unregisterReceiver(broadcastReceiver);

    }

    public static class BottomNavigationViewHelper {

        /**
         * Turns off shifting by setting the private field mShiftingMode through reflection, then
         * sets each item to non-shifting and applies its checked state again so the view redraws.
         * If the field is missing, the exception is printed and the loop is skipped, so the items
         * stay as they were.
         */
        public static void disableShiftMode(BottomNavigationView navigationView) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
            try {
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    //            noinspection RestrictedApi
                    item.setShifting(false);
                    // set once again checked value, so view will be updated
                    //            noinspection RestrictedApi
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the toast.
     */
    private long mFirstBackPress;

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Example: presses at t and t+1500 ms close the screen and clear the activity stack
        // through removeAll(false); a second press at t+2500 shows the toast again and starts a
        // new window.
        if (time - mFirstBackPress < 2000) {
            super.onBackPressed();
            ActivityConfig.getInstances().removeAll(false);
        } else {
            toast("再点击一次返回退出程序");
            mFirstBackPress = System.currentTimeMillis();
        }
    }
}
