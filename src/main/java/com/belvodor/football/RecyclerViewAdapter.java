/*
 * Binds the home categories to cards from the home layout. Each card shows a homeClass's name and
 * Id, and a click opens MatchSchedule with that Id as the "Id" extra, which MatchSchedule uses to
 * build its request URL. The adapter keeps the list reference MainActivity passes, so getItemCount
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

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Context context;
    List<homeClass> homeClassList;

    public RecyclerViewAdapter(List<homeClass> homeClassList, Context context){
        super();
        this.homeClassList = homeClassList;
        this.context = context;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home, parent, false);

        return new RecyclerViewAdapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        final homeClass homedata =  homeClassList.get(position);

        holder.SubjectName.setText(homedata.getName());
        holder.Id.setText(homedata.getId());
        // The listener captures this position's homedata, and a recycled holder gets a new
        // listener on each bind, so a click always opens the row the card now shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,MatchSchedule.class);
                intent.putExtra("Id",homedata.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return homeClassList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView SubjectName;
        public TextView Id;

        public CardView cardView;

        public ViewHolder(View itemView) {

            super(itemView);

            SubjectName = itemView.findViewById(R.id.TextViewCard);
            Id = itemView.findViewById(R.id.catid);
            cardView = itemView.findViewById(R.id.cardview);
        }


    }

}
