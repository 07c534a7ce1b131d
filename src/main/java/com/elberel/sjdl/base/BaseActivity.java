/*
 * Supplies the shared setup for the app's activities. onCreate fixes portrait orientation, hides
 * the title, makes the status bar transparent, inflates the layout from getContentViewId, binds
 * views, registers with ActivityConfig and then calls initView and initData in that order. Closing
 * goes through ActivityConfig.finishs from the back key, the ll_back view and the change helpers,
 * and onDestroy also dismisses the loading dialog and cancels OkGo requests tagged with this
 * activity. Permission requests run through EasyPermissions, and the results reach subclasses
 * through the permissionsGranted and permissionsDenied hooks. The remaining methods are helpers
 * for title buttons, refresh layouts, dialogs, toasts, hiding the keyboard on outside taps and
 * switching fragments, and they expect the matching view ids in the subclass layout.
 */
package com.elberel.sjdl.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elberel.sjdl.R;
import com.elberel.sjdl.config.ActivityConfig;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.connector.TitleRightBtnCallback;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseConfig,
        EasyPermissions.PermissionCallbacks {
    /**
     * Both requestPermissions overloads use this one request code, so the granted and denied hooks
     * cannot tell which overload asked.
     */
    private static final int RC_LOCATION_PERM = 124;
    protected Context mContext;
    /**
     * Gson解析器
     */
    protected Gson gson = new Gson();
    /**
     * Created on the first showLoadingDialog call and kept for reuse; closeLoadingDialog only
     * dismisses it.
     */
    ProgressDialog proDialog;
    /**
     * 当前fragment
     */
    protected Fragment mCurrentFragmen;

    /**
     * Not set here; a subclass must assign it before calling switchFragment, which begins its
     * transactions on it.
     */
    protected FragmentManager mFm;

    /**
     * The permissions that the no-argument requestPermissions checks and requests together.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //取消标题
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏
            Window window = getWindow();
            // Runs only on API 21 and above, where setStatusBarColor exists. The translucent flags
            // are cleared so the transparent colour drawn with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is what shows, and the layout flags let content extend under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // This is written to the window attributes, not the decor view; setStatusBarTextColor
            // later replaces the decor view flags set above.
            windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(windowParams);
        }
        // The layout id comes from the subclass. The feature request above must come before this
        // setContentView, because Android rejects feature requests once content has been added.
        int contentViewId=getContentViewId(savedInstanceState);
        setContentView(contentViewId);
        mContext=this;
        // Bound after setContentView so that the annotated views already exist in the inflated
        // layout.
        ButterKnife.bind(this);
        //启动后退按钮
        showNormeBarbackward();
        //支持6.0以上状态栏图标
        setStatusBarTextColor(true);
        // Registered before initView and initData, so those hooks run on an activity that
        // ActivityConfig already tracks.
        ActivityConfig.getInstances().addAct(this);
        // initView runs before initData, so data loading can rely on the views prepared there.
        initView();
        initData();
    }

    /**
     * 检查权限
     * @return true 表示开启了 false反之
     */
    protected boolean requestPermissions() {
        // Returns false as soon as any permission is missing. The user's answer arrives later
        // through onRequestPermissionsResult and the hooks below, not through this return value.
        if (!EasyPermissions.hasPermissions(this, needPermissions)) {
            EasyPermissions.requestPermissions(this, "需要请求权限", RC_LOCATION_PERM, needPermissions);
            return false;
        }
        return true;
    }

    /**
     * 解决好多权限
     * 检查权限
     *
     * @param permission
     * @param perms
     * @return
     */
    protected boolean requestPermissions(String permission, String[] perms) {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // When the user has chosen never to be asked about any of perms, the system shows no
            // prompt. The app settings dialog, carrying the given rationale, is shown instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale(permission)
                        .build().show();
            } else {
                EasyPermissions.requestPermissions(this, permission, RC_LOCATION_PERM, perms);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.loge("EasyPermission", "用户授权成功" + perms.toString());
        // Forwards to the overridable hook with the permissions that EasyPermissions reports as
        // granted in this result.
        this.permissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.loge("EasyPermission", "用户拒绝授权" + perms.toString());
        this.permissionsDenied(requestCode, perms);
    }

    /**
     * 授权成功
     *
     * @param requestCode
     * @param perms
     */
    protected void permissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 拒绝权限
     *
     * @param requestCode
     * @param perms
     */
    protected void permissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 完成刷新
     * @param smartRefreshLayout
     */
    public void finishRefreshAndLoadMore(SmartRefreshLayout smartRefreshLayout) {
        // Both finish after a 500 ms delay. Refresh and load more are then re-enabled, so the next
        // pull works whichever of the two ran.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * 请求空页
     * @param code
     */
    public void emptyLayout(boolean code) {
        // The layout must include a view with id empty_view; otherwise findViewById returns null
        // and this call throws.
        View includedLayout = this.findViewById(R.id.empty_view);
        if (code){
            includedLayout.setVisibility(View.VISIBLE);
        }else {
            includedLayout.setVisibility(View.GONE);
        }
        // Clicking the empty view retries by calling initData again; each call replaces the
        // listener.
        includedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * 设置标题右侧按钮的图片和文字
     */
    protected void titleDrawable(Drawable drawableTop, Drawable drawableLeft, Drawable drawableRight, Drawable drawableBottom, String text) {
        TextView tv = findViewById(R.id.btn_title_right);
        tv.setText(text);
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the arguments
        // are reordered from this method's top-first parameters. The 4 is a pixel gap between the
        // image and the text.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        tv.setCompoundDrawablePadding(4);
    }

    /**
     * 设置标题背景
     */
    protected void titleBg(String text) {
        TextView tv = findViewById(R.id.btn_title_right);
        tv.setBackgroundResource(R.drawable.bg_btn_circular);
        // Padding is in pixels: 40 on the left and right, 10 on the top and bottom.
        tv.setPadding(40, 10, 40, 10);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setText(text);
    }

    /**
     * 获取string
     * @param text
     */
    protected String getResources(int text) {
        // An int overload of getResources that returns the string for that resource id.
        return getResources().getString(text);
    }
    /**
     * 设置状态栏图标颜色
     *
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     */
    protected void setStatusBarTextColor(boolean darkmode) {
        // Both branches replace every decor view flag set in onCreate. The dark branch drops
        // LAYOUT_STABLE and adds LIGHT_STATUS_BAR, which takes effect only on API 23 and above.
        if (darkmode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //恢复状态栏白色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 标题按钮
     */
    public void settingBtn(Button view, String text, boolean enable) {
        // Both branches set the text and the enabled state; only the background differs,
        // bg_btn_main when enabled and bg_popu22 when disabled.
        if (enable) {
            view.setText(text);
            view.setBackgroundResource(R.drawable.bg_btn_main);
            view.setEnabled(enable);
        } else {
            view.setText(text);
            view.setBackgroundResource(R.drawable.bg_popu22);
            view.setEnabled(enable);
        }
    }

    /**
     * Called last in onCreate and again from the empty view's click in emptyLayout, so it must be
     * able to run more than once.
     */
    public abstract void initData();

    /**
     * Called in onCreate after views are bound and before initData.
     */
    public abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is only a hint to the runtime; a collection is not guaranteed to run here.
        System.gc();//释放内存
    }

    /**
     * 后退按钮
     */
    private void showNormeBarbackward() {
        View backLayout = this.findViewById(R.id.ll_back);
        // Layouts without ll_back get no back handling here. With it, a click closes the activity
        // through ActivityConfig, the same way onBackPressed does.
        if (backLayout == null) {
            return;
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityConfig.getInstances().finishs(BaseActivity.this);
            }
        });
    }

    /**
     * 右侧按钮
     *
     * @param rightBtnCallback
     */
    private void showNormeBarright(final TitleRightBtnCallback rightBtnCallback) {
        View btu = this.findViewById(R.id.btn_title_right);
        if (btu == null) {
            return;
        }
        btu.setVisibility(View.VISIBLE);
        btu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnCallback == null) {
                    return;
                }
                rightBtnCallback.RightBtnCallback();
            }
        });
    }

    /**
     * 获取底部弹窗
     * @param message
     */
    public void toast(int message) {
        // Takes a string resource id; the String overload below shows literal text.
        ToastUtil.INSTANCE.showToast(this, message);
    }
    /**
     * 获取底部弹窗
     * @param message
     */
    public void toast(String message) {
        ToastUtil.INSTANCE.showToast(this, message);
    }
    /**
     * 显示加载中对话框
     */
    public void showLoadingDialog(String message, Boolean cancelable) {
        // The first call creates the dialog as indeterminate. Later calls reuse it, updating the
        // message and cancelable flag before showing it again. The Boolean is unboxed, so passing
        // null throws.
        if (proDialog == null) {
            proDialog = ProgressDialog.show(this, null, message, true, true);
            proDialog.setCancelable(cancelable);
        } else {
            //没有关过直接弹出而且设置可取消
            proDialog.setMessage(message);
            proDialog.setCancelable(cancelable);
            proDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void closeLoadingDialog() {
        if (proDialog != null) {
            // Dismisses without clearing the field, so the next showLoadingDialog reuses this
            // instance.
            proDialog.dismiss();
        }
    }

    /**
     * 弹出信息对话框
     * @param msg
     * @param title
     * @param positive
     * @param negative
     * @param onClickListener
     * @param NegativeClickListener
     * @param dismiss
     */
    public void alertMsg(String msg, String title, String positive, String negative, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener NegativeClickListener,boolean dismiss) {
        DialogUtils.INSTANCE.showNiceDialog(this,title,msg,positive,negative,onClickListener,NegativeClickListener,dismiss);
    }

    /**
     * 弹出信息对话框
     * @param msg     信息
     * @param title  标签
     * @param positive 正确
     * @param listener 监听
     */
    public void alertMsg(String msg, String title, String positive, DialogInterface.OnClickListener listener,boolean dismiss){
        // The short form forwards an empty negative text and no negative listener to the full
        // form.
        alertMsg(msg,title,positive,"",listener,null,dismiss);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The fragment that the FragmentManager restored under tag (after rotation or process restore),
     * or fresh when there is none, so a restored tab is reused instead of covered by a new one.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredOr(String tag, T fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        // Unchecked cast: the fragment stored under tag must really be a T, or a
        // ClassCastException appears where the caller uses the result.
        return restored != null ? (T) restored : fresh;
    }

    /**
     * In transaction: hides the other fragments that are already added (restored ones) and shows
     * current, or adds current to R.id.fl_show under tag when it isn't added yet.
     */
    protected void showOnly(FragmentTransaction transaction, List<Fragment> fragments, Fragment current, String tag) {
        for (Fragment fragment : fragments) {
            if (fragment != current && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (current.isAdded()) {
            transaction.show(current);
        } else {
            // Added under tag so that restoredOr can find it with findFragmentByTag after the
            // activity is recreated.
            transaction.add(R.id.fl_show, current, tag);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        closeLoadingDialog();
        super.onDestroy();
        ActivityConfig.getInstances().finishs(this);
        // Cancels only the OkGo requests whose tag is this activity instance; requests with other
        // tags keep running.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run. Closing goes through
        // ActivityConfig so its activity list stays in step.
        ActivityConfig.getInstances().finishs(this);
    }

    /**
     * 有返回值启动方式
     * @param mIntent 要被包含的Intent (Intent ints =new Intent())
     * @param requestCode
     * @param isFinish true表示退出、false表示不退出
     */
    public void changeResult(Intent mIntent, int requestCode, boolean isFinish) {
        // The new activity is started before this one is closed when isFinish is true.
        startActivityForResult(mIntent, requestCode);
        if (isFinish) {
            ActivityConfig.getInstances().finishs(this);
        }
    }

    /**
     * 启动Activity
     * @param mIntent    要被包含的Intent (Intent ints =new Intent())
     * @param isFinish true表示退出、false表示不退出
     */
    public void change(Intent mIntent, boolean isFinish){
        startActivity(mIntent);
        if(isFinish) {
            ActivityConfig.getInstances().finishs(this);
        }
    }

    /**
     * 设置刷新布局
     * @param smartRefreshLayout 组件
     * @param isHeaderTranslationContent 刷新
     */
    public void setFreshLayout(SmartRefreshLayout smartRefreshLayout, boolean isHeaderTranslationContent) {
        // Header and footer heights are set to 70 and 50. The header moves with the content only
        // when isHeaderTranslationContent is true.
        smartRefreshLayout.setHeaderHeight(70);
        smartRefreshLayout.setFooterHeight(50);
        //设置 Header 为 跟随移动
        smartRefreshLayout.setEnableHeaderTranslationContent(isHeaderTranslationContent);
        smartRefreshLayout.getRefreshFooter();
        // These are static fields of ClassicsFooter, so the texts apply to every classic footer in
        // the app, not just this layout.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }

    /**
     * 点击空白页面隐藏键盘
     * 获取InputMethodManager，隐藏软键盘
     *
     */
    public boolean isClickEditText(View v, MotionEvent event) {
        // Only an EditText counts; for any other focused view, or none, the keyboard is left
        // alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Returns true when the touch lies outside the field. For a field at left 100, top
            // 200, 300 wide and 50 high, x must be strictly between 100 and 400 and y strictly
            // between 200 and 250 to count as inside. A touch at (50, 220) therefore returns true,
            // and a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     *点击空白页面隐藏键盘图层事件
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked, so the keyboard hides once per gesture, and the event
        // still passes on through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isClickEditText(v, ev)) {
                // v is non-null here because isClickEditText returns true only for a non-null
                // EditText.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // All other actions go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 切换Fragment
     *
     * @param dect 要切换到的目标Fragment
     * @param tag  目标Fragment对应的切换标记
     * @param id   切换到的目标ID
     */
    protected void switchFragment(Fragment dect, String tag, int id) {
        // Switching to the fragment already shown does nothing. mCurrentFragmen must hold the
        // shown fragment before the first call, because it is hidden here.
        if (mCurrentFragmen != dect) {
            FragmentTransaction fragmentTransaction = mFm.beginTransaction();
            if (!dect.isAdded()) {
                // On first show, dect is added into container id under tag; later switches only
                // toggle visibility, which keeps its view and state.
                fragmentTransaction.hide(mCurrentFragmen).add(id, dect, tag).show(dect);
            } else {
                fragmentTransaction.hide(mCurrentFragmen).show(dect);
            }
            mCurrentFragmen = dect;
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, at the cost that it may be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 初始化布局
     */
    protected abstract int getContentViewId(Bundle savedInstanceState);

}
