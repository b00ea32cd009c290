package cn.droidlover.xdroidmvp.mvp;

/**
 * A presenter holds its view, which it reports results to.
 */
public class XPresent<V> {

    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    protected V getV() {
        if (v == null) {
            throw new IllegalStateException("v can not be null");
        }
        return v;
    }
}
