/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as a PoiItem through
 * the activity result. Whenever the camera stops moving, the point at the map centre is
 * reverse-geocoded, and the nearby POIs fill the list. Tapping a list row or picking a search
 * result sets workplacePoiItem and recentres the map, which starts a fresh lookup. On confirm the
 * choice is returned under "data". In screenshot mode the map image is first saved and uploaded
 * through UploadFilePresenter, and its path is added as "mapImagePath". The activity forwards its
 * lifecycle callbacks to the MapView.
 */
package com.obriza.jyk.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.obriza.jyk.R
import com.obriza.jyk.contract.common.UploadFileContract
import com.obriza.jyk.databinding.ActivitySelectLatLngBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.UploadFilePresenter
import com.obriza.jyk.ui.common.fragment.LocationSearchFragment
import com.obriza.jyk.utils.AppUtil
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil

/**
 * Acts as the listener for search-fragment picks and as the upload view, so both search results
 * and upload callbacks arrive here.
 */
class SelectLatLngActivity : BaseActivity(), LocationSearchFragment.OnSearchPlaceClickListener, UploadFileContract.View {

    private lateinit var binding: ActivitySelectLatLngBinding
    private lateinit var aMap: AMap
    private var adapter: WorkplaceAdapter? = null

    /**
     * While true, the next valid location fix animates the camera and then clears the flag, so
     * later fixes don't pull the map away from the user.
     */
    private var isFirstLocate = true//是否首次定位
    private var workplaceMarker: Marker? = null
    private var workplaceCircle: Circle? = null
    private var workplaceLatLng: LatLng? = null
    /**
     * The current selection, which confirm and backPress return. It stays null until a
     * reverse-geocode result, a list tap or a search pick sets it, and confirm refuses to finish
     * while it is null.
     */
    private var workplacePoiItem: PoiItem? = null

    /**
     * Read from the "screenShot" extra in initUI; when true, confirm uploads a map image before
     * returning.
     */
    private var screenShot = false//是否区域截图上传
    /** --------------------------------- 文件上传 ---------------------------------  */
    private lateinit var uploadPresenter: UploadFilePresenter


    companion object {
        /**
         * Both launchers put the same extra, so the result reaches whichever fragment or activity
         * started this one, under the given requestCode.
         */
        fun startActivityFromFragment(fragment: Fragment, requestCode: Int, screenShot: Boolean = false) {
            val intent = Intent(fragment.context, SelectLatLngActivity::class.java)
            intent.putExtra("screenShot", screenShot)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun startActivity(activity: Activity, requestCode: Int, screenShot: Boolean = false) {
            val intent = Intent(activity, SelectLatLngActivity::class.java)
            intent.putExtra("screenShot", screenShot)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLatLngBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MapView needs each lifecycle call forwarded, starting with onCreate and the saved state.
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun initUI() {
        screenShot = intent.getBooleanExtra("screenShot", false)

        binding.titleLayout.bind("选择位置", "确定", {
            onBackPressed()
        }, {
            if (workplacePoiItem == null) {
                showError("请选择地点")
                return@bind
            }
            if (screenShot) {
                handlerForScreenShot()
            } else {
                val intent = Intent()
                intent.putExtra("data", workplacePoiItem)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        )

        // setUpMap, setLocationStyle and initListener in initData all use aMap, so it has to be
        // assigned before they run.
        aMap = binding.mapView.map
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        uploadPresenter = UploadFilePresenter(this, CommonModel)
        addPresenter(uploadPresenter)

        setUpMap()
        setLocationStyle()
        // Starts empty, and requestPoi fills it. It must exist before initListener, which
        // dereferences it with !!.
        adapter = WorkplaceAdapter(data = null)
        binding.recyclerView.adapter = adapter

        initListener()

    }


//-----------------------地图处理开始----------------------------------//
    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {

        aMap.mapType = AMap.MAP_TYPE_NORMAL // 矢量地图模式
        aMap.uiSettings.isMyLocationButtonEnabled = false // 设置默认定位按钮是否显示
        aMap.uiSettings.isZoomControlsEnabled = false// 设置视图放大和缩小控件是否显示
        aMap.uiSettings.isCompassEnabled = false//设置指南针是否显示
        aMap.uiSettings.setGestureScaleByMapCenter(true)//以地图心为中心进行手势缩放
        aMap.uiSettings.isRotateGesturesEnabled = false//地图旋转手势
        aMap.uiSettings.isTiltGesturesEnabled = false//倾斜手势
        aMap.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 设置定位的样式
     */
    private fun setLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        // 定位蓝点模式
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0f)// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)//定位点区域的填充色
        myLocationStyle.interval(2000)//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true)// 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap.myLocationStyle = myLocationStyle

    }

    private fun getCurrentZoomLevel(): Float {
        // Falls back to 16 when there is no camera position, the same zoom used on the first
        // locate.
        return aMap.cameraPosition?.zoom ?: 16f
    }

    /**
     * 初始化定位图标及监听
     */
    private fun initListener() {
        //定位图标刷新监听
        aMap.setOnMyLocationChangeListener {
            // A fix with either coordinate exactly 0.0 is ignored, so it doesn't use up the
            // first-locate flag.
            if (null != it && it.latitude != 0.0 && it.longitude != 0.0) {
                val location = LatLng(it.latitude, it.longitude)

                if (isFirstLocate) {
                    isFirstLocate = false
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 16f)
                    aMap.animateCamera(cameraUpdate)
                }
            }
        }

        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {

            }

            // Only the finish callback does work, so a pan or zoom gives one lookup when the
            // motion ends rather than one per frame.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                p0?.let {
                    // The POI lookup uses the camera target, the map position at the center of
                    // the view.
                    requestPoi(it.target)
                }
            }

        })


