/*
 * Bound to one item of the category list, this opens ActivityLifofquotes for that item's index.
 */
package app.eraser;

import android.content.Intent;
import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofCategory;
import com.seltalio.backgrounderaser.ActivityLifofquotes;

public class QuoteClickListener implements View.OnClickListener {
    public final ActivityLifofCategory.CategoryAdapter category;
    public final int quoteIndex;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category.activity, ActivityLifofquotes.class);
        intent.putExtra("quotes", this.quoteIndex);
        // The index travels under the key "quotes". The result returns to the category activity's
        // onActivityResult with request code 33, not to the adapter.
        this.category.activity.startActivityForResult(intent, 33);
    }

    public QuoteClickListener(ActivityLifofCategory.CategoryAdapter categoryAdapter, int quoteIndex) {
        this.category = categoryAdapter;
        this.quoteIndex = quoteIndex;
    }
}
