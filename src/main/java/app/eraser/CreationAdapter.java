/*
 * Lists image files by path in a RecyclerView, with each row showing the image, its size in whole
 * kilobytes, and share and delete buttons. Clicks are wrapped in small listener objects holding
 * the adapter and the row position. Preview goes to the host's CreationItemListener, while
 * deletion goes through DeleteClickListener and DeleteConfirmListener, which call
 * deleteFromMediaStore and remove the entry from paths. The paths list is kept by reference, so
 * those removals also change the caller's list.
 */
package app.eraser;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.backgrounderaser.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CreationAdapter extends RecyclerView.Adapter {
    public Context context;
    public CreationItemListener listener;
    public CreationAdapter parent;
    public ArrayList<String> paths;
    public ArrayList<String> selected = new ArrayList<>();

    // Removes the file's MediaStore entry, retrying with the absolute path if the canonical one matched nothing
    public void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            // The canonical path resolves links and dot segments; if that throws, the plain
            // absolute path is used instead.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed; the retry runs only when nothing matched and
        // the absolute path differs from the canonical one.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
            contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
            // The scan broadcast is sent only after the absolute-path retry.
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri));
        }
    }

    public CreationAdapter(Context context, CreationItemListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
        new SparseBooleanArray(this.selected.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new CreationViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        creationViewHolder.creationImage.setImageURI(Uri.parse(this.paths.get(i)));
        // Listeners capture the position at bind time; after a deletion notifyDataSetChanged
        // rebinds every row, so the captured positions line up with paths again.
        creationViewHolder.creationImage.setOnClickListener(new PreviewClickListener(this, i));
        creationViewHolder.shareButton.setOnClickListener(new CreationShareClickListener(this, i));
        creationViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName);
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
        File file = new File(dir, format);
        file.renameTo(file);
        String str = AppConstants.appName + " " + format;
        // File length is divided by 1024 with integer division, e.g. 150000 bytes shows as 146 KB;
        // File.length gives 0 for a missing file, which shows as 0 KB.
        creationViewHolder.sizeText.setText(String.valueOf(Integer.parseInt(String.valueOf(new File(String.valueOf(new File(this.paths.get(i)))).length() / 1024))) + " KB");
    }

    @Override
    public int getItemCount() {
        // One row per stored path.
        return this.paths.size();
    }

    /**
     * Holds the row's image, share and delete buttons and size label, looked up once per inflated
     * row.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView creationImage;
        public ImageView deleteButton;
        public ImageView shareButton;
        public TextView sizeText;

        public CreationViewHolder(CreationAdapter adapter, View itemView) {
            super(itemView);
            this.creationImage = itemView.findViewById(R.id.iv_creationimage);
            this.shareButton = itemView.findViewById(R.id.imgShare);
            this.deleteButton = itemView.findViewById(R.id.imgDelete);
            this.sizeText = itemView.findViewById(R.id.img_size);
        }
    }

    /**
     * Implemented by the host; PreviewClickListener calls onPreview with the row position.
     */
    public interface CreationItemListener {
        void onPreview(int i);

        void onShare(int i);
    }
}
