/*
 * Lists each game type with its payout rate. Tapping a card stores that type's id in the session
 * as the bet type id and opens GameScreen from the adapter's context.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class GameRatesAdapter extends RecyclerView.Adapter<GameRatesAdapter.MyViewHolder> {

    private final Context context;
    List<GameTypeData> list;
    Session session;

    public GameRatesAdapter(Context context, List<GameTypeData> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_rates_card, parent, false);
        // Each created holder replaces this with a new Session, which the card click listener then
        // writes to.
        session = new Session(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The name and "Rates" are joined directly, so a type named "Single" with rate "9" reads
        // "SingleRates : 1 coin = 9 Coins".
        holder.title_game_type.setText(list.get(position).getBetTypeName()+"Rates : 1 coin = " +list.get(position).getBetRates()+" Coins");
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
        TextView title_game_type;
        CardView cardView;
        ImageView img_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img);
            title_game_type = itemView.findViewById(R.id.title_game_type);
            cardView = itemView.findViewById(R.id.game_card);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is passed through the session rather than the Intent, which carries
                    // no extras.
                    String game_type_id = list.get(getAdapterPosition()).getId();
                    session.setBetTypeId(game_type_id);
                    // Starting an activity from a plain Context needs that context to be an
                    // Activity, or else the FLAG_ACTIVITY_NEW_TASK flag.
                    context.startActivity(new Intent(context, GameScreen.class));
                }
            });

        }
    }
}
