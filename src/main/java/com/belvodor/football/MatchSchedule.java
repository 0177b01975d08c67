/*
 * Lists the matches of one category, fetched as a JSON array from a server URL built from the
 * category Id that the home screen passed. onCreate starts the ads, shows the loader and calls
 * JSON_DATA_WEB_CALL with that URL. The Volley response hides the loader, and
 * JSON_PARSE_DATA_AFTER_WEBCALL turns each row into a ScheduleClass while filling ScheduleSubject
 * with six strings per row. The RecyclerView shows one card per row in a vertical column. A tap
 * both toasts the row's category name from ScheduleSubject and, through
 * RecyclerViewAdapterSecond's click listener, opens EndActivity with that match's details.
 */
package com.belvodor.football;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchSchedule extends AppCompatActivity {

    private final String TAG = MatchSchedule.class.getSimpleName();
    RecyclerView recyclerViewSchedule;
    RecyclerView.LayoutManager layoutManagerSchedule;
    RecyclerView.Adapter ViewadapterSchedule;

    List<ScheduleClass> scheduleClassList ;
    JsonArrayRequest jsonArraySchedule;
    RequestQueue requestQueueSchedule;
    /**
     * Six strings per row, in key order catname, subcatname, subcatpostingdate, FirstTeam,
     * SecTeam, Result, so row i starts at index 6*i.
     */
    ArrayList<String> ScheduleSubject;
    View ChildView;
    int GetItemPosition;
    String HTTP_JSON_URL = "https://www.scoreboard.example/getSubCategory.php?gid=1";
    String GET_JSON_FROM_SERVER_NAME = "catname";
    String  GET_JSON_FROM_SERVER_subcatname = "subcatname";
    String GET_JSON_FROM_SERVER_subcatpostingdate = "subcatpostingdate";
    String GET_JSON_FROM_SERVER_FirstTeam = "FirstTeam";
    String GET_JSON_FROM_SERVER_SecTeam = "SecTeam";
    String GET_JSON_FROM_SERVER_Result = "Result";
    ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_schedule);
        AdsManager.showBannerAd(this);
        AdsManager.load_and_Show_interstitialAD(this);
        String id = getIntent().getExtras().getString("Id");
        // The Id comes from the "Id" extra that RecyclerViewAdapter sets; an Id of "7" gives a URL
        // ending in gid=7. This local value is the one passed to JSON_DATA_WEB_CALL.
        String HTTP_JSON_URL = "https://www.scoreboard.example/getSubCategory.php?gid="+id;
        scheduleClassList = new ArrayList<>();
        recyclerViewSchedule = findViewById(R.id.recyclerView2);
        loader = findViewById(R.id.progressBarSchedule);
        // Tells the RecyclerView that its own size doesn't depend on the adapter's contents, so
        // item changes can skip a full relayout.
        recyclerViewSchedule.setHasFixedSize(true);
        layoutManagerSchedule = new LinearLayoutManager(MatchSchedule.this);
        recyclerViewSchedule.setLayoutManager(layoutManagerSchedule);
        loader.setVisibility(View.VISIBLE);
        ScheduleSubject = new ArrayList<>();

        JSON_DATA_WEB_CALL(HTTP_JSON_URL);



        recyclerViewSchedule.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // As on the home screen, this detector returns true only for a single tap's up event.
            GestureDetector gestureDetectorSchedule = new GestureDetector(MatchSchedule.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                ChildView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(ChildView != null && gestureDetectorSchedule.onTouchEvent(motionEvent))
                {

                    GetItemPosition = recyclerView.getChildAdapterPosition(ChildView);

                    // Index GetItemPosition * 6 is the first of the row's six entries, its
                    // catname: the row at position 2 reads index 12.
                    Toast.makeText(MatchSchedule.this, ScheduleSubject.get(GetItemPosition * 6), Toast.LENGTH_LONG).show();

                }

                // Returning false leaves every event to the RecyclerView and to the card's click
                // listener.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }


    /**
     * If the request fails, nothing happens: the loader stays visible and no adapter is set. Each
     * call creates a new request queue, which onDestroy stops.
     */
    public void JSON_DATA_WEB_CALL(String HTTP_JSON_URL){

        // The parameter shadows the field of the same name, so the URL built in onCreate is the
        // one requested.
        jsonArraySchedule = new JsonArrayRequest(HTTP_JSON_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        // The loader is hidden only when a response arrives.
                        loader.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL(jsonArray);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        requestQueueSchedule = Volley.newRequestQueue(MatchSchedule.this);

        requestQueueSchedule.add(jsonArraySchedule);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always creates this queue through JSON_DATA_WEB_CALL, so it is set here; stop
        // halts its dispatcher threads.
        requestQueueSchedule.stop();
    }

    /**
     * Appends to scheduleClassList and ScheduleSubject without clearing them, then sets a new
     * RecyclerViewAdapterSecond over the full list; an empty array gives a list with no rows.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array){

        for(int i = 0; i<array.length(); i++) {

            ScheduleClass scheduledata = new ScheduleClass();

            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                // Each getString throws JSONException on a missing key, so the first absent field
                // skips its own setter and every later one. For example, a row without FirstTeam
                // keeps catname, subcatname and date but gets no teams or result.
                scheduledata.setCatname(json.getString(GET_JSON_FROM_SERVER_NAME));
                scheduledata.setSubcatname(json.getString(GET_JSON_FROM_SERVER_subcatname));
                scheduledata.setSubcatpostingdate(json.getString(GET_JSON_FROM_SERVER_subcatpostingdate));
                scheduledata.setFirstTeam(json.getString(GET_JSON_FROM_SERVER_FirstTeam));
                scheduledata.setSecTeam(json.getString(GET_JSON_FROM_SERVER_SecTeam));
                scheduledata.setResult(json.getString(GET_JSON_FROM_SERVER_Result));

            } catch (JSONException e) {

                e.printStackTrace();
            }
            // Adds six entries per row, in this order, "" for a missing key, so a tap on any row
            // finds that row's values. For example, 2 rows give 12 entries.
            JSONObject read = json != null ? json : new JSONObject();
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_NAME));
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_subcatname));
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_subcatpostingdate));
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_FirstTeam));
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_SecTeam));
            ScheduleSubject.add(read.optString(GET_JSON_FROM_SERVER_Result));
            scheduleClassList.add(scheduledata);

        }
        ViewadapterSchedule = new RecyclerViewAdapterSecond(scheduleClassList, this);
        recyclerViewSchedule.setAdapter(ViewadapterSchedule);
    }

}
