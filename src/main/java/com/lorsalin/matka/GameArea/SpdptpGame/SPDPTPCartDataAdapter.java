/*
 * Shows the cart's bets as numbered cards and, when the last row is bound, adds up every bid
 * amount. It writes that total into the hosting game screen's button and instruction text, and
 * stores it in the session. Each card's delete icon sends the row id, with the user and device
 * ids, to a delete endpoint. A successful delete makes the screen fetch the cart again. The
 * session only exists once onCreateViewHolder has run, and the context must be an SPDPTPGameScreen
 * because both binding and deleting cast it to that class.
 */
package com.lorsalin.matka.GameArea.SpdptpGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class SPDPTPCartDataAdapter extends RecyclerView.Adapter<SPDPTPCartDataAdapter.MyViewHolder> {
    private final Context context;
    List<BetCartData> list;
    /**
     * Stays null until the first view holder is created, and is then replaced each time another
     * holder is created; binding and the delete click both read it.
     */
    Session session;

    public SPDPTPCartDataAdapter(Context context, List<BetCartData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_cart_card, parent, false);
        session=new Session(context);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row number is 1-based, so position 0 shows "1".
        holder.srn.setText(String.valueOf(position + 1));
        holder.bid_num.setText(list.get(position).getBidNumber());
        holder.bid_amt.setText(list.get(position).getBidAmt());
        holder.game_type.setText(list.get(position).getGameTypeName());
        holder.market_name.setText(list.get(position).getMarketName());
        holder.game_session.setText(list.get(position).getBidOpenCloseSession());

        // The total is only worked out when the last row binds. For example, amounts "10", "20"
        // and "5" give 35. Integer.parseInt throws NumberFormatException if an amount is not a
        // whole-number string.
        if (position == list.size() - 1) {
            int total = 0;
            for (int i = 0; i < list.size(); i++) {
                total += Integer.parseInt(list.get(i).getBidAmt());


                ((SPDPTPGameScreen) context).place_bid.setText("Place Bid " + total);
                ((SPDPTPGameScreen) context).instruction_bid.setText(" You need minimum = "+total+" Coins in your wallet account to play this game\nDon't have ? Contact to admin");
                // The total is written on every loop pass, so it holds the full sum only after the
                // loop's final pass.
                session.setBidTotal(String.valueOf(total));

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound.
        if (list != null) {

            return list.size();

        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView srn;
        TextView bid_num;
        TextView bid_amt;
        TextView game_type;
        TextView market_name;
        TextView game_session;
        ImageView delete;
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
                    // The id is read from the row at the holder's current adapter position at
                    // click time, not from the position it was first bound at.
                    String id = list.get(getAdapterPosition()).getId();
                    delete_cart_data(session.getUserId(), session.getDvid(), id);
                }
            });


        }
    }


    private void delete_cart_data(String user_id, String dv_id, String id) {
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, where the Toast and view updates run.
        Call<SupportModel> call = RestClientMain.getApiServices().delete_data(user_id, dv_id, id);
        call.enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                // Only a status of "1", in any letter case, counts as deleted. The cart is then
                // fetched again from the server rather than edited locally. Otherwise it says why.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("1")) {
                    ((SPDPTPGameScreen) context).getCartData(session.getDvid(), session.getUserId());

                } else {
                    // On an HTTP success with a status other than "1", the server's response text
                    // is shown; on an HTTP error, the status message is shown instead.
                    Toast.makeText(context, "" + (response.isSuccessful() ? response.body().getResponse() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                // Reached when the request could not complete, for example through a network
                // error, and the exception's message is shown.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
