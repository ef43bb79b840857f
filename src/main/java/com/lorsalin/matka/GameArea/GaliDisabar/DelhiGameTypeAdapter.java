/*
 * Shows one card per game type with its name and an optional icon. Tapping a card records the
 * chosen type in the session: its id, a jodi flag, a cleared bid number and the type's name. It
 * then opens DelhiPlyScreenActivity.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.GameType.GameTypeData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DelhiGameTypeAdapter extends RecyclerView.Adapter<DelhiGameTypeAdapter.MyViewHolder> {

    List<GameTypeData> list;
    Session session;
    private final Context context;


    public DelhiGameTypeAdapter(Context context, List<GameTypeData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_type_card, parent, false);

        // Created on the first holder so the click handlers below always have a session to write
        // to.
        session = new Session(context);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.title_game_type.setText(list.get(position).getBetTypeName());
        // Picasso is skipped for rows that have no icon, and a recycled view's image is cleared.
        if (list.get(position).getBetIcon() != null) {

            Picasso.get().load(list.get(position).getBetIcon()).into(holder.img_icon);

        } else {
            Picasso.get().cancelRequest(holder.img_icon);
            holder.img_icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {

            return list.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        RelativeLayout game_type;
        TextView title_game_type;
        /**
         * Kept on the holder and rewritten on every tap; it only carries the value passed to the
         * session.
         */
        String jodi_control;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img);
            game_type = itemView.findViewById(R.id.game_type);
            title_game_type = itemView.findViewById(R.id.title_game_type);

            game_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is looked up at tap time so a recycled holder acts on the row
                    // it currently shows.
                    String id = list.get(getAdapterPosition()).getId();

                    session.setBetTypeId(id);

                    // Jodi games (by name or id "13") get the jodi controller flag
                    if (list.get(getAdapterPosition()).getBetTypeName().equalsIgnoreCase("Jodi") || list.get(getAdapterPosition()).getId().equalsIgnoreCase("13")) {
                        jodi_control = "2";
                        session.setJodiController(jodi_control);
                        // Only the jodi branch sets this market text; the other branch leaves any
                        // earlier text in the session.
                        session.setMarketDetailsText("In Jodi  Andar Bahar Not Allowed");
                    } else {
                        jodi_control = "";
                        session.setJodiController(jodi_control);
                    }

                    // Clears any bid number left from an earlier selection before the play screen
                    // opens.
                    session.setBidNumber("");

                    context.startActivity(new Intent(context, DelhiPlyScreenActivity.class));
                    // startActivity only schedules the launch, so this name is stored before the
                    // new activity is created.
                    session.setGameTypeName(list.get(getAdapterPosition()).getBetTypeName());
                }
            });

        }
    }
}
