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
 * Binds match rows for MatchSchedule, holding the caller's list as passed.
 */
public class RecyclerViewAdapterSecond extends RecyclerView.Adapter<RecyclerViewAdapterSecond.ViewHolder>{
    List<ScheduleClass> slast;
    Context context;
    public RecyclerViewAdapterSecond(List<ScheduleClass> getsub, Context context){
        super();
        this.slast = getsub;
        this.context = context;
    }
    @Override
    public RecyclerViewAdapterSecond.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule, parent, false);

        return new RecyclerViewAdapterSecond.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerViewAdapterSecond.ViewHolder holder, int position) {

        // Declared final because the click listener below captures it. Each bind replaces the
        // listener, so a recycled card opens the row it currently shows.
        final ScheduleClass getDataAdapter2 = slast.get(position);
         holder.cname.setText(getDataAdapter2.getCatname());
         holder.subname.setText(getDataAdapter2.getSubcatname());
         holder.date.setText(getDataAdapter2.getSubcatpostingdate());
         holder.first.setText(getDataAdapter2.getFirstTeam());
         holder.sec.setText(getDataAdapter2.getSecTeam());
         holder.result.setText(getDataAdapter2.getResult());
         holder.cardView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent2 = new Intent(context,EndActivity.class);
                 // The keys "sub" and "r" must match what EndActivity reads.
                 intent2.putExtra("sub", getDataAdapter2.getSubcatname());
                 intent2.putExtra("f", getDataAdapter2.getFirstTeam());
                 intent2.putExtra("s", getDataAdapter2.getSecTeam());
                 intent2.putExtra("r", getDataAdapter2.getResult());
                 // NEW_TASK lets startActivity work even when the context is not an Activity.
                 intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 context.startActivity(intent2);
             }
         });
    }

    @Override
    public int getItemCount() {
        return slast.size();
    }
    /**
     * Views are found once per holder, so binding does no lookups. Each id must exist in
     * R.layout.schedule, or the field is null and binding throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        //catname, subcatname, subcatpostingdate, FirstTeam, SecTeam, Result
        public TextView subname;
        public TextView cname;
        public TextView date;
        public TextView first;
        public TextView sec;
        public TextView result;
        public CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            cname = itemView.findViewById(R.id.catname1);
            subname = itemView.findViewById(R.id.subcatname);
            date = itemView.findViewById(R.id.date);
            first = itemView.findViewById(R.id.first);
            sec = itemView.findViewById(R.id.sec);
            result = itemView.findViewById(R.id.result);
            cardView= itemView.findViewById(R.id.cardviewuro);
        }

    }
}
