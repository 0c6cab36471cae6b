package app.home;

@f.g.j.a.e_2(c = "hedgehog.tech.ilauncher.ui.main.MainViewModel", f = "MainViewModel.kt", l = 67, m = "appList")
public final class AppListContinuation extends f.g.j.a.c_2 {

    public Object state;

    public Object result;

    public int label;

    public final AppsViewModel viewModel;

    public AppListContinuation(AppsViewModel viewModel, f.g.d_2<? super AppListContinuation> completion) {
        super((f.g.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells queryActivities it is being resumed with result, not
        // called anew.
        label |= -2147483648;
        return AppsViewModel.queryActivities(viewModel, this);
    }
}
