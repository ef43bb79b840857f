/*
 * Shows each game type's name, and Picasso loads its icon URL into the row image. Tapping the name
 * records the choice in the session: it stores the type id, sets or clears the jodi controller
 * flag, clears the bid number and stores the type name. It then opens SPDPTPGameScreen for ids "8"
 * and "9" and GameScreen for any other id.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.GameArea.SpdptpGame.SPDPTPGameScreen;
import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameTypeAdapter extends RecyclerView.Adapter<GameTypeAdapter.MyViewHolder> {

    private final Context context;
    List<GameTypeData> list;
    Session session;


    public GameTypeAdapter(Context context, List<GameTypeData> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_type_card, parent, false);
        session = new Session(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title_game_type.setText(list.get(position).getBetTypeName());

        // Rows without an icon URL skip Picasso and clear the image a recycled view still shows.
        if (list.get(position).getBetIcon() != null) {
            Picasso.get().load(list.get(position).getBetIcon()).into(holder.img_icon);
        } else {
            Picasso.get().cancelRequest(holder.img_icon);
            holder.img_icon.setImageDrawable(null);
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
        TextView title_game_type;
        /**
         * Holds the last controller value this holder wrote: "2" for jodi picks and empty
         * otherwise.
         */
        String jodi_control;
        ImageView img_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img);
            title_game_type = itemView.findViewById(R.id.title_game_type);
            // Only the title text responds to taps; the icon does not.
            title_game_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String game_type_id = list.get(getAdapterPosition()).getId();
                    session.setBetTypeId(game_type_id);

                    // A row counts as jodi if its name matches "Jodi Digits" ignoring case, or if
                    // its id is "2". A null name throws here before the id is checked.
                    if (list.get(getAdapterPosition()).getBetTypeName().equalsIgnoreCase("Jodi Digits") || list.get(getAdapterPosition()).getId().equalsIgnoreCase("2")) {
                        jodi_control = "2";
                        session.setJodiController(jodi_control);
                        // Only this branch writes the market details text; the other branch leaves
                        // whatever text was stored before.
                        session.setMarketDetailsText("In Jodi Digits Open Close Session Not Allowed");
                    }else {
                        jodi_control = "";
                        session.setJodiController(jodi_control);
                    }
                    // Clears any bid number left from an earlier selection.
                    session.setBidNumber("");
                    if (list.get(getAdapterPosition()).getId().equalsIgnoreCase("8")) {
                        session.setGameTypeName(list.get(getAdapterPosition()).getBetTypeName());
                        // Id 8 stores the name before starting, while id 9 and the default branch
                        // store it after. startActivity returns before the new activity is
                        // created, so in all three branches the name is in the session by then.
                        context.startActivity(new Intent(context, SPDPTPGameScreen.class));
                    } else if (list.get(getAdapterPosition()).getId().equalsIgnoreCase("9")) {
                        context.startActivity(new Intent(context, SPDPTPGameScreen.class));
                        session.setGameTypeName(list.get(getAdapterPosition()).getBetTypeName());
                    } else {
                        context.startActivity(new Intent(context, GameScreen.class));
                        session.setGameTypeName(list.get(getAdapterPosition()).getBetTypeName());
                    }
                }
            });

        }
    }
}
