/*
 * Lets the user pick an address on an AMap map and returns it to the activity that started this
 * one. After location permission is handled, the map uses this class as its location source, which
 * starts one high-accuracy fix. That fix sets the city, zooms the map, lists points of interest
 * within 1500 m and adds a pulsing marker. Each time the camera stops, its centre is
 * reverse-geocoded and a 2000 m nearby search refreshes the list; typing in the search box runs a
 * keyword search in the chosen city instead. The shared codeType field records which step ran
 * last, so the location, geocode and POI callbacks each know how to react.
 */
package com.elberel.sjdl.ui.commercial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AmapAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.AmapAdapterCallback;
import com.elberel.sjdl.entity.AMapAdderssBan;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.view.DdSpotMarkerView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the listener for every asynchronous map, location, geocode and POI result it starts, and
 * as the list adapter's click callback, so all results come back on these methods.
 */
public class MapLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener, AmapAdapterCallback {
    private static final String KEY = "current_theme";
    /**
     * Kept from getContentViewId because MapView.onCreate is only called later, in initView.
     */
    Bundle savedInstanceStates;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.mAPMap)
    MapView mapView;
    @BindView(R.id.imageView1)
    ImageView backward;
    @BindView(R.id.amapRec)
    RecyclerView amapRec;
    @BindView(R.id.adderss_tv)
    TextView tv_address;
    @BindView(R.id.tv_loactin_name)
    TextView tv_loactin_name;
    AMap aMap1;
    private AmapAdapter mApadter;
    /**
     * Position of the last successful fix; searchPoi2 centres its search bound here, so it must be
     * set before that call.
     */
    private LatLng locll;
    @BindView(R.id.et_loactin_name)
    EditText amapEdit;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch geocoderSearch;
    /**
     * City used as the scope of keyword searches; it starts as the located city and is replaced by
     * whatever the city picker returns.
     */
    private String loactinAddrd;
    /**
     * City from the location fix. The picker offers it as a hot city, and it is also checked when
     * deciding whether to store a pick in history.
     */
    private String dftloactinAddrd;
    /**
     * Centre of the camera after it stops moving; one object is reused and updated in place, and
     * it is the centre of the nearby search started after reverse geocoding.
     */
    private LatLonPoint currentPoint;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private Marker breatheMarker;
    /**
     * Optional place name passed in by the caller; when set, every location callback geocodes it
     * and moves the camera to the result.
     */
    String locationIntent = "";
    /**
     * State shared by the callbacks: 1 after a camera-driven nearby search, 2 for the nearby
     * search run after a fix, 3 for a keyword search, and 4 right after the user taps a list item,
     * which suppresses the next reverse-geocode search and any later location handling.
     */
    int codeType = 1;
    @BindView(R.id.iv_localdd)
    DdSpotMarkerView localImg;
    /**
     * Set when the city picker opens and written to the saved instance state under KEY.
     */
    private int theme;
    private int anim;
    private List<HotCity> hotCities;//定位
    /**
     * Rows shown by the adapter; Callback indexes into this list by position, so it must be the
     * same list the adapter was built with.
     */
    ArrayList<AMapAdderssBan> resultAdderess;//需要的数据
    /**
     * Row the user last tapped; the confirm button only returns a result when this is non-null.
     */
    AMapAdderssBan cheResult;//选中的对象
    /**
     * SharedPreferences key under which picked cities are stored as a JSON array of strings.
     */
    final String HISTORYLIST = "HISTORYLIST";
    List<String> historyList;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // The map view needs this bundle in its own onCreate, which initView calls later.
        savedInstanceStates = savedInstanceState;
        return R.layout.activity_map_location;
    }


    @Override
    protected void permissionsGranted(int requestCode, List<String> perms) {
        super.permissionsGranted(requestCode, perms);
        // The map is only set up here when both coarse and fine location were granted together; a
        // partial grant does not reach initView through this path.
        if (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION) && perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initView();
        }
    }

    @Override
    protected void permissionsDenied(int requestCode, List<String> perms) {
        super.permissionsDenied(requestCode, perms);
        // Even when permission is refused, setup continues, so the map still opens without a
        // location fix.
        initView();
    }

    @Override
    public void initView() {
        mapView.onCreate(savedInstanceStates);
        textTitle.setText("地址选择");
        btnTitleRight.setText("确定");
        // When requestPermissions returns false the rest of the setup is skipped here and runs
        // later from permissionsGranted or permissionsDenied.
        if (!requestPermissions("需要定位和导航权限",
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}))
            return;
        // May be null or empty; onLocationChanged checks it with TextUtils.isEmpty before using
        // it.
        locationIntent = getIntent().getStringExtra("locationIntent");
        init();
        amapEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 66 is KeyEvent.KEYCODE_ENTER, so releasing Enter closes the keyboard; returning
                // false lets the edit text still handle the key.
                if (keyCode == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    hideInput();
                }
                return false;
            }
        });

        amapEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box starts no search, so the list keeps the last results.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // searchPoi immediately sets codeType to 3, so results of this search are handled
                // as a keyword search.
                codeType = 2;
                searchPoi(s.toString(), 0, loactinAddrd, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the AMap success code and 27 the network error code, the same codes
        // onPoiSearched checks.
        if (rCode == 1000) {
            // A tap on a list item moved the camera, and that move ends up here; the flag is reset
            // and only the marker animates, so the list the user picked from is not replaced.
            if (codeType == 4) {
                codeType = 1;
                localImg.transactionAnimWithMarker();
                return;
            }
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Only the city of the camera centre is used; the empty keyword with a 2000 m
                // bound lists every POI near the centre, up to 100.
                String adBuildingName = result.getRegeocodeAddress().getCity();
                query = new PoiSearch.Query("", "", adBuildingName);
                query.setPageSize(100);
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // The third argument asks AMap to order results by distance from currentPoint.
                poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 2000, true));
                codeType = 1;
                poiSearch.searchPOIAsyn();
            }
        } else if (rCode == 27) {
            ToastUtil.INSTANCE.showToast(this, "定位网络异常，请稍后再试");

        }

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        double latitude = target.latitude;
        double longitude = target.longitude;
        // The point is created once and then only updated, so the nearby search reads the latest
        // centre.
        if (currentPoint == null) {
            currentPoint = new LatLonPoint(latitude, longitude);
        } else {
            currentPoint.setLatitude(latitude);
            currentPoint.setLongitude(longitude);
        }
        getAddress(currentPoint);
    }

    public void getAddress(LatLonPoint latLonPoint) {
        // Looks up the address within 200 m of the point; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        //输入定位名字回调
    }

    private void init() {
        amapRec.setLayoutManager(new LinearLayoutManager(this));
        // The map is fetched and wired to this location source only once; the UI settings below
        // are applied on every call.
        if (aMap1 == null) {
            aMap1 = mapView.getMap();
            aMap1.setMyLocationEnabled(true);
            aMap1.setLocationSource(this);
            aMap1.setMyLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        }
        UiSettings uiSettings = aMap1.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // The style has to be set before my-location is enabled again on the next line.
        etupLocationStyle();
        aMap1.setMyLocationEnabled(true);
        // Compass, scale bar and location button are turned on only once the map has loaded,
        // overriding the location button being hidden a few lines above.
        aMap1.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                setUp(aMap1);
            }
        });

        setSpecialListener();
    }


    public void setSpecialListener() {
        aMap1.setOnCameraChangeListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void etupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        // Interval for the location layer's refresh, in milliseconds.
        myLocationStyle.interval(1112000);
        myLocationStyle.strokeColor(0xffffff);
        myLocationStyle.radiusFillColor(0x1122ff);
        aMap1.setMyLocationStyle(myLocationStyle);
    }


    private void setUp(AMap amap) {
        UiSettings mUiSettings = amap.getUiSettings();
        amap.showIndoorMap(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(true);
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // Stores the picker theme id; it is zero if the city picker was never opened.
        outState.putInt(KEY, theme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops and destroys the location client after the map view is torn down.
        deactivate();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // After a list tap, a later fix must not move the map back or reload the list.
        if (codeType == 4) {
            return;
        }
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // The fix is applied only while the search box is empty, so a fix arriving during
                // typing does not replace keyword results.
                if (TextUtils.isEmpty(amapEdit.getText().toString().trim())) {
                    loactinAddrd = amapLocation.getCity();
                    dftloactinAddrd = amapLocation.getCity();
                    tv_loactin_name.setText(loactinAddrd);
                    // Clears earlier overlays so repeated fixes do not leave several breathing
                    // markers on the map.
                    aMap1.clear(true);
                    locll = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    System.out.println(amapLocation.getLatitude() + "---" + amapLocation.getLongitude());
                    // Hands the fix to the map's location layer so it can draw the current
                    // position.
                    mListener.onLocationChanged(amapLocation);
                    // Only the zoom level is changed here, to 17; the camera target is left to the
                    // location layer.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17);
                    aMap1.moveCamera(cameraUpdate);
                    aMap1.getMyLocationStyle().showMyLocation(true);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("lng", "" + amapLocation.getLongitude());
                    hashMap.put("lat", "" + amapLocation.getLatitude());
                    setUp(aMap1);
                    // Runs the nearby search that fills the list for the first time, using locll
                    // set a few lines above.
                    searchPoi2("", 0, "", true);
                    // Anchored at its centre so the scaling pulse grows evenly around the located
                    // point.
                    breatheMarker = aMap1.addMarker(new MarkerOptions().position(locll).zIndex(1.0f).anchor(0.5f, 0.5f).
                            icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));

                    AnimationSet animationSet = new AnimationSet(true);
                    // Each pulse fades from half opacity to invisible while growing from 1x to
                    // 3.5x over 2000 ms, and a repeat count of -1 keeps it looping.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0);
                    alphaAnimation.setDuration(2000);
                    alphaAnimation.setRepeatCount(-1);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3.5f, 1, 3.5f);
                    scaleAnimation.setDuration(2000);
                    scaleAnimation.setRepeatCount(-1);

                    animationSet.addAnimation(alphaAnimation);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.setInterpolator(new LinearInterpolator());
                    //给Marker设置绑定动画
                    breatheMarker.setAnimation(animationSet);
                    breatheMarker.startAnimation();
                }
            } else {
                // Failed fixes are only logged; the list and camera stay as they were.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
        // Runs after every location callback not cut short by the codeType check, including failed
        // fixes.
        if (!TextUtils.isEmpty(locationIntent)) {
            getLatlon(locationIntent);
        }
    }


    void searchPoi(String search, int pageNum, String dftloactinAddrd, boolean isFastSearch) {
        // The isFastSearch flag is not read; pageNum 0 asks for the first page, and there is no
        // bound, so the whole city is searched.
        codeType = 3;
        query = new PoiSearch.Query(search, "", dftloactinAddrd);
        query.setPageSize(100);//每页显示100条
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    void searchPoi2(String search, int pageNum, String dftloactinAddrd, boolean isFastSearch) {
        // Searches an empty keyword within 1500 m of the fix with no city scope; the caller passes
        // an empty city.
        codeType = 2;
        query = new PoiSearch.Query(search, "", dftloactinAddrd);
        query.setPageSize(100);//每页显示100条
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locll.latitude, locll.longitude), 1500));
        poiSearch.searchPOIAsyn();
    }

    /**
     * The map calls this when my-location is enabled. The client is set to a single fix, so each
     * startLocation produces one onLocationChanged call; a later activation reuses the client and
     * just starts it again.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A single fix means the location does not keep refreshing and moving the camera while
            // the user browses.
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } else {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so a late fix is not passed to a map that is shutting
        // down.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * Builds list rows from POI results. For codeType 1 the rows are only rebuilt while the search
     * box is empty; for codeType 2 or 3 they are rebuilt on any non-empty success. Each row
     * combines province, city, district and snippet into one address, and the adapter is replaced
     * rather than updated.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        ArrayList<PoiItem> poiItems = null;
        if (codeType == 1) {
            if (i == 1000) {
                poiItems = poiResult.getPois();
                // Assumes the result object is non-null on success; a camera-driven result that
                // arrives while text is typed leaves the keyword rows in place.
                if (TextUtils.isEmpty(amapEdit.getText().toString()) && poiItems.size() > 0) {
                    resultAdderess = new ArrayList<>();
                    for (PoiItem poiItem : poiItems) {
                        AMapAdderssBan aMapAdderssBan = new AMapAdderssBan();
                        aMapAdderssBan.adderssName = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                        aMapAdderssBan.adderssTitle = poiItem.getTitle();
                        aMapAdderssBan.provinces = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName();
                        aMapAdderssBan.specificAdderss = poiItem.getSnippet();
                        aMapAdderssBan.Longitude = poiItem.getLatLonPoint();
                        resultAdderess.add(aMapAdderssBan);
                    }
                }
                // The adapter is rebuilt with whatever resultAdderess currently holds, which can
                // be the previous rows when the block above was skipped.
                if (poiItems.size() > 0) {
                    mApadter = new AmapAdapter(this, resultAdderess, this);
                    amapRec.setAdapter(mApadter);
                }
                //数据回调
            } else if (i == 27) {//网络异常
                ToastUtil.INSTANCE.showToast(this, "定位网络异常，请稍后再试");

            }
        } else if (codeType == 4) {
            localImg.transactionAnimWithMarker();
        } else if (i == 1000 && poiResult.getPois().size() > 0) {
            poiItems = poiResult.getPois();
            resultAdderess = new ArrayList<>();
            for (PoiItem poiItem : poiItems) {
                AMapAdderssBan aMapAdderssBan = new AMapAdderssBan();
                aMapAdderssBan.adderssName = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                aMapAdderssBan.adderssTitle = poiItem.getTitle();
                aMapAdderssBan.provinces = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName();
                aMapAdderssBan.specificAdderss = poiItem.getSnippet();
                aMapAdderssBan.Longitude = poiItem.getLatLonPoint();
                resultAdderess.add(aMapAdderssBan);
            }
            if (poiItems.size() > 0) {
                mApadter = new AmapAdapter(this, resultAdderess, this);
                amapRec.setAdapter(mApadter);
            }
            //数据回调
        }

        // The marker view animates after every POI result, whatever the state or result code.
        localImg.transactionAnimWithMarker();
    }


    /**
     * Called by the adapter with the tapped row position; it shows that row's address, moves the
     * camera there and sets codeType to 4 so the camera move does not start a new nearby search.
     */
    @Override
    public void Callback(int position) {
        if (resultAdderess != null && resultAdderess.size() > 0) {
            if (mApadter != null) {
                mApadter.notifyDataSetChanged();
            }
            cheResult = resultAdderess.get(position);
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(cheResult.adderssName + cheResult.adderssTitle);
            // This camera move ends in onCameraChangeFinish and a reverse-geocode request, which
            // sees codeType 4 and only animates the marker.
            initAMap(cheResult.Longitude.getLatitude(), cheResult.Longitude.getLongitude());
            amapRec.scrollToPosition(position);
            codeType = 4;
        } else {
            if (mApadter != null) {
                mApadter.notifyDataSetChanged();
            }
        }
    }

    private void initAMap(double latitude, double longitude) {
        AMap map = mapView.getMap();
        final LatLng cameraTargetPosition = new LatLng(latitude, longitude);
        // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 15 with tilt 0 and
        // bearing 30.
        CameraPosition cameraPosition = new CameraPosition(cameraTargetPosition, 15, 0, 30);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.moveCamera(mCameraUpdate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @OnClick({R.id.btn_title_right, R.id.ll_loactong_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                // Nothing is returned until a row has been tapped; coordinates are sent as
                // strings.
                if (cheResult != null) {
                    Intent intent = new Intent();
                    String longitude = String.valueOf(cheResult.Longitude.getLongitude());
                    String latitude = String.valueOf(cheResult.Longitude.getLatitude());
                    String provinces = cheResult.provinces;
                    String adderssTitle = cheResult.adderssTitle;
                    String specificAdderss = cheResult.specificAdderss;
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("provinces", provinces);
                    intent.putExtra("adderssTitle", adderssTitle);
                    intent.putExtra("specificAdderss", specificAdderss);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.INSTANCE.showToast(this, "请选择地址");

                }
                break;
            case R.id.ll_loactong_:
                // The theme id is saved in onSaveInstanceState; the animation style is passed to
                // the picker.
                theme = R.style.DefaultCityPickerTheme;
                anim = R.style.DefaultCityPickerAnimation;
                hotCities = new ArrayList<>();
                // The located city is always offered first; it may be null if no fix has succeeded
                // yet.
                hotCities.add(new HotCity(dftloactinAddrd, dftloactinAddrd, "101010100"));
                // With nothing stored, the default is an empty string, so historyList may be null
                // and is checked before use.
                String json = SPUtils.getString(this, HISTORYLIST, "");
                historyList = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                // Each stored city name is also used as its own code in the hot-city entry.
                if (historyList != null) {
                    for (String history : historyList) {
                        hotCities.add(new HotCity(history, history, history));
                    }
                }
                CityPicker.from(this) //activity或者fragment
                        .enableAnimation(true)	//启用动画效果，默认无
                        .setAnimationStyle(anim)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                tv_loactin_name.setText(data.getName());
                                // From now on, keyword searches are scoped to the picked city.
                                loactinAddrd = data.getName();
                                if (historyList == null) {
                                    historyList = new ArrayList<>();
                                }
                                boolean isExisHistory = false;
                                // A pick is added to history only if no stored entry equals it and
                                // no stored entry is a substring of the located city name.
                                for (int i = 0; i < historyList.size(); i++) {
                                    if (historyList.get(i).equals(loactinAddrd) || (dftloactinAddrd != null && dftloactinAddrd.contains(historyList.get(i)))) {
                                        isExisHistory = true;
                                    }
                                }
                                if (!isExisHistory) {
                                    historyList.add(loactinAddrd);
                                }
                                // The whole list is stored again after every pick, even when
                                // nothing was added.
                                String json = new Gson().toJson(historyList);
                                SPUtils.putString(MapLocationActivity.this, HISTORYLIST, json);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {

                            }
                        })
                        .show();

                break;
        }
    }


    /**
     * Geocodes a place name with its own GeocodeSearch, so results do not go through this
     * activity's onGeocodeSearched. Only the first match is used, and the camera is moved there
     * without changing codeType.
     */
    private void getLatlon(final String addName) {

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = geocodeAddress.getLatLonPoint().getLatitude();//得到纬度
                        double longitude = geocodeAddress.getLatLonPoint().getLongitude();//得到经度
                        initAMap(latitude, longitude);
                    } else {
                        // Shown when the lookup succeeds but finds no address; other result codes
                        // are ignored without a message.
                        ToastUtil.INSTANCE.showToast(MapLocationActivity.this, "地名出错");
                    }
                }

            }
        });

        GeocodeQuery geocodeQuery = new GeocodeQuery(addName.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码请求

    }

    protected void hideInput() {
        // Hides the keyboard opened for the search box, using that box's window token.
        InputMethodManager inputMethodMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodMgr.hideSoftInputFromWindow(amapEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
