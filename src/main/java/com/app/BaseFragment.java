package com.app;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's plain fragments (mine, comments, slide): an androidx Fragment that view
 * models hold to start activities for results on its behalf.
 */
public class BaseFragment extends Fragment {
}
