package com.obriza.jyk

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.commonlib.mvp.BasePresenter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MineFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Helpers of the Mine-area tests: the Mine tab, the picture picker's answer, a result handed back. */
abstract class MineAreaTest : AppTest() {

    /** The main screen switched to its Mine tab, with the profile the tab fetched saved. */
    fun mineTab(): Pair<MainActivity, FragmentMineBinding> {
        val main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = binding<FragmentMineBinding>(main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!)
        settle(main)
        settle(main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!)
        return main to tab
    }

    /** A picture file as the gallery or the camera would hand it over. */
    fun photo(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [view], which opens the picker (gallery or camera), and answers it with [file] as the library does. */
    fun pick(view: View, file: File) {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        view.performClick()
        val listener = checkNotNull(PictureSelectionConfig.listener) { "no picker was opened" }
        PictureSelectionConfig.listener = null
        listener.onResult(mutableListOf(LocalMedia().apply { path = file.path; mimeType = "image/png" }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until every request that [screen]'s presenters started has ended. */
    fun settle(screen: Any) {
        val field = generateSequence<Class<*>>(screen.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "presenterList" } }
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val presenters = field.get(screen) as List<BasePresenter<*, *>>
        waitUntil("requests of ${screen.javaClass.simpleName}") { presenters.none { it.job?.isActive == true } }
    }

    /** The rows of [list], laid out as on a phone screen (every row, however long the list). */
    fun rows(list: RecyclerView): List<View> {
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        if (list.layoutManager!!.canScrollHorizontally()) list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), any)
        else list.measure(width, any)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).map { checkNotNull(list.findViewHolderForAdapterPosition(it)) { "no row $it" }.itemView }
    }

    fun tapRow(list: RecyclerView, position: Int) {
        rows(list)[position].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns the wheel of the picker popup shown last to [index] and confirms. */
    fun pickInWheel(index: Int) {
        waitUntil("a picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun find(v: View): NumberPicker? = v as? NumberPicker
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        checkNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView)).value = index
        tapInPopup("确定")
    }

    /** Hands the result [child] finished with back to [parent], which started it for a result. */
    fun returnResult(parent: Activity, child: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} did not finish" }
        val c = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, c.resultCode, c.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
