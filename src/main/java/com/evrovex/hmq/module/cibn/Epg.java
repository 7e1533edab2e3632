/*
 * Models of the programme guide, plus a fragment that lists one channel's programmes. CurrentEpg
 * is the response, with entries for the requested channels. Each EpgEntity links to the following
 * programme through next, so a channel's guide is read by walking the chain from the first entry.
 * CibnVideoFragment requests the guide for its channel and shows each programme as its start plus
 * its title.
 */
package com.evrovex.hmq.module.cibn;

/** Programme guide (EPG) of the live channels. */
public class Epg {

    /** The current programme of each requested channel ("/app/live/current_epg"). */
    public static class CurrentEpg {
        private java.util.List<EpgEntity> data;

        public java.util.List<EpgEntity> getData() {
            return data;
        }
    }

    /** The programme list of one channel under its player: the programmes of the channel's current guide. */
    public static class CibnVideoFragment extends androidx.fragment.app.Fragment {
        /**
         * Set only by newInstance, so it is null after the system recreates the fragment; the id
         * stored in the arguments is used then.
         */
        private com.selnofen.entity.Channel channel;

        /**
         * The boolean argument is not read.
         */
        public static CibnVideoFragment newInstance(com.selnofen.entity.Channel channel, boolean unused) {
            CibnVideoFragment fragment = new CibnVideoFragment();
            fragment.channel = channel;
            android.os.Bundle args = new android.os.Bundle();
            if (channel != null) args.putString("channel_id", String.valueOf(channel.id));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                              android.os.Bundle savedInstanceState) {
            // The list starts empty; rows are added straight to the adapter when the response
            // arrives.
            final android.widget.ArrayAdapter<String> rows = new android.widget.ArrayAdapter<>(inflater.getContext(),
                    android.R.layout.simple_list_item_1);
            android.widget.ListView list = new android.widget.ListView(inflater.getContext());
            list.setAdapter(rows);
            final String channelId = channel != null ? String.valueOf(channel.id)
                    : (getArguments() != null ? getArguments().getString("channel_id") : null);
            // With no channel and no stored id, no request is made and the list stays empty.
            if (channelId != null) {
                // The parameter map is empty; the channel id goes as the one-element id list.
                java.util.Map<String, Object> params = new java.util.HashMap<>();
                com.evrovex.hmq.api.ApiClient.getEpgService()
                        .getCurrentEpg(params, java.util.Collections.singletonList(channelId))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(epg -> {
                            if (epg.getData() == null) return;
                            // Walks from the first entry of data through getNext until null, so a
                            // chain of three programmes gives three rows in chain order. An empty
                            // data list shows nothing.
                            for (EpgEntity e = epg.getData().isEmpty() ? null : epg.getData().get(0); e != null; e = e.getNext()) {
                                rows.add(e.getStart() + "  " + e.getTitle());
                            }
                        }, Throwable::printStackTrace);
            }
            return list;
        }
    }

    /** One programme of a channel (stream_id): title, channel name, start and end (ms). */
    public static class EpgEntity {
        private int stream_id;
        /** Start and end as the server sends them ("yyyy-MM-dd HH:mm:ss"). */
        private String start;
        private String end;
        /** Length (s). */
        private long duration;
        /** 1: on air now; otherwise a past programme that can be replayed. */
        private int status;
        /**
         * Link to the next programme in the chain; null ends the walk.
         */
        private EpgEntity next;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public long getDuration() {
            return duration;
        }

        public int getStatus() {
            return status;
        }

        /** The programme after this one, or null. */
        public EpgEntity getNext() {
            return next;
        }
        private String videoName;
        private String title;
        private long startTime;
        private long endTime;

        public int getStream_id() {
            return stream_id;
        }

        public void setStream_id(int stream_id) {
            this.stream_id = stream_id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
