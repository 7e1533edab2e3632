/*
 * Shows one picture scaled to fit, loading through ImageLoader the entry of the "imagelist"
 * argument at "position".
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.util.image.ImageLoader;

/** One page of LookPictureActivity: the picture at "position" of the "imagelist" argument; a tap closes the viewer. */
public class PictureFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle args = getArguments();
        String[] list = args == null ? null : args.getStringArray("imagelist");
        int position = args == null ? 0 : args.getInt("position", 0);
        // A missing list or an out-of-range position leaves the view blank instead of failing, and
        // a tap still closes the activity.
        if (list != null && position >= 0 && position < list.length) {
            ImageLoader.load(getContext(), list[position], image);
        }
        image.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().finish();
        });
        return image;
    }
}
