/*
 * Shows each payment mode as a radio button in its own row. When a button is tapped, that mode's
 * id is written to a new Session as the chosen pay mode. The adapter keeps no selection of its
 * own; the session holds the latest pick.
 */
package com.lorsalin.matka.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Model.PayMode.PayModeData;
import com.lorsalin.matka.R;
import com.lorsalin.matka.Wallet.WalletFragment;
import com.lorsalin.matka.session.Session;

import java.util.List;

public class PayModeTypeAdapter extends RecyclerView.Adapter<PayModeTypeAdapter.MyViewHolder> {

    private final Context context;
    List<PayModeData> list;
    WalletFragment walet;

    public PayModeTypeAdapter(Context context, List<PayModeData> list){
        this.context = context;
        this.list = list;
        this.walet = walet;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_mode_type_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.pay_mode.setText(list.get(position).getPayMode());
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
        RadioButton pay_mode;
        RadioGroup rgp;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The row's RadioGroup is looked up, but only the button gets a listener.
            rgp = itemView.findViewById(R.id.grp_pay_mode);
            pay_mode = itemView.findViewById(R.id.pay_mode);
            pay_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh Session is made on each tap. The stored value is the row's
                    // PayModeData id, not its label, read from the holder's current adapter
                    // position.
                    new Session(context).setPayMode(list.get(getAdapterPosition()).getId());
                }
            });
        }
    }
}
