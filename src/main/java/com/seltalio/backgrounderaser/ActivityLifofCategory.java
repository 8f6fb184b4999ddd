/*
 * Shows a one-column list of quote category names with a banner ad, and hands a chosen quote back
 * to whoever started this screen. onCreate fills categoryNames, then gives that list to
 * CategoryAdapter, which inflates one row per name and attaches a QuoteClickListener that carries
 * the row's position. ButterKnife.bind has to run before the list is set up, because the generated
 * binding is what assigns RvCatlist. When a result with request code 33 and RESULT_OK arrives,
 * onActivityResult copies its "quotes" extra into this activity's own result and finishes.
 */
package com.seltalio.backgrounderaser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eraser.ActivityCategoryAdListener;
import app.eraser.QuoteClickListener;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivityLifofCategory extends AppCompatActivity {
    @SuppressLint({"ResourceType"})
    public RecyclerView RvCatlist;
    /**
     * Insertion order is the row order, so each name's index is the position the adapter passes to
     * QuoteClickListener for that row.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifof_category);
        // Assigns RvCatlist and the Imgback click handler through
        // ActivityLifofCategory_ViewBinding; without this call RvCatlist is still null when it is
        // configured below.
        ButterKnife.bind(this);

        // Position 0 is "Motivational thoughts" and position 1 is "Hindi thoughts", so adding or
        // reordering names here shifts every later position a click reports.
        this.categoryNames.add("Motivational thoughts");
        this.categoryNames.add("Hindi thoughts");
        this.categoryNames.add("Good Morning thoughts");
        this.categoryNames.add("Good Night thoughts");
        this.categoryNames.add("Love thoughts");
        this.categoryNames.add("Friendship thoughts");
        this.categoryNames.add("Birthday Message");
        this.categoryNames.add("Thank you Quotes");
        this.categoryNames.add("Sympathy Quotes");
        this.categoryNames.add("Congatulations thoughts");
        this.categoryNames.add("Funny Quotes");
        this.categoryNames.add("Famous People thoughts");
        this.categoryNames.add("Wedding thoughts");
        this.categoryNames.add("Get Well Soon thoughts");
        this.categoryNames.add("Religious Events");
        this.categoryNames.add("Familly Quotes");
        this.categoryNames.add("Special Days Quotes");
        this.categoryNames.add("Just Because Quotes");

        // The 18 names added above make this branch run, so the adapter is attached on every
        // create.
        if (!this.categoryNames.isEmpty()) {
            // A span count of 1 lays the grid out as a single column, one category per row.
            this.RvCatlist.setLayoutManager(new GridLayoutManager(this, 1));
            this.RvCatlist.setHasFixedSize(true);
            this.RvCatlist.setAdapter(new CategoryAdapter(this, this.categoryNames));
        }

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        // The listener is attached after loadAd, but it is still set before the asynchronous load
        // can report back on the main thread.
        this.adView.setAdListener(new ActivityCategoryAdListener(this));
    }

    @Override public void onResume() {
        super.onResume();
        new StringBuilder().append("CurrentScreen: ").append(ActivityLifofCategory.class.getSimpleName());
    }

    /**
     * Gives code outside this class access to the banner; it returns null until onCreate has
     * assigned adView.
     */
    public static AdView getAdView(ActivityLifofCategory activity) {
        return activity.adView;
    }

    /**
     * The binding names this method for the Imgback view; it runs the activity's normal back
     * behaviour.
     */
    public void callonback() {
        onBackPressed();
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        /**
         * Keeps a reference to the enclosing activity instance that created this inner adapter.
         */
        public ActivityLifofCategory activity = ActivityLifofCategory.this;
        public ArrayList<String> categories;
        public LayoutInflater inflater;

        /**
         * Keeps the list reference itself, so later changes to categoryNames change what the
         * adapter reports without being copied.
         */
        public CategoryAdapter(Context context, ArrayList<String> data) {
            this.inflater = LayoutInflater.from(context);
            this.categories = data;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(this.inflater.inflate(R.layout.catlistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            holder.titleView.setText(this.categories.get(position));
            // The position is captured at bind time, and a recycled row gets a new listener with
            // its new position on each bind.
            holder.container.setOnClickListener(new QuoteClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.categories.size();
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public LinearLayout container;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.tvlbl);
                ImageView imageView = itemView.findViewById(R.id.background);
                this.container = itemView.findViewById(R.id.llview);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves this screen open; on a match, data
        // must be non-null to read the extra.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("quotes", data.getStringExtra("quotes"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
