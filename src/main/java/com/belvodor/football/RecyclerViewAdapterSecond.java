/*
 * Binds each ScheduleClass to a card from the schedule layout, filling six text views with
 * category, subcategory, posting date, both teams and result. A card click starts EndActivity with
 * the subcategory, both teams and the result as the extras "sub", "f", "s" and "r"; EndActivity
 * reads "sub" and "r". The adapter holds the list reference MatchSchedule passes, so getItemCount
 * follows that list.
 */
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

public class RecyclerViewAdapterSecond extends RecyclerView.Adapter<RecyclerViewAdapterSecond.ViewHolder>{
    List<ScheduleClass> scheduleClassList;
    Context context;
    public RecyclerViewAdapterSecond(List<ScheduleClass> scheduleClassList, Context context){
        super();
        this.scheduleClassList = scheduleClassList;
        this.context = context;
    }
    @Override
    public RecyclerViewAdapterSecond.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule, parent, false);

        return new RecyclerViewAdapterSecond.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerViewAdapterSecond.ViewHolder holder, int position) {

        final ScheduleClass scheduledata = scheduleClassList.get(position);
         holder.cname.setText(scheduledata.getCatname());
         holder.subname.setText(scheduledata.getSubcatname());
         holder.date.setText(scheduledata.getSubcatpostingdate());
         holder.first.setText(scheduledata.getFirstTeam());
         holder.sec.setText(scheduledata.getSecTeam());
         holder.result.setText(scheduledata.getResult());
         // The listener is replaced on every bind, so a click always carries the data of the row
         // now held by this holder.
         holder.cardView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(context,EndActivity.class);
                 intent.putExtra("sub", scheduledata.getSubcatname());
                 intent.putExtra("f", scheduledata.getFirstTeam());
                 intent.putExtra("s", scheduledata.getSecTeam());
                 intent.putExtra("r", scheduledata.getResult());
                 // With this flag startActivity can run from a context that isn't an Activity;
                 // MatchSchedule passes itself as the context.
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 context.startActivity(intent);
             }
         });
    }

    @Override
    public int getItemCount() {
        return scheduleClassList.size();
    }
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
            // These ids belong to the schedule layout inflated in onCreateViewHolder.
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
