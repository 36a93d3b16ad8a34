/*
 * A checkable tab that shows a title and a Lottie animation view, styled from XML attributes.
 * Clicking always checks the tab. setChecked stores the state, notifies the listener, then
 * switches the title's weight and color and either replays the animation or shows a static image.
 * The broadcasting flag means a setChecked made by the listener only records its value, and the
 * outer call then renders that latest state.
 */
package com.obriza.jyk.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ViewJykTabBinding

/**
 * Tab 选项
 */
class JYKTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(tabView: JYKTabView, isChecked: Boolean)
    }

    private var checked = false

    /**
     * True while the listener runs; a setChecked arriving then stores the new value but skips
     * notifying and redrawing.
     */
    private var mBroadcasting = false

    private var title: String = ""

    private var lottieFileName = ""

    private var selectColor = Color.parseColor("#333333")

    private var unSelectColor = Color.parseColor("#333333")

    /**
     * -1 means no tab_image attribute was given, which selects the animation branch in setChecked.
     */
    private var imageResId = -1

    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    private val binding: ViewJykTabBinding =
        ViewJykTabBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Without attrs, the title, colors and animation keep their defaults.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.JYKTabView)
            lottieFileName = styledAttributes.getString(R.styleable.JYKTabView_tab_lottie) ?: ""
            title = styledAttributes.getString(R.styleable.JYKTabView_tab_title) ?: ""
            selectColor = styledAttributes.getColor(
                R.styleable.JYKTabView_tab_select_color,
                resources.getColor(R.color.color_grey_333333)
            )
            unSelectColor = styledAttributes.getColor(
                R.styleable.JYKTabView_tab_unselect_color,
                resources.getColor(R.color.color_grey_333333)
            )
            imageResId =
                styledAttributes.getResourceId(R.styleable.JYKTabView_tab_image, -1)
            styledAttributes.recycle()
            binding.titleText.text = title
            // Tabs start unchecked, so the title begins in the unselected color.
            binding.titleText.setTextColor(unSelectColor)
            binding.radioView.setAnimation(lottieFileName)
        }
        // Clicking never unchecks; a tab that is already checked ignores the click because the
        // state does not change.
        setOnClickListener {
            isChecked = true
        }
    }

    /**
     * 设置当前选项的选中状态
     */
    override fun setChecked(checked: Boolean) {
        try {
            if (this.checked != checked) {
                this.checked = checked
                if (mBroadcasting) {
                    return
                }
                mBroadcasting = true
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener!!.onCheckedChanged(this, this.checked)
                }
                // Stops any animation in flight before the new state's animation or image is
                // applied.
                if (binding.radioView.isAnimating) {
                    binding.radioView.cancelAnimation()
                }
                if (this.checked) {
                    binding.titleText.typeface = Typeface.DEFAULT_BOLD
                    binding.titleText.setTextColor(selectColor)
                    // With an image attribute, checking restarts the Lottie file from the
                    // beginning, while unchecking shows the static drawable instead.
                    if (imageResId != -1) {
                        binding.radioView.cancelAnimation()
                        binding.radioView.setAnimation(lottieFileName)
                        binding.radioView.playAnimation()
                    } else {
                        // Without an image, one animation plays forward when checked and backward
                        // when unchecked, so the speed's sign is flipped only when it points the
                        // wrong way.
                        if (binding.radioView.speed < 0)
                            binding.radioView.reverseAnimationSpeed()
                        binding.radioView.playAnimation()
                    }
                } else {
                    binding.titleText.typeface = Typeface.DEFAULT
                    binding.titleText.setTextColor(unSelectColor)
                    if (imageResId != -1) {
                        binding.radioView.setImageResource(imageResId)
                    } else {
                        if (binding.radioView.speed > 0)
                            binding.radioView.reverseAnimationSpeed()
                        binding.radioView.playAnimation()
                    }
                }
                mBroadcasting = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Goes through setChecked, so toggling also notifies the listener and updates the visuals.
     */
    override fun toggle() {
        isChecked = !checked
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

}
