/*
 * Shows transaction-type tiles and turns a tap into a transaction request on the WalletFragment
 * passed in. Each tile's label suffix and background come from its trans id. On tap, the device's
 * ANDROID_ID is read and sent to getWalletTransactions together with the row's id, or with an
 * empty string when the id is "5".
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.TransactionTypeModel.TansTypeData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Wallet.WalletFragment;

import java.util.List;

public class TransTypeAdapter extends RecyclerView.Adapter<TransTypeAdapter.MyViewHolder> {
    private final Context context;
    List<TansTypeData> list;
    /**
     * The adapter loads nothing itself. Taps are handed to this fragment through
     * getWalletTransactions.
     */
    WalletFragment walet;

    public TransTypeAdapter(Context context, List<TansTypeData> list, WalletFragment walet) {
        this.context = context;
        this.list = list;
        this.walet = walet;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_trans_type_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Id "5" gets "Entries" as its second line, and every other id, including unknown ones,
        // gets "Coins". For example, name "Win" with id "1" shows "Win\nCoins".
        if (list.get(position).getTransId().equalsIgnoreCase("5")) {
            holder.title.setText(list.get(position).getTransName() + "\nEntries");
        } else {
            holder.title.setText(list.get(position).getTransName() + "\nCoins");
        }

        // Ids "1" and "2" share the green shape, "3" is purple, "4" uses the black shape and any
        // other id is gray. Every branch sets a background, so a recycled tile never keeps its
        // previous color.
        if (list.get(position).getTransId().equalsIgnoreCase("1")) {
            holder.lin_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
        } else if (list.get(position).getTransId().equalsIgnoreCase("2")) {
            holder.lin_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
        } else if (list.get(position).getTransId().equalsIgnoreCase("3")) {
            holder.lin_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_purple));
        } else if (list.get(position).getTransId().equalsIgnoreCase("4")) {
            holder.lin_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_balck));
        } else {
            holder.lin_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_gray));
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
        LinearLayout lin_lay;
        RelativeLayout play, marketLay;
        TextView info, title;


        public MyViewHolder(View itemView) {
            super(itemView);
            lin_lay = itemView.findViewById(R.id.lin_lay);
            title = itemView.findViewById(R.id.title);

            lin_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is read at click time from the tile's current position, not captured
                    // at bind time.
                    String trId = list.get(getAdapterPosition()).getTransId();
                    // For id "5" an empty type is passed instead of "5". Every other id is passed
                    // as is, and both branches read ANDROID_ID the same way.
                    if (list.get(getAdapterPosition()).getTransId().equalsIgnoreCase("5")) {

                        // ANDROID_ID is the per-device identifier from Settings.Secure. It goes in
                        // as the first argument.
                        String android_id = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        walet.getWalletTransactions(android_id, "");
                    } else {

                        String android_id = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        walet.getWalletTransactions(android_id, trId);

                    }

                }
            });
        }
    }

}
