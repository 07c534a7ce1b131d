/*
 * Gives screen fragments a shared base: onCreateView inflates the layout from getLayoutId once,
 * binds ButterKnife views, then calls the subclass hooks initView and initData, and later calls
 * return that same cached root. Permission requests go through EasyPermissions, which receives the
 * system results and calls back onPermissionsGranted or onPermissionsDenied; these pass on to the
 * overridable permissionsGranted and permissionsDenied hooks. Toasts, the reused loading dialog,
 * alerts and permission checks use mContext, which is set only on first inflation. OkGo requests
 * tagged with the fragment are cancelled in onDestroy.
 */
package com.elberel.sjdl.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elberel.sjdl.R;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements BaseConfig, EasyPermissions.PermissionCallbacks {


    /**
     * Request code passed to EasyPermissions by both requestPermissions overloads; the callbacks
     * get it back as requestCode.
     */
    private static final int RC_LOCATION_PERM = 124;
    public LayoutInflater minflater;
    protected Context mContext;
    protected FragmentManager mFm;
    /**
     * Created by the first showLoadingDialog call and reused after that; null until then.
     */
    ProgressDialog proDialog;
    protected Gson gson = new Gson();
    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    /**
     * 当前fragment
     */
    protected Fragment mCurrentFragmen;
    /**
     * Cached root view. Once it is set, onCreateView returns it instead of inflating again, so
     * initView and initData run once per fragment instance.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
            // Toasts, dialogs and permission checks use mContext, so they need onCreateView to
            // have run first.
            mContext = getActivity();
            ButterKnife.bind(this, mView);
            minflater = inflater;
            //初始化View
            initView(mView, savedInstanceState);
            //初始化数据
            initData();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // The default implementation is called only for its side effects; its return value is
        // dropped and mView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    /**
     * Looks up a string resource through the host activity, so the fragment must be attached; it
     * returns a String, not a Resources object.
     */
    public String getResources(int resId) {
        return getActivity().getResources().getString(resId);
    }

    /**
     * With state true it shows the empty_view child of the root, and with false it sets it to
     * GONE; a tap on it reruns initData as a retry. It does nothing if the layout has no such
     * view, and it reads mView, so it must be called after onCreateView.
     */
    public void emptyLayout(boolean state) {
        View emptyView = mView.findViewById(R.id.empty_view);
        if (emptyView == null) {
            return;
        }
        if (state) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

    }

    abstract protected int getLayoutId();

    /**
     * 绑定View
     */
    abstract protected void initView(View view, Bundle bundle);

    /**
     * Called after initView on first inflation, and again each time the empty view is tapped.
     */
    abstract protected void initData();


    /**
     * Ends any pending refresh and load-more after a 500 ms delay, turns both gestures back on and
     * clears the no-more-data state so paging can go on.
     */
    public void finishRefreshAndLoadMore(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the OkGo requests tagged with this fragment; requests that carry another
        // tag keep running.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * When f is true the button is enabled with the bg_btn_main background; when false it is
     * disabled with bg_popu22. The text is set in both cases.
     */
    public void settingBtn(Button btn, String str, boolean f) {
        if (f) {
            btn.setText(str);
            btn.setBackgroundResource(R.drawable.bg_btn_main);
            btn.setEnabled(f);
        } else {
            btn.setText(str);
            btn.setBackgroundResource(R.drawable.bg_popu22);
            btn.setEnabled(f);
        }
    }

    //利用EasyPermission动态请求权限
    protected boolean requestPermissions() {
        // Returns true at once if every permission in needPermissions is already held. Otherwise
        // it starts the system request and returns false, and the outcome arrives later in
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, needPermissions)) {
            return true;
        }
        EasyPermissions.requestPermissions(this, "需要请求权限", RC_LOCATION_PERM, needPermissions);
        return false;
    }

    /**
     * Does the same check for a caller-given set, using reason as the rationale. If any of those
     * permissions was denied with don't-ask-again, the system prompt would not appear, so the app
     * settings dialog opens instead. It returns false in both cases.
     */
    protected boolean requestPermissions(String reason, String[] permisssions) {
        if (EasyPermissions.hasPermissions(mContext, permisssions)) {
            return true;
        }
        // 权限已被拒绝并选择不再询问
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permisssions))) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale(reason)
                    .build()
                    .show();
        } else {
            EasyPermissions.requestPermissions(this, reason, RC_LOCATION_PERM, permisssions);
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the results to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这里一定要调用
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.loge("EasyPermission--baseFragment", "用户授权成功" + perms.toString());
        //权限请求成功回调
        permissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The subclass hook runs before the settings dialog is shown for permanently denied
        // permissions.
        LogUtils.loge("EasyPermission--baseFragment", "用户拒绝授权" + perms.toString());
        //权限申请失败回调
        permissionsDenied(requestCode, perms);
        // 当用户拒绝权限并选择了不再提示时直接跳去 设置->应用 授权
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("必须打开权限才可以使用！")
                    .build()
                    .show();
        }
    }

    /**
     * 需要进行检测的权限回调
     * 提示 体验更好
     */
    protected void permissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 拒绝某些权限
     * 提示必须打开或再次申请权限
     */
    protected void permissionsDenied(int requestCode, List<String> perms) {
    }

    public void toast(int stringResId) {
        ToastUtil.INSTANCE.showToast(mContext, stringResId);
    }

    public void toast(String msg) {
        ToastUtil.INSTANCE.showToast(mContext, msg);
    }

    /**
     * loading框
     */
    public void showLoadingDialog(String msg, Boolean iscancelable) {
        // The first call builds an indeterminate dialog through ProgressDialog.show and then
        // applies iscancelable. Later calls update the message and cancelability of that same
        // instance and show it again. iscancelable is unboxed, so passing null throws.
        if (proDialog == null) {
            proDialog = ProgressDialog.show(mContext, null, msg, true, true);
            proDialog.setCancelable(iscancelable);
        } else {
            proDialog.setMessage(msg);
            proDialog.setCancelable(iscancelable);
            proDialog.show();
        }
    }

    /**
     * 关闭loading框
     */
    public void closeLoadingDialog() {
        // Dismisses the dialog but keeps the instance, so the next showLoadingDialog reuses it.
        if (proDialog != null) {
            proDialog.dismiss();
        }
    }

    /**
     * 提示框
     */
    public void alertMsg(String msg, String title, String positiveBtn, String negativeBtn, DialogInterface.OnClickListener positiveListening, DialogInterface.OnClickListener negative, final boolean canBackCancel) {
        DialogUtils.INSTANCE.showNiceDialog(mContext, title, msg, positiveBtn, negativeBtn, positiveListening, negative, canBackCancel);
    }

    /**
     * 提示框
     */
    public void alertMsg(String msg, String title, String positiveText, DialogInterface.OnClickListener positiveListening, final boolean canBackCancel) {
        // Single-button form: passes an empty negative label and a null negative listener to the
        // full overload.
        alertMsg(msg, title, positiveText, "", positiveListening, null, canBackCancel);
    }

    public void changeResult(Intent intent, int requestCode, boolean isFinish) {
        startActivityForResult(intent, requestCode);
    }

    public void change(Intent intent, boolean isFinish) {
        startActivity(intent);
    }

    /**
     * Sets the header height to 70 and the footer height to 50, and makes the content move with
     * the header only when open is true.
     */
    public void setFreshLayout(SmartRefreshLayout layout, boolean open) {
        layout.setHeaderHeight(70f);
        layout.setFooterHeight(50f);
        layout.setEnableHeaderTranslationContent(open);

        layout.getRefreshFooter();
        // These ClassicsFooter texts are static fields, so the labels apply across the whole
        // process and not only to this layout's footer.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 切换fragment
     */
    protected void switchFragment(Fragment fragment, String TAG, int containerId) {
        // Nothing happens when the target is already current. mFm must already hold a
        // FragmentManager and mCurrentFragmen the fragment now shown, because that fragment is
        // hidden unconditionally.
        if (mCurrentFragmen != fragment) {
            FragmentTransaction ft = mFm.beginTransaction();
            // A fragment is added under TAG only the first time; later switches only show it, so
            // its view and state last between switches.
            if (!fragment.isAdded()) { // 先判断是否被add过
                ft.hide(mCurrentFragmen).add(containerId, fragment, TAG).show(fragment); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(mCurrentFragmen).show(fragment); // 隐藏当前的fragment，显示下一个
            }
            mCurrentFragmen = fragment;
            // commitAllowingStateLoss does not throw once the activity has saved its state, but
            // then this change may not be restored.
            ft.commitAllowingStateLoss();

        }
    }

}
