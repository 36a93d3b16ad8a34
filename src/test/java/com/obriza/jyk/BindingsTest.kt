/*
 * Inflates every generated view binding class against the app theme and fails if any inflation
 * throws, collecting all failures first so a single run reports them together.
 */
package com.obriza.jyk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BindingsTest : AppTest() {
    /** Every binding class inflates its layout from the app's resources and finds all its views. */
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Class names are the file names in the generated sources directory, resolved against the
        // working directory the tests run in.
        val names = File("src/main/java/com/obriza/jyk/databinding").list()!!.map { it.removeSuffix(".java") }
        val failed = names.filter { name ->
            val cls = Class.forName("com.obriza.jyk.databinding.$name")
            runCatching {
                (cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding).root
            }.onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        assertEquals(199, names.size)
        assertEquals(emptyList<String>(), failed)
    }
}
