/*
 * Lets the user search schools by keyword and returns the chosen one to the caller. Typing, the
 * keyboard search action and the clear icon all lead to doSearch, which asks
 * GetSchoolListPresenter for matches. The presenter answers through showSchoolList, which refills
 * MyAdapter. Tapping a row returns that SchoolInfo under the "data" extra with RESULT_OK and
 * closes the screen. initData sets the click listener on the adapter that initUI creates, so
 * initUI must run first or the lateinit adapter throws.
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

import com.obriza.jyk.contract.common.GetSchoolListContract
import com.obriza.jyk.data.SchoolInfo
import com.obriza.jyk.databinding.ActivitySelectSchoolBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.GetSchoolListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.obriza.jyk.R

/**
 * 选择学校界面
 */
class SelectSchoolActivity : BaseActivity(), GetSchoolListContract.View {
    private lateinit var binding : ActivitySelectSchoolBinding
    private lateinit var schoolPresenter : GetSchoolListPresenter
    private lateinit var adapter : MyAdapter

    companion object{
        /**
         * The caller gets the result in its onActivityResult under this requestCode, with the
         * chosen school in the "data" extra.
         */
        fun startActivity(activity: Activity, requestCode:Int){
            activity.startActivityForResult(
                Intent(activity,SelectSchoolActivity::class.java),requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(
                title = "选择学校",
                backBlock = {
                    finish()
                }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The list starts empty, and rows appear only after the first search with non-blank text
        // returns.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        schoolPresenter = GetSchoolListPresenter(this, CommonModel)
        addPresenter(schoolPresenter)

        binding.contentEdit.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(edit: Editable) {
                val content = edit.toString()
                // Whitespace-only text counts as empty, so "  " hides the clear icon. INVISIBLE
                // keeps the icon's layout space, so the field does not shift.
                if(content.trim().isNotEmpty()){
                    binding.deleteImage.visibility = View.VISIBLE
                }else{
                    binding.deleteImage.visibility = View.INVISIBLE
                }

                // This runs on every edit, so each keystroke with non-blank text sends a new
                // request. Clearing the text keeps the old results, because doSearch skips blank
                // keywords.
                doSearch()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        binding.contentEdit.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                doSearch()
                //隐藏键盘
                DisplayUtil.hideSoftInputFromWindow(this)
                // Returning true marks the search action as handled. Other actions return false
                // and keep their default behaviour.
                true
            }else{
                false
            }
        })

        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
            // setText("") already fires afterTextChanged, and both calls then return early on the
            // blank keyword without sending a request.
            doSearch()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            val intent = Intent()
            intent.putExtra("data",data)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    private fun doSearch() {
        val keyword = binding.contentEdit.text.toString().trim()
        // A blank or whitespace-only keyword sends nothing and leaves the current list as it is.
        if(keyword.isEmpty())
            return
        schoolPresenter.getSchoolList(keyword)
    }

    override fun showSchoolList(list: List<SchoolInfo>) {
        adapter.setNewData(list)
        // An empty result shows a placeholder with the text 暂无数据 instead of a blank list. A new
        // placeholder view is built for each empty result.
        if(adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(this)
            emptyView.setEmptyText("暂无数据")
            adapter.emptyView = emptyView
        }
    }

    private class MyAdapter(data:List<SchoolInfo>?) : BaseQuickAdapter<SchoolInfo, BaseViewHolder>(R.layout.adapter_school_item,data) {

        override fun convert(helper: BaseViewHolder, item: SchoolInfo) {
            // A null label shows as an empty row rather than the text "null".
            helper.getView<TextView>(R.id.nameText).text = item.label ?: ""
        }
    }
}
