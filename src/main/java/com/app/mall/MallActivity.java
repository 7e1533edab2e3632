/*
 * Shows the mall screen by inflating its view binding and setting the binding's root as the
 * content view.
 */
package com.app.mall;

import android.os.Bundle;

import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityMallBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MallActivity extends StatusActivity {
    public ActivityMallBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMallBinding inflate = ActivityMallBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "ActivityMallBinding.inflate(layoutInflater)");
        this.mBinding = inflate;
        // inflate returns a non-null binding, so the throwing else branch is not reached in
        // practice.
        if (inflate != null) {
            setContentView(inflate.getRoot());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
