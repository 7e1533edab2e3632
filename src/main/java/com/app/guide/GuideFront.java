/*
 * Guide page fragment that sets its image view's background to the guide1 drawable once its view
 * is created.
 */
package com.app.guide;

import android.os.Bundle;
import android.view.View;

import com.app.R;

public final class GuideFront extends GuideBase {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMImg().setBackgroundResource(R.drawable.guide1);
    }

}
