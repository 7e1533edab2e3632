package com.evrovex.hmq.fragment;

/** A tab of SecondPageTabActivity: the same cards as CardListFragment (card type 5; shown as a list). */
public class CardGridFragment extends CardListFragment {
}
