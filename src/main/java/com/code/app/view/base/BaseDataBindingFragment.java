/*
 * Fragment base that builds its view from BindingHelper.bind applied to getContentView(), and
 * keeps the binding for subclasses through getBinding.
 */
package com.code.app.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.BindingHelper;
import binding.LayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDataBindingFragment extends BaseFragment {

    public LayoutBinding binding;

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView. The "throw
     * null" that follows is never reached because that call always throws.
     */
    public final LayoutBinding getBinding() {
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            return layoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutBinding layoutBinding = BindingHelper.bind(getContentView());
        // A null binding fails here with a NullPointerException before it is stored.
        Intrinsics.checkNotNull(layoutBinding);
        this.binding = layoutBinding;
        return getBinding().root;
    }
}
