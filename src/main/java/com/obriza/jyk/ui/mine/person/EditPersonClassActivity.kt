/*
 * Lets the user edit a class name and returns the new value to the screen that opened it. The
 * caller starts it through the companion's startActivity, which passes the current value under
 * "stuClass" and a request code. initUI fills the field and the character counter, and wires back
 * and save in the title bar. initData creates the presenter and keeps the counter in step with
 * typing. Save sends the trimmed text to the presenter, and showEditPersonSuccess returns that
 * text as a RESULT_OK "data" extra and finishes.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonClassBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonClassActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonClassBinding
    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra gives an empty field and a "0/20" counter.
        val stuClass = intent.getStringExtra("stuClass") ?: ""
        binding.stuClassEdit.setText(stuClass)
        // The counter is set here from the extra itself; later edits update it through the watcher
        // added in initData.
        binding.countText.text = "${stuClass.length}/20"
        binding.titleLayout.bind("修改班级", "保存", {
            finish()
        }, {
            // Whitespace-only input counts as empty, so it shows an error and never reaches the
            // presenter.
            if (binding.stuClassEdit.text.toString().trim().isEmpty()) {
                showError("请输入班级")
            } else {
                submit()
            }

        })

    }

    override fun initData() {
        // editPresenter is lateinit, so submit throws if save runs before initData has assigned
        // it.
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.stuClassEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The count uses the untrimmed text while submit trims, so "  A1 " shows 5/20 but
                // sends "A1".
                binding.countText.text = "${s.length}/20"
            }
        })
    }


    private fun submit() {
        val stuClass = binding.stuClassEdit.text.toString().trim()

        // Only stuClass is given; the other EditUserInfo fields keep their defaults.
        val info = EditUserInfo(stuClass = stuClass)
        editPresenter.editPersonInfo(info)
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")
        // The value is read from the field again at callback time and trimmed the same way as in
        // submit.
        val stuClass = binding.stuClassEdit.text.toString().trim()
        val intent = Intent()
        intent.putExtra("data", stuClass)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    companion object {
        /**
         * requestCode is handed back with the "data" extra to the caller's onActivityResult.
         */
        fun startActivity(activity: Activity, requestCode: Int, stuClass: String) {
            Intent(activity, EditPersonClassActivity::class.java).apply {
                putExtra("stuClass", stuClass)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

}
