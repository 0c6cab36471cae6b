/*
 * Stores a suspended AppsViewModel call's state, result and label between suspensions; on
 * resumption, invokeSuspend keeps the delivered value and re-enters queryActivities with this same
 * object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "hedgehog.tech.ilauncher.ui.main.MainViewModel", f = "MainViewModel.kt", l = 67, m = "appList")
public final class AppListContinuation extends ContinuationImpl {

    public Object state;

    public Object result;

    public int label;

    public final AppsViewModel viewModel;

    public AppListContinuation(AppsViewModel viewModel, Continuation<? super AppListContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in Integer.MIN_VALUE, which sets only the sign bit and keeps the lower bits
        // unchanged.
        label |= -2147483648;
        return viewModel.queryActivities(this);
    }
}
