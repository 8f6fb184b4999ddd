/*
 * Resolves the category index from the intent into a quote array and a title, lists the quotes in
 * a RecyclerView, and sets up a banner and an interstitial. The static load method works on the
 * static interstitialAd, so it can only be called after onCreate has created it. The listener
 * classes reach the activity through the instance they are given.
 */
package com.seltalio.backgrounderaser;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eraser.QuotesAdClosedListener;
import app.eraser.QuotesAdListener;
import app.eraser.ResultSelectListener;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the quotes of one category, whose index (the row of ActivityLifofCategory) comes in the
 * int extra "quotes"; a tapped quote goes back to the caller in the string extra "quotes".
 */
public class ActivityLifofquotes extends AppCompatActivity {
    /**
     * Static and replaced on every onCreate, like the other screens' interstitials.
     */
    public static InterstitialAd interstitialAd;

    public RecyclerView RvCatlist;
    public TextView tvtitle;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifofquotes);
        ButterKnife.bind(this);

        // R.array.quote_categories holds one string-array per category, in the category order.
        int category = getIntent().getIntExtra("quotes", 0);
        // The outer array holds the resource ids of the per-category arrays, so each id is read
        // with getResourceId and then resolved with getStringArray.
        TypedArray categories = getResources().obtainTypedArray(R.array.quote_categories);
        // The category must be a valid index here and in quote_titles, because both arrays are
        // read with the same number.
        String[] quotes = getResources().getStringArray(categories.getResourceId(category, 0));
        // recycle returns the TypedArray to the resources pool, so it has to come after the last
        // read from it.
        categories.recycle();
        // The titles are indexed by the same category number, so quote_titles must list the
        // categories in the same order as quote_categories.
        this.tvtitle.setText(getResources().getStringArray(R.array.quote_titles)[category]);
        this.RvCatlist.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this array for the activity's lifetime; the rows never change after
        // this.
        this.RvCatlist.setAdapter(new QuotesAdapter(quotes));

        // *** Banner Ad ****
        this.adView = findViewById(R.id.ad_view);
        // The listener is attached after loadAd, but the load finishes asynchronously on this
        // thread, so its callbacks still reach the listener.
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new QuotesAdListener(this));

        // The ad unit and the listener must be set before loadInterstitialAd requests an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new QuotesAdClosedListener(this));
        loadInterstitialAd();
    }

    /**
     * Requests an interstitial unless one is loading or already loaded.
     */
    public static void loadInterstitialAd() {
        // Skipping the request while an ad is loading or already loaded avoids a second request
        // for an ad that is on its way or ready to show.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Called once a shown interstitial closes: gets the next one ready.
     */
    public static void showInterstitialAd() {
        loadInterstitialAd();
    }

    /**
     * Nothing is kept between two interstitials.
     */
    public static void clearState() {
    }

    public static AdView getAdView(ActivityLifofquotes activity) {
        return activity.adView;
    }

    /**
     * Back button handler; it behaves exactly like the system back key.
     */
    public void callonback() {
        onBackPressed();
    }

    /**
     * One row per quote; a tap hands the quote back through ResultSelectListener.
     */
    public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteHolder> {
        /**
         * The outer activity, used as the context when rows are inflated.
         */
        public ActivityLifofquotes activity = ActivityLifofquotes.this;
        public String[] quotes;

        public QuotesAdapter(String[] quotes) {
            this.quotes = quotes;
        }

        @Override
        public QuoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself, while the parent
            // still supplies the layout parameters.
            return new QuoteHolder(LayoutInflater.from(this.activity).inflate(R.layout.quoteslistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(QuoteHolder holder, int position) {
            holder.quoteView.setText(this.quotes[position]);
            // A new listener on each bind carries the current position, so a recycled row hands
            // back the quote it now shows.
            holder.itemView.setOnClickListener(new ResultSelectListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.quotes.length;
        }

        public class QuoteHolder extends RecyclerView.ViewHolder {
            public TextView quoteView;

            public QuoteHolder(View itemView) {
                super(itemView);
                // Looked up once per holder instead of on every bind.
                this.quoteView = itemView.findViewById(R.id.tvquote);
            }
        }
    }
}
