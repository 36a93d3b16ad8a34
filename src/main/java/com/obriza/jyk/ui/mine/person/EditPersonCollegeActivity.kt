/*
 * Lets the user edit a college name and returns the new value to the screen that opened it. The
 * companion's startActivity opens it for a result, passing the current value under "college".
 * initUI shows that value with a character counter and wires back and save in the title bar.
 * initData creates the presenter and keeps the counter in step with typing. Save sends the trimmed
 * text to the presenter, and showEditPersonSuccess returns it as a RESULT_OK "data" extra before
 * finishing.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonCollegeBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class EditPersonCollegeActivity : BaseActivity(), EditPersonInfoContract.View {
    private lateinit var binding: ActivityEditPersonCollegeBinding
    private lateinit var editPresenter: EditPersonInfoPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonCollegeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra gives an empty field and a "0/10" counter.
        val college = intent.getStringExtra("college") ?: ""
        binding.collegeEdit.setText(college)
        // The counter is set here from the extra directly; typing updates it through the watcher
        // added in initData.
        binding.countText.text = "${college.length}/10"

        binding.titleLayout.bind("修改学院", "保存", {
            finish()
        }, {
            // Blank or whitespace-only input shows an error instead of calling the presenter.
            if (binding.collegeEdit.text.toString().trim().isEmpty()) {
                showError("请输入学院")
            } else {
                submit()
            }
        })
    }

    override fun initData() {
        // editPresenter is lateinit, so save must not run before initData has assigned it.
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)

        binding.collegeEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The count includes leading and trailing spaces, which submit trims away before
                // sending.
                binding.countText.text = "${s.length}/10"
            }
        })
    }

    private fun submit() {
        val college = binding.collegeEdit.text.toString().trim()
        // Only college is set; the other EditUserInfo fields keep their defaults.
        val info = EditUserInfo(college = college)
        editPresenter.editPersonInfo(info)
    }

    override fun showEditPersonSuccess() {
        ToastUtils.showShort("修改成功")
        // The result is read from the field again at callback time, trimmed the same way as in
        // submit.
        val college = binding.collegeEdit.text.toString().trim()
        val intent = Intent()
        intent.putExtra("data", college)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The caller receives requestCode and the "data" extra back in its onActivityResult.
         */
        fun startActivity(activity: Activity, requestCode: Int, college: String) {
            Intent(activity, EditPersonCollegeActivity::class.java).apply {
                putExtra("college", college)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
