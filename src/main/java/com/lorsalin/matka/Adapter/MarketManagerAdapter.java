/*
 * Shows each market's name, its open and close times with their AM/PM parts, its latest result and
 * a betting-open or betting-closed label. The play icon saves the market id, open session status
 * and name to the session and resets the open/close handle. It then opens StarLineGame for
 * starline markets, recording action id "1", or GameType for the rest, recording action id "0".
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameType;
import com.lorsalin.matka.GameArea.StarlineGame.StarLineGame;
import com.lorsalin.matka.Model.MarketModel.MarketDatum;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class MarketManagerAdapter extends RecyclerView.Adapter<MarketManagerAdapter.MyViewHolder> {

    private final Context context;
    List<MarketDatum> list;
    Session session;

    public MarketManagerAdapter(Context context, List<MarketDatum> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_card, parent, false);
        // Must run before the holder is created, because the MyViewHolder constructor calls
        // session.setOpenCloseHandle and the field would still be null for the first holder.
        session = new Session(context);
        return new MarketManagerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.marketName.setText(list.get(position).getMarketName());
        // Each time reads as a label line, then the value and suffix. For example, open time
        // "10:00" with suffix "AM" gives "Open\n10:00 AM".
        holder.optime.setText("Open\n"+list.get(position).getOpenTime()+" "+list.get(position).getBidOpenAmPm());
        holder.closetime.setText("Close\n"+list.get(position).getCloseTime()+" "+list.get(position).getBidCloseTimeAmPm());
        holder.result.setText(list.get(position).getMarketResult());
        // Only the value "1" marks betting open. Any other value, including an empty one, shows
        // the closed text in the result color, and a null value throws.
        if (list.get(position).getTodayMarketClose().equalsIgnoreCase("1")  ){
            holder.betting_status.setTextColor(context.getResources().getColor(R.color.time_color));
            holder.betting_status.setText("Betting Open");
        }else {
            holder.betting_status.setTextColor(context.getResources().getColor(R.color.result_color));
            holder.betting_status.setText("Today Betting is closed");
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
        TextView marketName, optime, closetime, result,betting_status;
        ImageView play;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The shake animation starts only when a holder is created, not on each bind.
            Animation animation= AnimationUtils.loadAnimation(context,R.anim.shake);
            marketName = itemView.findViewById(R.id.market_name);
            play = itemView.findViewById(R.id.play);
            optime = itemView.findViewById(R.id.open_time);
            closetime = itemView.findViewById(R.id.close_time);
            betting_status = itemView.findViewById(R.id.betting_status);
            result = itemView.findViewById(R.id.result);
            result.startAnimation(animation);
            // Resets the open/close handle each time a holder is created, as well as on every tap.
            session.setOpenCloseHandle("");
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String openSession = list.get(getAdapterPosition()).getOpenSessionStatus();
                    String marketId = list.get(getAdapterPosition()).getMarketId();
                    session.setMarketId(marketId);
                    session.setOpenSession(openSession);
                    session.setOpenCloseHandle("");
                    // Starline markets leave the starline id as previously stored; other markets
                    // set it to "0".
                    if (list.get(getAdapterPosition()).getIsMarketStarline().equalsIgnoreCase("1")) {
                        session.setMarketName(list.get(getAdapterPosition()).getMarketName());
                        context.startActivity(new Intent(context, StarLineGame.class));
                        session.setActionId("1");
                    }else {
                        context.startActivity(new Intent(context, GameType.class));
                        session.setMarketName(list.get(getAdapterPosition()).getMarketName());
                        session.setActionId("0");
                        session.setStarlnId("0");

                    }
                }
            });
        }
    }
}
