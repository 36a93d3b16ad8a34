/*
 * Shows a paged, pull-to-refresh list of the user's visitors. initData creates the presenter and
 * adapter, then wires the refresh layout: refresh requests page 1 and load-more requests the
 * current page. Each gesture first records loadType, so that showVisitorList knows whether to
 * replace or append rows and hideProgress knows which gesture to finish. The adapter draws each
 * visitor's avatar, gender, level icon and visit time, and shows a day header only where the day
 * changes from the row above.
 */
package com.obriza.jyk.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetVisitorListContract
import com.obriza.jyk.data.mine.MyVisitorInfo
import com.obriza.jyk.databinding.ActivityMyVisitorListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetVisitorListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements GetVisitorListContract.View so the presenter can hand each loaded page to
 * showVisitorList.
 */
class MyVisitorListActivity : BaseActivity(), GetVisitorListContract.View {

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, MyVisitorListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyVisitorListBinding
    /**
     * Next page to request on load-more. A refresh sets it to 2 once page 1 arrives, and each
     * appended page adds one, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private var page = 1
    /**
     * Stays 0 until the first gesture; any value other than 200 is handled as load-more.
     */
    private var loadType = 0 // 100 加载 200 刷新

    private lateinit var listPresenter: GetVisitorListPresenter
    private lateinit var adapter: MyAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyVisitorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(title = "我的访客", backBlock = {
            finish()
        })
    }

    override fun initData() {
        listPresenter = GetVisitorListPresenter(this, MineModel)
        addPresenter(listPresenter)

        adapter = MyAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Refresh asks for page 1 directly, since page already points past the loaded data.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getVisitorList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getVisitorList(page)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun parseDate(timeString: String): Array<String> {
        return try {
            val simpleDateFormatGet = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = simpleDateFormatGet.parse(timeString)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val month = calendar.get(Calendar.WEEK_OF_YEAR)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            arrayOf("${month}月${day}日", "$hour:$minute")
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf("", "")
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Chooses which gesture to finish by loadType, so only the one that started the request is
        // closed.
        if (loadType == 200) binding.refreshLayout.finishRefresh()
        else binding.refreshLayout.finishLoadMore()
    }

    override fun showVisitorList(list: List<MyVisitorInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        // A page with fewer than 10 items counts as the last: 7 items turns load-more off, while
        // 10 leaves it on.
        binding.refreshLayout.setEnableLoadMore(list.size >= 10)

        // Set on each delivered page so an empty result shows the no-visitors text.
        adapter.setEmptyView(RVEmptyView(this).apply {
            setEmptyText("暂无访客")
        })
    }


    private class MyAdapter(data: MutableList<MyVisitorInfo>? = null) :
        BaseQuickAdapter<MyVisitorInfo, BaseViewHolder>(R.layout.adapter_my_visitor_item, data) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: MyVisitorInfo) {
            val avatarView = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, avatarView, item.avatar)
            avatarView.setOnClickListener {
                // A missing userId is passed on as an empty string.
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }

            val genderImageView = helper.getView<ImageView>(R.id.genderImage)
            when (item.gender) {
                1 -> {
                    genderImageView.setImageResource(R.mipmap.ic_gender_man_small)
                }

                2 -> {
                    genderImageView.setImageResource(R.mipmap.ic_gender_woman_small)
                }

                else -> {
                    // Clears the icon for unknown gender values so a recycled row does not keep
                    // the previous visitor's image.
                    genderImageView.setImageDrawable(null)
                }
            }

            helper.getView<TextView>(R.id.nameText).apply {
                text = item.name ?: ""
                // A missing level is shown as 0.
                LevelIconHelper.showSmallIcon(this, item.gradeLv ?: 0)
            }
            helper.setText(R.id.majorText, "${item.major ?: ""} ${item.grade ?: ""}")

            val (date, time) = getVisitorDate(item.visitorDate ?: "")
            helper.setText(R.id.timeText, time)

            helper.getView<TextView>(R.id.dateTitleText).apply {
                text = date
                // The header shows on the first row, and on later rows only when the day differs
                // from the previous row's, so visits on the same day share one header.
                if (helper.adapterPosition == 0) {
                    visibility = View.VISIBLE
                } else {
                    // Recomputes the previous row's day label from the adapter data at the
                    // position before this one.
                    val (lastDate, _) = getVisitorDate(data!![helper.adapterPosition - 1].visitorDate ?: "")
                    visibility = if (date == lastDate) View.GONE else View.VISIBLE
                }
            }
        }

        /**
         * Splits a yyyy-MM-dd HH:mm:ss string into a day label and a clock time, using the default
         * locale and time zone. Calendar months start at zero, so MONTH 2 becomes 3月. Minutes
         * under 10 get a leading zero, so 5 becomes 05, but the hour is not padded, giving 9:05.
         * On failure the day label is empty, so two adjacent rows that fail to parse share one
         * header.
         */
        fun getVisitorDate(timeString: String): Array<String> {
            return try {
                val simpleDateFormatGet = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = simpleDateFormatGet.parse(timeString)
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE).let {
                    if (it > 9) it else "0$it"
                }
                arrayOf("${month}月${day}日", "$hour:$minute")
            } catch (e: Exception) {
                // unparseable input is shown as the time unchanged
                arrayOf("", timeString)
            }
        }

    }
}
