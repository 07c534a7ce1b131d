package com.elberel.sjdl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;

/**
 * 微信回调页
 * WeChat starts this activity with the result of the SendAuth request made on the withdrawal
 * account list. An approved authorization binds WeChat as a withdrawal account through
 * addWechatAccount, sending the auth code for the server to resolve; the screen closes once the
 * server has answered. Any other result closes it at once. It has no views of its own.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpRequestCallback {

    /**
     * Same app id as WithdrawAccountListActivity uses to send the request.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An intent that is not a WeChat result leaves nothing to do.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) baseResp).code;
                BigHttpUtils.getBigHttpUtils().addWechatAccount(this, "https://api.example/mapi/wallet/addWechatAccount", code, "", this);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.INSTANCE.showToast(this, "已取消授权");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.INSTANCE.showToast(this, "授权被拒绝");
                finish();
                break;
            default:
                ToastUtil.INSTANCE.showToast(this, "授权失败");
                finish();
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        if ("200".equals(code)) {
            ToastUtil.INSTANCE.showToast(this, "绑定成功");
        }
        finish();
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        ToastUtil.INSTANCE.showToast(this, msg);
        finish();
    }
}
