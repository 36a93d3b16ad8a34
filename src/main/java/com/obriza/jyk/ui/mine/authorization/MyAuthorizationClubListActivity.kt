/*
 * Shows the user's club authorization applications with their audit status. initUI sets up the
 * title bar and an empty list, and the title's right action opens AssociationAuthorizationActivity
 * to start a new application. initData creates the presenter, registers it and requests the list,
 * which arrives in showClubList. The adapter is created in initUI, so showClubList works only
 * after initUI has run. Tapping a row opens that club's page.
 */
package com.obriza.jyk.ui.mine.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetMyAssociationListContract
import com.obriza.jyk.data.mine.MyAssociationInfo
import com.obriza.jyk.databinding.ActivityMyAuthorizationClubListBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetMyAssociationListPresenter
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.mvp.BasePresenter

class MyAuthorizationClubListActivity : BaseActivity(), GetMyAssociationListContract.View {

  companion object {
    fun startActivity(context: Context) {
      val intent = Intent(context, MyAuthorizationClubListActivity::class.java)
      context.startActivity(intent)
    }
  }

  private lateinit var binding: ActivityMyAuthorizationClubListBinding
  private lateinit var clubListPresenter: GetMyAssociationListPresenter

  private lateinit var adapter: MyAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMyAuthorizationClubListBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun initUI() {
    binding.titleLayout.bind("社长认证", "去认证",
        backBlock = { finish() },
        rightBlock = { AssociationAuthorizationActivity.startActivity(this) }
    )
    // Starts with null data, so the list stays empty until showClubList supplies items.
    adapter = MyAdapter(null)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
  }

  override fun initData() {
    clubListPresenter = GetMyAssociationListPresenter(this, MineModel)
    addPresenter(clubListPresenter)

    clubListPresenter.getMyAssociationList()
  }

  override fun showClubList(list: List<MyAssociationInfo>) {
    // setNewData replaces the current items instead of appending, so each call shows only the
    // latest list.
    adapter.setNewData(list)
  }


  private class MyAdapter(data: MutableList<MyAssociationInfo>?) : BaseQuickAdapter<MyAssociationInfo, BaseViewHolder>(
      R.layout.adapter_my_club_item, data) {
    override fun convert(helper: BaseViewHolder, item: MyAssociationInfo) {
      GlideHelper.loadClubAvatar(mContext, helper.getView(R.id.avatarImage), item.clubLogo)
      helper.getView<TextView>(R.id.schoolNameText).text = item.schoolName ?: ""
      helper.getView<TextView>(R.id.clubNameText).text = item.clubName ?: ""
      // A null status becomes 0, which falls to the blank label like any value outside 1 to 3; for
      // example, 2 shows the in-review text.
      helper.getView<TextView>(R.id.stateText).text = when(item.auditStatus?:0) {
        1 -> "审核不通过"
        2 -> "审核中"
        3 -> "审核通过"
        else -> ""
      }
      helper.itemView.setOnClickListener {
        // A null clubId still opens the club page, passing an empty string as the id.
        AssociationPageActivity.startActivity(mContext, item.clubId ?: "")
      }
    }

  }

}
