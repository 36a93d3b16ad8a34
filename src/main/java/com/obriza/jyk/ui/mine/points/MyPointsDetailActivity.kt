/*
 * Shows the user's points and level passed in by the caller, plus a paged list of point changes
 * loaded through GetPointListPresenter. Pull-to-refresh and load-more both call the presenter. A
 * shared loadType flag tells hideProgress and showPointsList which gesture produced the response,
 * and page tracks the next page to request. Tapping the intro text opens the points/level
 * explanation with the same values.
 */
package com.obriza.jyk.ui.mine.points

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetPointListContract
import com.obriza.jyk.data.mine.PointsInfo
import com.obriza.jyk.databinding.ActivityPointsDetailBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetPointListPresenter
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity

class MyPointsDetailActivity : BaseActivity(), GetPointListContract.View {

    /**
     * 200 marks a pull-to-refresh and 100 a load-more. It stays 0 until the first gesture, and
     * showPointsList treats that as a load-more.
     */
    private var loadType:Int = 0
    /**
     * Page number the next load-more will request; it is reset by every refresh result.
     */
    private var page:Int = 1

    companion object{
        fun startActivity(context:Context,points:String,level:Int){
            val intent = Intent(context,MyPointsDetailActivity::class.java)
            intent.putExtra("points",points)
            intent.putExtra("level",level)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPointsDetailBinding
    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initUI() {
        binding.titleLayout.bind("我的积分明细", backBlock = { finish() })

        val points = intent?.getStringExtra("points") ?:""
        // getIntExtra defaults to 0 when "level" is absent, but the non-null assertion throws if
        // the activity has no intent.
        val level = intent?.getIntExtra("level",0)!!

        binding.pointsCountText.setText(SpanUtils()
            .append(points + "\n")
            .append("我的积分").setFontSize(15, true)
            .create())
        binding.levelCountText.setText(SpanUtils()
            .append("$level\n")
            .append("我的等级").setFontSize(15, true)
            .create())
        binding.introText.setOnClickListener {
            PointsLevelIntroActivity.startActivity(this,points,level)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        this.adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    private lateinit var listPresenter:GetPointListPresenter
    override fun initData() {
        listPresenter = GetPointListPresenter(this,MineModel)
        addPresenter(listPresenter)

        // A refresh always asks for page 1, whatever page currently holds. The next page is set
        // only when the result arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getPointList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener{
            loadType = 100
            listPresenter.getPointList(page)
        }
        // autoRefresh starts the first load through the refresh listener above, so the initial
        // list replaces the adapter's data.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Closes the matching animation: the refresh header for loadType 200, otherwise the load-more
     * footer.
     */
    override fun hideProgress() {
        super.hideProgress()
        if(loadType == 200){
            binding.refreshLayout.finishRefresh()
        }else{
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showPointsList(list:List<PointsInfo>) {
        if(loadType ==200){
            adapter.setNewData(list)
            // Trace: a refresh result sets page to 2, a load-more then requests 2 and its result
            // moves page to 3.
            page = 2
        }else{
            adapter.addData(list)
            page ++
        }
        // A response with fewer than 10 items is taken as the last page and load-more is turned
        // off. A full page of 10 or more turns it back on.
        if(list.size <10){
            binding.refreshLayout.setEnableLoadMore(false)
        }else{
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // The empty view is attached only when the adapter holds no rows after the update, for
        // example when a refresh returns an empty list.
        if(adapter.data.isEmpty()){
            adapter.emptyView = RVEmptyView(this).apply {
                setEmptyText("暂无数据")
            }
        }
    }

    private class MyAdapter(data:MutableList<PointsInfo>?):BaseQuickAdapter<PointsInfo,BaseViewHolder>(R.layout.adapter_points_detail_item,data){

        override fun convert(helper: BaseViewHolder, item: PointsInfo) {
            val nameText = helper.getView<TextView>(R.id.nameText)
            val dateText = helper.getView<TextView>(R.id.dateText)
            val pointsCountText = helper.getView<TextView>(R.id.pointsCountText)
            nameText.text = item.gainTypeStr ?:""
            dateText.text = item.creationTime
            val growDirection = item.growDirection
            // Only growDirection 1 is shown as a deduction. Null or any other value shows a gain,
            // and a missing calorieNumber is shown as 0, e.g. "+0".
            if (growDirection == null || growDirection != 1) {
                pointsCountText.text = "+" + (item.calorieNumber ?:0)
            } else {
                pointsCountText.text = "-" + (item.calorieNumber ?:0)
            }
        }
    }
}
