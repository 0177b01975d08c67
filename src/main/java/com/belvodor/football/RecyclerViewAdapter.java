package com.belvodor.football;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds category rows for MainActivity's grid. The list is held as passed, not copied, so changes
 * to it appear only after a notify call.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Context context;
    List<homeClass> smain;

    public RecyclerViewAdapter(List<homeClass> getDataAdapter2, Context context){
        super();
        this.smain = getDataAdapter2;
        this.context = context;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home, parent, false);

        return new RecyclerViewAdapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        final homeClass getDataAdapter1 =  smain.get(position);

        holder.SubjectName.setText(getDataAdapter1.getName());
        holder.Id.setText(getDataAdapter1.getId());
        // The listener is replaced on every bind, so a recycled card always opens the row it
        // currently shows.
        holder.cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context,MatchSchedule.class);
                // The key "Id" must match what MatchSchedule reads.
                intent1.putExtra("Id",getDataAdapter1.getId());
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public int getItemCount() {

        return smain.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView SubjectName;
        public TextView Id;

        public CardView cardView3;

        public ViewHolder(View itemView) {

            super(itemView);

            SubjectName = itemView.findViewById(R.id.TextViewCard);
            Id = itemView.findViewById(R.id.catid);
            cardView3 = itemView.findViewById(R.id.cardview);
        }


    }

}
