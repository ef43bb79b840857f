/*
 * Renders the user's bid history as read-only cards, one per BetHistoryData entry. Each card gets
 * the entry's bid number, amount, game type, market, creation date, bid time and status name.
 * Nothing here reacts to taps or writes back, and a null list shows no rows.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.BidHistory.BetHistoryData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class GameHistoryDataAdapter extends RecyclerView.Adapter<GameHistoryDataAdapter.MyViewHolder> {

    private final Context context;
    List<BetHistoryData> list;
    Session session;

    public GameHistoryDataAdapter(Context context, List<BetHistoryData> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bid_history_card, parent, false);
        // Each created holder replaces this field with a new Session on the adapter's context.
        session = new Session(context);
        return new GameHistoryDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameHistoryDataAdapter.MyViewHolder holder, int position) {
        // Rows are numbered from 1 with a trailing dot, so position 0 shows "1.".
        holder.srn.setText(String.valueOf(position +1)+".");
        holder.bid_num.setText(list.get(position).getBidNumber());
        holder.bid_amt.setText(list.get(position).getBidAmt());
        holder.game_type.setText(list.get(position).getGameTypeName());
        holder.market_name.setText(list.get(position).getMarketName());
        // Date and time are shown exactly as the strings the model returns, with no formatting
        // applied.
        holder.game_date.setText(list.get(position).getDateCreated());
        holder.game_rate.setText(list.get(position).getBidTime());
        holder.game_status.setText(list.get(position).getStatusManagerName());
    }

    @Override
    public int getItemCount() {
        if (list !=null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView game_date,game_rate,game_status,game_type, bid_num, bid_amt,market_name,srn;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            srn = itemView.findViewById(R.id.srn);
            bid_num = itemView.findViewById(R.id.bid_num);
            // The amount goes into the layout's bid_coin view.
            bid_amt = itemView.findViewById(R.id.bid_coin);
            game_type = itemView.findViewById(R.id.game_type);
            market_name = itemView.findViewById(R.id.market_name);
            game_rate = itemView.findViewById(R.id.game_rate);
            game_date = itemView.findViewById(R.id.game_date);
            game_status = itemView.findViewById(R.id.game_status);

        }
    }
}
