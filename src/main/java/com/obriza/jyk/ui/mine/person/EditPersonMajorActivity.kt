/*
 * Lets the user edit the major field and hands the saved value back to the screen that opened it.
 * The caller starts it for a result through the companion, passing the current value under
 * "major". The title bar's save action checks the trimmed text, and submit() sends it through
 * EditPersonInfoPresenter. The presenter then calls showEditPersonSuccess, which returns the value
 * under "data" with RESULT_OK and closes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonMajorBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * 功能：修改专业
 */
class EditPersonMajorActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonMajorBinding
    private lateinit var editPresenter: EditPersonInfoPresenter

    companion object {
        fun startActivity(activity: Activity, requestCode: Int, major: String) {
            activity.startActivityForResult(
                Intent(activity, EditPersonMajorActivity::class.java).apply {
                    putExtra("major", major)
                }, requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonMajorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra falls back to an empty field and a "0/10" counter.
        val major = intent.getStringExtra("major") ?: ""
        binding.majorEdit.setText(major)
        // The counter is set here from the initial value because the text watcher is only attached
        // in initData.
        binding.countText.text = "${major.length}/10"

        binding.titleLayout.bind(
            title = "修改专业",
            rightText = "保存",
            backBlock = {
                finish()
            },
            rightBlock = {
                val major = binding.majorEdit.text.toString().trim()
                if (major.isEmpty()) {
                    showError("请输入专业")
                } else {
                    submit()
                }
            }
        )
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.majorEdit.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                // Shows the live length against 10, so "Math" gives "4/10"; spaces at the ends are
                // counted here but dropped on save.
                binding.countText.text = "${s.length}/10"
            }
        })
    }

    private fun submit() {
        val major = binding.majorEdit.text.toString().trim()

        // Only the sixth constructor argument carries the value; the other five are passed as
        // empty strings.
        val editUserInfo = EditUserInfo(
            "","", "", "", "", major
        )

        editPresenter.editPersonInfo(editUserInfo)
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")

        val major = binding.majorEdit.text.toString().trim()

        // The caller reads the trimmed major from the "data" extra, so " Art " comes back as
        // "Art".
        setResult(RESULT_OK, Intent().apply {
            putExtra("data", major)
        })
        finish()
    }
}
