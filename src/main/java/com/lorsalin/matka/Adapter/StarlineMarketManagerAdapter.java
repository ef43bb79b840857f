/*
 * Binds StarlineMarketData rows into market cards that show a close time, a result and a betting
 * status. Each row's today-close flag decides whether the card shows the play button or the closed
 * marker. Tapping play writes the chosen market's display text, id, open-session status and id
 * into the shared Session, then starts GameType. Tapping the card body calls the hosting screen's
 * snackbar method.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lorsalin.matka.GameArea.GameType;
import com.lorsalin.matka.GameArea.GaliDisabar.GaliDisabar_play;
import com.lorsalin.matka.GameArea.StarlineGame.StarLineGame;
import com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel.StarlineMarketData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class StarlineMarketManagerAdapter extends RecyclerView.Adapter<StarlineMarketManagerAdapter.MyViewHolder> {
    private final Context context;
    /**
     * The list is kept as passed in. getItemCount treats null as empty, but binding and click
     * handlers index it directly.
     */
    List<StarlineMarketData> list;
    /**
     * Assigned in onCreateViewHolder before any holder exists, so click handlers always find a
     * Session. Each new holder replaces the instance.
     */
    Session session;

    public StarlineMarketManagerAdapter(Context context, List<StarlineMarketData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_card_starline, parent, false);

        // The Session is built from the adapter's own context, not the parent's, and is stored
        // before the holder and its listeners are made.
        session = new Session(context);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The view found under open_time shows getCloseTime(). The open time appears only in the
        // text that play stores in the session.
        holder.optime.setText(list.get(position).getCloseTime());
        holder.result.setText(list.get(position).getMarketResult());

        // Only "1", compared case-insensitively, counts as running. Any other value, empty
        // included, takes the closed branch, and a null flag would throw. Both branches set the
        // color, the text and both visibilities, so a recycled card never keeps the other state.
        if (list.get(position).getTodayMarketClose().equalsIgnoreCase("1")) {
            holder.betting_status.setTextColor(context.getResources().getColor(R.color.time_color));
            holder.betting_status.setText("Betting Is Running Now");
            holder.play.setVisibility(View.VISIBLE);
            holder.closed.setVisibility(View.GONE);
        } else {
            holder.betting_status.setTextColor(context.getResources().getColor(R.color.result_color));
            holder.betting_status.setText("Betting Closed For Today");
            holder.play.setVisibility(View.GONE);
            holder.closed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout play, closed, starline_lay;
        TextView optime, betting_status, result;
        Snackbar snakbar;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The shake animation is loaded and started once, when the holder is created, not on
            // each bind, so rebinding a recycled card does not restart it.
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);

            play = itemView.findViewById(R.id.play);
            closed = itemView.findViewById(R.id.closed);
            starline_lay = itemView.findViewById(R.id.starline_lay);
            optime = itemView.findViewById(R.id.open_time);
            betting_status = itemView.findViewById(R.id.betting_status);
            result = itemView.findViewById(R.id.result);
            result.startAnimation(hyperspaceJumpAnimation);

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the values come from the row
                    // the card shows now, even after recycling.
                    String OpenCloseHandle = list.get(getAdapterPosition()).getOpenSessionStatus();

                    // For example, market name "Morning" and open time "10:00" give "Morning Game
                    // For 10:00".
                    String markRunning = list.get(getAdapterPosition()).getMarketName() + " Game For " + list.get(getAdapterPosition()).getOpenTime();

                    String marketId = list.get(getAdapterPosition()).getMarketId();

                    session.setMarketDetailsText(markRunning);
                    session.setMarketId(marketId);
                    // The open-close handle and the action id are always fixed at "1". The row's
                    // own open-session status goes separately into setOpenSession.
                    session.setOpenCloseHandle("1");
                    session.setOpenSession(OpenCloseHandle);
                    session.setActionId("1");
                    session.setStarlnId(list.get(getAdapterPosition()).getId());


                    // Every session write above comes before the activity starts, so the values
                    // are already stored when the next screen opens.
                    context.startActivity(new Intent(context, GameType.class));

                }
            });

            // The context is a StarLineGame or a GaliDisabar_play, the two screens that list slots.
            starline_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any context that is not a GaliDisabar_play is cast to StarLineGame, so a
                    // different host would throw ClassCastException here.
                    if (context instanceof GaliDisabar_play) ((GaliDisabar_play) context).setSnakebar();
                    else ((StarLineGame) context).setSnakebar();
                }
            });


        }
    }

}
