package cn.droidlover.xdroidmvp.mvp;

/**
 * Base of the entry screens (welcome, main, share); they use the same helpers as XActivity.
 */
public abstract class XMainActivity<P> extends XActivity<P> {
}
