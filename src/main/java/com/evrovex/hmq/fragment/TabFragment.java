package com.evrovex.hmq.fragment;

/**
 * A page of the video detail screens' tab pager (VideoActivity: drama details, related resources,
 * discussion, H5 page). It is a BaseFragment, so the same pages also fit LekuVideoActivity's pager.
 */
public class TabFragment extends BaseFragment {
}
