/*
 * Lets the user pick one major of a given school and hands it back to the calling screen. A caller
 * starts it through the companion helper with a school id, and initData passes that id to the
 * presenter, which answers through showMajorList. That full list is kept, and every search narrows
 * it by label into the adapter. Tapping a row finishes the screen with RESULT_OK and the chosen
 * SchoolMajorInfo under the "data" extra.
 */
package com.obriza.jyk.ui.mine.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obriza.jyk.R
import com.obriza.jyk.contract.common.GetMajorListContract
import com.obriza.jyk.data.SchoolMajorInfo
import com.obriza.jyk.databinding.ActivitySelectMajorBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.GetMajorListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil

class SelectMajorActivity : BaseActivity(), GetMajorListContract.View {

    companion object {
        /**
         * Starts the screen for a result, so the caller gets the chosen major in onActivityResult
         * under requestCode.
         */
        fun startActivity(activity: Activity, schoolId: String, requestCode: Int) {
            val intent = Intent(activity, SelectMajorActivity::class.java)
            intent.putExtra("schoolId", schoolId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivitySelectMajorBinding

    private lateinit var majorPresenter: GetMajorListPresenter
    private lateinit var adapter: MyAdapter
    private var schoolId: String = ""

    /**
     * Unfiltered result from the presenter, which doSearch always filters from; it is empty until
     * showMajorList runs, so an earlier search shows nothing.
     */
    private var allMajorList = listOf<SchoolMajorInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMajorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The adapter is created here, and initData uses it, so this must run first or the lateinit
     * access throws.
     */
    override fun initUI() {
        schoolId = intent.getStringExtra("schoolId") ?: ""
        binding.titleLayout.bind("选择专业", backBlock = {
            finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        majorPresenter = GetMajorListPresenter(this, CommonModel)
        addPresenter(majorPresenter)
        majorPresenter.getMajorList(schoolId)

        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Input of only spaces counts as empty here, so the clear icon stays hidden, matching
            // how doSearch trims.
            override fun afterTextChanged(edit: Editable) {
                val s = edit.toString()

                if (s.trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }

                doSearch()
            }
        })

        // Returning true consumes the search key; other editor actions fall through to default
        // handling.
        binding.contentEdit.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                DisplayUtil.hideSoftInputFromWindow(this)
                true
            } else {
                false
            }
        }
        // setText triggers afterTextChanged, which also hides the clear icon.
        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
            doSearch()
        }

        // The position indexes the adapter's current, possibly filtered, data, so it matches the
        // row the user sees.
        adapter.setOnItemClickListener { adapter, view, position ->
            val info = adapter.data[position] as SchoolMajorInfo
            val intent = Intent()
            intent.putExtra("data", info)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Matching is a case-sensitive substring test on the trimmed input: " bio " becomes "bio",
     * which matches "Microbiology" but not "Biology". A null label never matches.
     */
    private fun doSearch() {
        val input = binding.contentEdit.text.toString().trim()

        if (input.isEmpty()) {
            adapter.setNewData(allMajorList)
            return
        }

        val list = allMajorList.filter {
            it.label?.contains(input) ?: false
        }
        adapter.setNewData(list)
    }

    /**
     * The empty view is attached only when the first result is empty; with a non-empty result, an
     * empty search shows a blank list.
     */
    override fun showMajorList(list: List<SchoolMajorInfo>) {
        adapter.setNewData(list)
        allMajorList = list

        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(this)
            emptyView.setEmptyText("暂无数据")
            adapter.emptyView = emptyView
        }
    }

    private class MyAdapter(data: MutableList<SchoolMajorInfo>?) :
        BaseQuickAdapter<SchoolMajorInfo, BaseViewHolder>(R.layout.adapter_school_item, data) {
        override fun convert(helper: BaseViewHolder, item: SchoolMajorInfo) {
            // A null label is shown as an empty row rather than failing.
            helper.getView<TextView>(R.id.nameText).text = item.label.orEmpty()
        }
    }
}
