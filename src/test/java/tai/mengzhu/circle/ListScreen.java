/*
 * Test harness that puts one adapter in a RecyclerView as the whole content of a fresh Robolectric
 * Activity and idles the main looper so rows exist. Tests change data, call idle, then fetch rows
 * by position and read their text or the resource a background was created from.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** A caller's part in the tests: an Activity showing an adapter in a RecyclerView. */
final class ListScreen {
    final RecyclerView list;

    ListScreen(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
    }

    /** Lets the main looper lay out what changed. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int position) {
        // A position not laid out has no holder, so this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
