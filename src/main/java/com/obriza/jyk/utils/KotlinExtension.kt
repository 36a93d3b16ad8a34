/*
 * Holds top-level Kotlin extensions used across the app: dp-to-pixel conversion, debug string
 * dumps of collections and maps, view and activity helpers, a title bar binder, price and phone
 * formatting, and path choice and Glide loading for media picked as LocalMedia. The helpers share
 * no state. Each one reads only its receiver, its arguments and the system display metrics. The
 * @JvmName wrappers give each call form its own JVM signature.
 */
package com.obriza.jyk.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.databinding.LayoutTitleWhiteBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Rounds to nearest by adding 0.5 before truncating. For example, 1.5f at density 3 gives 4.5 +
 * 0.5 = 5.
 */
val Float.dp
    get(): Int = (this * (Resources.getSystem().displayMetrics.density) + 0.5f).toInt()

/**
 * Truncates instead of rounding. For example, 1 dp at density 2.625 gives 2.625, which becomes 2,
 * while 1f.dp gives 3.
 */
val Int.dp
    get(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

// Call forms of dp used across the app: getDp(4f), getDp(40), 4f.getDp(), 80.getDp(). The JVM
// names differ from the dp getters, which already own getDp(F) and getDp(I).
@JvmName("dpOfFloat")
fun getDp(value: Float): Int = value.dp

@JvmName("dpOfInt")
fun getDp(value: Int): Int = value.dp

@JvmName("floatToDp")
fun Float.getDp(): Int = dp

@JvmName("intToDp")
fun Int.getDp(): Int = dp

/**
 * Puts each element on its own tab-indented line with a trailing comma, the last one included. An
 * empty collection gives "\n[\n]".
 */
fun <T> Collection<T>.print(map: (T) -> String): String {
    val builder = StringBuilder("\n[")
    forEach { t ->
        builder.append("\n\t" + map(t) + ",")
    }
    return builder.append("\n]").toString()
}
/**
 * Only values pass through map; keys use their toString. Entries get no separators.
 */
fun <K, V> Map<K, V>.print(map: (V) -> String): String {
    val builder = StringBuilder("\n{")
    forEach { (k, v) ->
        builder.append("\n\t[$k] = " + map(v))
    }
    return builder.append("\n}").toString()
}

/**
 * True when the view's on-screen bounds overlap a display-sized rectangle anchored at 0,0.
 * Rect.intersect returns false when the two only touch at an edge.
 */
val View.inScreen: Boolean
    get() {
        val visibleRect = Rect(0, 0,
            context?.resources?.displayMetrics?.widthPixels?:0, context?.resources?.displayMetrics?.heightPixels?:0)
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        val globalRect = Rect(location[0], location[1], location[0] + width, location[1] + height)
        return visibleRect.intersect(globalRect)
    }

val Activity.decorView: FrameLayout?
    get() {
        // Yields null while the activity is finishing or destroyed, and also when the decor view
        // is not a FrameLayout, because of the safe cast.
        return (if (isFinishing || isDestroyed) null else window?.decorView) as? FrameLayout
    }

/**
 * The right label is only ever made visible here, never hidden. The back and right listeners are
 * always installed, and the default blocks do nothing.
 */
inline fun LayoutTitleWhiteBinding.bind(
    title: String = "",
    rightText: String = "",
    crossinline backBlock: () -> Unit = {},
    crossinline rightBlock: () -> Unit = {}
) =
    run {
        tvTitle.text = title
        tvRight.text = rightText
        if (rightText.isNotEmpty()) {
        tvRight.visibility = View.VISIBLE
        }
        tvBack.setOnClickListener {
            backBlock()
        }
        tvRight.setOnClickListener {
            rightBlock()
        }
    }
fun TextView.setPrice(price: String, symbolSize: Int, priceSize: Int, isStrike: Boolean = false, symbol: String = "¥") {
    // With an empty price, the symbol is dropped too, so the text stays empty.
    val symbolStr = if (price.isNotEmpty()) symbol else ""
    if (isStrike) {
        text = SpanUtils()
            .append(symbolStr)
            .setFontSize(symbolSize, true)
            .append(price)
            .setFontSize(priceSize, true)
            .create()
        // This adds strike-through to the existing paint flags, and the bold branch clears it.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // paintFlags belongs to the view rather than to the spanned text, so a strike set by an
        // earlier call would survive the new text unless it is cleared.
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        text = SpanUtils()
            .append(symbolStr)
            .setFontSize(symbolSize, true)
            .setBold()
            .append(price)
            .setFontSize(priceSize, true)
            .setBold()
            .create()
    }
}

/**
 * Strings of at least 11 characters lose indices 3 to 6, so "13812345678" becomes "138****5678".
 * Shorter strings come back unchanged.
 */
val String.safePhone
    get() = run {
        if (length >= 11) {
            val before = substring(0, 3)
            val after = substring(7, length)
            "${before}****${after}"
        } else {
            this
        }
    }

/**
 * Always gives two decimals with half-up rounding and no grouping. For example, 0.125 gives "0.13"
 * and 1.5 gives "1.50".
 */
val Double.money get() = DecimalFormat("0.00").run {
    roundingMode = RoundingMode.HALF_UP
    format(this@money)
}
@JvmName("parseKStrOf")
fun parseKStr(value: Int): String = value.parseKStr()

/**
 * Values below 1000, negatives included, are returned as plain digits. For example, 1250 becomes
 * 1.25 and then "1.3k", and 1000 becomes "1.0k".
 */
fun Int.parseKStr(): String {
        if (this < 1000) return toString()
        return "${DecimalFormat("0.0").run {
            roundingMode = RoundingMode.HALF_UP
            format(toFloat() / 1000)
        }}k"
    }
