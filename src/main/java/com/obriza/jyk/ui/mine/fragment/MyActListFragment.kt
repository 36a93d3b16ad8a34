/*
 * Shows the user's activities as a paged, pull-to-refresh list, either personal or association,
 * chosen by the "type" argument. The refresh and load-more listeners store the request kind in
 * loadType and ask the matching presenter for a page. Results arrive in showPersonalActList, and
 * association results are routed there too; it replaces or appends the adapter data and advances
 * page. hideProgress reads the same loadType to stop the right indicator, so loadType must be set
 * before each request.
 */
package com.obriza.jyk.ui.mine.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetAssociationActListContract
import com.obriza.jyk.contract.mine.GetPersonActListContract
import com.obriza.jyk.data.mine.MyActInfo
import com.obriza.jyk.databinding.FragmentMyActListBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetAssociationActListPresenter
import com.obriza.jyk.presenter.mine.GetPersonActListPresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper

class MyActListFragment:BaseFragment(),GetPersonActListContract.View,GetAssociationActListContract.View{
    companion object{
        /**
         * The type goes into the fragment arguments so it survives recreation, and initData reads
         * it back.
         */
        fun newInstance(type:Int):MyActListFragment{
            val fragment = MyActListFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
        const val TYPE_PERSONAL = 1
        const val TYPE_ASSOCIATION = 2

    }
    private lateinit var binding:FragmentMyActListBinding
    private lateinit var personListPresenter:GetPersonActListPresenter
    private lateinit var associationListPresenter:GetAssociationActListPresenter
    private lateinit var adapter:MyAdapter
    private var type = TYPE_PERSONAL
    /**
     * This is the next page to request on load more. A refresh fetches page 1 and resets this to
     * 2, so later load-more requests ask for 2, 3 and so on.
     */
    private var page = 1
    // 200: refresh, 100: load more
    private var loadType = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyActListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // A tapped item with no id opens the detail screen with an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            ActDetailActivity.startActivity(requireContext(),info.dynamicActivityId?:"")
        }


    }

    override fun initData() {
        personListPresenter = GetPersonActListPresenter(this,MineModel)
        associationListPresenter = GetAssociationActListPresenter(this,MineModel)
        addPresenter(associationListPresenter)
        addPresenter(personListPresenter)
        // getInt returns 0 when the key is absent but arguments exist, so the fallback applies
        // only to null arguments. Any value other than TYPE_PERSONAL takes the association branch.
        type = arguments?.getInt("type") ?: TYPE_PERSONAL
        binding.refreshLayout.setOnRefreshListener {
            if(type ==  TYPE_PERSONAL){
                personListPresenter.getPersonActList(1)
            }else{
                associationListPresenter.getAssociationAcList(1)
            }
        }
        // loadType is set to 200 before the request so the reply is handled as a refresh,
        // replacing the data and finishing the refresh indicator.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            if(type ==  TYPE_PERSONAL){
                personListPresenter.getPersonActList(1)
            }else{
                associationListPresenter.getAssociationAcList(1)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener{
            loadType = 100
            if(type ==  TYPE_PERSONAL){
                personListPresenter.getPersonActList(page)
            }else{
                associationListPresenter.getAssociationAcList(page)
            }
        }
        // This starts the first load through the refresh listener, so the initial page is fetched
        // with loadType 200.
        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Any loadType other than 200, including the initial 0, finishes load more instead of
        // refresh.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showPersonalActList(list: List<MyActInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        }else{
            adapter.addData(list)
            page++
        }

        // A reply with fewer than 10 items is treated as the last page: 7 items disables load
        // more, while exactly 10 keeps it enabled.
        if(list.size <10){
            binding.refreshLayout.setEnableLoadMore(false)
        }else{
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // A new empty view is attached after every result; the adapter shows it only while it
        // holds no items.
        val view = RVEmptyView(requireContext())
        view.setEmptyText("暂无数据")
        adapter.setEmptyView(view)

    }

    override fun showAssociationActList(list: List<MyActInfo>) {
        // Both types share one handler, so they follow the same page counter and the same refresh
        // and append rules.
        showPersonalActList(list)
    }
    private class MyAdapter(data:MutableList<MyActInfo>?):BaseQuickAdapter<MyActInfo,BaseViewHolder>(R.layout.adapter_my_act_item,data){
        override fun convert(helper: BaseViewHolder, item: MyActInfo) {

            // The first image's URL is used, or an empty string when the list or its URL is
            // missing.
            GlideHelper.loadImage(mContext,helper.getView(R.id.avatarImage),item.imageList?.firstOrNull()?.picturesUrl?:"")

            val typeTextView = helper.getView<TextView>(R.id.typeText)
            val type = item.actType?:""
            // Only the text before the first full-width opening parenthesis is shown, so "A（B）"
            // displays "A"; text without one is shown whole.
            val typeList = type.split("（")
            if(typeList.size>1){
                typeTextView.text = typeList[0]
            }else{
                typeTextView.text = type
            }

            val stateImage = helper.getView<ImageView>(R.id.stateImage)
            // Only state 1 shows the finished badge; any other value, including null, shows the
            // active badge.
            when(item.actState){
                1 ->stateImage.setImageResource(R.mipmap.bg_my_act_finish)
                else -> stateImage.setImageResource(R.mipmap.bg_my_act_active)
            }

            helper.setText(R.id.nameText,item.actName)

            val joinCountTextView = helper.getView<TextView>(R.id.joinCountText)
            joinCountTextView.text = SpanUtils().append("已参加：")
                .append("${item.joinCount?:0}人")
                .setForegroundColor(Color.parseColor("#FF6600"))
                .create()

            helper.setText(R.id.maxCountText,"上限人数：${item.memberCount?:0}人")
            helper.setText(R.id.placeText,"活动地点：${item.actPlace?:""}")

            val friendCountTextView = helper.getView<TextView>(R.id.friendCountText)
            friendCountTextView.text = SpanUtils().append("有")
                .append("${item.friendCount ?: 0}")
                .setFontSize(15,true)
                .append("位好友参加")
                .create()
        }

    }
}
