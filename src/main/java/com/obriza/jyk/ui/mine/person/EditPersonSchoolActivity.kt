/*
 * Edits a school name passed in by a calling screen and returns the trimmed value once the
 * presenter reports a successful save. The caller's value arrives in the "school" extra. The title
 * bar's save action trims and rejects empty input, and submit sends the edit through the
 * presenter. showEditPersonSuccess then finishes with RESULT_OK and the name under "data", without
 * a toast.
 */
package com.obriza.jyk.ui.mine.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityEditPersonSchoolBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.EditPersonInfoPresenter
import com.obriza.jyk.utils.SimpleTextWatcher
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity

class EditPersonSchoolActivity : BaseActivity(), EditPersonInfoContract.View {

    companion object {
        /**
         * Starts for a result; the caller gets the new school in onActivityResult for the given
         * requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int, school: String) {
            val intent = Intent(activity, EditPersonSchoolActivity::class.java)
            intent.putExtra("school", school)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityEditPersonSchoolBinding

    private lateinit var editPresenter: EditPersonInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        val school = intent.getStringExtra("school") ?: ""
        binding.schoolEdit.setText(school)
        // Sets the counter from the initial text directly, against a shown limit of 10; a missing
        // extra gives "0/10".
        binding.countText.text = "${school.length}/10"
        binding.run {
            titleLayout.bind("修改大学", "保存", backBlock = {
                finish()
            }) {

                val school=binding.schoolEdit.text.toString().trim()

                // The value is trimmed first, so input of only spaces counts as empty and nothing
                // is sent.
                if(school.isEmpty()){
                    showError("请输入大学")
                    return@bind
                }

                submit()
            }
        }
    }

    override fun initData() {
        editPresenter = EditPersonInfoPresenter(this, MineModel)
        addPresenter(editPresenter)
        binding.run {
            schoolEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Counts untrimmed characters, so "ab " shows 3/10.
                    binding.countText.text = "${s.length}/10"
                }

            })
        }
    }

    private fun submit() {
        // The trimmed school goes in as the third argument, after two empty strings.
        editPresenter.editPersonInfo(
            EditUserInfo(
                "",
                "",
                binding.schoolEdit.text.toString().trim()
            )
        )
    }

    override fun showEditPersonSuccess() {
        val school = binding.schoolEdit.text.toString().trim()
        val intent = Intent()
        intent.putExtra("data", school)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