        // Recentring on the tapped POI triggers onCameraChangeFinish and a new lookup. The lookup
        // replaces the list but keeps this choice, because requestPoi only sets workplacePoiItem
        // when it is null.
        adapter!!.setOnItemClickListener { _, _, i ->
            workplacePoiItem = adapter!!.data[i]
            workplacePoiItem?.let { poi ->
                binding.tvWorkplace.text = poi.title
                moveWorkplaceMarker(LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude), false)
            }
            binding.tvWorkplace.text = workplacePoiItem?.title
        }

        binding.ibRelocate.setOnClickListener {
            // This doesn't move the camera itself; the next valid location fix, sent every 2000 ms
            // in continuous mode, animates back to the user.
            isFirstLocate = true
        }

        binding.searchLayout.setOnClickListener {
            showSearchFragment()
        }
    }


    override fun onBackPressed() {
        // A visible search fragment is hidden, together with the keyboard, instead of closing the
        // activity; a missing or hidden fragment lets back work as usual.
        val searchFragment = supportFragmentManager.findFragmentByTag(LocationSearchFragment.TAG)
        if (searchFragment == null) {
            super.onBackPressed()
        } else {
            if (searchFragment.isHidden) {
                super.onBackPressed()
            } else {
                supportFragmentManager.beginTransaction().hide(searchFragment).commit()
                DisplayUtil.hideSoftInputFromWindow(this)
            }
        }

    }


    /**
     * 移动aMap到指定位置
     */
    private fun moveWorkplaceMarker(latLng: LatLng, requestData: Boolean = true) {
        // Keeps the user's current zoom. For example, a map zoomed to 18 stays at 18 while it pans
        // to the new point.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCurrentZoomLevel())
        aMap.animateCamera(cameraUpdate)
    }

    private fun requestPoi(latLng: LatLng) {
        AMapManager.getInstance().reverseGeocode(this, LatLonPoint(latLng.latitude, latLng.longitude),
            200, object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, resultId: Int) {
                    // Any result code other than success is dropped without a message, and the
                    // list keeps its earlier rows.
                    if (resultId == AMapException.CODE_AMAP_SUCCESS) {
                        result?.let {
                            it.regeocodeAddress?.pois?.let {

                                // Each POI gets province, city, district and snippet joined with
                                // no separator in businessArea; for province "P", city "C",
                                // district "D" and snippet "S" it becomes "PCDS". Province and
                                // city names are also set, so the returned item carries them.
                                it.forEach { poi ->
                                    poi.businessArea = "${result.regeocodeAddress.province}${result.regeocodeAddress.city}${result.regeocodeAddress.district}${poi.snippet}"
                                    poi.provinceName = result.regeocodeAddress.province
                                    poi.cityName = result.regeocodeAddress.city
                                }
                                // The first POI is picked automatically only when nothing is
                                // selected yet, so later camera moves never overwrite a choice the
                                // user made.
                                if (workplacePoiItem == null) {
                                    workplacePoiItem = it.firstOrNull()
                                    binding.tvWorkplace.text = workplacePoiItem?.title
                                }

                                adapter?.setNewData(it)
                            }
                        }
                    }
                }

                override fun onGeocodeSearched(result: GeocodeResult, resultId: Int) {
                }
            })
    }


    /**
     * Each row shows a POI's title and its snippet as the address.
     */
    class WorkplaceAdapter(layoutResId: Int = R.layout.adapter_workplace, data: List<PoiItem>?) :
        BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: PoiItem) {
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_address, item.snippet)
        }

    }

    private fun showSearchFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The first call adds the fragment into latLngContainter under its tag; later calls only
        // show it again if it is hidden.
        val searchFragment = supportFragmentManager.findFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment?

        if (searchFragment == null) {
            // Fragment.instantiate reads its second argument as a class name, so
            // LocationSearchFragment.TAG serves as both the class name and the tag.
            val locationSearchFragment = Fragment.instantiate(this, LocationSearchFragment.TAG) as LocationSearchFragment
            transaction.add(R.id.latLngContainter, locationSearchFragment, LocationSearchFragment.TAG).commit()
        } else {
            if (searchFragment.isHidden) {
                transaction.show(searchFragment).commit()
            }
        }
    }

    override fun onSearchPlaceClick(latLng: LatLng, name: String, address: String) {
        // The search pick becomes a PoiItem with an empty id and businessArea set to the address.
        // Unlike POIs from requestPoi, its province and city names are not filled in.
        workplacePoiItem = PoiItem("", LatLonPoint(latLng.latitude, latLng.longitude), name, address).apply { businessArea = address }
        binding.tvWorkplace.text = name
        // The camera move triggers a reverse geocode that refreshes the list but keeps this pick,
        // since workplacePoiItem is no longer null.
        moveWorkplaceMarker(latLng)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)

    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()

    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

    }

    override fun onDestroy() {
        // The map is torn down before the base class finishes destroying the activity.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun handlerForScreenShot() {
        // The screenshot arrives later in the callback, so the activity stays open until the
        // upload or the fallback finishes it.
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {

            override fun onMapScreenShot(bitmap: Bitmap?, index: Int) {

            }

            override fun onMapScreenShot(bitmap: Bitmap?) {
                // A null bitmap, or a save that yields an empty path, leads to returning at once
                // with an empty mapImagePath.
                val path = bitmap?.let {
                    AppUtil.saveBitmap(this@SelectLatLngActivity, it)
                } ?: ""
                path.length.let {
                    if (it > 0) {
                        // On success showUploadSuccess finishes the activity with the uploaded
                        // path.
                        uploadPresenter.uploadFiles(111, listOf(path))
                    } else {
                        backPress("")
                    }
                }

            }
        })
    }

    /**
     * Returns the selection together with the image path, which is empty when there was no
     * screenshot or upload result.
     */
    private fun backPress(mapImagePath: String) {

        val intent = Intent()
        intent.putExtra("data", workplacePoiItem)
        intent.putExtra("mapImagePath", mapImagePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showProgress(message: String) {
        // The message argument is ignored and a fixed sending text is always shown.
        super.showProgress("发送位置中...")
    }

    override fun showUploadSuccess(list: List<String>) {
        // An empty upload result list gives an empty path instead of failing.
        val path = list.firstOrNull() ?: ""
        backPress(path)
    }

}
