/*
 * Three-column grid screen listing the media passed in by createIntent. It keeps its own list,
 * gives the adapter a fresh copy after each change, and sets the current list as an OK result from
 * the start. Leaving without edits therefore returns the list unchanged.
 */
package com.dorralio.livesafesdk.tip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.livesafesdk.common.ThemedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tip's photos and videos. When editable, a long press removes an item, and the list
 * left goes back to the caller as the "filesExtra" result.
 */
public class MediaPreviewActivity extends ThemedActivity implements MediaPreviewAdapter.MediaItemClickedDelegate {
    public static final String FILES_EXTRA = "filesExtra";
    private static final String EDITABLE_EXTRA = "editableExtra";

    private final ArrayList<Media> media = new ArrayList<>();
    private boolean editable;
    private MediaPreviewAdapter adapter;

    public static Intent createIntent(Context context, List<Media> media, boolean editable) {
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        // The media are parceled into the intent, so the activity works on copies, not on the
        // caller's objects.
        intent.putParcelableArrayListExtra(FILES_EXTRA, new ArrayList<>(media));
        intent.putExtra(EDITABLE_EXTRA, editable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Media> given = getIntent().getParcelableArrayListExtra(FILES_EXTRA);
        if (given != null) {
            media.addAll(given);
        }
        editable = getIntent().getBooleanExtra(EDITABLE_EXTRA, false);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MediaPreviewAdapter(this, this, new ArrayList<>(media));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        publishResult();
    }

    @Override
    public void customize() {
    }

    @Override
    public void mediaItemClicked(Media item) {
    }

    @Override
    public void mediaItemLongClicked(Media item) {
        // Media does not override equals, so remove matches only the same instance. The list given
        // to the adapter is a copy of this list holding the same instances.
        if (editable && media.remove(item)) {
            adapter.setData(new ArrayList<>(media));
            publishResult();
        }
    }

    /**
     * Button of the screen's dialogs that keeps the media as they are: it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        // Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
        // reference.
        dialog.dismiss();
    }

    private void publishResult() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FILES_EXTRA, new ArrayList<>(media)));
    }
}
