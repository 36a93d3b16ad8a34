/*
 * Shows one page-by-page list of associations: either those the user created or those the user
 * joined, chosen by the "type" argument. Pull-to-refresh asks the matching presenter for page 1,
 * and load-more asks for the page stored in page. The presenter then calls showMyAssociationList
 * or showMyJoinAssociationList, which replace or append rows and move page forward. hideProgress
 * uses loadType to close whichever indicator started the request. The adapter built in initUI must
 * exist before any result arrives.
 */
package com.obriza.jyk.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetJoinAssociationListContract
import com.obriza.jyk.contract.mine.GetMyCreateAssociationListContract
import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.databinding.FragmentMyAssociationListBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetJoinAssociationListPresenter
import com.obriza.jyk.presenter.mine.GetMyCreateAssociationListPresenter
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper

class MyAssociationListFragment : BaseFragment(), GetMyCreateAssociationListContract.View, GetJoinAssociationListContract.View {

    companion object {
        /**
         * Puts the list kind under "type" in the arguments, where initData reads it back; callers
         * pass one of the TYPE_ constants below.
         */
        fun newInstance(type: Int): MyAssociationListFragment {
            val fragment = MyAssociationListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
        const val TYPE_MY_ASSOCIATION_LIST = 1
        const val TYPE_JOIN_ASSOCIATION_LIST = 2
    }
    private lateinit var binding: FragmentMyAssociationListBinding
    private lateinit var adapter: MyAdapter
    private lateinit var myCreateListPresenter: GetMyCreateAssociationListPresenter
    private var type: Int = TYPE_MY_ASSOCIATION_LIST
    private lateinit var joinListPresenter: GetJoinAssociationListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyAssociationListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // A tap opens the association page for that row's clubId, or for an empty id when clubId
        // is null.
        adapter.setOnItemClickListener { _, _, position ->
            val data = this.adapter.data[position]
            AssociationPageActivity.startActivity(requireContext(), data.clubId ?: "")
        }
    }

    override fun initData() {
        // The fallback covers only null arguments, because getInt gives 0 for a missing key; any
        // value other than TYPE_MY_ASSOCIATION_LIST loads the joined list.
        type = arguments?.getInt("type") ?: TYPE_MY_ASSOCIATION_LIST
        myCreateListPresenter = GetMyCreateAssociationListPresenter(this, MineModel)
        joinListPresenter = GetJoinAssociationListPresenter(this, MineModel)
        addPresenter(joinListPresenter)
        addPresenter(myCreateListPresenter)
        binding.refreshLayout.setOnRefreshListener {
            // loadType is set before the request so the result callback and hideProgress know to
            // replace the rows and finish the refresh.
            loadType = 200
            if (type == TYPE_MY_ASSOCIATION_LIST) {
                myCreateListPresenter.getMyCreateAssociationList(1)
            } else {
                joinListPresenter.getJoinAssociationList(1)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            if (type == TYPE_MY_ASSOCIATION_LIST) {
                // page holds the next page to fetch: 2 after a refresh, then one more after each
                // appended batch.
                myCreateListPresenter.getMyCreateAssociationList(page)
            } else {
                joinListPresenter.getJoinAssociationList(page)
            }
        }
        binding.refreshLayout.autoRefresh()
    }

    private var page = 1
    // 200 = pull-to-refresh, 100 = load more
    private var loadType = 0
    /**
     * Any loadType other than 200 finishes load-more rather than refresh.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Example: a refresh returns 10 items, so the rows are replaced, page becomes 2 and load-more
     * stays on. A load-more then returns 4 items, so they are appended, page becomes 3 and
     * load-more is turned off, since fewer than 10 means the last page.
     */
    override fun showMyAssociationList(list: List<AssociationInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // The empty view is set on every result, so an empty refresh shows the placeholder text
        // instead of a blank list.
        adapter.emptyView = RVEmptyView(requireContext()).apply {
            setEmptyText("暂无数据")
        }
    }

    /**
     * Same replace-or-append and last-page rule as showMyAssociationList, used for the joined
     * list.
     */
    override fun showMyJoinAssociationList(list: List<AssociationInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        adapter.emptyView = RVEmptyView(requireContext()).apply {
            setEmptyText("暂无数据")
        }
    }

    /**
     * Binds each row: Glide loads the club logo, and each text field shows an empty string after
     * its caption prefix when the value is null.
     */
    private class MyAdapter(data: MutableList<AssociationInfo>?) : BaseQuickAdapter<AssociationInfo, BaseViewHolder>(R.layout.adapter_my_association_item, data) {
        override fun convert(helper: BaseViewHolder, item: AssociationInfo) {
            GlideHelper.loadClubAvatar(mContext, helper.getView<ImageView>(R.id.avatarImage), item.clubLogo)
            helper.setText(R.id.nameText, item.clubName ?: "")
            helper.setText(R.id.leaderText, "社长：${item.userName ?: ""}")
            helper.setText(R.id.memberCountText, "成员：${item.memberSum ?: ""}")
            helper.setText(R.id.activityCountText, "活动：${item.activitySum ?: ""}")
        }
    }
}
