/*
 * Shows each cart bet as a numbered card. When the last row is bound, it sums every bid amount and
 * writes the total to the hosting GameScreen's place-bid button, to its instruction text and to
 * the session's stored bid total. Tapping a row's delete icon sends that row's cart id, with the
 * session's user and device ids, to the delete endpoint. A status "1" reply makes GameScreen fetch
 * the cart again. The context passed in must be a GameScreen, because both the total and the
 * reload cast to it.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.Model.GetCartData.BetCartData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Support.SupportModel;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartDataAdapter extends RecyclerView.Adapter<CartDataAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Bets in display order. A null list is treated by getItemCount as an empty cart.
     */
    List<BetCartData> list;
    Session session;

    public CartDataAdapter(Context context, List<BetCartData> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_cart_card, parent, false);
        // Assigned here, not in the constructor, and replaced with a fresh Session on the same
        // context for each new holder. Both the bind step and the delete listener read it.
        session = new Session(context);
        return new CartDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartDataAdapter.MyViewHolder holder, int position) {
        // Serial numbers start at 1, so position 0 shows "1".
        holder.srn.setText(String.valueOf(position +1));
        holder.bid_num.setText(list.get(position).getBidNumber());
        holder.bid_amt.setText(list.get(position).getBidAmt());
        holder.game_type.setText(list.get(position).getGameTypeName());
        holder.market_name.setText(list.get(position).getMarketName());
        holder.game_session.setText(list.get(position).getBidOpenCloseSession());

        // The total is built only when the final row binds, so the sum covers the whole list. With
        // amounts "50" and "20" the button ends as "Place Bid 70" and "70" is stored. A bid amount
        // that is not a plain integer makes parseInt throw NumberFormatException.
        if (position == list.size()-1){
            int total = 0;
            for (int i =0 ; i<list.size();i++){
                total = total + Integer.parseInt(list.get(i).getBidAmt());
                ((GameScreen)context).place_bid.setText("Place Bid "+total);
                ((GameScreen)context).instruction_bid.setText(" You need minimum = "+total+" Coins in your wallet account to play this game\nDon't have ? Contact to admin");
                session.setBidTotal(String.valueOf(total));
            }
        }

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
        TextView game_type, bid_num, bid_amt,game_session,market_name,srn;
        CardView cardView;
        ImageView delete;

        public MyViewHolder(View itemView) {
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
                    // getAdapterPosition gives the row's current position, so a recycled holder
                    // deletes the bet it now shows.
                    String cartId = list.get(getAdapterPosition()).getId();
                    delete_cart_data(session.getUserId(), session.getDvid(),cartId);
                }
            });

        }
    }

    private void delete_cart_data(String userId, String devid, String cartID) {
        RestClientMain.getApiServices().delete_data(userId,devid,cartID).enqueue(new Callback<SupportModel>() {
            @Override
            public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                // Only a successful HTTP response with status "1" triggers the reload. Any other
                // status, or a failed call, leaves the cart as shown; a failed call says why.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        ((GameScreen)context).getCartData(session.getDvid(),session.getUserId());
                    }
                }
            }

            @Override
            public void onFailure(Call<SupportModel> call, Throwable t) {
                // The empty-string prefix turns a null message into the text "null" rather than
                // passing null to makeText.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
