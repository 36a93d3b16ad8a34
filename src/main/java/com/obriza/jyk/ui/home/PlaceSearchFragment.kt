/*
 * Lets the user type a place keyword, runs an AMap POI search limited to currentCity and lists the
 * hits, then hands the tapped hit to the host activity. Every edit or search-key press goes
 * through doQuery, which bumps queryGeneration and starts an asynchronous search; the callback
 * drops results from older generations, maps each PoiItem to a LocationItemInfo and replaces the
 * adapter data. Cancel or an item tap hides the fragment through a transaction, clears the list
 * and text, and closes the keyboard. The adapter is created in initUI and used by initData and
 * hideFragment, so initUI must run first.
 */
package com.obriza.jyk.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.obriza.jyk.R
import com.obriza.jyk.databinding.FragmentPlaceSearchBinding
import com.obriza.jyk.utils.SoftInputUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.utils.DisplayUtil

class PlaceSearchFragment : BaseFragment() {

    companion object {

        val TAG: String = PlaceSearchFragment::class.java.name
        /**
         * Shared by every instance and passed as the city of each query, so it must be set before
         * searching.
         */
        public var currentCity: String = ""
    }

    private lateinit var adapter: PlaceSearchAdapter
    private lateinit var binding: FragmentPlaceSearchBinding
    private var listener: OnSearchPlaceClickListener? = null
    /**
     * Counter captured by each search; only the callback whose captured value still matches may
     * write to the list.
     */
    private var queryGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaceSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the activity does not implement the interface, listener stays null and an item tap
        // only hides the fragment.
        if (activity is OnSearchPlaceClickListener) {
            listener = activity as OnSearchPlaceClickListener
        }
    }


    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PlaceSearchAdapter()
        binding.recyclerView.adapter = adapter
        // Called by hand so the first display also focuses the field and opens the keyboard, since
        // onHiddenChanged otherwise fires only when the hidden state changes later.
        onHiddenChanged(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.contentEdit.requestFocus()
            SoftInputUtil.showSoftInput(binding.contentEdit)
        }
    }


    private fun hideFragment() {
        activity?.let {
            it.supportFragmentManager.beginTransaction().hide(this@PlaceSearchFragment)
                    .commit()
            // The setText below fires afterTextChanged, which runs doQuery with blank text and
            // bumps the generation, so a search still in flight cannot refill the cleared list.
            adapter.setNewData(null)
            binding.contentEdit.setText("")
            DisplayUtil.hideSoftInputFromWindow(requireActivity())
        }
    }

    override fun initData() {
        binding.cancelText.setOnClickListener { hideFragment() }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Runs a search on every edit; the delete icon shows only when the text is not blank.
            override fun afterTextChanged(p0: Editable) {
                val content = p0.toString()
                if (content.trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                doQuery()
            }
        })
        binding.contentEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Starts a fresh search for the same text, then closes the keyboard; returning
                // true consumes the action.
                doQuery()
                DisplayUtil.hideSoftInputFromWindow(requireActivity())
                true
            } else {
                false
            }
        }
        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
            doQuery()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val info: SelectLocationActivity.LocationItemInfo = adapter.data[position]
            // The item is read before hideFragment, because hideFragment empties adapter.data.
            hideFragment()
            listener?.onSearchPlaceClick(info)
        }
    }

    private fun doQuery() {
        val content = binding.contentEdit.text.toString().trim()
        // Incremented before the blank check, so clearing the field also invalidates pending
        // searches: typing "ab" takes generation 2, clearing takes 3, and when the "ab" result
        // arrives 2 != 3 and it is dropped.
        val generation = ++queryGeneration
        if (content.trim().isEmpty()) {
            adapter.setNewData(null)
            return
        }

        //keyword表示检索关键字 city 城市
        val query = PoiSearch.Query(content, "", currentCity)
        //keyWord表示搜索字符串
        //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码（而非文字）
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.pageSize = 50// 设置每页最多返回多少条poiitem
        // Only the first page is requested, so at most 50 items are listed.
        query.pageNum = 0//设置查询页码
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult, code: Int) {
                // A result for an older query is dropped, so it cannot replace a newer one.
                if (generation != queryGeneration) {
                    return
                }
                // Any other code leaves the current list as it is.
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    val pois: ArrayList<PoiItem> = result.pois
                    val datas = ArrayList<SelectLocationActivity.LocationItemInfo>()
                    pois.forEach {
                        val title: String = it.title
                        val city: String = it.cityName
                        val address =
                            "${it.provinceName}" + "${it.cityName}" + "${it.adName}" + "${it.snippet}"//地址描述
                        val lat: Double = it.latLonPoint.latitude
                        val lng: Double = it.latLonPoint.longitude

                        val itemInfo = SelectLocationActivity.LocationItemInfo(title, city, address, lat, lng, false)
                        datas.add(itemInfo)
                    }
                    adapter.setNewData(datas)
                }
            }

            override fun onPoiItemSearched(item: PoiItem?, code: Int) {

            }
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Shows each item's title and address in adapter_place_search.
     */
    private class PlaceSearchAdapter(
        layoutResId: Int = R.layout.adapter_place_search,
        data: List<SelectLocationActivity.LocationItemInfo>? = null
    ) : BaseQuickAdapter<SelectLocationActivity.LocationItemInfo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: SelectLocationActivity.LocationItemInfo) {
            helper.setText(R.id.titleText, item.title)
            helper.setText(R.id.addressText, item.address)
        }
    }

    /**
     * Implemented by the host activity to receive the item the user picked.
     */
    interface OnSearchPlaceClickListener {
        fun onSearchPlaceClick(info: SelectLocationActivity.LocationItemInfo)
    }

}
