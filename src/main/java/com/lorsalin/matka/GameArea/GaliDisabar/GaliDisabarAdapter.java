/*
 * Binds a list of MarketDatum rows to gali_disabar_card views in a RecyclerView, showing each
 * market's name, the middle part of its dash-separated result, and its open and close times. Each
 * card has Andar, Bahar and Jodi buttons. A click writes the row's market id and name, a handle
 * code, a bet type id and a game name into the shared Session, then starts DelhiPlyScreenActivity.
 * The Session is created in onCreateViewHolder, so it exists before any holder, and so before any
 * click listener.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.MarketModel.MarketDatum;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class GaliDisabarAdapter extends RecyclerView.Adapter<GaliDisabarAdapter.MyViewHolder> {
    private final Context context;
    /**
     * The rows shown. It may be null, which getItemCount treats as zero rows. Click handlers index
     * into it with the holder's current adapter position.
     */
    List<MarketDatum> list;
    Session session;
    public GaliDisabarAdapter(Context context, List<MarketDatum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gali_disabar_card, parent, false);
        session = new Session(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.title_market.setText(list.get(position).getMarketName());
        String result = list.get(position).getMarketResult();
        // The result must hold at least three dash-separated parts, or indexing split[2] throws.
        // For example, "123-45-678" gives first "123", sec "45" and third "678".
        String[] split = result.split("-");
        String first = split[0];
        String sec = split[1];
        String third = split[2];
        // The middle part is shown once declared (no '*' in it), in the card's 20sp. Otherwise "**"
        // is shown in 30sp text.
        if (!sec.contains("*")) {
            holder.result.setText(sec);
            holder.result.setTextSize(20);
        } else {
            holder.result.setText("**");
            holder.result.setTextSize(30);
        }
        // Time and AM/PM are joined with no space, so "10:00" and "AM" give "Andar\n10:00AM".
        holder.openTime.setText("Andar\n" + list.get(position).getOpenTime() + list.get(position).getOpenAmPm());
        holder.closeTime.setText("Bahar\n" + list.get(position).getCloseTime() + list.get(position).getCloseAmPm());

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * andar, bahar and jodi are the card's tap targets; the other views are filled in
         * onBindViewHolder.
         */
        TextView andar, bahar, jodi, title_market, result, openTime,closeTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            andar = itemView.findViewById(R.id.andar);
            bahar = itemView.findViewById(R.id.bahar);
            jodi = itemView.findViewById(R.id.jodi);
            title_market = itemView.findViewById(R.id.market_name);
            result = itemView.findViewById(R.id.result);
            openTime = itemView.findViewById(R.id.openTime);
            closeTime = itemView.findViewById(R.id.closeTime);
            // Andar and Bahar both use bet type 12 and differ only by handle "1" or "2" and the
            // game name, while Jodi uses handle "3" and bet type 13. getAdapterPosition is read at
            // click time, so the row used is the one the holder shows now, not the one it was
            // first bound to.
            andar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    session.setOpenCloseHandle("1");
                    session.setMarketId(list.get(getAdapterPosition()).getMarketId());
                    session.setMarketDetailsText(list.get(getAdapterPosition()).getMarketName());
                    session.setBetTypeId("12");
                    session.setGameTypeName("Andar");
                    context.startActivity(new Intent(context, DelhiPlyScreenActivity.class));

                }
            });
            bahar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    session.setOpenCloseHandle("2");
                    session.setMarketId(list.get(getAdapterPosition()).getMarketId());
                    session.setMarketDetailsText(list.get(getAdapterPosition()).getMarketName());
                    session.setBetTypeId("12");
                    session.setGameTypeName("Bahar");
                    context.startActivity(new Intent(context, DelhiPlyScreenActivity.class));

                }
            });
            jodi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    session.setOpenCloseHandle("3");
                    session.setMarketId(list.get(getAdapterPosition()).getMarketId());
                    session.setMarketDetailsText(list.get(getAdapterPosition()).getMarketName());
                    session.setBetTypeId("13");
                    session.setGameTypeName("Jodi");
                    context.startActivity(new Intent(context, DelhiPlyScreenActivity.class));
                }
            });
        }
    }
}
