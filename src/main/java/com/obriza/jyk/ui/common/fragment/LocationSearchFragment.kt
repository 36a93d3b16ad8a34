/*
 * Lets the user search for places: the trimmed keyword from the edit box goes to an AMap Inputtips
 * request, and the tips that come back are filtered and shown in a list. Tapping a tip passes its
 * coordinates, name and district-plus-address to the host activity, then hides this fragment. The
 * host is used as the listener only if it implements OnSearchPlaceClickListener. The item click
 * listener is attached through the adapter, so it takes effect only if initUI has already built
 * the adapter.
 */
package com.obriza.jyk.ui.common.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.obriza.jyk.R
import com.obriza.jyk.databinding.FragmentLocationSearchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.utils.DisplayUtil

class LocationSearchFragment : BaseFragment() {
    companion object {
        val TAG = LocationSearchFragment::class.java.name
    }

    /**
     * Stays null when the host activity does not implement the interface; a tapped tip then only
     * closes the search.
     */
    private var listener: OnSearchPlaceClickListener? = null

    private lateinit var binding: FragmentLocationSearchBinding

    private var adapter: PlaceSearchAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity: Activity? = activity
        if (activity is OnSearchPlaceClickListener) {
            listener = activity
        }
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty; rows appear only when the doQuery callback calls setNewData.
        adapter = PlaceSearchAdapter(data = null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Trimmed, so whitespace-only text keeps the clear icon hidden; INVISIBLE keeps
                // its layout space.
                if (editable.toString().trim().length > 0) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
            }
        })
        binding.contentEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Routes the keyboard's search key through the search button's handler, so both
                // paths hide the keyboard and query the same way; returning true consumes the
                // action.
                binding.searchText.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
        }

        binding.searchText.setOnClickListener {
            val keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(requireActivity())
            doQuery(keyword)
        }

        binding.backImage.setOnClickListener {
            // The fragment is hidden rather than removed, so its last results are still there when
            // it is shown again; with no activity nothing happens.
            val fragmentManager: FragmentManager = activity?.supportFragmentManager ?: return@setOnClickListener
            fragmentManager.beginTransaction().hide(this@LocationSearchFragment).commit()
            DisplayUtil.hideSoftInputFromWindow(requireActivity())
        }

        adapter?.setOnItemClickListener { adapter, view, i ->
            val tip = (adapter as PlaceSearchAdapter).data[i]
            listener?.onSearchPlaceClick(
                LatLng(tip.point.latitude, tip.point.longitude),
                tip.name,
                tip.district + tip.address
            )

            // Reuses the back handler so a selection also hides the fragment and the keyboard.
            binding.backImage.performClick()
        }

    }

    private fun doQuery(keyword: String) {
        val inputquery = InputtipsQuery(keyword, "")
        inputquery.cityLimit = true //限制在当前城市
        val inputTips = Inputtips(context, inputquery)
        // Runs asynchronously. Only code 1000 replaces the list; any other code leaves the
        // previous results showing, while a null list clears them.
        inputTips.setInputtipsListener { list, code ->
            if (code == 1000) {
                // Keep only tips that have both a POI id and a location
                val tips = list?.filter {
                    ((it.poiID != null) && (it.point != null))
                } ?: listOf()

                adapter?.setNewData(tips)
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    private class PlaceSearchAdapter
        (
        layoutResId: Int = R.layout.adapter_location_search_item,
        data: MutableList<Tip>?
    ) :
        BaseQuickAdapter<Tip, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Tip) {
            helper.setText(R.id.tv_title, item.name)
            // District and address are joined with no separator, the same string sent to the
            // listener.
            helper.setText(R.id.tv_address, item.district + item.address)
        }
    }

    /**
     * Implemented by the host activity to receive the chosen place.
     */
    interface OnSearchPlaceClickListener {
        fun onSearchPlaceClick(latLng: LatLng, name: String, address: String)
    }
}
