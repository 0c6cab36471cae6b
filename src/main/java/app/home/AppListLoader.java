package app.home;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.model.item.GridItemModel;

import java.util.ArrayList;
import java.util.List;

/* compiled from: MainViewModel.kt */
@f.g.j.a.e_2(c = "hedgehog.tech.ilauncher.ui.main.MainViewModel$appList$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppListLoader extends f.g.j.a.i implements f.i.a.p {

    public final f.i.b.m<List<ResolveInfo>> $resolveInfo;

    public final AppsViewModel viewModel;

    public final f.i.b.m<List<GridItemModel>> $gridItems;

    public AppListLoader(f.i.b.m<List<ResolveInfo>> resolveInfo, AppsViewModel viewModel, f.i.b.m<List<GridItemModel>> gridItems, f.g.d_2<? super AppListLoader> completion) {
        super(2, (f.g.d_2) completion);
        $resolveInfo = resolveInfo;
        this.viewModel = viewModel;
        $gridItems = gridItems;
    }

    @Override
    public Object b(Object scope, Object continuation) {
        AppListLoader loader = new AppListLoader($resolveInfo, viewModel, $gridItems, (f.g.d_2) continuation);
        f.e_2 unit = f.e_2.a;
        loader.f(unit);
        return unit;
    }

    @Override
    public final f.g.d_2<f.e_2> c(Object obj, f.g.d_2<?> completion) {
        return (f.g.d_2<f.e_2>) (f.g.d_2) new AppListLoader($resolveInfo, viewModel, $gridItems, (f.g.d_2) completion);
    }

    @Override
    public final Object f(Object obj) {
        c.b.a.e.a.h0(obj);
        // MAIN plus LAUNCHER selects the activities that appear in a launcher; flags are 0.
        Intent mainIntent = new Intent("android.intent.action.MAIN", null).addCategory("android.intent.category.LAUNCHER");
        $resolveInfo.a = this.viewModel.packageManager.queryIntentActivities(mainIntent, 0);
        List<ResolveInfo> resolveInfo = $resolveInfo.a;
        // order the activities by label, ignoring case
        int lastIndex = resolveInfo.size() - 1;
        // Each outer pass leaves the smallest remaining label at first. For example, [b, C, a]
        // becomes [a, C, b], then [a, b, C].
        for (int first = 0; first <= lastIndex; first++) {
            int count = resolveInfo.size();
            for (int second = first + 1; second < count; second++) {
                // Labels are reloaded on every comparison, so 100 apps give 4950 comparisons and
                // 9900 label loads.
                String firstLabel = resolveInfo.get(first).loadLabel(this.viewModel.packageManager).toString();
                String secondLabel = resolveInfo.get(second).loadLabel(this.viewModel.packageManager).toString();
                // Only a strictly greater label swaps, so labels equal ignoring case keep their
                // relative order within each pass.
                if (firstLabel.compareToIgnoreCase(secondLabel) > 0) {
                    ResolveInfo swapped = resolveInfo.get(first);
                    resolveInfo.set(first, resolveInfo.get(second));
                    resolveInfo.set(second, swapped);
                }
            }
        }
        List<ResolveInfo> resolveInfos = $resolveInfo.a;
        ArrayList<GridItemModel> arrayList = new ArrayList<>();
        int index = 0;
        int size = resolveInfos.size();
        // An empty query skips the loop and yields an empty grid list.
        if (size > 0) {
            while (true) {
                int next = index + 1;
                String label = resolveInfos.get(index).loadLabel(this.viewModel.packageManager).toString();
                Drawable loadIcon = resolveInfos.get(index).loadIcon(this.viewModel.packageManager);
                String packageName = resolveInfos.get(index).activityInfo.packageName;
                String className = resolveInfos.get(index).activityInfo.name;
                // add(index, ...) appends, since index always equals the current size; each item's
                // id is its sorted position.
                arrayList.add(index, new GridItemModel(index, label, loadIcon, packageName, className));
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        $gridItems.a = arrayList;
        return f.e_2.a;
    }
}
