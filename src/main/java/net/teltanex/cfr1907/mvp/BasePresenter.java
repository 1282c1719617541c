package net.teltanex.cfr1907.mvp;

/**
 * Base presenter interface
 */
public interface BasePresenter {
    /**
     * Cancels any pending request so no callback reaches a destroyed view.
     */
    void unSubscribe();
}
