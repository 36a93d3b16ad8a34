/*
 * Lets the user edit a student number and save it through EditPersonInfoPresenter. It works like
 * the signature screen, with three differences: the input arrives as "stuNo", the counter shows a
 * limit of 20, and success shows no toast. The trimmed value is sent as EditUserInfo.stuNo. On
 * success it is returned to the caller under "data" with RESULT_OK.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonStuNoBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity

class EditPersonStuNoActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonStuNoBinding
    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonStuNoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Without a "stuNo" extra the field starts empty and the counter reads "0/20".
        val stuNo = intent.getStringExtra("stuNo") ?: ""
        binding.stuNoEdit.setText(stuNo)
        binding.countText.text = "${stuNo.length}/20"
        binding.titleLayout.bind(
            "修改学号",
            "保存",
            {
                finish()
            },
            {
                val content = binding.stuNoEdit.text.toString()
                // Only text that is non-blank after trimming reaches submit, so "  " shows the
                // error instead of clearing the number.
                if (content.trim().isEmpty()) {
                    showError("请输入学号")
                } else {
                    submit()
                }
            }
        )
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)
        binding.stuNoEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows untrimmed length, e.g. "2021001 " gives "8/20" while "2021001" is
                // submitted.
                binding.countText.text = "${s.length}/20"
            }
        })
    }

    private fun submit() {
        val stuNo = binding.stuNoEdit.text.toString().trim()
        // Only stuNo is set on EditUserInfo here, and the other fields keep whatever defaults that
        // class declares.
        val editUserInfo = EditUserInfo(stuNo = stuNo)
        editPresenter.editPersonInfo(editUserInfo)
    }

    override fun showEditPersonSuccess() {
        // Rereads and trims the field when the presenter reports success, so the caller receives
        // the same form of text that submit sent.
        val stuNo = binding.stuNoEdit.text.toString().trim()
        setResult(RESULT_OK, Intent().apply {
            putExtra("data", stuNo)
        })
        finish()
    }

    companion object {
        fun startActivity(activity: Activity, requestCode: Int, stuNo: String) {
            // The extra key must be "stuNo", since initUI reads exactly that key.
            activity.startActivityForResult(Intent(activity,EditPersonStuNoActivity::class.java).apply {
                putExtra("stuNo", stuNo)
            },requestCode)
        }
    }
}
