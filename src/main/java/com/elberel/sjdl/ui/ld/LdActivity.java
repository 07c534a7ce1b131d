/*
 * Shows an AMap map centred on the device's location and marks merchants returned by a server
 * query around the current map centre. Enabling the map's location layer makes the map call
 * activate, which starts a one-shot location request. The fix arrives in onLocationChanged, which
 * zooms to it and draws an animated marker. Each time the camera settles, onCameraChangeFinish
 * reverse-geocodes the centre and requests merchants for it; onResponse then redraws one marker
 * per merchant. The codeType field, shared by the location, geocode and POI callbacks, records
 * which search started last and decides how each result is handled. The tabs, the date pickers and
 * the filter dialog change the parameters that searchMerchant sends.
 */
package com.elberel.sjdl.ui.ld;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AmapAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.AmapAdapterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AMapAdderssBan;
import com.elberel.sjdl.entity.ZlldData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.utils.DateUtil;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.view.DdSpotMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

public class LdActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnCameraChangeListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener, AmapAdapterCallback, HttpRequestCallback {


    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btnTitleRight)
    TextView btnTitleRight;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.localImg)
    DdSpotMarkerView localImg;
    @BindView(R.id.myMerchant)
    TextView myMerchant;
    @BindView(R.id.partnerMerchant)
    TextView partnerMerchant;
    @BindView(R.id.allMerchant)
    TextView allMerchant;
    @BindView(R.id.dateStart)
    TextView dateStart;
    @BindView(R.id.dateEnd)
    TextView dateEnd;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.merchantDetail)
    View merchantDetail;
    @BindView(R.id.nav)
    View nav;
    AMap aMap1;
    /**
     * Search mode read by the callbacks: 1 is the default, searchPoi2 sets 2, searchPoi sets 3,
     * and Callback sets 4. In mode 4 location fixes are ignored, and the next successful reverse
     * geocode sets the mode back to 1.
     */
    int codeType = 1;
    private Marker breatheMarker;
    private String loactinAddrd;
    String locationIntent = "";
    /**
     * Last located point or camera centre, replaced on every fix and every settled camera move;
     * searchMerchant does nothing while it is null.
     */
    private LatLng locll;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AmapAdapter mApadter;
    private String dftloactinAddrd;
    /**
     * One point object, reused and updated in place on each camera move, serves as the
     * reverse-geocode input and the centre of the nearby POI search.
     */
    private LatLonPoint currentPoint;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    AMapAdderssBan cheResult;
    /**
     * POI results from the last search in mode 2 or 3; Callback treats a null or empty list as no
     * results.
     */
    ArrayList<AMapAdderssBan> resultAdderess;
    private GeocodeSearch geocoderSearch;
    /**
     * Merchant scope sent to the server; set only by tabClicked.
     */
    private int type = 1;//1：我的商户；2：合伙人商户；3：全部商户
    private TimePickerView pvTime;
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Index into FilterList sent with each merchant request; 0 selects the first entry.
     */
    private int filterIndex = 0;
    /**
     * Merchants from the last successful response; the marker click listener finds a merchant by
     * matching its merchantId to the marker title.
     */
    private List<ZlldData.DataBean> zlldList;
    private ZlldData.DataBean selectBean;
    /**
     * Kept because initView needs the saved state for mapView.onCreate and can run a second time
     * from permissionsGranted, after this method has returned.
     */
    Bundle savedInstanceStates;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        savedInstanceStates = savedInstanceState;
        return R.layout.activity_map_zl;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The start date is today minus 29 days, so the default range, ending today, covers 30
        // calendar days counting both ends.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_YEAR, -29);
        startDate = ca.getTime();
        dateStart.setText(DateUtil.getDateToString(startDate.getTime(), "yyyy/MM/dd"));
        dateEnd.setText(DateUtil.getCurDate("yyyy/MM/dd"));

        // The MapView must get onCreate before getMap is used in init; the later onResume, onPause
        // and onDestroy calls pass the rest of the lifecycle on to it.
        mapView.onCreate(savedInstanceStates);
        textTitle.setText("战略领地");
        btnTitleRight.setText("");
        // When permissions are still missing this returns early, and permissionsGranted calls
        // initView again once both location permissions are granted.
        if (!requestPermissions("需要定位和导航权限", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})) {
            return;
        }
        locationIntent = getIntent().getStringExtra("locationIntent");
        init();

    }

    @Override
    protected void permissionsGranted(int requestCode, List<String> perms) {
        super.permissionsGranted(requestCode, perms);
        // Re-runs initView only when the granted list holds both the coarse and the fine location
        // permission; if either one is missing, the map is not set up.
        if (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();// 必须在销毁时写，没有，地图不会关闭，
        deactivate();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // In mode 4 the fix is dropped completely, including the locationIntent geocode at the
        // end.
        if (codeType == 4) {
            return;
        }
        // mListener is non-null only between activate and deactivate, so a fix that comes after
        // deactivate does not move the map.
        if (mListener != null && aMapLocation != null) {

            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                loactinAddrd = aMapLocation.getCity();
                dftloactinAddrd = aMapLocation.getCity();
                aMap1.clear(true);
                locll = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                System.out.println(aMapLocation.getLatitude() + "---" + aMapLocation.getLongitude());
                // Passing the fix to the map's listener moves the built-in location dot; the
                // camera is then zoomed to level 17 around it.
                mListener.onLocationChanged(aMapLocation);
                aMap1.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap1.getMyLocationStyle().showMyLocation(true);

                Map<String, String> paramsla = new HashMap<>();
                paramsla.put("lng", aMapLocation.getLongitude() + "");
                paramsla.put("lat", aMapLocation.getLatitude() + "");
                setUp(aMap1);
                // Starts a POI search within 1500 m of locll in mode 2; locll must be set before
                // this call, which is why it is assigned above.
                searchPoi2("", 0, "", true);
                breatheMarker = aMap1.addMarker(new MarkerOptions().position(locll).zIndex(1.0f).anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
                //定位点呼吸动画

                AnimationSet animationSet = new AnimationSet(true);
                // Breathing effect: over 2000 ms, repeated without end at a linear rate, the
                // marker fades from 0.5 alpha to 0 while it grows from 1x to 3.5x, and each cycle
                // starts again from the small, half-visible state.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
                alphaAnimation.setDuration(2000);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.5f, 1.0f, 3.5f);
                scaleAnimation.setDuration(2000);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setInterpolator(new LinearInterpolator());
                breatheMarker.setAnimation(animationSet);
                breatheMarker.startAnimation();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
        // Runs whether the fix succeeded or failed: a non-empty place name passed in the intent is
        // geocoded, and the camera is moved to it.
        if (!TextUtils.isEmpty(locationIntent)) {
            getLatlon(locationIntent);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after every camera move made by the user or the code, including moveCamera in
        // onLocationChanged and initAMap.
        double lat = cameraPosition.target.latitude;
        double lon = cameraPosition.target.longitude;
        //更新经纬度
        locll = new LatLng(lat, lon);
        if (currentPoint == null) {
            currentPoint = new LatLonPoint(lat, lon);
        } else {
            currentPoint.setLatitude(lat);
            currentPoint.setLongitude(lon);
        }
        //获取到经纬度获得详细地址
        getAddress(currentPoint);
        // Merchants are requested again for the new centre, and the detail panel is hidden because
        // the marker it described may be replaced when the response arrives.
        searchMerchant();
        merchantDetail.setVisibility(View.GONE);
    }

    /**
     * 响应逆地理编码经纬度反查询
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // The result comes to onRegeocodeSearched, because setSpecialListener registered this
        // activity as the listener of geocoderSearch; geocoderSearch is null until init has run.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200F,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        LogUtils.loge("activate=" + listener);
        mListener = listener;
        // The client is built only once; later calls reuse it, and with once-location set each
        // startLocation yields a single fix.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } else {
            mlocationClient.startLocation();
        }
    }

    /**
     * Asks for one more fix from the existing client; it does nothing after deactivate has nulled
     * the client.
     */
    void updateLocation() {
        LogUtils.loge("updateLocation =" + mlocationClient);
        if (mlocationClient != null) mlocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onRegeocodeSearched(final RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A mode-4 reverse geocode does not search; it only resets the mode to 1 and runs the
            // view animation.
            if (codeType == 4) {
                codeType = 1;
                localImg.transactionAnimWithMarker();
                return;
            }
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                //调用poi搜索
                String cityname = result.getRegeocodeAddress().getCity();
                // Searches the city found by the reverse geocode, within 2000 m of currentPoint,
                // with the third SearchBound argument asking for results ordered by distance; the
                // results are handled by onPoiSearched under the current codeType.
                query = new PoiSearch.Query("", "", cityname);
                query.setPageSize(100);// 设置每页最多返回多少条poiitem
                poiSearch = new PoiSearch(LdActivity.this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 2000, true));//设置周边搜索的中心点以及半径
                poiSearch.searchPOIAsyn();// 异步搜索


            }

        } else if (rCode == 27) {
            ToastUtil.INSTANCE.showToast(this, "定位网络异常，请稍后再试");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //poi搜索
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Mode 1 keeps no results and only reports code 27, while modes 2 and 3 (the else branch)
        // both rebuild resultAdderess the same way, with a null result giving an empty list.
        if (codeType == 1) {
            if (code == 27) {
                ToastUtil.INSTANCE.showToast(this, "定位网络异常，请稍后再试");
            }
        } else if (codeType == 4) {
            localImg.transactionAnimWithMarker();
        } else if (codeType == 2) {
            ArrayList<PoiItem> poiItem = result != null ? result.getPois() : new ArrayList<PoiItem>();
            resultAdderess = new ArrayList<>();
            for (PoiItem item : poiItem) {
                AMapAdderssBan adderssBan = new AMapAdderssBan();
                // adderssName joins province, city, district and snippet, while provinces leaves
                // out the snippet, so the full address and the region can be shown apart.
                adderssBan.adderssName = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                adderssBan.adderssTitle = item.getTitle();
                adderssBan.provinces = item.getProvinceName() + item.getCityName() + item.getAdName();
                adderssBan.specificAdderss = item.getSnippet();
                adderssBan.Longitude = item.getLatLonPoint();
                resultAdderess.add(adderssBan);
            }

        } else {
            ArrayList<PoiItem> pd = result != null ? result.getPois() : new ArrayList<PoiItem>();
            resultAdderess = new ArrayList<>();
            for (PoiItem item : pd) {
                AMapAdderssBan adderssBan = new AMapAdderssBan();
                adderssBan.adderssName = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                adderssBan.adderssTitle = item.getTitle();
                adderssBan.provinces = item.getProvinceName() + item.getCityName() + item.getAdName();
                adderssBan.specificAdderss = item.getSnippet();
                adderssBan.Longitude = item.getLatLonPoint();
                resultAdderess.add(adderssBan);
            }
        }
        // Runs for every mode, so in mode 4 it runs twice: once in the branch above and once here.
        localImg.transactionAnimWithMarker();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void Callback(int poinItm) {

        // When there are no POI results, only the adapter, if one exists, is refreshed; when there
        // are results, mode 4 is set, so later fixes are ignored until a reverse geocode resets
        // the mode.
        if (resultAdderess == null || resultAdderess.size() <= 0) {
            if (mApadter != null) mApadter.notifyDataSetChanged();

        } else {
            codeType = 4;
        }
    }

    private void initAMap(double lat, double lon) {
        // Moves the camera to zoom 15 with tilt 0 and bearing 30; when the move ends,
        // onCameraChangeFinish starts a merchant search for the new point.
        mapView.getMap().moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(lat, lon), 15, 0, 30)));
    }

    private void init() {
        // The map object is taken and tied to this location source only on the first call, but the
        // UI settings and listeners below are applied on every call.
        if (aMap1 == null) {
            aMap1 = mapView.getMap();
            //设置可以操作定位
            aMap1.setMyLocationEnabled(true);
            aMap1.setLocationSource(this);// 设置定位监听
            aMap1.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
        UiSettings mUiSettings = aMap1.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        //设置定位样式
        etupLocationStyle();
        //用于展示定位蓝点
        aMap1.setMyLocationEnabled(true);
        // Compass, scale bar and location button are switched on once the map has loaded, and
        // again after each successful fix.
        aMap1.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                setUp(aMap1);
            }
        });
        aMap1.setOnMarkerClickListener(markerClickListener);
        setSpecialListener();
    }

    /**
     * The geocoder must exist before the first camera move, because onCameraChangeFinish passes
     * the new centre to getAddress, which uses it.
     */
    public void setSpecialListener() {
        aMap1.setOnCameraChangeListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void etupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(0xffffff);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(0x1122ff);
        myLocationStyle.interval(1112000);// 设置发送定位请求的时间间隔
        // 将自定义的 myLocationStyle 对象添加到地图上

        aMap1.setMyLocationStyle(myLocationStyle);
    }

    private void setUp(AMap aMap1) {
        UiSettings uiSettings = aMap1.getUiSettings();
        aMap1.showIndoorMap(true);//室内地图显示
        uiSettings.setCompassEnabled(true);//地图上显示指南针
        uiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        uiSettings.setMyLocationButtonEnabled(true);//显示默认的位置按钮

    }


    /**
     * 监听点击事件,展示商户详情
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // Every merchant whose merchantId equals the marker title fills the panel, so with
        // duplicate ids the last match wins; returning true stops the map's default marker click
        // handling.
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (zlldList != null && zlldList.size() > 0) {
                for (ZlldData.DataBean item : zlldList) {
                    if (item.getMerchantId().equals(marker.getTitle())) {
                        selectBean = item;
                        merchantDetail.setVisibility(View.VISIBLE);
                        info1.setText(String.format("商户：%s\n联系人：%s\n联系方式：%s",
                                item.getMerchantName(), item.getContactor(), item.getMerchantPhone()));
                        // The level is reduced modulo the array length, so with a three-entry
                        // array level 4 shows entry 1.
                        int level = item.getMerchantLevel() % ZlldData.level.length;
                        info2.setText(String.format("商家等级：%s\n日均收益：%s\n总收益：%s",
                                ZlldData.level[level], item.getDayIncome(), item.getTotalIncome()));
                        address.setText("商户地址：" + item.getMerchantAddress());
                        // The navigation listener is replaced on each click, so it always targets
                        // the merchant shown last.
                        nav.setOnClickListener((View view) -> {
                            //跳转导航
                            NavUtil.goNaviByGaoDeMap(LdActivity.this, item.getLatitude(), item.getLongitude(), "0", "0");
                        });
                    }
                }
            }

            return true;
        }

    };

    /**
     * 关键字POI搜索
     */
    void searchPoi(String text, int pageId, String city, boolean isMy) {
        // Mode 3 keyword search without a bound; with an empty city the query is not limited to a
        // city.
        codeType = 3;
        query = new PoiSearch.Query(text, "", city);
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageId);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(LdActivity.this);
        poiSearch.searchPOIAsyn();
    }

    void searchPoi2(String text, int pageId, String city, boolean isMy) {
        codeType = 2;
        query = new PoiSearch.Query(text, "", city);
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageId);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(LdActivity.this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locll.latitude, locll.longitude), 1500));
        poiSearch.searchPOIAsyn();
    }

    // 获取经纬度
    private void getLatlon(String locationIntent) {
        // A separate geocoder with its own listener is used, so this result never reaches the
        // activity's onGeocodeSearched; the first match in the list is used.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // 地理编码查询回调
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();

                        initAMap(latitude, longitude);
                    } else {
                        ToastUtil.INSTANCE.showToast(LdActivity.this, "地名出错");

                    }
                }
            }
        });
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(locationIntent.trim(), "29");
        // 异步地理编码请求
        geocoderSearch.getFromLocationNameAsyn(query);

    }

    @OnClick({R.id.myMerchant, R.id.partnerMerchant, R.id.allMerchant})
    void tabClicked(View v) {
        // The selected tab gets size 15, black text and the drawable at its bottom; the other two
        // get size 13, grey text and no drawables, and the merchant search runs again with the new
        // type.
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.btl);
        switch (v.getId()) {
            case R.id.myMerchant:
                type = 1;
                myMerchant.setTextSize(15);
                myMerchant.setTextColor(0xff000000);
                myMerchant.setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftDrawable);
                partnerMerchant.setTextSize(13);
                partnerMerchant.setTextColor(0xff8f8f8f);
                partnerMerchant.setCompoundDrawables(null, null, null, null);
                allMerchant.setTextSize(13);
                allMerchant.setTextColor(0xff8f8f8f);
                allMerchant.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.partnerMerchant:
                type = 2;
                myMerchant.setTextSize(13);
                myMerchant.setTextColor(0xff8f8f8f);
                myMerchant.setCompoundDrawables(null, null, null, null);
                partnerMerchant.setTextSize(15);
                partnerMerchant.setTextColor(0xff000000);
                partnerMerchant.setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftDrawable);
                allMerchant.setTextSize(13);
                allMerchant.setTextColor(0xff8f8f8f);
                allMerchant.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.allMerchant:
                type = 3;
                myMerchant.setTextSize(13);
                myMerchant.setTextColor(0xff8f8f8f);
                myMerchant.setCompoundDrawables(null, null, null, null);
                partnerMerchant.setTextSize(13);
                partnerMerchant.setTextColor(0xff8f8f8f);
                partnerMerchant.setCompoundDrawables(null, null, null, null);
                allMerchant.setTextSize(15);
                allMerchant.setTextColor(0xff000000);
                allMerchant.setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftDrawable);
                break;
        }
        searchMerchant();
    }

    @OnClick({R.id.dateStart, R.id.dateEnd})
    void datePick(View v) {
        switch (v.getId()) {
            case R.id.dateStart:
                // The Date passed in only sets where the picker starts; the chosen date is written
                // back by the picker's callback.
                pickTime(startDate, (TextView) v);
                break;
            case R.id.dateEnd:
                pickTime(endDate, (TextView) v);
                break;
        }
    }

    private void pickTime(Date date, TextView view) {
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        Calendar ca = Calendar.getInstance();
        // Dates can be picked from 90 days ago up to now, with only year, month and day shown.
        ca.add(Calendar.DAY_OF_YEAR, -90);
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器
        selectedDate.setTime(date);
        pvTime = new TimePickerBuilder(LdActivity.this, (date12, v) -> {//选中事件回调
            switch (view.getId()) {
                case R.id.dateStart:
                    startDate = date12;
                    break;
                case R.id.dateEnd:
                    endDate = date12;
                    break;
            }
            // The text view is what matters for the query, because searchMerchant reads the dates
            // from the labels and not from startDate or endDate.
            view.setText(DateUtil.getDateToString(date12.getTime(), "yyyy/MM/dd"));
            getData();
        }).setRangDate(ca, Calendar.getInstance())
                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tvScanType)
    void typeSelect() {
        FilterDialog alert = new FilterDialog(this, tvScanType, FilterList, filterIndex);
        // Only the index and the label change here; the new filter is sent the next time
        // searchMerchant runs, after a camera move or a tab click.
        alert.setOnFilterSelectedListener(position -> {
            filterIndex = position;
            String item = FilterList.get(filterIndex);
            tvScanType.setText(item);
        });
        alert.show();
    }

    /**
     * The list order gives each filter its index, and that index is sent to the server as
     * filterIndex.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("全部");
            add("待改善");
            add("正常");
            add("优质");
        }
    };

    private void getData() {

    }

    void searchMerchant() {
        if (locll == null) return;
        // The labels are in yyyy/MM/dd form, and replacing "/" with "-" sends them as yyyy-MM-dd;
        // latitude and longitude are sent as decimal strings, and the reply comes to onResponse.
        BigHttpUtils.getBigHttpUtils().getZZLL(this, "https://api.example/mapi/agent/territory/chart",
                type, locll.latitude + "", locll.longitude + "",
                filterIndex, dateStart.getText().toString().trim().replace("/", "-"),
                dateEnd.getText().toString().trim().replace("/", "-"), this);
    }


    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        if ("200".equals(code)) {
            ZlldData data = gson.fromJson(response, ZlldData.class);
            // A non-empty list replaces zlldList and every overlay on the map; an empty list
            // clears the map but keeps the old zlldList, so the click listener can still match
            // merchants that are no longer drawn.
            if (data.getData().size() > 0) {
                zlldList = data.getData();
                aMap1.clear();
                for (ZlldData.DataBean item : zlldList) {
                    // Coordinates come as strings; a value that cannot be parsed throws
                    // NumberFormatException, and the markers after it are not drawn.
                    LatLng ll = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    int drawablId = R.mipmap.loc_gr;
                    // Level 1 gets the red icon and level 3 the blue one; level 2 and any other
                    // level keep the default loc_gr icon.
                    switch (item.getMerchantLevel()) {
                        case 1:
                            drawablId = R.mipmap.loc_red;
                            break;
                        case 2:
                            drawablId = R.mipmap.loc_gr;
                            break;
                        case 3:
                            drawablId = R.mipmap.loc_bl;
                            break;
                    }

                    aMap1.addMarker(new MarkerOptions().position(ll).zIndex(1.0f).anchor(0.5f, 0.5f)
                            .title(item.getMerchantId())
                            .icon(BitmapDescriptorFactory.fromResource(drawablId)));
                }
            } else {
                aMap1.clear();
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {

    }
}
