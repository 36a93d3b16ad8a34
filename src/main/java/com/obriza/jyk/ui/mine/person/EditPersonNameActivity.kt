/*
 * Lets the user edit their name and returns the saved value to the screen that opened it. The
 * caller starts it with a request code and the current name under "name". The save action in the
 * title bar rejects blank input and otherwise calls submit(), which sends an EditUserInfo through
 * the presenter. On success, showEditPersonSuccess puts the trimmed name under "data", sets
 * RESULT_OK and finishes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonNameBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * 功能：修改用户名称
 */
class EditPersonNameActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonNameBinding
    private lateinit var editPresenter: EditPersonInfoPresenter

    companion object {
        /**
         * requestCode is passed back to the caller's onActivityResult so it can match this result.
         */
        fun startActivity(activity: Activity, requestCode: Int, name: String) {
            activity.startActivityForResult(
                Intent(activity, EditPersonNameActivity::class.java).apply {
                    putExtra("name", name)
                }, requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        val name = intent.getStringExtra("name") ?: ""
        binding.nameEdit.setText(name)
        // The length is shown against 6, so "Li Na" shows "5/6"; the watcher added in initData
        // keeps it current after that.
        binding.countText.text = "${name.length}/6"

        binding.titleLayout.bind(
            title = "修改名字",
            rightText = "保存",
            backBlock = {
                finish()
            },
            rightBlock = {
                val name = binding.nameEdit.text.toString().trim()
                if (name.isEmpty()) {
                    showError("请输入姓名")
                } else {
                    submit()
                }
            }
        )
    }

    override fun initData() {
        // submit() uses editPresenter, so the save action depends on initData having run first.
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.nameEdit.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                binding.countText.text = "${s.length}/6"
            }
        })
    }

    private fun submit() {
        val name = binding.nameEdit.text.toString().trim()

        // The name goes in the second constructor argument, and the first is an empty string.
        val editUserInfo = EditUserInfo(
            "", name
        )

        editPresenter.editPersonInfo(editUserInfo)
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功!")

        // The field is read again at this point rather than carried over from submit(), and then
        // sent back trimmed.
        val name = binding.nameEdit.text.toString().trim()

        setResult(RESULT_OK, Intent().apply {
            putExtra("data", name)
        })
        finish()
    }
}
