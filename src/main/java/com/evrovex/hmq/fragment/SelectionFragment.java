package com.evrovex.hmq.fragment;

/** A tab of SecondPageTabActivity: a selection (card type 4). */
public class SelectionFragment extends CardListFragment {
    public static SelectionFragment newInstance(String title, String dataType) {
        return withArgs(new SelectionFragment(), dataType, title);
    }
}
