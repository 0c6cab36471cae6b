/*
 * Pulls the launcher's activity records from AppsViewModel, splits them into pages of twenty and,
 * on the main thread, swaps the loading layout for the pager, page indicator and app bar. The
 * class is itself a suspend function of a CoroutineScope, so it can be handed to a coroutine
 * builder as its body. On the first launch, tracked by a "first_open" preference, it also shows a
 * blurred help overlay and then clears that flag.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.dialog.PreferencesHolder
import app.home.ui.GridPagerAdapter
import app.ui.binding.CoordinatorBinding
import app.ui.binding.PagerIndicatorBinding
import eightbitlab.com.blurview.RenderScriptBlur
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppLoader(
    private val viewModel: AppsViewModel,
    private val binding: PagerIndicatorBinding?,
    private val context: Context,
    private val homeBinding: CoordinatorBinding?,
    private val activity: Activity?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope, so running the instance just runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val records = viewModel.queryActivities()
        // 20 apps per page
        val pageCount = ceil(records.size.toDouble() / 20).toInt()
        val pages = records.chunked(20)
        // View changes are made on the main dispatcher, whatever dispatcher load was called from.
        withContext(Dispatchers.Main) {
            binding?.loadLayout?.visibility = View.GONE
            binding?.pageIndicatorView?.visibility = View.VISIBLE
            binding?.appBar?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.viewPager?.adapter =
                GridPagerAdapter(context, pageCount, pages)
            binding?.pageIndicatorView?.setCount(pageCount)

            val firstOpen = PreferencesHolder.sharedPreferences.getBoolean("first_open", true)
            if (firstOpen) {
                // Blurred overlay shown on the very first launch only
                homeBinding?.mainHelpLayout?.rootView?.visibility = View.VISIBLE
                val originView = homeBinding?.mainHelpLayout?.blur
                val decorView = activity?.window?.decorView
                val targetView = decorView?.findViewById<View>(android.R.id.content) as ViewGroup
                val windowBackground = decorView?.background
                originView?.setupWith(targetView)
                    ?.setFrameClearDrawable(windowBackground)
                    ?.setBlurAlgorithm(RenderScriptBlur(activity!!))
                    ?.setBlurRadius(24f)
                    ?.setBlurAutoUpdate(true)
                    ?.setHasFixedTransformationMatrix(false)
                    ?.setOverlayColor(Color.parseColor("#30000000"))
                // The flag is cleared only after the overlay is set up, so later launches skip it.
                PreferencesHolder.editor.putBoolean("first_open", false).apply()
            }
        }
    }
}