/**
 * 功能：保留两位小数，并四舍五入
 */
fun Double.getTwoRound(): String {
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        val result = String.format("%.2f", this)
        return result!!
        }
/**
 * 万元以上价格转换
 */
fun String.parsePrice(): String {
        // Text that is not a number is caught and returned as is. For example, "12500" gives
        // "1.25万", while "9999" is returned as written.
        try {
        val pri = this.toDouble()
        if (pri > 9999) {
            return (pri / 10000).getTwoRound() + "万"
        }
        return this
        } catch (e: Exception) {
        e.printStackTrace()
        return this
        }
        }

        fun Double.parsePrice(): String {
        val pri = this
        // Values up to 9999 fall through to Double.toString, so 500.0 prints as "500.0".
        if (pri > 9999) {
                return try {
                (pri / 10000).getTwoRound() + "万"
                }catch (e: Exception) {
                                e.printStackTrace()
                                pri.toString()
                }
        }
        return pri.toString()
}

/**
 * 取真实路径
 */
val LocalMedia.imagePath: String
    get() {
        // Cut-only media uses cutPath, and any compressed media uses compressPath. Otherwise the
        // original path is used.
        var path = when {
            isCut && !isCompressed -> cutPath
            isCompressed -> compressPath
            else -> path
        }
        // A non-empty androidQToPath overrides whichever path was chosen above.
        if (!TextUtils.isEmpty(androidQToPath)) {
            path = androidQToPath
        }
        return path
    }
@JvmName("imagePathOf")
fun getImagePath(media: LocalMedia): String = media.imagePath

@JvmName("imagePathOfMedia")
fun LocalMedia.getImagePath(): String = imagePath

/**
 * 取真实路径
 */
val LocalMedia.videoPath: String
    get() {
        var path: String
        // Prefers androidQToPath and otherwise falls back to realPath.
        if (!TextUtils.isEmpty(androidQToPath)) {
            path = androidQToPath
        } else {
            path = realPath
        }
        return path
    }
@JvmName("videoPathOfMedia")
fun LocalMedia.getVideoPath(): String = videoPath

@JvmName("showImageOf")
fun showImage(media: LocalMedia, imageView: ImageView) = media.showImage(imageView)

fun ImageView.showImage(media: LocalMedia) = media.showImage(this)

fun LocalMedia.showImage(imageView: ImageView) {
        // Chooses like imagePath but ignores androidQToPath.
        var path = when {
            isCut && !isCompressed -> cutPath
            isCompressed -> compressPath
            else -> path
        }
        // A path that PictureMimeType.isContent accepts is parsed into a Uri only for untouched
        // media. Cut or compressed output is loaded as a plain path.
        Glide.with(imageView.context)
            .load(if (PictureMimeType.isContent(path) && !isCut && !isCompressed) Uri.parse(path) else path)
            .centerCrop()
            .placeholder(R.color.app_color_f6)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
}
