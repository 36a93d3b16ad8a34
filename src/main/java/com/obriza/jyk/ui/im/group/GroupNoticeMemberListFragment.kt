/*
 * Shows a scrollable list of group notice members, each row with an avatar, a name and a gender
 * icon. newInstance packs a type code and a parcelable member list into the fragment arguments.
 * initUI reads both back and hands the list to the private adapter, which fills each row in
 * convert.
 */
package com.obriza.jyk.ui.im.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.data.message.NoticeUserInfo
import com.obriza.jyk.databinding.FragmentGroupNoticeMemberListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper

class GroupNoticeMemberListFragment : BaseFragment() {

    companion object {
        const val TYPE_RECEIVED = 1
        const val TYPE_UNRECEIVED = 2
        /**
         * The keys "type" and "list" must match the ones read in initUI. Keeping the values in the
         * arguments Bundle lets the system restore them if it recreates the fragment.
         */
        fun newInstance(type: Int, list: ArrayList<NoticeUserInfo>): GroupNoticeMemberListFragment {
            val fragment = GroupNoticeMemberListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putParcelableArrayList("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentGroupNoticeMemberListBinding
    /**
     * Holds the received code (1) until initUI reads the argument.
     */
    private var type: Int = 1
    private lateinit var adapter: MyAdapter
    private class MyAdapter(data: MutableList<NoticeUserInfo>): BaseQuickAdapter<NoticeUserInfo, BaseViewHolder>(R.layout.adapter_group_notice_member_item, data) {
        override fun convert(helper: BaseViewHolder, item: NoticeUserInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            nameText.text = item.userName
            // Code 1 shows the man icon and 2 the woman icon. Any other value clears the image, so
            // a recycled row does not keep the previous member's icon.
            when (item.userSex) {
                1 -> genderImage.setImageResource(R.mipmap.ic_gender_man_small)
                2 -> genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
                else -> genderImage.setImageDrawable(null)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupNoticeMemberListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // The fallback applies only when arguments is null. If the Bundle exists but has no "type"
        // entry, getInt returns 0.
        type = arguments?.getInt("type") ?: TYPE_RECEIVED
        // If the arguments or the "list" entry are missing, the adapter gets an empty list instead
        // of null.
        val list = arguments?.getParcelableArrayList<NoticeUserInfo>("list") ?: arrayListOf()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MyAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
    }

}
