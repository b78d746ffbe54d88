/*
 * Base RelativeLayout whose three constructors all funnel into init, which keeps the context, asks
 * the subclass for its view binding and then calls initView.
 */
package com.lorlalia.bookfilm.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public abstract class BaseCustomLayout<T extends ViewBinding> extends RelativeLayout {

    public Context mContext;
    public T mBinding;

    public boolean mIsShowExtend = true;//默认打开扩展

    public BaseCustomLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Both hooks run inside the base constructor, before any subclass field initializers, so
        // they must not depend on subclass fields.
        mBinding = getBinding();
        initView();
    }

    public abstract T getBinding();

    public abstract void initView();
}
