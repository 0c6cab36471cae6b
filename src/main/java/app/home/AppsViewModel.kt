/*
 * Gives the home screen its list of launchable apps: queryActivities hands two Ref holders to
 * AppListLoader on the IO dispatcher and reads the grid items back from one of them.
 */
package app.home

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.lifecycle.ViewModel
import app.model.item.GridItemModel
import hedgehog.tech.ilauncher.app.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppsViewModel : ViewModel() {

    @JvmField
    val packageManager: PackageManager =
        App.instance.packageManager

    suspend fun queryActivities(): List<GridItemModel> {
        val activities = Ref.ObjectRef<List<ResolveInfo>>()
        val apps = Ref.ObjectRef<List<GridItemModel>>()
        // The loader fills both refs on the IO dispatcher
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, AppListLoader(activities, this, apps, null) as suspend CoroutineScope.() -> Unit)
        // withContext returns only after the loader block finishes, so this ref is read after the
        // IO work is done.
        return apps.element
    }

}
