package com.obriza.jyk.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixsazo.commonlib.utils.ToastUtils
import com.obriza.jyk.databinding.PopupLiveInputMsgBinding
import com.obriza.jyk.utils.SoftInputUtil

/**
 * 底部评论输入框：点发送把输入的文字交给 setOnTextSendListener 的回调并关闭，点输入框外的区域关闭。
 * One instance is kept by its host and shown again for each comment, so the hint and the listener
 * may be set before or after the view exists. The context is the host's; the dialog itself runs
 * on the activity of the FragmentManager it is shown with. Its default context gives the no-argument
 * constructor that the system uses to recreate it.
 */
class LiveInputMsgDialog(context: Context? = null) : DialogFragment() {
    private var binding: PopupLiveInputMsgBinding? = null
    private var inputHint = ""
    private var onTextSend: ((String) -> Unit)? = null

    fun setInputHint(hint: String) {
        inputHint = hint
        binding?.etContent?.hint = hint
    }

    fun setOnTextSendListener(listener: (String) -> Unit) {
        onTextSend = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its host's listener, so it closes instead of
        // dropping what is sent.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PopupLiveInputMsgBinding.inflate(inflater, container, false)
        binding = b
        b.etContent.hint = inputHint
        b.tvSend.setOnClickListener {
            val msg = b.etContent.text.toString().trim()
            if (msg.isEmpty()) {
                ToastUtils.showShort("请输入内容")
            } else {
                onTextSend?.invoke(msg)
                b.etContent.setText("")
                dismiss()
            }
        }
        b.viewContainer.setOnClickListener { dismiss() }
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding?.let { SoftInputUtil.showSoftInput(it.etContent) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
