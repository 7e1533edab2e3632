/*
 * Loads one home tab's channel rows and reports them through the default event bus rather than a
 * return value. It takes the tab id from the argument bundle and calls the menu-detail endpoint on
 * an IO thread. The reply is parsed into channel rows on that same thread, and the outcome is
 * posted from the main thread. Every event carries the caller's position, so subscribers can match
 * it to the tab that asked.
 */
package com.app.home.lehoo;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import com.app.data.entity.ChannelRow;
import com.app.data.parser.LehooParser;
import com.app.data.source.HomeChildDataSource;
import com.app.event.EventMessage;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.MenuDetailRequest;
import com.app.service.response.RspMenuDetail;
import com.app.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class HomeChildRepository implements HomeChildDataSource {
    /**
     * Each getHomeChildData call overwrites this, so it holds only the most recently requested tab
     * id.
     */
    public int mMenuId;
    public static final String ENABLE_LOAD_MORE = "enable_load_more";
    public static final int MODE_LANDSCAPE = 0;
    public static final String NO_ENABLE_LOAD_MORE = "no_enable_load_more";
    public static final HomeChildRepository.Companion Companion = new HomeChildRepository.Companion((DefaultConstructorMarker)null);

    @Override
    public void getHomeChildData(final int position, Bundle args) {
        // Bundle.getInt gives 0 when the key is missing, and that 0 is then requested as the menu
        // id.
        this.mMenuId = args.getInt("tabletId");
        ParamsBuilder builder = new ParamsBuilder();
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(this.mMenuId);
        // The endpoint takes a list of ids under "id"; here it always holds exactly one.
        builder.addAll("id", ids);
        // Results are posted on the event bus, tagged with the caller's position
        NetworkService.Companion.get().create(MenuDetailRequest.class).menuDetail(builder.getRequestBody()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<RspMenuDetail, ArrayList<ChannelRow>>() {
            @Override
            public final ArrayList<ChannelRow> apply(RspMenuDetail rspMenuDetail) {
                // Parsing runs before the switch to the main thread, so the UI thread only
                // receives the finished list.
                return LehooParser.INSTANCE.getMenu(rspMenuDetail);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ChannelRow>>() {
            @Override
            public final void accept(ArrayList<ChannelRow> list) {
                // A null or empty list is reported the same way as an error, as NO_BASIC_DATA with
                // no rows.
                if (list != null && !list.isEmpty()) {
                    EventBus.getDefault().post(new EventMessage<ChannelRow>(HomeChildDataSource.Companion.getBASIC_DATA_RESPONSE(), position, list));
                } else {
                    EventBus.getDefault().post(new EventMessage(HomeChildDataSource.Companion.getNO_BASIC_DATA(), position));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Errors are logged and then turned into the same NO_BASIC_DATA event, so
                // subscribers handle just two outcomes: rows or no data.
                Log log = Log.INSTANCE;
                throwable.printStackTrace();
                log.e("HomeChildRepository", "getHomeChildData " + Unit.INSTANCE);
                EventBus.getDefault().post(new EventMessage(HomeChildDataSource.Companion.getNO_BASIC_DATA(), position));
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
