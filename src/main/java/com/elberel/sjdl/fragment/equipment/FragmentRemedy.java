/*
 * Lets the user pick a cabinet style, a delivery address and a count, then submits an order once a
 * payment password is entered. The radio group sets cabinetType, and showGif swaps the label, the
 * picture and the animated asset in the WebView. getData posts the init request; its reply fills
 * in the available count, the default address and the count watcher, and may chain
 * selectPowerAddress to check the address id. The id field is shared by the init reply, the
 * address check, the picker result and the submit button. Submitting needs a non-empty, non-"0" id
 * and a count before the password dialog opens, and its onInputFinish sends the order.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.dialog.LoadingDialog;
import com.elberel.sjdl.entity.AddressData;
import com.elberel.sjdl.entity.AddressListEntity;
import com.elberel.sjdl.entity.PowerInitData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.equipment.RemedyActivity;
import com.elberel.sjdl.ui.equipment.SelectReceiveAddressActivity;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.EditTextUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.PayPwdView;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentRemedy extends BaseFragment implements HttpRequestCallback, PayPwdView.InputCallBack {
    @BindView(R.id.web_gif)
    WebView webGif;
    @BindView(R.id.baoType)
    TextView baoType;
    @BindView(R.id.iv_device)
    ImageView iv_device;
    @BindView(R.id.tv_compensation_count)
    TextView tvCompensationCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_transportation_cost)
    TextView tvTransportationCost;
    @BindView(R.id.bian_bao)
    RadioButton bian_bao;
    @BindView(R.id.old_bao)
    RadioButton old_bao;
    @BindView(R.id.color_bao)
    RadioButton color_bao;
    @BindView(R.id.radio_g)
    RadioGroup radio_g;
    /**
     * Selected address id as a string; empty means none is chosen. It is filled from the default
     * address, the address check or the picker result, and it is sent with the order.
     */
    private String id = "";

    private PwdFragment fragment;

    /**
     * Password from the last PwdFragment input, stored just before the order request goes out.
     */
    private String payPwd = "";
    /**
     * Cabinet style code sent with the order, set to 0, 1 or 2 by the radio buttons; it starts at
     * 1, the same value the color_bao button sets.
     */
    int cabinetType = 1;
    /**
     * When true, an init reply is followed by selectPowerAddress; onResume sets it only while id
     * is still empty.
     */
    boolean updateAdd = true;

    /**
     * Kept so the previous watcher can be removed before each new init reply adds its own.
     */
    private TextWatcher countWatcher;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Maps each radio button to its cabinetType code and redraws the preview; an id outside
        // the three cases keeps the old type.
        radio_g.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.old_bao:
                        cabinetType = 0;
                        break;
                    case R.id.color_bao:
                        cabinetType = 1;
                        break;
                    case R.id.bian_bao:
                        cabinetType = 2;
                        break;
                }
                showGif(cabinetType);
            }
        });
        webGif.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 0 is a fully transparent color, so the layout behind shows around the animation.
        webGif.setBackgroundColor(0);
        webGif.setHorizontalScrollBarEnabled(false);//水平不显示
        webGif.setVerticalScrollBarEnabled(false); //垂直不显示

        // Initial zoom is chosen by exact screen width in pixels: a 1080-wide screen gets 125 and
        // a 1440-wide screen 175, while any other width, such as 1200, falls back to 90 like 720.
        int width = getResources().getDisplayMetrics().widthPixels;
        switch (width) {
            case 720:
                webGif.setInitialScale(90);
                break;
            case 1080:
                webGif.setInitialScale(125);
                break;
            case 1440:
                webGif.setInitialScale(175);
                break;
            default:
                webGif.setInitialScale(90);
        }

        // Draws the preview for the starting type before any radio change happens.
        showGif(cabinetType);
    }

    /**
     * Type 0 and any unknown type keep the default putong.gif, while 1 and 2 switch to their own
     * asset; an unknown type also leaves the label and image as they were.
     */
    private void showGif(int type) {
        String gifUrl = "file:///android_asset/putong.gif";
        switch (type) {
            case 0:
                baoType.setText("普通款");
                iv_device.setImageResource(R.mipmap.baopu);
                break;
            case 1:
                baoType.setText("彩虹宝");
                iv_device.setImageResource(R.mipmap.baocai);
                gifUrl = "file:///android_asset/caibao.gif";
                break;
            case 2:
                baoType.setText("扁宝");
                iv_device.setImageResource(R.mipmap.baobian);
                gifUrl = "file:///android_asset/bianbao.gif";
                break;
        }
        // Wraps the asset in a centered IMG tag so the WebView plays the animated GIF.
        String summary = "<HTML><Div align=\"center\" margin=\"0px\"><IMG src=\"" + gifUrl + "\" margin=\"0px\"/></Div>";
        webGif.loadDataWithBaseURL(gifUrl, summary, "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remedy;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The address is re-checked only while none is held, so an address picked earlier is left
        // alone.
        updateAdd = TextUtils.isEmpty(id);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void updateAddress() {
        BigHttpUtils.getBigHttpUtils().selectPowerAddress(getActivity(), "https://agent.example/mapi/equipment/selectPowerAddress", id, this);
    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().addPowerInit(getActivity(), "https://agent.example/mapi/equipment/addPowerInit", this);
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Replies with a code other than 200 are ignored here; each case is picked by the endpoint
        // that answered.
        if ("200".equals(code)) {
            switch (url) {
                case "https://agent.example/mapi/equipment/addPowerInit":
                    PowerInitData data = gson.fromJson(response, PowerInitData.class);
                    // The default address is shown only for a nonzero id and while no address is
                    // chosen yet; id 0 counts as no default address.
                    if (data != null && data.getData() != null && data.getData().getDetailAddress() != null
                            && data.getData().getDetailAddress().getId() != 0 && TextUtils.isEmpty(id)
                    ) {
                        llAddAddress.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                        tvName.setText(MyUtils.notNull(data.getData().getDetailAddress().getConsignee()) + "  " + MyUtils.notNull(data.getData().getDetailAddress().getConsigneeMobile()));
                        tvAddress.setText(MyUtils.notNull(data.getData().getDetailAddress().getFullAddress()));
                        id = data.getData().getDetailAddress().getId() + "";
                    }
                    // When set, the id is sent to selectPowerAddress, whether it was just filled
                    // from the default address or is still empty; that reply either refreshes the
                    // shown address or switches to the add-address view.
                    if (updateAdd) updateAddress();
                    tvCompensationCount.setText(MyUtils.notNull("可补宝：" + data.getData().getTonicNum()));
                    // With zero available, the count field is locked so no order count can be
                    // typed.
                    etCount.setEnabled(data.getData().getTonicNum() > 0);
                    // The third style button is shown only when the server's cabinetType flag is
                    // "Y".
                    if (data!=null) bian_bao.setVisibility("Y".equals(data.getData().getCabinetType()) ?View.VISIBLE:View.GONE);
                    EditTextUtils.setDecimalDigits(etCount, 8, 0, 0.0, 99999999.0);
                    // Each init reply builds a new watcher that captures its own data, so the old
                    // one is removed first; otherwise a watcher would pile up on every resume.
                    if (countWatcher != null) etCount.removeTextChangedListener(countWatcher);
                    countWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String toString = s.toString();
                            try {
                                if (!TextUtils.isEmpty(toString) && Integer.parseInt(toString) > data.getData().getTonicNum()) {
                                    s.replace(0,toString.length(),data.getData().getTonicNum()+"");
                                }
                                if (!TextUtils.isEmpty(toString)&&Integer.parseInt(toString) <= 0) {
                                    s.replace(0,toString.length(),"1");
                                }
                                String text = s.toString();
                                if (!TextUtils.isEmpty(text) && Integer.parseInt(text) >= Long.parseLong(data.getData().getFreeNum()))
                                    tvTransportationCost.setText("快递费用：包邮");
                                else
                                    tvTransportationCost.setText("快递费用：到付");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    etCount.addTextChangedListener(countWatcher);

                    break;
                case "https://agent.example/mapi/equipment/submitPowerOrder":
                    DialogUtils.INSTANCE.loadSuccess(" 提交成功 ", new LoadingDialog.OnFinshListener() {
                        @Override
                        public void onFinish() {
                            // Once the success dialog closes, opens the order list screen.
                            change(new Intent(getActivity(), RemedyActivity.class), false);
                        }
                    });
                    break;
                case "https://agent.example/mapi/equipment/selectPowerAddress":
                    AddressData addressData = gson.fromJson(response, AddressData.class);

                    // A missing body or id 0 means there is no usable address, so the add-address
                    // entry replaces the address card.
                    if (addressData != null && addressData.getData() != null && addressData.getData().getId() != 0) {
                        id = addressData.getData().getId() + "";
                        tvName.setText(MyUtils.notNull(addressData.getData().getConsignee()) + "  " + MyUtils.notNull(addressData.getData().getConsigneeMobile()));
                        tvAddress.setText(MyUtils.notNull(addressData.getData().getFullAddress()));
                    } else {
                        llAddAddress.setVisibility(View.VISIBLE);
                        rlAddress.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // Submit failures go to the loading dialog that onInputFinish opened. Other failures
        // switch to the add-address view for that one server message and otherwise just show a
        // toast.
        if ("https://agent.example/mapi/equipment/submitPowerOrder".equals(url)) {
            DialogUtils.INSTANCE.loadFailed(msg);
        } else {
            if ("您没有该收货地址".equals(msg)) {
                llAddAddress.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
            } else {
                toast(msg);
            }
        }
    }

    @OnClick({R.id.tv_remedy_order, R.id.bt_submit, R.id.ll_add_address, R.id.rl_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remedy_order:
                change(new Intent(getActivity(), RemedyActivity.class), false);
                break;
            case R.id.bt_submit:
                // Ignores rapid repeat taps so only one password dialog opens.
                if (MyUtils.isFastClick()) return;
                // An empty or "0" id means no address has been chosen.
                if (TextUtils.isEmpty(id) || "0".equals(id)) {
                    toast("请先选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
                    toast("请输入补宝个数");
                    return;
                }
                fragment = new PwdFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "请输入支付密码提交订单");
                fragment.setArguments(bundle);
                // The dialog hands the entered password back through onInputFinish.
                fragment.setPaySuccessCallBack(this);
                fragment.show(getChildFragmentManager(), "pwd");
                break;
            case R.id.ll_add_address:
            case R.id.rl_address:
                Intent intent = new Intent(getActivity(), SelectReceiveAddressActivity.class);
                // Request code 1011 must match the check in onActivityResult.
                startActivityForResult(intent, 1011);
                break;
        }
    }

    @Override
    public void onInputFinish(String paypwd) {
        payPwd = paypwd;
        if (fragment != null) {
            fragment.dismiss();
        }
        DialogUtils.INSTANCE.showLoadingDialog(getActivity(), "订单提交中");
        BigHttpUtils.getBigHttpUtils().submitPowerOrder(getActivity(), "https://agent.example/mapi/equipment/submitPowerOrder", cabinetType, id, etCount.getText().toString().trim(), payPwd, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads only a result from the address picker that carries result code 1012. The chosen
        // item overrides any default address, and because id is then non-empty, later resumes skip
        // the address check.
        if (requestCode == 1011 && resultCode == 1012) {
            AddressListEntity.DataBean.ListBean itemData = (AddressListEntity.DataBean.ListBean) data.getSerializableExtra("itemData");
            if (itemData != null) {
                llAddAddress.setVisibility(View.GONE);
                rlAddress.setVisibility(View.VISIBLE);
                id = itemData.getId() + "";
                tvName.setText(MyUtils.notNull(itemData.getConsignee()) + "  " + MyUtils.notNull(itemData.getConsigneeMobile()));
                tvAddress.setText(MyUtils.notNull(itemData.getFullAddress()));
            }
        }
    }
}
