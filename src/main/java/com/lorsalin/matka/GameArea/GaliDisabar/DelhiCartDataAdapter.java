/*
 * Lists the bets in the cart as numbered cards, one per entry. It keeps the hosting
 * DelhiPlyScreenActivity's bid button, its instruction text and the session's bid total in step
 * with the sum of the amounts. Binding the last row triggers that sum, so the totals refresh
 * whenever the list is bound again. Each card's delete icon sends a delete request for that
 * entry's id, and on success asks the activity to reload the cart.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.GetCartData.BetCartData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Support.SupportModel;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelhiCartDataAdapter extends RecyclerView.Adapter<DelhiCartDataAdapter.MyViewHolder> {


    List<BetCartData> list;
    private final Context context;
    Session session;

    public DelhiCartDataAdapter(Context context, List<BetCartData> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_cart_card, parent, false);

        // Assigned here so that every holder's delete handler, which can only run after a holder
        // exists, finds the session set.
        session = new Session(context);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Serial numbers start at 1: position 0 shows 1.
        holder.srn.setText(String.valueOf(position + 1));

        holder.bid_num.setText(list.get(position).getBidNumber());

        holder.bid_amt.setText(list.get(position).getBidAmt());

        holder.game_type.setText(list.get(position).getGameTypeName());

        holder.market_name.setText(list.get(position).getMarketName());

        holder.game_session.setText(list.get(position).getBidOpenCloseSession());

        // On the last row, sum all bid amounts and show the total in the activity
        if (position == list.size() - 1) {

            // Example: amounts "10", "20" and "5" give 35, so the button reads "Place Bid 35" and
            // the session stores "35". Each amount must parse as an int or parseInt throws, and
            // the context must be a DelhiPlyScreenActivity for the casts to succeed. With an empty
            // list no row is bound, so the previous total stays shown.
            int total = 0;

            for (int a = 0; a < list.size(); a++) {
                total += Integer.parseInt(list.get(a).getBidAmt());
                ((DelhiPlyScreenActivity) context).place_bid.setText("Place Bid " + total);
                ((DelhiPlyScreenActivity) context).instruction_bid.setText(" You need minimum = " + total + " Coins in your wallet account to play this game\nDon't have ? Contact to admin");

                session.setBidTotal(String.valueOf(total));
            }

        }

    }

    @Override
    public int getItemCount() {
        if (list != null) {

            return list.size();
        }
        return 0;
    }

    /**
     * Deletes one cart entry by id. Only a successful response with status "1" triggers a reload
     * of the cart through the activity; any other response or a failure leaves the screen
     * unchanged.
     */
    private void delete_cart_data(String userId, String dvid, String id) {

        Call<SupportModel> delete = RestClientMain.getApiServices().delete_data(userId, dvid, id);

        delete.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {

                if (response.isSuccessful()) {

                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        ((DelhiPlyScreenActivity) context).getCartData(session.getDvid(), session.getUserId());

                    }
                }

            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {

            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView delete;
        TextView srn, bid_num, bid_amt, game_type, game_session, market_name;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.delete);
            srn = itemView.findViewById(R.id.srn);
            bid_num = itemView.findViewById(R.id.bid_num);
            bid_amt = itemView.findViewById(R.id.bid_amt);
            game_type = itemView.findViewById(R.id.game_type);
            game_session = itemView.findViewById(R.id.game_session);
            market_name = itemView.findViewById(R.id.market_name);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id is read at click time from the holder's current position, so it
                    // matches the row as it is now bound rather than as first created.
                    String del_id = list.get(getAdapterPosition()).getId();

                    delete_cart_data(session.getUserId(),session.getDvid(),del_id);
                }
            });
        }
    }
}
