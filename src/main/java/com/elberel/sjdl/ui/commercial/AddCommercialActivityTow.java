/*
 * Collects a merchant's name, address, house number, industry type, business hours and logo image,
 * either empty for adding or prefilled for editing, and passes them on in a CommHttpPutData to
 * AddCommercialThreeActivity. initView reads the intent extras and, in edit mode "1", fills the
 * form from EditCommData. initData requests the industry list, and onResponse turns it into
 * industry and typeStr for the option picker. Map and image picks come back through
 * onActivityResult. A chosen image is compressed and uploaded, and onResponse stores the returned
 * server path in imgPath. The confirm branch of onViewClicked checks the fields in order and
 * writes them into data, which must arrive as the "CommHttpPutData" extra.
 */
package com.elberel.sjdl.ui.commercial;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.EditCommData;
import com.elberel.sjdl.entity.Industry;
import com.elberel.sjdl.entity.UploadFileImg;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.BitmapUtil;
import com.elberel.sjdl.utils.GlideImageLoader;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//添加或者修改商家
public class AddCommercialActivityTow extends BaseActivity implements HttpRequestCallback {


    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ceName)
    ClearEditTextNoSphe ceName;
    @BindView(R.id.tvLoactin)
    TextView tvLoactin;
    @BindView(R.id.ceAddress)
    ClearEditTextNoSphe ceAddress;
    @BindView(R.id.ivImgView)
    ImageView ivImgView;
    @BindView(R.id.ceDoorplate)
    ClearEditTextNoSphe ceDoorplate;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTypeImg)
    TextView tvTypeImg;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvImgTitle)
    TextView tvImgTitle;
    @BindView(R.id.llImg)
    RelativeLayout llImg;

    /**
     * Picker instance that gets its image loader here in initView and is configured again before
     * each launch in onViewClicked.
     */
    private ImagePicker imagePicker;
    /**
     * Coordinates kept as strings, set from edit data or from the map result; confirm only checks
     * that longitude is non-empty.
     */
    String longitude, latitude;
    /**
     * "1" means edit mode; an empty or missing extra falls back to "0" (add), and any other value
     * is treated as add.
     */
    String isEidt = "0";//编辑
    EditCommData editCommData;
    String provinces;
    String adderssTitle;
    String specificAdderss;
    /**
     * Industry id as a string, set from edit data or by the option picker; confirm refuses to
     * continue while it is empty.
     */
    String typeCode;
    /**
     * Form object received from the previous screen and passed on; it is never created here, so
     * confirm needs the extra to be present.
     */
    CommHttpPutData data;
    /**
     * Server-side logo path: the existing logo in edit mode, otherwise only set once the upload
     * response arrives, never to the local file path.
     */
    String imgPath;
    Industry industry;
    /**
     * Industry names in the same order as industry.getData(), so picker index i maps to industry
     * entry i; null until the industry response arrives.
     */
    String[] typeStr;
    /**
     * Request codes checked in onActivityResult to tell map results from image picker results.
     */
    final int LOACTIN = 10003;
    final int IMAGEPICKER = 1004;
    Gson gson = new Gson();

    @Override
    public void initView() {
        data = (CommHttpPutData) getIntent().getSerializableExtra("CommHttpPutData");

        isEidt = getIntent().getStringExtra("isEidt");
        if (TextUtils.isEmpty(isEidt)) {
            isEidt = "0";
        }
        textTitle.setText("0".equals(isEidt) ? "添加商户" : "修改商戶");
        // Edit mode reads EditCommData without a null check, so the caller must supply it whenever
        // isEidt is "1".
        if (isEidt.equals("1")) {
            editCommData = (EditCommData) getIntent().getSerializableExtra("EditCommData");
            ceName.setText(editCommData.getData().getName());
            ceAddress.setText(editCommData.getData().getAddress());
            ceDoorplate.setText(editCommData.getData().getHouseNumber());
            // Appending "" turns the type id into the string form that typeCode and confirm
            // expect.
            typeCode = editCommData.getData().getTypeId() + "";
            tvType.setText(editCommData.getData().getTypeIdValue());
            if (!TextUtils.isEmpty(editCommData.getData().getBusinessHours())) {
                // Stored hours have the form "start-end", the same joining used at confirm, e.g.
                // "08:00:00-22:00:00" splits into the two fields; with fewer than two parts both
                // fields stay empty.
                String[] businessHours = editCommData.getData().getBusinessHours().split("-");
                if (businessHours.length > 1) {
                    tvSendTime.setText(businessHours[0]);
                    tvEndTime.setText(businessHours[1]);
                }
            }
            // Reusing the existing logo path lets an edit be confirmed without uploading a new
            // image.
            imgPath = editCommData.getData().getLogoImage();
            longitude = editCommData.getData().getLongitude() + "";
            latitude = editCommData.getData().getLatitude() + "";
            Glide.with(mContext).load(editCommData.getData().getLogoImage()).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivImgView);

        }
        btnTitleRight.setVisibility(View.INVISIBLE);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器


    }

    @Override
    public void initData() {
        // Starts the asynchronous industry list request; until onResponse handles it, tapping the
        // type field only shows a toast.
        userQueryTypeData();
    }


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_commercial_tow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode; a result with code 52013 from a screen started here is handed
        // unchanged to this screen's caller and this screen closes.
        switch (resultCode) {
            case 52013:
                setResult(52013, data);
                finish();
                break;
            // Image picks are recognised by result code 1004 together with the IMAGEPICKER request
            // code.
            case 1004:

                if (data != null && requestCode == IMAGEPICKER) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    if (images != null && images.size() > 0) {
                        // This local shadows the field, so the local file path is never stored;
                        // the field only changes when the upload response arrives.
                        String imgPath = images.get(0).path;
                        if (!TextUtils.isEmpty(imgPath)) {
                            // The upload starts before the preview is drawn; the preview uses the
                            // local file and does not wait for the server.
                            uploadMerchantImageData(imgPath);
                            int scWidth = MyUtils.getScreenWith(this);
                            int scHeight = MyUtils.getScreenHeight(this);
                            // Preview size is the full screen width by a third of its height, e.g.
                            // 1080x1920 gives 1080x640, matching the crop box set before picking.
                            scHeight = scHeight / 3;
                            Glide.with(mContext).load(imgPath)
                                    .asBitmap().centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .override(scWidth, scHeight)
                                    .into(ivImgView);
                        }
                    }
                }
                break;
            case RESULT_OK:
                // A map pick overwrites the name with the place title and sets the address to
                // provinces and specificAdderss joined with no separator.
                if (data != null && requestCode == LOACTIN) {
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    provinces = data.getStringExtra("provinces");
                    adderssTitle = data.getStringExtra("adderssTitle");
                    specificAdderss = data.getStringExtra("specificAdderss");
                    ceName.setText(adderssTitle);
                    ceAddress.setText(provinces + specificAdderss);
                }
                break;
        }
    }

    /**
     * Click handler for all bound views; each branch matches one view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String name = ceName.getText().toString().trim();
                String tvLoactin = ceAddress.getText().toString().trim();
                String tvDoorplate = ceDoorplate.getText().toString().trim();
                String typeId = typeCode;
                String tvSendTimes = tvSendTime.getText().toString().trim();
                String tvEndTimes = tvEndTime.getText().toString().trim();
                // The joined hours are built before validation, but they are only used after both
                // parts have been checked as non-empty.
                String businessHours = tvSendTimes + "-" + tvEndTimes;
                String tvImg = imgPath;

                // Checks run in order and the first failure shows its toast and returns, so each
                // tap reports at most one missing field.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(tvLoactin)) {
                    toast("请选择商户地址");
                    return;
                }
                if (TextUtils.isEmpty(tvDoorplate)) {
                    toast("请输入门牌号");
                    return;
                }
                //商行行业id
                if (TextUtils.isEmpty(typeId)) {
                    toast("请选择商户类型");
                    return;
                }
                //营业时间
                if (TextUtils.isEmpty(tvSendTimes) || TextUtils.isEmpty(tvEndTimes)) {
                    toast("请选择营业时间");
                    return;
                }
                //商家门店照片
                if (TextUtils.isEmpty(tvImg)) {
                    toast("请上传商家图片");
                    return;
                }
                // Only longitude is checked, so a map pick or edit data must have supplied the
                // coordinates.
                if (TextUtils.isEmpty(longitude)) {
                    toast("经纬度不能为空，请在地图选址");
                    return;
                }
                data.latitude = latitude;//纬度
                data.longitude = longitude;//经度
                data.name = name;//店铺名称
                data.address = tvLoactin;//选址
                data.houseNumber = tvDoorplate;//门牌号
                data.typeId = typeId;//商户行业类型id
                data.businessHours = businessHours;//营业时间
                data.logoImage = tvImg;//logo地址
                // The one uploaded image serves as both the logo and the background image.
                data.backgroundImage = tvImg;//    底部图背景地址

                Intent AddCommercialThree = new Intent(this, AddCommercialThreeActivity.class);
                // In edit mode the next screen also gets the original record and the mode flag; in
                // add mode it gets only the form data.
                if (isEidt.equals("1")) {
                    AddCommercialThree.putExtra("EditCommData", editCommData);
                    AddCommercialThree.putExtra("isEidt", isEidt);
                }
                AddCommercialThree.putExtra("CommHttpPutData", data);
                // Launched through changeResult with request code 1; results from that screen come
                // back through onActivityResult above.
                changeResult(AddCommercialThree, 1, false);

                break;
            case R.id.ceName:
                // Tapping the name field opens the map only while it is empty; once it holds text,
                // a tap just lets the user edit it.
                if (TextUtils.isEmpty(ceName.getText().toString().trim())) {
                    Intent intent = new Intent(this, MapLocationActivity.class);
                    changeResult(intent, LOACTIN, false);
                }
                break;
            case R.id.tvLoactin:
                Intent intent = new Intent(this, MapLocationActivity.class);
                changeResult(intent, LOACTIN, false);
                break;
            case R.id.tvSendTime:
                onTimePicker(true);
                break;
            case R.id.tvEndTime:
                onTimePicker(false);

                break;
            case R.id.llImg:
                // The picker opens only when requestPermissions returns true; otherwise the tap
                // does nothing further here.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    imagePicker.setMultiMode(false);
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                    // The crop box and the saved image are both screen width by a third of screen
                    // height, the same size as the preview.
                    int scWidth = MyUtils.getScreenWith(this);
                    int scHeight = MyUtils.getScreenHeight(this);
                    scHeight = scHeight / 3;
                    imagePicker.setFocusWidth(scWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                    imagePicker.setFocusHeight(scHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                    imagePicker.setOutPutX(scWidth);//保存文件的宽度。单位像素
                    imagePicker.setOutPutY(scHeight);//保存文件的高度。单位像素
                    Intent intents = new Intent(mContext, ImageGridActivity.class);
                    //跳转界面
                    startActivityForResult(intents, IMAGEPICKER);
                }
                break;
            case R.id.tvType:
                // An empty or not yet loaded list shows a toast instead of an empty picker.
                if (typeStr != null && typeStr.length != 0) {
                    onOptionPicker();
                } else {
                    toast("未获取到行业数据");
                }
                break;
        }

    }

    public void onOptionPicker() {
        // Shows the names from typeStr; the chosen index is mapped back to an industry id in the
        // listener.
        OptionPicker picker = new OptionPicker(this, typeStr);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(1.0f);
        picker.setShadowColor(Color.BLUE, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                LogUtils.loge("index ====" + index);
                tvType.setText(item);
                // Relies on typeStr and industry.getData() having the same order and length, both
                // set together in onResponse.
                typeCode = industry.getData().get(index).getId() + "";
            }
        });
        picker.show();
    }

    /**
     * flag true writes the start time and false writes the end time; both use the same hour and
     * minute columns.
     */
    public void onTimePicker(final boolean flag) {
        final ArrayList<String> hours = new ArrayList<>();

        // Index equals value in both lists (index 9 is hour 9, index 30 is minute 30), so picked
        // indexes can be read back directly.
        for (int i = 0; i <= 23; i++) {
            hours.add(DateUtils.fillZero(i));
        }
        final ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutes.add(DateUtils.fillZero(i));
        }
        ArrayList<String> seconds = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            seconds.add(DateUtils.fillZero(i));

        }
        DoublePicker picker = new DoublePicker(this, hours, minutes);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineColor(0xFFFB2C3C);
        picker.setSubmitTextColor(0xFFFB2C3C);
        picker.setCancelTextColor(0xFFFB2C3C);
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("营业时间");
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);//使用权重
        // Puts ":" after the hour column, so the two wheels read as hour:minute.
        picker.setFirstLabel("", ":");//时间间隔
        picker.setSecondLabel("", "");

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedIndex1, int selectedIndex2) {
                if (flag) {
                    // Seconds are always "00"; only the hour and minute come from the picker.
                    String startTime = hours.get(selectedIndex1) + "：" + minutes.get(selectedIndex2) + "：" + "00";
                    tvSendTime.setText(startTime);
                    LogUtils.loge("startTime ===" + startTime);
                } else {
                    String endTime = hours.get(selectedIndex1) + "：" + minutes.get(selectedIndex2) + "：" + "00";
                    tvEndTime.setText(endTime);
                    LogUtils.loge("endTime ===" + endTime);
                }
            }
        });
        picker.show();
    }

    @Override
    public void onResponse(String result, String code, String urlPath) {
        // isFlag stays -1 for any urlPath other than the two request strings, and such responses
        // are ignored; the match must be exact, including the trailing "?".
        int isFlag = -1;
        final String FINDMERCHANTTYPE = "https://agent.payhost.example/mapi/aesmerchant/findMerchantType?";
        final String UPLOADIMAGE = "https://images.payhost.example/resource/upload";
        switch (urlPath) {
            case FINDMERCHANTTYPE:
                isFlag = 0;
                break;
            case UPLOADIMAGE:
                isFlag = 1;
                break;
        }
        switch (isFlag) {
            case 0:
                // Rebuilds typeStr from the parsed list each time, keeping it parallel to industry
                // for the picker.
                industry = gson.fromJson(result, Industry.class);
                int size = industry.getData().size();
                typeStr = new String[size];
                for (int i = 0; i < size; i++) {
                    typeStr[i] = industry.getData().get(i).getName();
                }
                break;
            case 1:
                UploadFileImg uploadFileImg = gson.fromJson(result, UploadFileImg.class);
                List<UploadFileImg.DataBean> data = uploadFileImg.getData();
                // Only the first returned path is kept; an empty or missing list leaves imgPath
                // unchanged and shows no toast.
                if (data != null && data.size() > 0) {
                    imgPath = data.get(0).getPath();
                    toast("图片上传成功!");
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String urlPath) {
        // A failed request only shows its message; imgPath and typeStr keep their previous values,
        // so confirm still asks for an image if none was stored.
        toast(msg);
    }

    //提交服务器应用
    private void uploadMerchantImageData(String s) {
        // A missing local file stops here with a toast and nothing is uploaded.
        File file = new File(s);
        if (!file.exists()) {
            toast("商家图片不存在");
            return;
        }
        // Decodes the image through BitmapUtil.decodeUri with 800 and 600, compresses it, and
        // writes it to a file named by the current time as yyyyMMddHHmmss plus ".JPEG", so two
        // uploads within one second get the same name.
        File newFile = BitmapUtil.bitmapToFile(this, BitmapUtil.compressImage(BitmapUtil.decodeUri(this, Uri.fromFile(file), 800, 600)), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG");
        // The result arrives in onResponse, matched by this same path string.
        BigHttpUtils.getBigHttpUtils().uploadingFile(mContext, newFile, "https://images.payhost.example/resource/upload", this);
    }

    private void userQueryTypeData() {
        // The path string must equal the one in onResponse's switch for the result to be parsed.
        BigHttpUtils.getBigHttpUtils().findMerchantType(this, "https://agent.payhost.example/mapi/aesmerchant/findMerchantType?", this);
    }

}
