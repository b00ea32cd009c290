package cn.droidlover.xdroidmvp.mvp;

/**
 * A fragment of a pager that loads its data the first time it is shown (onLazyLoad).
 */
public abstract class LazyLoadFragment<P> extends XFragment<P> {

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected abstract void onLazyLoad();
}
