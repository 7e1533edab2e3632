/*
 * Binds the episode-list row of the recommendation feed. On the first bind of a view, init creates
 * a PlayEpisodeListViewModel, keeps it and the binding in static fields shared by all instances,
 * and builds the strip. Later binds rebuild only when the bean's episode list is a different
 * object from the channel's. initEpisodeView puts an EpisodeAdapter on a horizontal RecyclerView
 * and subscribes to the view model's current-episode position, so the highlight and the scroll
 * follow it. Companion.destroy calls onDestroy and clears the static view model and binding.
 */
package com.app.play.ondemandinfo;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.BaseItemHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.ItemAdapter;
import kotlin.jvm.internal.Ref;
import com.app.customview.SpaceItemDecoration;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.Episode;
import com.app.databinding.PlayEpisodeList2Binding;
import com.app.util.AppUtils;
import com.app.utils.Utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EpisodeViewHolder extends BaseItemHolder<EpisodeBean> {
    /**
     * Static, so it holds the most recently bound list binding for all instances; the position
     * callback reads it through Companion.
     */
    public static PlayEpisodeList2Binding mPlayEpisodeListBinding;

    public static PlayEpisodeListViewModel mPlayEpisodeListViewModel;

    /**
     * The observable and callback registered last, kept so that a rebuild removes the old callback
     * before adding a new one instead of piling up listeners.
     */
    private Observable mEpisodePosObservable;

    private Observable.OnPropertyChangedCallback mEpisodePosCallback;

    public static final Companion Companion = new Companion(null);

    // 只要有一集的别名长度超过3，就使用两列样式
    private final boolean isNeedTwoColunms(List<Episode> episodes) {
        boolean result;
        if (episodes instanceof Collection && episodes.isEmpty()) {
            result = false;
        } else {
            Iterator<Episode> iterator = episodes.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

            } while (iterator.next().getAlias().length() <= 3);

            result = true;
        }


        return result;
    }


    @Override
    public void init(EpisodeBean bean, ItemAdapter helper, Context context) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // bind returns null when the item view is not the root of a binding layout, and then init
        // does nothing.
        PlayEpisodeList2Binding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.bind<com\u2026(helper.itemView)?:return");
            // A binding without a view model means this view is being bound for the first time.
            if (binding.getViewModel() == null) {
                mPlayEpisodeListBinding = binding;
                mPlayEpisodeListViewModel = new PlayEpisodeListViewModel(bean.getActivity(), bean.getCh());
                binding.setViewModel(mPlayEpisodeListViewModel);
                mPlayEpisodeListViewModel.initEpisode(bean.getMEpisodes());
                initEpisodeView(bean.getMEpisodes(), context, bean.getCh());
                binding.executePendingBindings();
            } else if (bean.getMEpisodes() != bean.getCh().getMEpisodes()) {
                if (mPlayEpisodeListViewModel != null) {
                    mPlayEpisodeListViewModel.initEpisode(bean.getMEpisodes());
                }
                initEpisodeView(bean.getMEpisodes(), context, bean.getCh());
                binding.executePendingBindings();
            }
        }
    }

    private void initEpisodeView(List<Episode> episodes, Context context, ChannelVod vod) {
        // When AppUtils reports the list empty nothing is changed, so any adapter set earlier
        // stays in place.
        if (!AppUtils.INSTANCE.isCollectionEmpty(episodes)) {
            // Ref.ObjectRef holds the adapter so the anonymous callback below can reach it.
            final Ref.ObjectRef switchAdapter = new Ref.ObjectRef();
            switchAdapter.element = null;
            // Gives style 2 when isNeedTwoColunms finds a long alias, and 3 otherwise.
            switchAdapter.element = this.isNeedTwoColunms(episodes) ? new EpisodeAdapter(context, episodes, vod, 2) : new EpisodeAdapter(context, episodes, vod, 3);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // 0 is LinearLayoutManager.HORIZONTAL.
            manager.setOrientation(0);
            RecyclerView episodeRecycler;
            if (mPlayEpisodeListBinding != null) {
                episodeRecycler = mPlayEpisodeListBinding.episodeRecycler;
                if (episodeRecycler != null) {
                    episodeRecycler.setLayoutManager((RecyclerView.LayoutManager) manager);
                }
            }

            if (mPlayEpisodeListBinding != null) {
                episodeRecycler = mPlayEpisodeListBinding.episodeRecycler;
                if (episodeRecycler != null) {
                    episodeRecycler.setAdapter((RecyclerView.Adapter) ((EpisodeAdapter) switchAdapter.element));
                }
            }

            if (mPlayEpisodeListBinding != null) {
                episodeRecycler = mPlayEpisodeListBinding.episodeRecycler;
                // The spacing decoration is added only when none exists, so repeated rebuilds do
                // not stack gaps; 4 dp is converted to pixels first.
                if (episodeRecycler != null && episodeRecycler.getItemDecorationCount() == 0) {
                    episodeRecycler.addItemDecoration((RecyclerView.ItemDecoration) (new SpaceItemDecoration(Utils.dip2px(context, 4.0F))));
                }
            }

            // 监听当前剧集位置的变化，同步选中项并滚动到该位置
            if (mPlayEpisodeListBinding != null) {
                PlayEpisodeListViewModel viewModel = mPlayEpisodeListBinding.getViewModel();
                if (viewModel != null) {
                    BaseObservable curEpisodePos = viewModel.getCurEpisodePos();
                    if (curEpisodePos != null) {
                        if (mEpisodePosObservable != null && mEpisodePosCallback != null) {
                            mEpisodePosObservable.removeOnPropertyChangedCallback(mEpisodePosCallback);
                        }
                        mEpisodePosObservable = curEpisodePos;
                        mEpisodePosCallback = new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged( Observable observable, int i) {
                                Intrinsics.checkParameterIsNotNull(observable, "observable");
                                // The cast assumes the view model's position field is an
                                // ObservableInt, although it is declared as BaseObservable.
                                ObservableInt oi = (ObservableInt) observable;
                                ((EpisodeAdapter) switchAdapter.element).setSelectedPosition(oi.get());
                                ((EpisodeAdapter) switchAdapter.element).notifyDataSetChanged();
                                PlayEpisodeList2Binding listBinding = EpisodeViewHolder.Companion.getMPlayEpisodeListBinding();
                                if (listBinding != null) {
                                    RecyclerView recycler = listBinding.episodeRecycler;
                                    if (recycler != null) {
                                        recycler.scrollToPosition(oi.get());
                                    }
                                }

                            }
                        };
                        curEpisodePos.addOnPropertyChangedCallback(mEpisodePosCallback);
                    }
                }
            }
        }

    }


    public static final class Companion {
        public final PlayEpisodeListViewModel getMPlayEpisodeListViewModel() {
            return mPlayEpisodeListViewModel;
        }

        public final void setMPlayEpisodeListViewModel(PlayEpisodeListViewModel model) {
            mPlayEpisodeListViewModel = model;
        }

        /**
         * Clears only the static view model and binding; the observable and callback stored in
         * each instance stay as they are.
         */
        public final void destroy() {
            PlayEpisodeListViewModel viewModel = getMPlayEpisodeListViewModel();
            if (viewModel != null) {
                viewModel.onDestroy();
            }

            setMPlayEpisodeListViewModel((PlayEpisodeListViewModel) null);
            setMPlayEpisodeListBinding((PlayEpisodeList2Binding) null);
        }

        public final PlayEpisodeList2Binding getMPlayEpisodeListBinding() {
            return EpisodeViewHolder.mPlayEpisodeListBinding;
        }

        public final void setMPlayEpisodeListBinding(PlayEpisodeList2Binding binding) {
            EpisodeViewHolder.mPlayEpisodeListBinding = binding;
        }


        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
