/*
 * Shows nearby places for the user to pick a location, and returns the chosen entry to the calling
 * screen. On start it asks AMapManager for one location fix. That fix drives a reverse-geocode,
 * and the result becomes a list: a hide-location entry, a city-only entry, then one row per
 * returned POI. The previous selection arrives through the intent, is marked as checked, and is
 * moved or inserted at index 2. A tap on a row, or a pick in PlaceSearchFragment, goes through
 * handleBack, which sets RESULT_OK and finishes.
 */
package com.obriza.jyk.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivitySelectLocationBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import kotlinx.android.parcel.Parcelize

/**
 * Acts as the AMap location listener and as the search fragment's click listener, so both the
 * nearby list and the search results end at handleBack.
 */
class SelectLocationActivity : BaseActivity(), AMapLocationListener,
    PlaceSearchFragment.OnSearchPlaceClickListener {

    private lateinit var binding: ActivitySelectLocationBinding

    //上一个界面传入的已选位置
    private var selectLocationItemInfo: LocationItemInfo? = null
    /**
     * Set up in initData and later filled by setNewData once the reverse-geocode succeeds; until
     * then it holds no rows.
     */
    private lateinit var adapter: LocationAdapter

    /**
     * Last successful fix; the city-only row takes its city and coordinates.
     */
    private var location: AMapLocation? = null

    companion object {
        fun startActivity(
            activity: Activity,
            requestCode: Int,
            selectLocationItemInfo: LocationItemInfo? = null
        ) {
            val intent = Intent(activity, SelectLocationActivity::class.java)
            // The key "locationItemInfo" must match the one read in initData, otherwise the
            // previous selection arrives as null and the hide-location row gets checked by
            // default.
            intent.putExtra("locationItemInfo", selectLocationItemInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("所在位置", backBlock = { onBackPressed() })
    }

    override fun initData() {
        selectLocationItemInfo = intent.getParcelableExtra("locationItemInfo")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LocationAdapter(null)
        binding.recyclerView.adapter = adapter
        binding.searchLayout.setOnClickListener {
            showSearchFragment()
        }

        // Clears every row's checked flag and sets only the tapped one, then returns that row at
        // once, so the refresh is only seen briefly before finish.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as LocationItemInfo
            if (!item.checked) {
                (adapter.data as MutableList<LocationItemInfo>).forEach { it.checked = false }
                item.checked = true
                adapter.notifyDataSetChanged()
            }
            handleBack(item)
        }

        // The progress dialog stays up until onLocationChanged receives a fix with errorCode 0 or
        // a non-zero errorCode; a null location leaves it showing.
        showProgress("正在搜索附近位置信息")
        //搜索附近POI
        AMapManager.getInstance().startLocation()
        AMapManager.getInstance().addLocationListener(this)
    }

    /**
     * The result intent carries the item under the key "data"; the caller reads it from
     * onActivityResult with the request code given to startActivity.
     */
    private fun handleBack(item: LocationItemInfo) {
        //回调给上一个界面
        val intent = Intent()
        intent.putExtra("data", item)
        setResult(RESULT_OK, intent)
        finish()
    }

    //通过经纬度进行地址反查
    private fun requestPoi(latLng: LatLng) {
        // LatLng is turned into the search library's LatLonPoint because the reverse-geocode takes
        // that type.
        val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        AMapManager.getInstance().reverseGeocode(this, latLonPoint, 200,
            object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onGeocodeSearched(result: GeocodeResult, resultID: Int) {
                    Log.e("SelectLocation", result.toString())
                }

                override fun onRegeocodeSearched(result: RegeocodeResult?, resultID: Int) {
                    Log.e("SelectLocation", result.toString())
                    if (resultID == 1000) {
                        // A missing result or missing POI list leaves the adapter unchanged, so
                        // the screen stays empty without any message.
                        if (result != null && result.regeocodeAddress?.pois != null) {
                            val province = result.regeocodeAddress.province
                            val city = result.regeocodeAddress.city
                            val district = result.regeocodeAddress.district
                            // Fixed layout of the list: index 0 is the hide-location row, index 1
                            // is the city-only row, and POIs follow. For example, three POIs give
                            // five rows.
                            val list = mutableListOf<LocationItemInfo>()
                            //添加“不显示位置”数据
                            list.add(
                                LocationItemInfo(
                                    "不显示位置",
                                    "",
                                    "",
                                    0.0,
                                    0.0,
                                    isHideLocation = true,
                                    checked = false
                                )
                            )
                            //添加“显示所在城市”
                            list.add(
                                LocationItemInfo(
                                    location!!.city,
                                    city,
                                    "",
                                    location!!.latitude,
                                    location!!.longitude,
                                    false,
                                    isOnlyShowCity = true
                                )
                            )
                            // Each POI address joins province, city, district and snippet with no
                            // separator, so the adapter shows it as one string.
                            result.regeocodeAddress.pois.forEach {
                                list.add(
                                    LocationItemInfo(
                                        it.title,
                                        city,
                                        province + city + district + it.snippet,
                                        it.latLonPoint.latitude,
                                        it.latLonPoint.longitude,
                                        false
                                    )
                                )
                            }
                            //判断是否存在已经选择过的位置信息，如果存在，需要设置为“勾选”状态
                            selectLocationItemInfo?.let {
                                // Matches the previous selection by title only. For example, a
                                // selection titled like the current city checks index 1, and a
                                // selection equal to the POI at index 4 is removed there and
                                // reinserted at 2.
                                list.find { info -> info.title == it.title }?.let { info ->
                                    if (info.isHideLocation) {
                                        //隐藏数据
                                        list[0].checked = true
                                    } else if (info.isOnlyShowCity) {
                                        //只显示城市
                                        list[1].checked = true
                                    } else if (list.remove(info)) {
                                        //实际的POI
                                        //先把位置信息从列表中取出
                                        //然后把信息插入到位置2的位置
                                        info.checked = true
                                        // Only a real POI is moved. After the move the list keeps
                                        // its size, and the chosen place sits just under the two
                                        // fixed rows.
                                        list.add(2, info)
                                    }
                                } ?: run {
                                    //在“当前位置”列表中找不到已经选择的数据
                                    //那么直接插入到list列表的“顶部”
                                    it.checked = true
                                    // A selection that is not among the nearby results, such as
                                    // one picked from search, is added at index 2, so the list
                                    // grows by one.
                                    list.add(2, it)
                                }
                            } ?: run {
                                //如果传入的数据为空，那么默认选中“不显示位置”
                                list[0].checked = true
                            }
                            // Replaces all rows at once; the click handler later changes these
                            // same objects through adapter.data.
                            adapter.setNewData(list)
                        }
                    }
                }

            })
    }

    /**
     * The first back press only hides a visible search fragment and the keyboard. The activity
     * closes when the fragment is absent or already hidden.
     */
    override fun onBackPressed() {
        //判断fragment是否正在显示
        val placeFragment =
            supportFragmentManager.findFragmentByTag(PlaceSearchFragment.TAG)
        if (placeFragment == null) {
            super.onBackPressed()
        } else {
            if (placeFragment.isHidden) {
                super.onBackPressed()
            } else {
                supportFragmentManager.beginTransaction().hide(placeFragment).commit()
                DisplayUtil.hideSoftInputFromWindow(this)
            }
        }
    }

    private fun showSearchFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val placeFragment =
            supportFragmentManager.findFragmentByTag(PlaceSearchFragment.TAG) as PlaceSearchFragment?
        if (placeFragment == null) {
            // PlaceSearchFragment.TAG is passed as the class name to instantiate, so it must hold
            // that class's full name. It also serves as the lookup tag.
            val fragment = Fragment.instantiate(this, PlaceSearchFragment.TAG) as PlaceSearchFragment
            transaction.add(R.id.locationContainer, fragment, PlaceSearchFragment.TAG).commit()
        } else {
            if (placeFragment.isHidden) {
                // When the fragment exists and is already visible, the transaction is never
                // committed and nothing changes.
                transaction.show(placeFragment).commit()
            }
        }
    }

    /**
     * A null location is ignored, and the listener stays registered for a later fix.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null) {
            return
        }
        if (location.errorCode != 0) {
            hideProgress()
            return
        }
        // Must be stored before requestPoi, because its callback reads location for the city-only
        // row.
        this.location = location
        //记录城市
        PlaceSearchFragment.currentCity = location.city
        //搜索poi地址
        requestPoi(LatLng(location!!.latitude, location!!.longitude))
        //隐藏对话框
        hideProgress()
        //停止定位
        AMapManager.getInstance().removeLocationListener(this)
        // Removing the listener and stopping after the first good fix means the list is built once
        // per launch.
        AMapManager.getInstance().stopLocation()
    }

    /**
     * Also stops location when the screen closes before any good fix has arrived.
     */
    override fun onDestroy() {
        AMapManager.getInstance().removeLocationListener(this)
        AMapManager.getInstance().stopLocation()
        super.onDestroy()
    }

    override fun onSearchPlaceClick(info: LocationItemInfo) {
        handleBack(info)
    }

    /**
     * Parcelable so it can travel in intent extras both into and out of this activity. The flags
     * mark which of the two fixed rows an entry stands for.
     */
    @Parcelize
    data class LocationItemInfo(
        var title: String,
        var city: String,
        var address: String,
        var latitude: Double,
        var longitude: Double,
        var checked: Boolean,
        var isHideLocation: Boolean = false,
        var isOnlyShowCity: Boolean = false
    ) : Parcelable


    private class LocationAdapter(data: MutableList<LocationItemInfo>?) :
        BaseQuickAdapter<LocationItemInfo, BaseViewHolder>(R.layout.adapter_location_item, data) {
        override fun convert(helper: BaseViewHolder, item: LocationItemInfo) {
            helper.setText(R.id.titleText, item.title)
            val checkImage = helper.getView<ImageView>(R.id.checkImage)
            // This default is always overwritten below by the checked state, because recycled
            // views may hold either image.
            checkImage.setImageResource(R.mipmap.ic_select_location_checked)
            val address = helper.getView<TextView>(R.id.addressText)
            // The fixed rows have empty addresses, so their address line is hidden.
            if (item.address.isNotEmpty()) {
                address.visibility = View.VISIBLE
                address.text = item.address
            } else {
                address.visibility = View.GONE
            }
            if (item.checked) {
                checkImage.setImageResource(R.mipmap.ic_select_location_checked)
            } else {
                checkImage.setImageResource(R.mipmap.ic_select_location_unchecked)
            }
        }

    }
}
