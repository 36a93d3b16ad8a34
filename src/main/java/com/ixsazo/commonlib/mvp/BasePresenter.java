package com.ixsazo.commonlib.mvp;

import kotlinx.coroutines.Job;

/**
 * Presenter基类。Written in Java so that callers may use both the property form
 * ({@code view?.x}, {@code job = ...}) and the accessor form ({@code getView()}, {@code setJob(...)}).
 * BaseActivity and BaseFragment forward their lifecycle to it; destroy cancels the running request
 * and lets the view go.
 * @className: com.ixsazo.commonlib.mvp.BasePresenter
 */
public abstract class BasePresenter<V extends BaseView, M extends IModel> {
    private V view;
    private final M model;
    private Job job;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public boolean isAttach() {
        return view != null;
    }

    public void onCreate() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
        view = null;
    }
}
