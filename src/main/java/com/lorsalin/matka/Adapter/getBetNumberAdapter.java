/*
 * Shows bet numbers as cards. Tapping one highlights it, stores that number in the shared Session,
 * opens GameScreen and finishes the current activity.
 */
package com.lorsalin.matka.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.Model.BetNumbers.BetNumbersData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class getBetNumberAdapter extends RecyclerView.Adapter<getBetNumberAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Assigned in onCreateViewHolder before the first holder is made, so click handlers always
     * find it set.
     */
    Session session;
    List<BetNumbersData> list;

    public getBetNumberAdapter(Context context, List<BetNumbersData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_card, parent, false);
        session = new Session(context);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title_game_type.setText(list.get(position).getNumber());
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
        TextView title_game_type;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            title_game_type = itemView.findViewById(R.id.bet_num);
            cardView = itemView.findViewById(R.id.bet_num_card);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String bietNumber = list.get(getAdapterPosition()).getNumber();
                    // The green shape goes onto the tapped number's text just before the screen
                    // changes.
                    title_game_type.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
                    // The number is stored before the new activity starts, so it is already in the
                    // session when GameScreen opens.
                    session.setBidNumber(bietNumber);
                    // The context is cast to Activity for finish(), so this adapter must be given
                    // an Activity. Finishing removes the number screen from the back stack.
                    context.startActivity(new Intent(context, GameScreen.class));
                    ((Activity)context).finish();
                }
            });


        }
    }

}
