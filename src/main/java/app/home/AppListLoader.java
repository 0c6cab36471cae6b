/*
 * Lists the activities that the package manager reports for a MAIN intent in the LAUNCHER
 * category, sorts them by label, and turns them into grid items. The results are not returned;
 * both the sorted ResolveInfo list and the GridItemModel list are written into the two Ref holders
 * passed to the constructor. invoke and create each build a fresh loader over those same holders,
 * and invoke runs the body at once with Unit.
 */
package app.home;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.model.item.GridItemModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/* compiled from: MainViewModel.kt */
@DebugMetadata(c = "hedgehog.tech.ilauncher.ui.main.MainViewModel$appList$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // Shared with the creator; it holds the queried list, which is then sorted in place.
    public final Ref.ObjectRef<List<ResolveInfo>> resolveInfoRef;

    public final AppsViewModel viewModel;

    public final Ref.ObjectRef<List<GridItemModel>> gridItemsRef;

    public AppListLoader(Ref.ObjectRef<List<ResolveInfo>> resolveInfo, AppsViewModel viewModel, Ref.ObjectRef<List<GridItemModel>> gridItems, Continuation<? super AppListLoader> completion) {
        super(2, (Continuation) completion);
        resolveInfoRef = resolveInfo;
        this.viewModel = viewModel;
        gridItemsRef = gridItems;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is unused, and invokeSuspend's return value is dropped in favour of
        // Unit.
        AppListLoader loader = new AppListLoader(resolveInfoRef, viewModel, gridItemsRef, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AppListLoader(resolveInfoRef, viewModel, gridItemsRef, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failed Result; otherwise the value is not used.
        ResultKt.throwOnFailure(obj);
        Intent mainIntent = new Intent("android.intent.action.MAIN", null).addCategory("android.intent.category.LAUNCHER");
        resolveInfoRef.element = this.viewModel.packageManager.queryIntentActivities(mainIntent, 0);
        List<ResolveInfo> resolveInfo = resolveInfoRef.element;
        // order the activities by label, ignoring case
        int lastIndex = resolveInfo.size() - 1;
        // Each pass compares position first with every later position and swaps when the later
        // label sorts earlier, so position first ends up with the smallest remaining label. Labels
        // are reloaded on every comparison. Example: with labels b, A, c, first 0 swaps b and A,
        // giving A, b, c, and no later comparison swaps.
        for (int first = 0; first <= lastIndex; first++) {
            int count = resolveInfo.size();
            for (int second = first + 1; second < count; second++) {
                String firstLabel = resolveInfo.get(first).loadLabel(this.viewModel.packageManager).toString();
                String secondLabel = resolveInfo.get(second).loadLabel(this.viewModel.packageManager).toString();
                if (firstLabel.compareToIgnoreCase(secondLabel) > 0) {
                    ResolveInfo swapped = resolveInfo.get(first);
                    resolveInfo.set(first, resolveInfo.get(second));
                    resolveInfo.set(second, swapped);
                }
            }
        }
        List<ResolveInfo> resolveInfos = resolveInfoRef.element;
        ArrayList<GridItemModel> arrayList = new ArrayList<>();
        int index = 0;
        int size = resolveInfos.size();
        // An empty query skips the loop and stores an empty list.
        if (size > 0) {
            while (true) {
                int next = index + 1;
                String label = resolveInfos.get(index).loadLabel(this.viewModel.packageManager).toString();
                Drawable loadIcon = resolveInfos.get(index).loadIcon(this.viewModel.packageManager);
                String packageName = resolveInfos.get(index).activityInfo.packageName;
                String className = resolveInfos.get(index).activityInfo.name;
                // Inserting at index is the same as appending, because index always equals the
                // list's current size; each item's id is its sorted position.
                arrayList.add(index, new GridItemModel(index, label, loadIcon, packageName, className));
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        gridItemsRef.element = arrayList;
        return Unit.INSTANCE;
    }
}
