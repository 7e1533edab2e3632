/*
 * Typed binding for mall_child_category_view; it exposes the RecyclerView as list and holds a
 * MallChildCategoryViewModel as its bindable variable. setViewModel is abstract so the concrete
 * class can flag the new model and schedule a rebind, while getViewModel returns the stored field.
 * The inflate and bind overloads all reach ViewDataBinding with this layout's id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.page.vm.MallChildCategoryViewModel;

public abstract class MallChildCategoryViewBinding extends ViewDataBinding {
   
	/**
	 * Set it through setViewModel, which also raises the dirty flag; assigning the field directly
	 * schedules no rebind.
	 */
	@Bindable
	public MallChildCategoryViewModel 	mViewModel;
 


	@NonNull
	public final RecyclerView 	list;
     
	/**
	 * list is the RecyclerView that the subclass takes from slot 1 of the mapped views.
	 */
	public MallChildCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
			super(_bindingComponent, _root, _localFieldCount);
		    this.list = list;
	}

	/**
	 * Implementations must record the change so the next executeBindings rereads the adapter and
	 * layout manager from the new model.
	 */
	public abstract void setViewModel(@Nullable MallChildCategoryViewModel viewModel);

	@Nullable
	public MallChildCategoryViewModel getViewModel() {
    	return mViewModel;
	}

	@NonNull
	public static MallChildCategoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MallChildCategoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent supplies layout params, and attachToParent decides whether the new root is added
        // to it.
        return ViewDataBinding.<MallChildCategoryViewBinding>inflateInternal(inflater,R.layout.mall_child_category_view, parent, attachToParent, component);
	}

	@NonNull
	public static MallChildCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    	return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MallChildCategoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    	// With a null parent and no attach, the caller must add the returned root to a container.
    	return ViewDataBinding.<MallChildCategoryViewBinding>inflateInternal(inflater,R.layout.mall_child_category_view, null, false, component);
	}

	public static MallChildCategoryViewBinding bind(@NonNull View view) {
    	return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MallChildCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    	// The cast relies on view having been inflated from mall_child_category_view.
    	return (MallChildCategoryViewBinding)bind(component, view, R.layout.mall_child_category_view);
	}
}
