/*
 * Lists wallet transactions as cards with amount, date and title, styled by transaction type, and
 * opens a dialog describing a row when it is tapped. Type "4" rows get a longer title built from
 * bid number and market name, no icon, and size limits on the title. The reset before the branches
 * keeps those limits off other rows. showConfirm builds each dialog with the app name as its title
 * and a single OK button.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.Transaction_Data.TansDatum;
import com.lorsalin.matka.R;

import java.util.List;

public class WalletTeansactionAdapter extends RecyclerView.Adapter<WalletTeansactionAdapter.MyViewHolder> {
    private final Context context;
    List<TansDatum> list;

    public WalletTeansactionAdapter(Context context, List<TansDatum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.win_transation_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The amount is shown as returned, with a suffix. For example, "50" becomes "50 Coins".
        holder.amt.setText(list.get(position).getAmt() + " Coins");
        holder.date.setText(list.get(position).getDate());

        // Every branch sets the background, the icon visibility and the title, because holders are
        // recycled across rows of different types. Type "4"'s width and height limits are undone here.
        holder.title.setMaxWidth(Integer.MAX_VALUE);
        // Integer.MAX_VALUE and 0 remove the width and height limits that a type "4" row may have
        // left on this recycled title.
        holder.title.setMinHeight(0);
        // Types are compared case-insensitively. Any type other than "1" to "4" falls to the gray
        // style with the icon shown.
        if (list.get(position).getTrType().equalsIgnoreCase("1")) {
            holder.rel_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
            holder.w_icon.setVisibility(View.VISIBLE);
            holder.title.setText(list.get(position).getTransactionName());
        } else
            if (list.get(position).getTrType().equalsIgnoreCase("2")) {
                holder.rel_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
                holder.w_icon.setVisibility(View.VISIBLE);
                holder.title.setText(list.get(position).getTransactionName());
            } else if (list.get(position).getTrType().equalsIgnoreCase("3")) {
                holder.rel_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_purple));
                holder.w_icon.setVisibility(View.VISIBLE);
                holder.title.setText(list.get(position).getTransactionName());
            } else
                if (list.get(position).getTrType().equalsIgnoreCase("4")) {
                holder.rel_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_balck));
                holder.w_icon.setVisibility(View.GONE);
                // For example, name "Bid", number "123" and market "Night" give "Bid Placed 123
                // Number On\nNight".
                holder.title.setText(list.get(position).getTransactionName() + " Placed " + list.get(position).getBidNumber() + " Number On\n" + list.get(position).getMarketName());
                // Both limits are in pixels: the width is capped at 350 so the long bid text
                // wraps, and the height is at least 100.
                holder.title.setMaxWidth(350);
                holder.title.setMinHeight(100);
            } else {
                holder.rel_lay.setBackground(context.getResources().getDrawable(R.drawable.shape_button_gray));
                holder.w_icon.setVisibility(View.VISIBLE);
                holder.title.setText(list.get(position).getTransactionName());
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
        RelativeLayout rel_lay, play, marketLay;
        TextView amt, date, title;
        ImageView w_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            rel_lay = itemView.findViewById(R.id.rel_lay);
            title = itemView.findViewById(R.id.title);
            amt = itemView.findViewById(R.id.amt);
            date = itemView.findViewById(R.id.date);
            w_icon = itemView.findViewById(R.id.w_icon);

            rel_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only types "1" through "4" produce a message. Any other type shows no dialog
                    // when tapped.
                    if (list.get(getAdapterPosition()).getTrType().equalsIgnoreCase("1")) {
                        showConfirm("You win\n " + list.get(getAdapterPosition()).getAmt() + " Coins\n Added in your wallet");
                    } else if (list.get(getAdapterPosition()).getTrType().equalsIgnoreCase("2")) {
                        showConfirm("You Buy\n " + list.get(getAdapterPosition()).getAmt() + " Coins\n Added in your wallet");
                    } else if (list.get(getAdapterPosition()).getTrType().equalsIgnoreCase("3")) {
                        showConfirm("Coins Redeemed\n " + list.get(getAdapterPosition()).getAmt() + " Coins\n Deducted from your wallet will transfers in your account shortly");
                    } else if (list.get(getAdapterPosition()).getTrType().equalsIgnoreCase("4")) {
                        // For example, bid "123", market "Night" and amount "10" give "You bid on
                        // 123 Number In NightFor Game Type  \n-10 Coins Deducted from your
                        // wallet".
                        showConfirm("You bid on " + list.get(getAdapterPosition()).getBidNumber() + " Number In " + list.get(getAdapterPosition()).getMarketName()+"For Game Type  \n-" + list.get(getAdapterPosition()).getAmt() + " Coins Deducted from your wallet");
                    }

                }
            });
        }
    }

    /**
     * A new dialog is built on every call from the adapter's context, which therefore has to be
     * one that can show a window. The OK button only dismisses it.
     */
    public void showConfirm(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show() returns at once without waiting for OK, so the click handler finishes before the
        // dialog closes.
        alertDialog.show();
    }
}
