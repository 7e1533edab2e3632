package com.evrovex.hmq.fragment;

/** A tab of SecondPageTabActivity: a zone (card type 9). */
public class ZoneFragment extends CardListFragment {
    public static ZoneFragment newInstance(String dataType, String title) {
        return withArgs(new ZoneFragment(), dataType, title);
    }
}
