/*
 * Home screen that fetches a JSON array of categories from a server and shows them as cards in a
 * two-column grid. onCreate starts the ads, shows a progress bar and calls JSON_DATA_WEB_CALL.
 * When Volley delivers the response, the bar is hidden and JSON_PARSE_DATA_AFTER_WEBCALL turns
 * each row into a homeClass and fills SubjectNames with two strings per row before the adapter is
 * set. A tap on a card is handled twice: the touch listener toasts the card's name from
 * SubjectNames, and the adapter's click listener opens MatchSchedule for that category.
 */
package com.belvodor.football;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class MainActivity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    RecyclerView recyclerViewHome;
    RecyclerView.LayoutManager layoutManagerHome;
    RecyclerView.Adapter ViewadapterHome;
    ProgressBar progressBar;
    List<homeClass> homeClassList;
    JsonArrayRequest jsonArrayRequest;
    RequestQueue requestQueue;
    /**
     * Flat list of two strings per row, name then Id, in the same order as homeClassList, so row
     * i's name is at index 2*i.
     */
    ArrayList<String> SubjectNames;
    String HTTP_JSON_URL = "https://www.scoreboard.example/getCategory.php";
    String GET_JSON_FROM_SERVER_NAME = "catname";
    String GET_JSON_FROM_SERVER_ID = "Id";
    View ChildView ;
    int GetItemPosition ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdsManager.init(this);
        AdsManager.showBannerAd(this);
        AdsManager.load_and_Show_interstitialAD(this);
        homeClassList = new ArrayList<>();
        recyclerViewHome = findViewById(R.id.recyclerView1);
        progressBar = findViewById(R.id.progressBar1);
        // Two cards per grid row.
        layoutManagerHome = new GridLayoutManager(this, 2);
        recyclerViewHome.setLayoutManager(layoutManagerHome);
        progressBar.setVisibility(View.VISIBLE);
        SubjectNames = new ArrayList<>();
        JSON_DATA_WEB_CALL();

        recyclerViewHome.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // Only a single tap's up event returns true, so this detector's onTouchEvent reports
            // true for a tap and not for scrolls.
            GestureDetector gestureDetector = new GestureDetector(MainActivity.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                 ChildView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(ChildView != null && gestureDetector.onTouchEvent(motionEvent))
                {

                    GetItemPosition = recyclerView.getChildAdapterPosition(ChildView);

                    // Index GetItemPosition * 2 picks the tapped row's name: the card at adapter
                    // position 3 reads index 6, the first entry added for the fourth row.
                    Toast.makeText(MainActivity.this, SubjectNames.get(GetItemPosition * 2), Toast.LENGTH_LONG).show();

                }

                // Returning false never takes the gesture from the RecyclerView, so scrolling and
                // the card's own click listener still receive every event.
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
     * If the request fails, nothing is done: the progress bar stays visible and no adapter is set.
     * Each call creates a new request queue, which onDestroy stops.
     */
    public void JSON_DATA_WEB_CALL(){

        jsonArrayRequest = new JsonArrayRequest(HTTP_JSON_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray array) {
                        // The bar is hidden only here, on success; onCreate made it visible before
                        // the call.
                        progressBar.setVisibility(View.GONE);
                        JSON_PARSE_DATA_AFTER_WEBCALL(array);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        requestQueue = Volley.newRequestQueue(this);

        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is set by this point because onCreate calls JSON_DATA_WEB_CALL
        // unconditionally; stop halts the queue's dispatcher threads.
        requestQueue.stop();
    }

    /**
     * Volley calls this on the main thread. It appends to homeClassList and SubjectNames without
     * clearing them, then sets a new RecyclerViewAdapter over the whole list; an empty array gives
     * an adapter with zero cards.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array){

        for(int i = 0; i<array.length(); i++) {

            homeClass homedata = new homeClass();

            JSONObject json = null;
            try {
                json = array.getJSONObject(i);

                // getString throws when a key is missing, so a row without catname never reaches
                // setId.
                homedata.setName(json.getString(GET_JSON_FROM_SERVER_NAME));
                homedata.setId(json.getString(GET_JSON_FROM_SERVER_ID));


            } catch (JSONException e) {

                e.printStackTrace();
            }

            // A row whose keys fail to parse is still added, holding only the fields set before
            // the failure. It still takes its two entries, "" for a missing key, so a tap on any
            // card finds that card's name.
            JSONObject read = json != null ? json : new JSONObject();
            SubjectNames.add(read.optString(GET_JSON_FROM_SERVER_NAME));
            SubjectNames.add(read.optString(GET_JSON_FROM_SERVER_ID));
            homeClassList.add(homedata);
        }

        ViewadapterHome = new RecyclerViewAdapter(homeClassList, this);
        recyclerViewHome.setAdapter(ViewadapterHome);
    }
}
